package com.velvabex.utils;

import android.util.Log;

/**
 * The framework's log: every line goes to android.util.Log under one tag.
 */
public class GLogger {
    private static final String TAG = "GLogger";

    public static void d(String format, Object... args) {
        // A stray % in format makes this throw; write %% for a literal one.
        Log.d(TAG, String.format(format, args));
    }

    public static void w(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }
}
