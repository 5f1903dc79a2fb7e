/*
 * Loads one interaction express (interstitial) ad and displays it only after it has rendered. init
 * requests the ad with this object as the listener. onNativeExpressAdLoad attaches callbacks and
 * renders, and onRenderSuccess sets isAdRendered so show is allowed. onAdShow clears the flag, so
 * the same rendered ad is not shown twice. Dismissing the ad asks AdManager at once to initialise
 * the next interstitial, while load and render failures ask for it after the configured retry
 * interval.
 */
package com.velvabex.ttad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velvabex.admanager.AdManager;
import com.velvabex.admanager.ad.BaseInterstitialAd;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;
import com.velvabex.utils.model.AdType;

import java.util.List;

public class ToutiaoInterstitialAd extends BaseInterstitialAd implements TTAdNative.NativeExpressAdListener {
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mNativeExpressAd;

    /**
     * isAdRendered is true only between a successful render and the next onAdShow.
     */
    private boolean isAdRendered = false;

    @Override
    public void init(Activity activity, String adPosId) {
        // The loader is only recreated when the activity changes.
        if (this.mActivity != activity) {
            this.mActivity = activity;
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        }

        this.adPosId = adPosId;

        // The request is for a single ad with an accepted express size of 300 by 450 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.adPosId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 450)
                .build();

        mTTAdNative.loadInteractionExpressAd(adSlot, this);
    }

    @Override
    public void show(String posId, Activity activity) {
        // The call is silently ignored until an ad has rendered; posId is not checked. The ad is
        // shown on the UI thread of the activity passed in.
        if (mNativeExpressAd != null && isAdRendered) {
            activity.runOnUiThread(() -> mNativeExpressAd.showInteractionExpressAd(activity));
        }
    }

    /**
     * Releases the SDK ad and nulls it, so a later show does nothing until a new load renders.
     */
    @Override
    public void destroy() {
        super.destroy();
        mTTAdNative = null;
        if (mNativeExpressAd != null) {
            mNativeExpressAd.destroy();
            mNativeExpressAd = null;
        }
    }

    /**
     * This object is not destroyed here. A retry through AdManager is posted to the main looper
     * after getAdRetryInterval.
     */
    @Override
    public void onError(int code, String message) {
        GLogger.d("Toutiao Interstitial ad on error (%d:%s)", code, message);

        new Handler(Looper.getMainLooper()).postDelayed(()->{
            AdManager.getInstance().initNextAd(AdType.InterstitialAd, null);
        }, GlobalGameConfig.getAdRetryInterval());
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty list does nothing and schedules no retry.
        if (list != null && list.size() > 0) {

            mNativeExpressAd = list.get(0);

            mNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdDismiss() {
                    GLogger.d("Toutiao Interstitial Ad on dismiss.");

                    sendOnCloseEvent();
                    // After dismissal, the next interstitial is requested immediately, with no
                    // retry delay.
                    AdManager.getInstance().initNextAd(AdType.InterstitialAd, null);
                }

                @Override
                public void onAdClicked(View view, int type) {
                    GLogger.d("Toutiao Interstitial Ad on clicked.");

                    sendOnClickEvent();
                }

                @Override
                public void onAdShow(View view, int type) {
                    GLogger.d("Toutiao Interstitial Ad on show.");
                    sendOnShowEvent();
                    // Clearing the flag stops a second show call from displaying the same ad.
                    isAdRendered = false;
                }

                @Override
                public void onRenderFail(View view, String message, int code) {
                    GLogger.d("Toutiao Interstitial Ad on render fail (%d:%s)", code, message);

                    // A render failure is retried after the same delay as a load error.
                    new Handler(Looper.getMainLooper()).postDelayed(()->{
                        AdManager.getInstance().initNextAd(AdType.InterstitialAd, null);
                    }, GlobalGameConfig.getAdRetryInterval());
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    GLogger.d("Toutiao Interstitial Ad on render success (Width:%.0f Height:%.0f).", width, height);

                    sendOnLoadEvent();
                    isAdRendered = true;
                }
            });

            mNativeExpressAd.render();
        }
    }
}
