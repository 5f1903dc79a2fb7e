/*
 * Base for a full-screen video. init starts a load for a position id, and show records the
 * listener that a subclass reports each stage to through the send methods. Every sender drops its
 * event while no listener is set. status starts at Default and only subclasses move it on. destroy
 * clears the listener, so events that come later from the same ad go nowhere.
 */
package com.velvabex.admanager.ad;

import android.app.Activity;

public abstract class BaseFullScreenVideoAd {
    protected String adPosId;
    protected AdStatus status = AdStatus.Default;
    protected AdListener adListener;

    public enum AdStatus {
        Default, Loading, Loaded, LocalLoaded
    }

    public interface AdListener {
        void onLoad();

        void onShow();

        void onClick();

        void onComplete();

        void onClose();
    }

    public abstract void init(Activity activity, String adPosId);

    /**
     * Only stores the listener, so a subclass may call it more than once for one show.
     */
    public void show(String posId, Activity activity, AdListener adListener) {
        this.adListener = adListener;
    }

    public void destroy() {
        adListener = null;
    }

    protected void sendOnLoadEvent() {
        if (adListener != null) adListener.onLoad();
    }

    protected void sendOnShowEvent() {
        if (adListener != null) adListener.onShow();
    }

    protected void sendOnClickEvent() {
        if (adListener != null) adListener.onClick();
    }

    protected void sendOnCompleteEvent() {
        if (adListener != null) adListener.onComplete();
    }

    protected void sendOnCloseEvent() {
        if (adListener != null) adListener.onClose();
    }
}
