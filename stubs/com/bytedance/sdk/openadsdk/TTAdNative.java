// Stand-in for the Toutiao ad SDK, which no registry serves: just what this module calls.
// Every load answers later on the main looper: an empty code id with an error, any other with
// one ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    /** The error of a load without a code id; 20001 (no ad to fill) is never answered here. */
    public static final int ERROR_CODE_ID = 40006;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener extends ErrorListener {
        void onSplashAdLoad(TTSplashAd ad);
    }

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        load(adSlot, listener, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(mContext, adSlot))));
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadBannerExpressAd(adSlot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        load(adSlot, listener, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            mHandler.post(listener::onFullScreenVideoCached);
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        load(adSlot, listener, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            mHandler.post(listener::onRewardVideoCached);
        });
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
        load(adSlot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(mContext)));
    }

    private void load(AdSlot adSlot, ErrorListener listener, Runnable answer) {
        if (TextUtils.isEmpty(adSlot.mCodeId)) {
            mHandler.post(() -> listener.onError(ERROR_CODE_ID, "empty code id"));
        } else {
            mHandler.post(answer);
        }
    }

    /** A plain solid-colour view of an ad: a click and being attached to a window are told. */
    static View plainView(Context context, int color, View.OnClickListener onClick, Runnable onShow) {
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setOnClickListener(onClick);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
