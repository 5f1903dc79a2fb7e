package com.velvabex.admanager;

import android.app.Activity;

import com.velvabex.utils.model.AdType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds the game's ad SDK and, for each ad type, the activity and position id it was last
 * initialised with, so an ad can start the next one of its type.
 */
public class AdManager {
    /**
     * Created lazily under the class lock, so every caller of getInstance shares one manager for
     * the whole process.
     */
    private static AdManager sInstance;

    private BaseAdSdk mAdSdk;
    private final Map<AdType, Activity> mActivities = new EnumMap<>(AdType.class);
    private final Map<AdType, String> mAdPosIds = new EnumMap<>(AdType.class);

    public static synchronized AdManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    public void setAdSdk(BaseAdSdk adSdk) {
        mAdSdk = adSdk;
    }

    /**
     * Records the activity and position id before calling the SDK, so initNextAd can repeat them;
     * setAdSdk must have run first.
     */
    public void initAd(AdType type, Activity activity, String adPosId) {
        mActivities.put(type, activity);
        mAdPosIds.put(type, adPosId);
        mAdSdk.initAd(type, activity, adPosId);
    }

    /**
     * Starts a fresh ad of this type on the position id it last used; a null activity means the
     * activity it last used.
     */
    public void initNextAd(AdType type, Activity activity) {
        // With no earlier initAd of this type, both lookups give null.
        initAd(type, activity != null ? activity : mActivities.get(type), mAdPosIds.get(type));
    }
}
