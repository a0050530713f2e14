package com.example.livevideoaudiocall.av_ads_manage;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.ads.AdConfig;
import app.ads.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The application starts (its onCreate ran in the setup) and the app-open manager hears the process start, and fetches again after a failed load. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void appOpenManagerHearsProcessStart() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
        // what the manifest's provider does on a device (Robolectric installs no providers)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.calling.livevideocall.randomvideocall.lifecycle-process");
        AdManager.config = new AdConfig();
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        new AppOpenManager(MyApplication.instance);
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("9 fetchAd:")));

        // a failed load with no fallback network leaves the next start free to fetch again
        AdManager.config.appOpenStatus = "1";
        AdManager.config.appOpenId = "app-open";
        System.setProperty("ads.nofill", "google");
        AppOpenManager manager = new AppOpenManager(MyApplication.instance);
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("ads.nofill");
        Robolectric.buildActivity(Activity.class).setup();
        ShadowLog.clear();
        manager.onStart();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("9 fetchAd:")));
    }
}
