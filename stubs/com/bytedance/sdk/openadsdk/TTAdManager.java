// Stand-in for the Toutiao ad SDK, which no registry serves: just what this module calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /**
     * A fixed text here; the real SDK reports its own version.
     */
    public String getSDKVersion() {
        return "stand-in";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
