/*
 * Base for an ad network adapter kept by AdManager. AdManager.initAd passes each type's activity
 * and position id to initAd, and the game then calls that type's show method. A subclass holds at
 * most one ad object per type in the five fields below, plus the app info it was given. A banner's
 * show takes only a listener, an interstitial's show takes no listener, and the banner alone has a
 * hide.
 */
package com.velvabex.admanager;

import android.app.Activity;

import com.velvabex.admanager.ad.BaseBannerAd;
import com.velvabex.admanager.ad.BaseFullScreenVideoAd;
import com.velvabex.admanager.ad.BaseInterstitialAd;
import com.velvabex.admanager.ad.BaseRewardVideoAd;
import com.velvabex.admanager.ad.BaseSplashAd;
import com.velvabex.utils.model.AdType;

/**
 * An ad network's adapter: creates each type's ad object and shows it.
 */
public abstract class BaseAdSdk {
    protected AppAdInfo adInfo;

    protected BaseSplashAd mSplashAd;
    protected BaseRewardVideoAd mRewardVideoAd;
    protected BaseFullScreenVideoAd mFullScreenVideoAd;
    protected BaseBannerAd mBannerAd;
    protected BaseInterstitialAd mInterstitialAd;

    public abstract void initAd(AdType type, Activity activity, String adPosId);

    public abstract void showSplashAd(Activity activity, String posId, BaseSplashAd.AdListener adListener);

    public abstract void showRewardVideoAd(Activity activity, String posId, BaseRewardVideoAd.AdListener adListener);

    public abstract void showFullScreenVideoAd(Activity activity, String posId, BaseFullScreenVideoAd.AdListener adListener);

    public abstract void showBannerAd(BaseBannerAd.AdListener adListener);

    public abstract void hideBanner();

    public abstract void showInterstitialAd(Activity activity, String posId);
}
