/*
 * Drives real screens under Robolectric to check that ads shown on navigation, back press,
 * preload, banners, natives and app start still let each screen reach its target. Each test writes
 * AdConfig fields straight into AdManager.config and lists networks in the ads.nofill and
 * ads.noshow system properties. It then taps or presses back, advances the main looper, and checks
 * ad callback log lines, the next started activity or whether the screen is finishing.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import app.preload.PreloadAds;
import app.preload.backpress.BackButtonAdPreloader;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.StartAppActivity;
import com.example.livevideoaudiocall.lvc_advice.BannerOneActivity;
import com.example.livevideoaudiocall.lvc_advice.CallAdviceActivity;
import com.example.livevideoaudiocall.vc_trendingapp.SplashActivity;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The ad layer on the real screens, with AdManager's config set directly and networks made no-fill by the stand-ins' setting. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    AdConfig c;

    /**
     * A fresh AdConfig per test, held both in c and in AdManager.config, so later edits to c
     * change the live config without assigning it again.
     */
    @Before
    public void config() {
        c = AdManager.config = new AdConfig();
        c.debugEnabled = "1";
        c.fullscreenPriority = 1;
        c.fullscreenSequence = "g";
        c.primaryPlacements = "g-f";
    }

    @After
    public void fill() {
        // System properties last for the whole JVM, so clearing both keeps one test's network
        // lists out of the next test.
        System.clearProperty("ads.nofill");
        System.clearProperty("ads.noshow");
    }

    /**
     * setup() runs the activity through create, start, resume and visible, so its views exist and
     * its start-up work has run.
     */
    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /** Runs what is due within 4 s, so Unity's 3 s show delay passes and no 30 s timeout does. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    static boolean logged(String text) {
        // Matches a substring against every captured log message so far, so a check can pass on a
        // line from earlier in the test unless the log was cleared.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    /** Taps the advice screen's first banner and returns the screen started behind the ad. */
    static String adviceToBanner() {
        CallAdviceActivity a = start(CallAdviceActivity.class);
        a.findViewById(R.id.iv_adv_banner1).performClick();
        idle();
        // getNextStartedActivity pops the intent queue, so each call sees only starts since the
        // last one. If the tap started nothing it returns null and getComponent throws, failing
        // the test.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void screenChangePassesThroughInterstitial() {
        assertEquals(BannerOneActivity.class.getName(), adviceToBanner());
        assertTrue(logged("onAdShowedFullScreenContent: Google InterstitialAd"));
    }

    @Test
    public void noFillShowsNextNetworkOrOpensTarget() {
        // With one network listed, another network's interstitial must display. With four listed,
        // no show callback of either kind may be logged, yet the target still opens.
        System.setProperty("ads.nofill", "google");
        assertEquals(BannerOneActivity.class.getName(), adviceToBanner());
        assertTrue(logged("onInterstitialDisplayed"));
        // Drops the first pass's log so the negative check below cannot see its display line.
        ShadowLog.clear();
        System.setProperty("ads.nofill", "google,facebook,unity,applovin");
        assertEquals(BannerOneActivity.class.getName(), adviceToBanner());
        assertFalse(logged("Displayed") || logged("onAdShowedFullScreenContent"));
    }

    /** Networks that load but fail to show (Google, Unity) at each stage: sequence, primary and secondary fallback. */
    static final String[][] CHAINS = {{"g", "", ""}, {"f", "f-g", ""}, {"f", "f-a", "a-g"}, {"u", "", ""}, {"f", "f-u", ""}, {"f", "f-a", "a-u"}};

    /**
     * A row gives the sequence, primary and secondary placement strings, in that order. Every row
     * also gets a game id, two no-fill and two no-show networks, and an empty log, so the
     * assertions see only this chain.
     */
    void failToShow(String[] chain) {
        c.fullscreenSequence = chain[0];
        c.primaryPlacements = chain[1];
        c.secondaryPlacements = chain[2];
        c.unityGameId = "game";
        System.setProperty("ads.nofill", "facebook,applovin");
        System.setProperty("ads.noshow", "google,unity");
        ShadowLog.clear();
    }

    @Test
    public void failedShowStillOpensTargetOrLeaves() {
        for (String[] chain : CHAINS) {
            failToShow(chain);
            assertEquals(BannerOneActivity.class.getName(), adviceToBanner());
            assertTrue(logged("ShowFailure") || logged("FailedToShow"));
            // Back ads are switched on only for this press and off again, so the next chain's
            // banner tap runs without them.
            c.isAdsOnBack = 1;
            CallAdviceActivity a = start(CallAdviceActivity.class);
            a.onBackPressed();
            idle();
            assertTrue(a.isFinishing());
            c.isAdsOnBack = 0;
        }
    }

    @Test
    public void preloadedAdThatFailsToShowStillMovesOn() {
        c.startAdType = "1";
        c.isAdsOnBack = 1;
        c.unityGameId = "game";
        System.setProperty("ads.noshow", "google,unity,applovin");
        for (String network : new String[]{"g", "u", "a"}) {
            c.fullscreenSequence = network;
            CallAdviceActivity a = start(CallAdviceActivity.class);
            // Loads both the screen-change and the back-button ad ahead of use; the tap and the
            // back press must still move on when that ad fails to show.
            PreloadAds.loadNextPreload(a);
            BackButtonAdPreloader.loadNextAd(a);
            // Gives the preload requests time to finish before the tap needs them.
            idle();
            assertEquals(BannerOneActivity.class.getName(), adviceToBanner());
            a.onBackPressed();
            idle();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void backPressShowsBackAdThenLeaves() {
        c.isAdsOnBack = 1;
        CallAdviceActivity a = start(CallAdviceActivity.class);
        a.onBackPressed();
        idle();
        // The back ad must be shown before the screen finishes.
        assertTrue(logged("onAdShowedFullScreenContent: Google InterstitialAd"));
        assertTrue(a.isFinishing());
    }

    /**
     * Each call starts a fresh BannerOneActivity and advances the looper so its ad requests can
     * finish before the container is returned.
     */
    static LinearLayout layout(int id) {
        LinearLayout l = start(BannerOneActivity.class).findViewById(id);
        idle();
        return l;
    }

    @Test
    public void bannerAndNativeFillOrFallBack() {
        c.bannerSequence = "g";
        c.bannerPriority = 1;
        assertTrue(layout(R.id.adsLayout).getChildAt(0) instanceof AdView);
        System.setProperty("ads.nofill", "google");
        c.bannerFallbackSequence = "g-f";
        LinearLayout fallback = layout(R.id.adsLayout);
        // Reads the last child, so the check holds even if other views come before the fallback.
        assertTrue(fallback.getChildAt(fallback.getChildCount() - 1) instanceof NativeAdLayout);
        c.bannerFallbackSequence = null;
        // With the only network no-filled and no fallback sequence, the container must be hidden.
        assertEquals(View.GONE, layout(R.id.adsLayout).getVisibility());
        System.clearProperty("ads.nofill");
        // With fill restored and natives on, the two native containers must each hold a different
        // network's view.
        c.nativeSequence = "g,f";
        c.nativePriority = 1;
        c.nativeEnabled = 1;
        BannerOneActivity b = start(BannerOneActivity.class);
        idle();
        assertTrue(((LinearLayout) b.findViewById(R.id.adsLayout)).getChildAt(0) instanceof NativeAdView);
        assertTrue(((LinearLayout) b.findViewById(R.id.adsLayout2)).getChildAt(0) instanceof NativeAdLayout);
    }

    @Test
    public void appOpenAdShowsAtStart() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network while the splash starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class);
        // Assigned again after the splash has started, so openStartScreen sees c whatever the
        // start-up did to the config.
        AdManager.config = c;
        c.appOpenEnabled = 1;
        c.appOpenId = "app-open";
        AdManager.openStartScreen(splash);
        idle();
        assertTrue(logged("AppOpenAd: Loaded ad app_open_onstart"));
        // Once the app-open ad has loaded, the splash must open StartAppActivity and finish.
        assertEquals(StartAppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
