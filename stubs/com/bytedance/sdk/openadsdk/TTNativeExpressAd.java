// Stand-in for the Toutiao ad SDK, which no registry serves: just what this module calls.
// An express ad renders as a plain orange view of the slot's accepted size.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final Context mContext;
    private final AdSlot mAdSlot;
    private ExpressAdInteractionListener mListener;
    private View mView;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        mContext = context;
        mAdSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /** The stand-in shows one ad, so there is nothing to carousel. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void render() {
        float density = mContext.getResources().getDisplayMetrics().density;
        mView = TTAdNative.plainView(mContext, Color.rgb(255, 140, 0), v -> {
            if (mListener != null) mListener.onAdClicked(v, 0);
        }, () -> {
            if (mListener != null) mListener.onAdShow(mView, 0);
        });
        mView.setLayoutParams(new ViewGroup.LayoutParams(
                (int) (mAdSlot.mWidth * density), (int) (mAdSlot.mHeight * density)));
        mListener.onRenderSuccess(mView, mAdSlot.mWidth, mAdSlot.mHeight);
    }

    /** Shows the rendered view in a dialog; its dismissal is told to an AdInteractionListener. */
    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(mView);
        dialog.setOnDismissListener(d -> {
            if (mListener instanceof AdInteractionListener) ((AdInteractionListener) mListener).onAdDismiss();
        });
        dialog.show();
    }

    /**
     * Only drops the listener here; the real SDK also releases the ad.
     */
    public void destroy() {
        mListener = null;
    }
}
