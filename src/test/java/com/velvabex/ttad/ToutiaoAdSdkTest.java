/*
 * Drives ToutiaoAdSdk through the AdManager singleton under Robolectric and checks what a game
 * would see: listener callbacks, views added to the activity, dialogs and GLogger lines. setUp
 * runs before each test and sets the config, a fresh activity and a new sdk on the singleton; each
 * test then calls initAd before any show. Listeners are proxies that append callback names to
 * events. idle advances the paused main looper, so UI posts and delayed handovers run.
 */
package com.velvabex.ttad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToutiaoAdSdkTest {
    /**
     * Retry interval in milliseconds. The error test idles RETRY - 1 and then 1 more, to show that
     * the handover fires exactly at 5000.
     */
    private static final long RETRY = 5000;

    /**
     * Callback names in the order heard, shared by every listener in one test.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private ToutiaoAdSdk sdk;
    private AdManager adManager;

    @Before
    public void setUp() {
        GlobalGameConfig.init("Test Game", true, RETRY);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = new ToutiaoAdSdk(activity.getApplication(), new AppAdInfo("5001"), false);
        adManager = AdManager.getInstance();
        adManager.setAdSdk(sdk);
    }

    /** A listener of the given type that records the name of each callback it hears. */
    private <T> T listener(Class<T> type) {
        // The handler returns null, which fits these listener interfaces because all of their
        // methods are void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            events.add(method.getName());
            return null;
        }));
    }

    /**
     * idleFor runs the tasks due within millis; idle(0) runs only what is already due, such as
     * runOnUiThread posts made from another thread.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View lastContentView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content frame is the view most recently added with addContentView,
        // such as the splash view.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static View bannerView(Activity activity) {
        // The banner is the first child of the last added content view.
        return ((ViewGroup) lastContentView(activity)).getChildAt(0);
    }

    private static View dialogView(Dialog dialog) {
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static long logs(String text) {
        // Counts are totals since the test began, so each assertion also counts every earlier
        // matching line.
        return ShadowLog.getLogsForTag("GLogger").stream().filter(log -> log.msg.contains(text)).count();
    }

    @Test
    public void startHandsAppIdAndGameNameToTheSdk() {
        // The first TTAdSdk line, written when setUp builds the sdk, must carry the AppAdInfo id
        // and the configured game name.
        assertEquals("init appId:5001 appName:Test Game", ShadowLog.getLogsForTag("TTAdSdk").get(0).msg);
    }

    @Test
    public void bannerLoadsShowsClicksAndHides() {
        adManager.initAd(AdType.BannerAd, activity, "banner");
        sdk.showBannerAd(listener(BaseBannerAd.AdListener.class));
        // Lets the banner's UI-thread work run before its view is read.
        idle(0);
        View banner = bannerView(activity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        sdk.hideBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // hideBanner only makes the view invisible and adds no callback.
        assertEquals(List.of("onLoad", "onShow", "onClick"), events);
    }

    @Test
    public void bannerIsDestroyedByANewInitOrAnEmptyLoadResult() {
        adManager.initAd(AdType.BannerAd, activity, "banner");
        sdk.showBannerAd(listener(BaseBannerAd.AdListener.class));
        // A second initAd of the same type sends onDestroy to the first banner's listener.
        adManager.initAd(AdType.BannerAd, activity, "banner");
        assertEquals(List.of("onDestroy"), events);

        ToutiaoBannerAd banner = new ToutiaoBannerAd();
        banner.init(activity, "banner");
        banner.show(listener(BaseBannerAd.AdListener.class));
        // An empty ad list also destroys the banner, so events now holds two onDestroy entries.
        banner.onNativeExpressAdLoad(Collections.emptyList());
        assertEquals(List.of("onDestroy", "onDestroy"), events);
    }

    @Test
    public void interstitialShowsOnceRenderedAndOnlyOnceAndItsDismissalStartsTheNext() {
        adManager.initAd(AdType.InterstitialAd, activity, "inter");
        sdk.showInterstitialAd(activity, "inter");
        idle(0);
        // A show right after initAd opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        sdk.showInterstitialAd(activity, "inter");
        idle(0);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // A show while the dialog is up opens no second one.
        sdk.showInterstitialAd(activity, "inter");
        idle(0);
        assertSame(first, ShadowDialog.getLatestDialog());

        // Dismissal starts the next interstitial, which the following show opens as a new dialog.
        first.dismiss();
        idle(0);
        sdk.showInterstitialAd(activity, "inter");
        idle(0);
        assertNotSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fullScreenVideoShowsOnceCachedAndItsCloseLoadsTheNext() throws InterruptedException {
        adManager.initAd(AdType.FullScreenVideoAd, activity, "full");
        BaseFullScreenVideoAd.AdListener listener = listener(BaseFullScreenVideoAd.AdListener.class);
        sdk.showFullScreenVideoAd(activity, "full", listener);
        idle(0);
        Dialog video = ShadowDialog.getLatestDialog();
        dialogView(video).performClick();
        video.dismiss();
        idle(0);
        // The trailing onLoad comes from the next video, which is loaded as soon as this one
        // closes.
        assertEquals(List.of("onLoad", "onShow", "onClick", "onComplete", "onClose", "onLoad"), events);
        // The next video waits for its own show; two quick shows from a game thread play it once.
        assertSame(video, ShadowDialog.getLatestDialog());

        Thread game = new Thread(() -> {
            sdk.showFullScreenVideoAd(activity, "full", listener);
            sdk.showFullScreenVideoAd(activity, "full", listener);
        });
        // join makes both shows finish before idle runs the UI tasks they posted.
        game.start();
        game.join();
        idle(0);
        assertNotSame(video, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rewardVideoRewardsAPlayedVideoButNotASkippedOne() {
        adManager.initAd(AdType.RewardVideoAd, activity, "reward");
        // Idling first lets the video cache, so the show plays it without waiting.
        idle(0);
        BaseRewardVideoAd.AdListener listener = listener(BaseRewardVideoAd.AdListener.class);
        sdk.showRewardVideoAd(activity, "reward", listener);
        idle(0);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        // A dismissed dialog yields onComplete and onReward before onClose.
        assertEquals(List.of("onShow", "onComplete", "onReward", "onClose", "onLoad"), events);

        // Clearing events leaves only the second show's callbacks to compare.
        events.clear();
        sdk.showRewardVideoAd(activity, "reward", listener);
        idle(0);
        // A cancelled dialog yields neither onComplete nor onReward.
        ShadowDialog.getLatestDialog().cancel();
        idle(0);
        assertEquals(List.of("onShow", "onClose", "onLoad"), events);
    }

    @Test
    public void splashShowsOverTheActivityUntilItsTimeIsOver() {
        adManager.initAd(AdType.SplashAd, activity, "splash");
        sdk.showSplashAd(activity, "splash", listener(BaseSplashAd.AdListener.class));
        idle(0);
        View splash = lastContentView(activity);
        splash.performClick();
        // Runs the splash countdown to its end, which removes the view and sends the close.
        idle(TTSplashAd.COUNTDOWN_MILLIS);
        assertNull(splash.getParent());
        assertEquals(List.of("onShow", "onClick", "onClose"), events);
    }

    @Test
    public void splashWhoseLoadFailedClosesAtOnce() {
        // An empty position id makes the splash load fail.
        adManager.initAd(AdType.SplashAd, activity, "");
        BaseSplashAd.AdListener listener = listener(BaseSplashAd.AdListener.class);
        sdk.showSplashAd(activity, "", listener);
        idle(0);
        assertEquals(List.of("onClose"), events);
        // A show after the failure closes at once, with no idle needed.
        sdk.showSplashAd(activity, "", listener);
        assertEquals(List.of("onClose", "onClose"), events);
    }

    @Test
    public void initNextAdUsesTheLastPosIdOnTheGivenOrElseTheLastActivity() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        adManager.initAd(AdType.BannerAd, activity, "banner");
        // With an activity given, initNextAd puts the banner on that activity, using the stored
        // position id.
        adManager.initNextAd(AdType.BannerAd, other);
        idle(0);
        assertTrue(bannerView(other).isAttachedToWindow());

        ((ViewGroup) lastContentView(other)).removeAllViews();
        // A null activity falls back to other, which the previous call stored.
        adManager.initNextAd(AdType.BannerAd, null);
        idle(0);
        assertTrue(bannerView(other).isAttachedToWindow());
    }

    @Test
    public void videoShowWithAnotherActivityOrPosIdClosesAndShowsNothing() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        adManager.initAd(AdType.FullScreenVideoAd, activity, "full");
        idle(0);
        BaseFullScreenVideoAd.AdListener listener = listener(BaseFullScreenVideoAd.AdListener.class);
        // A wrong activity, then a wrong position id: each show closes at once.
        sdk.showFullScreenVideoAd(other, "full", listener);
        sdk.showFullScreenVideoAd(activity, "other", listener);
        idle(0);
        assertEquals(List.of("onClose", "onClose"), events);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void error20001HandsOverAtOnceAndOtherErrorsAfterTheRetryInterval() {
        adManager.initAd(AdType.FullScreenVideoAd, activity, "full");
        idle(0);
        // A separate ad object reports the errors, and the handover still reloads the ad that
        // AdManager last initialised.
        ToutiaoFullScreenVideoAd failed = new ToutiaoFullScreenVideoAd();
        failed.onError(20001, "no fill");
        idle(0);
        // One cached line comes from initAd and one from the immediate handover.
        assertEquals(2, logs("fullscreen video ad cached"));
        failed.onError(40000, "other");
        // Code 40000 takes the delayed path, so one millisecond short of RETRY nothing new is
        // cached.
        idle(RETRY - 1);
        assertEquals(2, logs("fullscreen video ad cached"));
        idle(1);
        assertEquals(3, logs("fullscreen video ad cached"));

        // An empty interstitial position id errors once after initAd and again once RETRY has
        // passed.
        adManager.initAd(AdType.InterstitialAd, activity, "");
        idle(RETRY - 1);
        assertEquals(1, logs("Interstitial ad on error"));
        idle(1);
        assertEquals(2, logs("Interstitial ad on error"));
    }
}
