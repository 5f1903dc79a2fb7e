// Stand-in for the Toutiao ad SDK, which no registry serves: just what this module calls.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
