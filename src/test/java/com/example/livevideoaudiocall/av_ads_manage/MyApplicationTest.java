package com.example.livevideoaudiocall.av_ads_manage;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.ads.AdConfig;
import app.ads.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The application starts (its onCreate ran in the setup) and the app-open manager hears the process start. */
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
    }
}
