/*
 * Base for an interstitial. init binds an activity and a position id, and show displays the ad for
 * a position id. A subclass reports each stage through the send methods, and each of them writes
 * one debug line naming the position id.
 */
package com.velvabex.admanager.ad;

import android.app.Activity;

import com.velvabex.utils.GLogger;

/**
 * An interstitial's show takes no listener, so its events are only logged.
 */
public abstract class BaseInterstitialAd {
    protected Activity mActivity;
    protected String adPosId;

    public abstract void init(Activity activity, String adPosId);

    public abstract void show(String posId, Activity activity);

    public void destroy() {
    }

    protected void sendOnLoadEvent() {
        GLogger.d("interstitial ad %s loaded", adPosId);
    }

    protected void sendOnShowEvent() {
        GLogger.d("interstitial ad %s shown", adPosId);
    }

    protected void sendOnClickEvent() {
        GLogger.d("interstitial ad %s clicked", adPosId);
    }

    protected void sendOnCloseEvent() {
        GLogger.d("interstitial ad %s closed", adPosId);
    }
}
