// Stand-in for the Toutiao ad SDK, which no registry serves: just what this module calls.
// A reward video plays as a full-screen video and earns the reward when it plays to its end.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd extends TTFullScreenVideoAd {
    private RewardAdInteractionListener mListener;

    public interface RewardAdInteractionListener extends FullScreenVideoAdInteractionListener {
        void onRewardVerify(boolean rewardVerify);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
        setFullScreenVideoAdInteractionListener(listener);
    }

    public void showRewardVideoAd(Activity activity) {
        showFullScreenVideoAd(activity, null, null);
    }

    @Override
    void onPlayed() {
        super.onPlayed();
        mListener.onRewardVerify(true);
    }
}
