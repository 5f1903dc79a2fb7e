/*
 * Plays the Toutiao reward video through BaseRewardVideoAd, steered by status, the held ad and
 * waitAdToShow. init binds a loader and calls loadAd. The SDK answers first with
 * onRewardVideoAdLoad, which holds the ad and routes its interaction events to the send methods.
 * It then calls onRewardVideoCached, which sends onLoad and plays the ad if a show is already
 * waiting. onError drops the listener and hands the next load to AdManager.
 */
package com.velvabex.ttad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.velvabex.admanager.AdManager;
import com.velvabex.admanager.ad.BaseRewardVideoAd;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;
import com.velvabex.utils.model.AdType;

/**
 * Same life as ToutiaoFullScreenVideoAd: shown at once when the video is cached, else as soon as
 * it is; closing it loads the next one. The listener also hears the reward and the close.
 */
public class ToutiaoRewardVideoAd extends BaseRewardVideoAd implements TTAdNative.RewardVideoAdListener {
    /**
     * The loaded ad that has not yet been handed to the screen; it is null while loading and after
     * showAd takes it.
     */
    private TTRewardVideoAd mTTRewardVideoAd;
    private TTAdNative mTTAdNative;
    private Activity mActivity;

    /**
     * Set when show arrives before the video is cached, so that onRewardVideoCached plays it;
     * showAd clears it when it takes an ad.
     */
    private boolean waitAdToShow = false;

    @Override
    public void init(Activity activity, String adPosId) {
        // Changing activity binds a new loader to the new activity.
        if (mActivity != activity) {
            mActivity = activity;
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        }
        this.adPosId = adPosId;

        loadAd();
    }

    private void loadAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPosId)
                .setSupportDeepLink(true)
                .setOrientation(GlobalGameConfig.isOrientationPortrait() ? 1 : 2)
                .build();
        // Clearing the held ad first keeps a show during this load from playing the previous ad.
        mTTRewardVideoAd = null;
        status = AdStatus.Loading;
        mTTAdNative.loadRewardVideoAd(adSlot, this);
    }

    private void showAd() {
        // Does nothing while no ad is held, so a second show after the ad was taken plays nothing.
        if (mTTRewardVideoAd != null) {
            waitAdToShow = false;
            TTRewardVideoAd ad = mTTRewardVideoAd;
            // The ad is taken here, before the UI post, so a later call finds null and does not
            // queue the same ad twice.
            mTTRewardVideoAd = null;
            mActivity.runOnUiThread(() -> {
                ad.showRewardVideoAd(mActivity);
            });
        }
    }

    @Override
    public void show(String posId, Activity activity, BaseRewardVideoAd.AdListener adListener) {
        super.show(posId, activity, adListener);
        // A mismatched activity or position id reports a close at once and shows nothing.
        if (activity != mActivity || !posId.equals(adPosId)) {
            GLogger.d("toutiao reward video ad show error: activity or ad pos id is not the init one.");
            adListener.onClose();
        } else if (status == AdStatus.LocalLoaded) {
            showAd();
        } else {
            waitAdToShow = true;
            // A load is begun here only when none has been started; while Loading or Loaded, the
            // callbacks show the ad once it is cached.
            if (status == AdStatus.Default) {
                loadAd();
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        GLogger.d("toutiao reward video ad %s onError %d %s", adPosId, code, message);
        // Drops the listener, so a show that waited on this load hears no close.
        destroy();
        // Error 20001 hands over at once; any other error waits the retry interval first.
        if (code == 20001) {
            // A null activity makes AdManager reuse the last activity and position id it stored
            // for RewardVideoAd.
            AdManager.getInstance().initNextAd(AdType.RewardVideoAd, null);
        } else {
            // Posted on the main looper, so the handover runs on the UI thread after
            // getAdRetryInterval milliseconds, e.g. 5000 with the RETRY of ToutiaoAdSdkTest.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                AdManager.getInstance().initNextAd(AdType.RewardVideoAd, null);
            }, GlobalGameConfig.getAdRetryInterval());
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        GLogger.d("toutiao reward video ad on loaded");
        status = AdStatus.Loaded;
        mTTRewardVideoAd = ttRewardVideoAd;

        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                GLogger.d("toutiao reward video ad on show.");
                sendOnShowEvent();
            }

            @Override
            public void onAdVideoBarClick() {
                GLogger.d("toutiao reward video ad on click.");
                sendOnClickEvent();
            }

            @Override
            public void onAdClose() {
                GLogger.d("toutiao reward video ad on close.");
                sendOnCloseEvent();
                // Starts the next video at once, so its onLoad comes after this onClose.
                loadAd();
            }

            @Override
            public void onVideoComplete() {
                GLogger.d("toutiao reward video ad on complete.");
                sendOnCompleteEvent();
            }

            @Override
            public void onSkippedVideo() {
                GLogger.d("toutiao reward video ad on skipped.");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                GLogger.d("toutiao reward video ad on reward verify:%b", rewardVerify);
                if (rewardVerify) {
                    sendOnRewardEvent();
                }
            }
        });
    }

    @Override
    public void onRewardVideoCached() {
        GLogger.d("toutiao reward video ad cached");
        status = AdStatus.LocalLoaded;
        sendOnLoadEvent();
        if (waitAdToShow) {
            showAd();
        }
    }
}
