/*
 * Manages one full-screen video placement with a status state machine. loadAd sets Loading,
 * onFullScreenVideoAdLoad sets Loaded and attaches callbacks, and onFullScreenVideoCached sets
 * LocalLoaded and plays the ad at once if a show is waiting. show either plays immediately, marks
 * the request as waiting, or starts a new load, depending on the status. Closing an ad starts the
 * next load. Errors destroy this object and ask AdManager to initialise the next full-screen ad:
 * immediately for one specific code, or after the configured retry interval for any other.
 */
package com.velvabex.ttad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.velvabex.admanager.AdManager;
import com.velvabex.admanager.ad.BaseFullScreenVideoAd;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;
import com.velvabex.utils.model.AdType;

public class ToutiaoFullScreenVideoAd extends BaseFullScreenVideoAd implements TTAdNative.FullScreenVideoAdListener {
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTAdNative mTTAdNative;
    private Activity mActivity;

    /**
     * waitAdToShow is set by show when no cached ad is ready yet. It is consumed by
     * onFullScreenVideoCached, or cleared by showAd when the ad plays.
     */
    private boolean waitAdToShow = false;

    @Override
    public void init(Activity activity, String adPosId) {
        // A new activity discards the old loader, so the null check below builds a loader tied to
        // the current activity.
        if (mActivity != activity) {
            mActivity = activity;
            mTTAdNative = null;
        }
        this.adPosId = adPosId;
        if (mTTAdNative == null)
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);

        loadAd();
    }

    private void loadAd() {
        // The orientation is 1 when GlobalGameConfig reports portrait and 2 otherwise.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(adPosId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                //设置期望视频播放方向
                .setOrientation(GlobalGameConfig.isOrientationPortrait() ? 1 : 2)
                .build();
        // The previous ad object is cleared before loading, so showAd cannot play a stale ad while
        // a new one is on its way.
        mTTFullScreenVideoAd = null;
        status = AdStatus.Loading;
        mTTAdNative.loadFullScreenVideoAd(adSlot, this);
    }

    private void showAd() {
        if (mTTFullScreenVideoAd != null) {
            waitAdToShow = false;
            // Each ad object is cleared before it is shown, so a second show cannot play it again;
            // onAdClose starts the next load.
            TTFullScreenVideoAd ad = mTTFullScreenVideoAd;
            mTTFullScreenVideoAd = null;
            // The ad is played on the UI thread with the GAME_GIFT_BONUS scene and no scene text.
            // The local copy keeps the ad reachable after the field has been cleared.
            mActivity.runOnUiThread(() -> {
                ad.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            });
        }
    }

    @Override
    public void show(String posId, Activity activity, BaseFullScreenVideoAd.AdListener adListener) {
        super.show(posId, activity, adListener);
        // A request from a different activity or for a different position id closes straight away
        // through onClose instead of waiting.
        if (activity != mActivity) {
            GLogger.d("4399 FullScreen video ad show error : show activity is not init activity.");
            adListener.onClose();
            return;
        }
        if (!posId.equals(adPosId)) {
            GLogger.d("4399 FullScreen video ad show error : ad pos id is different.");
            adListener.onClose();
            return;
        }

        // For example, status Loading sets waitAdToShow, and the later cached callback calls
        // showAd. Default starts a fresh load and waits. Any other status only logs a warning and
        // gives the listener no callback.
        if (status == AdStatus.LocalLoaded) {
            super.show(posId, activity, adListener);
            showAd();
        } else if (status == AdStatus.Loading || status == AdStatus.Loaded) {
            super.show(posId, activity, adListener);
            waitAdToShow = true;
        } else if (status == AdStatus.Default) {
            waitAdToShow = true;

            loadAd();
        } else {
            GLogger.w("toutiao FullScreen video is %s,please show later.", status.name());
        }
    }

    @Override
    public void onError(int code, String message) {
        // The object is destroyed before retrying. Error code 20001 asks for the next ad at once;
        // any other code is retried after getAdRetryInterval on the main looper.
        destroy();
        if (code == 20001) {
            AdManager.getInstance().initNextAd(AdType.FullScreenVideoAd, null);
        } else {
            GLogger.d("toutiao fullscreen video ad %s onError %d %s", adPosId, code, message);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                AdManager.getInstance().initNextAd(AdType.FullScreenVideoAd, null);
            }, GlobalGameConfig.getAdRetryInterval());
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        GLogger.d("toutiao fullscreen video ad on loaded");
        status = AdStatus.Loaded;
        // Status is Loaded here, not LocalLoaded, so show still waits until the video has been
        // cached.
        mTTFullScreenVideoAd = ttFullScreenVideoAd;

        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                GLogger.d("toutiao fullscreen video ad on show.");
                sendOnShowEvent();
            }

            @Override
            public void onAdVideoBarClick() {
                GLogger.d("toutiao fullscreen video ad on click.");
                sendOnClickEvent();
            }

            @Override
            public void onAdClose() {
                GLogger.d("toutiao fullscreen video ad on close.");
                sendOnCloseEvent();

                // 广告关闭后，重新拉取
                loadAd();
            }

            @Override
            public void onVideoComplete() {
                GLogger.d("toutiao fullscreen video ad on complete.");
                sendOnCompleteEvent();
            }

            @Override
            public void onSkippedVideo() {
                GLogger.d("toutiao fullscreen video ad on skipped.");
            }
        });
    }

    /**
     * Only the cached state counts as playable, which is why the load event is sent here rather
     * than in onFullScreenVideoAdLoad.
     */
    @Override
    public void onFullScreenVideoCached() {
        GLogger.d("toutiao fullscreen video ad cached");
        status = AdStatus.LocalLoaded;
        sendOnLoadEvent();
        if (waitAdToShow) {
            showAd();
        }
    }
}
