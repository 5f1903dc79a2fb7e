/*
 * Loads one express banner ad and places it in a FrameLayout pinned bottom-centre on the activity,
 * then shows or hides it by changing its visibility. init adds the container and requests a load
 * with this object as the listener. onNativeExpressAdLoad takes the first ad, attaches interaction
 * callbacks and renders it. When rendering succeeds, the view goes into the container with
 * whatever visibility the last show or hide call asked for, so show may come before or after
 * rendering finishes. A load error or an empty result ends in destroy, which tells the listener
 * through onDestroy.
 */
package com.velvabex.ttad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velvabex.admanager.ad.BaseBannerAd;
import com.velvabex.utils.GLogger;

import java.util.List;

public class ToutiaoBannerAd extends BaseBannerAd implements TTAdNative.NativeExpressAdListener {
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mNativeExpressAd;

    /**
     * isShowStatus records the most recent show or hide request, so a view that finishes rendering
     * later still gets the right visibility. adView stays null until the first render succeeds.
     */
    private boolean isShowStatus = false;
    private View adView = null;

    @Override
    public void init(Activity activity, String adPosId) {
        // The TTAdNative loader is only recreated when the activity changes; repeated init calls
        // on the same activity reuse it.
        if (this.mActivity != activity) {
            this.mActivity = activity;
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        }

        this.adPosId = adPosId;

        // Every init call adds a new wrap-content container to the activity's content view, with
        // bottom and horizontal-centre gravity.
        mAdContainer = new FrameLayout(mActivity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mAdContainer.setLayoutParams(layoutParams);
        mActivity.addContentView(mAdContainer, layoutParams);

        // The request is for a single ad with an accepted express size of 400 by 100 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.adPosId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //期望模板广告view的size,单位dp 高度设置为0,则高度会自适应
                .setExpressViewAcceptedSize(400, 100)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, this);
    }

    @Override
    public void show(AdListener adListener) {
        super.show(adListener);
        isShowStatus = true;

        // The visibility change is posted to the UI thread so the view is only touched there. The
        // null check covers a show call made before rendering has finished.
        mActivity.runOnUiThread(() -> {
            if (adView != null) {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hide() {
        isShowStatus = false;
        mActivity.runOnUiThread(() -> {
            if (adView != null) {
                // INVISIBLE keeps the view's layout space, unlike GONE, so the container keeps its
                // size while hidden.
                adView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Releases the SDK ad and empties the container, then calls the listener's onDestroy if a
     * listener is set. The container itself stays attached to the activity.
     */
    @Override
    public void destroy() {
        super.destroy();
        mTTAdNative = null;
        if (mNativeExpressAd != null) {
            mNativeExpressAd.destroy();
        }
        if (mAdContainer != null) {
            mAdContainer.removeAllViews();
        }

        if (adListener != null) {
            adListener.onDestroy();
        }
    }

    /**
     * A load error destroys this banner; nothing here retries the load.
     */
    @Override
    public void onError(int code, String message) {
        GLogger.d("Toutiao banner ad on error (%d:%s)", code, message);
        destroy();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

        GLogger.d("Toutiao banner ad onNativeExpressAdLoad size:%d", list == null ? 0 : list.size());
        // Only the first ad in the list is used. A null or empty list is treated as a failure and
        // destroys the banner.
        if (list != null && list.size() > 0) {
            mNativeExpressAd = list.get(0);
            // 30 * 1000 gives a carousel interval of 30000 ms.
            mNativeExpressAd.setSlideIntervalTime(30 * 1000);
            mNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    GLogger.d("Toutiao banner ad on clicked.(type:%d)", type);
                    sendOnClickEvent();
                }

                @Override
                public void onAdShow(View view, int type) {
                    GLogger.d("Toutiao banner ad on show.(type:%d)", type);
                    sendOnShowEvent();
                }

                @Override
                public void onRenderFail(View view, String message, int code) {
                    GLogger.d("Toutiao banner ad on render fail.(%d : %s)", code, message);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    sendOnLoadEvent();
                    GLogger.d("Toutiao banner ad on render success.(width:%d height:%d)", (int) width, (int) height);

                    adView = view;
                    if (mAdContainer != null) {
                        // The container is cleared before the new view is added, so it never holds
                        // more than one ad view.
                        mAdContainer.removeAllViews();
                        mAdContainer.addView(view);
                    }

                    // This applies the pending request: if show was called before rendering
                    // finished, the view appears now.
                    adView.setVisibility(isShowStatus ? View.VISIBLE : View.INVISIBLE);
                }
            });

            mNativeExpressAd.render();
        } else {
            destroy();
        }
    }
}
