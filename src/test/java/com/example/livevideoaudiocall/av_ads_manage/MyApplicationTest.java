package com.example.livevideoaudiocall.av_ads_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdConfig;
import app.ads.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application starts (its onCreate ran in the setup) and the app-open manager joins the process lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void appOpenManagerObservesProcessLifecycle() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
        AdManager.config = new AdConfig();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int observers = process.getObserverCount();
        new AppOpenManager(MyApplication.instance);
        assertEquals(observers + 1, process.getObserverCount());
    }
}
