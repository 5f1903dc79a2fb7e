// Stand-in for the Toutiao ad SDK, which no registry serves: just what this module calls.
// The video is a plain blue view in a dialog: cancelling the dialog skips it, dismissing it
// otherwise means it played to its end.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener mListener;
    private boolean mSkipped = false;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(TTAdNative.plainView(activity, Color.rgb(30, 60, 160),
                v -> mListener.onAdVideoBarClick(), mListener::onAdShow));
        dialog.setOnCancelListener(d -> {
            mSkipped = true;
            mListener.onSkippedVideo();
        });
        dialog.setOnDismissListener(d -> {
            if (!mSkipped) onPlayed();
            mListener.onAdClose();
        });
        dialog.show();
    }

    void onPlayed() {
        mListener.onVideoComplete();
    }
}
