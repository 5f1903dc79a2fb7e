// Stand-in for the Toutiao ad SDK, which no registry serves: just what this module calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager sAdManager = new TTAdManager();

    /**
     * Only logs here; the real SDK initialises itself.
     */
    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init appId:" + config.mAppId + " appName:" + config.mAppName);
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
