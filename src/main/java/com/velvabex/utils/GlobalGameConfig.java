package com.velvabex.utils;

/**
 * The game's settings, set once by the host at start.
 */
public class GlobalGameConfig {
    private static String mGameName;
    private static boolean mOrientationPortrait;
    /**
     * Before init the getters give null, false and 0: landscape slots, and retries with no wait.
     */
    private static long mAdRetryInterval;

    public static void init(String gameName, boolean orientationPortrait, long adRetryInterval) {
        mGameName = gameName;
        mOrientationPortrait = orientationPortrait;
        mAdRetryInterval = adRetryInterval;
    }

    public static String getGameName() {
        return mGameName;
    }

    public static boolean isOrientationPortrait() {
        return mOrientationPortrait;
    }

    /**
     * Milliseconds to wait after a failed ad before the next one is started.
     */
    public static long getAdRetryInterval() {
        return mAdRetryInterval;
    }
}
