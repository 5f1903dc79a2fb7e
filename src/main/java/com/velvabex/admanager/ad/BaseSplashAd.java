/*
 * Base for a splash. init binds an activity and a position id, and show stores the listener. A
 * subclass reports show, click and close through the send methods, which drop events while no
 * listener is set. A splash has no load event, and destroy clears the listener.
 */
package com.velvabex.admanager.ad;

import android.app.Activity;

public abstract class BaseSplashAd {
    protected Activity mActivity;
    protected String adPosId;
    protected AdListener adListener;

    public interface AdListener {
        void onShow();

        void onClick();

        void onClose();
    }

    public abstract void init(Activity activity, String adPosId);

    /**
     * Only stores the listener.
     */
    public void show(String posId, Activity activity, AdListener adListener) {
        this.adListener = adListener;
    }

    public void destroy() {
        adListener = null;
    }

    protected void sendOnShowEvent() {
        if (adListener != null) adListener.onShow();
    }

    protected void sendOnClickEvent() {
        if (adListener != null) adListener.onClick();
    }

    protected void sendOnCloseEvent() {
        if (adListener != null) adListener.onClose();
    }
}
