package com.velvabex.ttad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.velvabex.admanager.ad.BaseSplashAd;
import com.velvabex.utils.GLogger;

/**
 * Loaded in init; show() lays the splash over the init activity at once when loaded, else as soon
 * as it loads. It closes when its time is over, or at once when the load failed, so the game goes
 * on.
 */
public class ToutiaoSplashAd extends BaseSplashAd implements TTAdNative.SplashAdListener {
    private TTSplashAd mTTSplashAd;

    /**
     * True when show came before the load ended; onSplashAdLoad then lays the splash out.
     */
    private boolean waitAdToShow = false;
    /**
     * init does not clear this, so once a load fails every later show on this object closes at
     * once.
     */
    private boolean isLoadFailed = false;

    @Override
    public void init(Activity activity, String adPosId) {
        mActivity = activity;
        this.adPosId = adPosId;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPosId)
                .setSupportDeepLink(true)
                .build();
        // The load starts in init, so the splash can be ready before show is called.
        TTAdSdk.getAdManager().createAdNative(mActivity).loadSplashAd(adSlot, this);
    }

    @Override
    public void show(String posId, Activity activity, AdListener adListener) {
        super.show(posId, activity, adListener);
        // Checked before mTTSplashAd because a failed load leaves no ad, yet the caller must still
        // hear a close.
        if (isLoadFailed) {
            sendOnCloseEvent();
        } else if (mTTSplashAd != null) {
            showAd();
        } else {
            // onSplashAdLoad shows it; if the load fails instead, onError sends the close to this
            // listener.
            waitAdToShow = true;
        }
    }

    private void showAd() {
        // Runs on the UI thread because show and the load callback may come on other threads. The
        // view fills the content of the init activity, not of the one passed to show.
        mActivity.runOnUiThread(() -> mActivity.addContentView(mTTSplashAd.getSplashView(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
    }

    @Override
    public void onError(int code, String message) {
        GLogger.d("toutiao splash ad %s onError %d %s", adPosId, code, message);
        // A show that already waits closes at once; a later one closes when it is called.
        isLoadFailed = true;
        sendOnCloseEvent();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        GLogger.d("toutiao splash ad on loaded");
        mTTSplashAd = ttSplashAd;
        mTTSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                GLogger.d("toutiao splash ad on clicked.(type:%d)", type);
                sendOnClickEvent();
            }

            @Override
            public void onAdShow(View view, int type) {
                GLogger.d("toutiao splash ad on show.(type:%d)", type);
                sendOnShowEvent();
            }

            @Override
            public void onAdTimeOver() {
                GLogger.d("toutiao splash ad on time over.");
                // The view is removed so that the activity below shows again; getParent is null if
                // showAd never added the view.
                View view = mTTSplashAd.getSplashView();
                ((ViewGroup) view.getParent()).removeView(view);
                sendOnCloseEvent();
            }
        });
        // A show that already waits is laid out now.
        if (waitAdToShow) {
            showAd();
        }
    }
}
