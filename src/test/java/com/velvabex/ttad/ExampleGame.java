package com.velvabex.ttad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.velvabex.admanager.AdManager;
import com.velvabex.admanager.AppAdInfo;
import com.velvabex.admanager.ad.BaseBannerAd;
import com.velvabex.admanager.ad.BaseFullScreenVideoAd;
import com.velvabex.admanager.ad.BaseRewardVideoAd;
import com.velvabex.admanager.ad.BaseSplashAd;
import com.velvabex.utils.GlobalGameConfig;
import com.velvabex.utils.model.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;

/**
 * The start: does a game's part under Robolectric, on the SDK stand-in. It initialises every ad
 * type with the position ids given as system properties, shows each and prints what each listener
 * hears. Run it with: mvn -q test -Dtest=ExampleGame [-Dsplash=ID -Dbanner=ID ...]
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    /**
     * Ten seconds; the final run(RETRY) lets each retry posted after a failure fire once.
     */
    private static final long RETRY = 10000;

    @Test
    public void play() {
        // Sends the log, the SDK's and GLogger's lines included, to the console.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before the SDK is built, since building it hands the game name to the ad SDK.
        GlobalGameConfig.init("Example Game", true, RETRY);
        ToutiaoAdSdk sdk = new ToutiaoAdSdk(activity.getApplication(), new AppAdInfo(System.getProperty("appid", "5001")), false);
        // Must come before initAd, which calls the SDK straight away.
        AdManager.getInstance().setAdSdk(sdk);
        String splash = initAd(AdType.SplashAd, activity, "splash");
        String banner = initAd(AdType.BannerAd, activity, "banner");
        String interstitial = initAd(AdType.InterstitialAd, activity, "interstitial");
        String fullScreen = initAd(AdType.FullScreenVideoAd, activity, "fullscreen");
        String reward = initAd(AdType.RewardVideoAd, activity, "reward");

        sdk.showSplashAd(activity, splash, listener(BaseSplashAd.AdListener.class, "splash"));
        sdk.showBannerAd(listener(BaseBannerAd.AdListener.class, "banner"));
        // Runs the splash countdown out so that the splash closes while the banner is still shown.
        run(TTSplashAd.COUNTDOWN_MILLIS);
        sdk.hideBanner();
        sdk.showInterstitialAd(activity, interstitial);
        // Each dismissal starts the next ad of that type.
        closeDialog();
        sdk.showFullScreenVideoAd(activity, fullScreen, listener(BaseFullScreenVideoAd.AdListener.class, "fullscreen"));
        closeDialog();
        sdk.showRewardVideoAd(activity, reward, listener(BaseRewardVideoAd.AdListener.class, "reward"));
        closeDialog();
        // Runs out the retry interval, so a failed ad is tried again.
        run(RETRY);
    }

    /**
     * The system property named after the ad sets its id, else a default such as "splash-pos" is
     * used.
     */
    private static String initAd(AdType type, Activity activity, String name) {
        String posId = System.getProperty(name, name + "-pos");
        AdManager.getInstance().initAd(type, activity, posId);
        return posId;
    }

    /** A listener that prints each callback it hears. */
    private static <T> T listener(Class<T> type, String name) {
        // Every callback returns null, which fits because all listener methods are void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            System.out.println(name + " listener: " + method.getName());
            return null;
        }));
    }

    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the ad in the shown dialog and closes it, as a player would. */
    private static void closeDialog() {
        // Lets posted UI work, such as the dialog being shown, run first.
        run(0);
        // An ad that failed to load shows no dialog, so there is nothing to close.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
            ShadowDialog.getLatestDialog().dismiss();
            run(0);
        }
    }
}
