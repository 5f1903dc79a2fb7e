// Stand-in for the Toutiao ad SDK, which no registry serves: just what this module calls.
// A splash is a plain green view whose countdown starts once it is attached to a window.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTSplashAd {
    public static final long COUNTDOWN_MILLIS = 3000;

    private View mView;
    private AdInteractionListener mListener;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        mView = TTAdNative.plainView(context, Color.rgb(0, 150, 80), v -> mListener.onAdClicked(v, 0), () -> {
            mListener.onAdShow(mView, 0);
            mView.postDelayed(() -> mListener.onAdTimeOver(), COUNTDOWN_MILLIS);
        });
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }
}
