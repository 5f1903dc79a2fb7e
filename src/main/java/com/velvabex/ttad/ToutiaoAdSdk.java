/*
 * Wraps the com.bytedance openadsdk SDK behind BaseAdSdk. The constructor stores the app's ad info
 * and starts TTAdSdk once with a shared config. initAd builds a fresh Toutiao ad object for the
 * requested format, and the show and hide methods forward to it. The per-format fields (mSplashAd,
 * mRewardVideoAd and the rest) are inherited. Callers must run initAd for a type before calling
 * that type's show method, because the forwarding methods dereference the field with no null
 * check.
 */
package com.velvabex.ttad;

import android.app.Activity;
import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.velvabex.admanager.AppAdInfo;
import com.velvabex.admanager.BaseAdSdk;
import com.velvabex.admanager.ad.BaseBannerAd;
import com.velvabex.admanager.ad.BaseFullScreenVideoAd;
import com.velvabex.admanager.ad.BaseRewardVideoAd;
import com.velvabex.admanager.ad.BaseSplashAd;
import com.velvabex.utils.GLogger;
import com.velvabex.utils.GlobalGameConfig;
import com.velvabex.utils.model.AdType;

public class ToutiaoAdSdk extends BaseAdSdk {
    public ToutiaoAdSdk(Application application, AppAdInfo adInfo, boolean isDebug) {
        super();
        this.adInfo = adInfo;


        GLogger.d("Toutiao ad sdk appid:%s version:%s", adInfo.appId, TTAdSdk.getAdManager().getSDKVersion());

        // The config plays video through TextureView and allows notifications. It turns
        // multi-process support off and initialises asynchronously. The app name is read from
        // GlobalGameConfig, so the SDK reports the game's configured name.
        TTAdSdk.init(application, new TTAdConfig.Builder()
                .appId(adInfo.appId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView
                .appName(GlobalGameConfig.getGameName())
                .titleBarTheme(-1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .asyncInit(true)
                .build());
    }

    /**
     * Each case destroys the existing object of that type before replacing it, so calling initAd
     * again for the same type releases the old loader instead of leaking it. Ad types not listed
     * in the switch are ignored.
     */
    @Override
    public void initAd(AdType type, Activity activity, String adPosId) {
        switch (type) {
            case SplashAd:
                if (mSplashAd != null) {
                    mSplashAd.destroy();
                    mSplashAd = null;
                }
                mSplashAd = new ToutiaoSplashAd();
                mSplashAd.init(activity, adPosId);
                break;
            case RewardVideoAd:
                if (mRewardVideoAd != null) {
                    mRewardVideoAd.destroy();
                    mRewardVideoAd = null;
                }
                mRewardVideoAd = new ToutiaoRewardVideoAd();
                mRewardVideoAd.init(activity, adPosId);
                break;
            case FullScreenVideoAd:
                if (mFullScreenVideoAd != null) {
                    mFullScreenVideoAd.destroy();
                    mFullScreenVideoAd = null;
                }
                mFullScreenVideoAd = new ToutiaoFullScreenVideoAd();
                mFullScreenVideoAd.init(activity, adPosId);
                break;
            case BannerAd:
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                    mBannerAd = null;
                }
                mBannerAd = new ToutiaoBannerAd();
                mBannerAd.init(activity, adPosId);
                break;
            case InterstitialAd:
                if (mInterstitialAd != null) {
                    mInterstitialAd.destroy();
                    mInterstitialAd = null;
                }
                mInterstitialAd = new ToutiaoInterstitialAd();
                mInterstitialAd.init(activity, adPosId);
                break;
        }
    }

    /**
     * The show methods pass the call straight to the per-type object; a NullPointerException
     * follows if initAd has not yet created that object.
     */
    @Override
    public void showSplashAd(Activity activity, String posId, BaseSplashAd.AdListener adListener) {
        mSplashAd.show(posId, activity, adListener);
    }

    @Override
    public void showRewardVideoAd(Activity activity, String posId, BaseRewardVideoAd.AdListener adListener) {
        mRewardVideoAd.show(posId, activity, adListener);
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, String posId, BaseFullScreenVideoAd.AdListener adListener) {
        mFullScreenVideoAd.show(posId, activity, adListener);
    }

    @Override
    public void showBannerAd(BaseBannerAd.AdListener adListener) {
        mBannerAd.show(adListener);
    }

    /**
     * Hiding only changes the banner's visibility. The banner object stays alive, so a later
     * showBannerAd can make it visible again without reloading.
     */
    @Override
    public void hideBanner() {
        mBannerAd.hide();
    }

    @Override
    public void showInterstitialAd(Activity activity, String posId) {
        mInterstitialAd.show(posId, activity);
    }
}
