/*
 * Base for a banner. init binds it to an activity and a position id, and show stores the listener.
 * A subclass then reports load, show and click through the send methods, each of which does
 * nothing while no listener is stored. onDestroy has no sender, so a subclass calls the listener
 * itself.
 */
package com.velvabex.admanager.ad;

import android.app.Activity;
import android.widget.FrameLayout;

public abstract class BaseBannerAd {
    protected Activity mActivity;
    protected String adPosId;
    protected FrameLayout mAdContainer;
    protected AdListener adListener;

    public interface AdListener {
        void onLoad();

        void onShow();

        void onClick();

        void onDestroy();
    }

    public abstract void init(Activity activity, String adPosId);

    public void show(AdListener adListener) {
        this.adListener = adListener;
    }

    public abstract void hide();

    /**
     * Keeps adListener, so a subclass can tell it that the banner is gone.
     */
    public void destroy() {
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
}
