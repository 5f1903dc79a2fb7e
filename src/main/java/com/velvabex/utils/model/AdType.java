/*
 * Keys the maps of last activity and position id kept by AdManager.
 */
package com.velvabex.utils.model;

public enum AdType {
    SplashAd, RewardVideoAd, FullScreenVideoAd, BannerAd, InterstitialAd
}
