/*
 * Robolectric tests that run SplashActivity through a launch against a local ConfigServer. serve
 * writes the stub config with some flags changed to a temp file, serves it and stores its URL as
 * BASE_URL. launch then drives the splash until it starts a screen or shows a dialog. The tests
 * check which activity follows, what lands in AdManager.config and the preferences, the offline
 * and update dialogs, and whether the notification job posts for the NOTI_TIME slots. A fixed
 * ANDROID_ID is set before each test, and any server still held is stopped after it.
 */
package com.example.livevideoaudiocall.vc_trendingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdManager;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.av_ads_notification.NotificationService;
import com.example.livevideoaudiocall.lvc_activity.StartAppActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ConfigServer;

/** The launch: remote config from the replacement server, its fallback, the offline and update dialogs, notifications. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Tests seed and read the app's keys in my_pref_av through this handle.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE);
    /**
     * Set by serve; the server-down test nulls it after stopping it, so stop() does not stop it a
     * second time.
     */
    private ConfigServer server;

    @Before
    public void device() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /** Serves the stubs' config with the given flags changed and stores BASE_URL for it. */
    private void serve(String... flags) throws Exception {
        JSONObject all = new JSONObject(Files.readString(Path.of("stubs/config/ads_config.json")));
        JSONObject flagObject = all.getJSONObject(context.getPackageName()).getJSONObject("Flags");
        // Flags come as name, value pairs: serve("is_update", "1", "app_version_code", "2") sets
        // is_update to {"value":"1"} and app_version_code to {"value":"2"}. An odd count throws on
        // flags[i + 1].
        for (int i = 0; i < flags.length; i += 2) flagObject.put(flags[i], new JSONObject().put("value", flags[i + 1]));
        Path file = Files.createTempFile("ads_config", ".json");
        Files.writeString(file, all.toString());
        server = new ConfigServer(0, file, Path.of("stubs/config/uploads"));
        // commit writes synchronously, so the splash started next already sees this URL.
        prefs.edit().putString("BASE_URL", server.baseUrl()).commit();
    }

    /** Runs the splash until it starts the next screen or shows a dialog. */
    private SplashActivity launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Work outside the main looper runs on the real clock, so the loop idles the looper every
        // 20 ms. It gives up after 20 s, and the caller's assertions then fail.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            // peek leaves the intent queued, so next() can still take it.
            if (shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null) break;
        }
        return splash;
    }

    private static String next(SplashActivity splash) {
        // This call removes the intent, so a second call returns the activity started after it.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void configIsAppliedAndNextScreenOpens() throws Exception {
        // Seeded with 4 so that reading 0 afterwards shows the launch reset it.
        prefs.edit().putInt("BannerAdPosition", 4).commit();
        serve("get_started", "1");
        assertEquals(AV_GetStartedActivity.class.getName(), next(launch()));
        assertEquals(3, AdManager.config.trendingApps.length());
        assertEquals("g,f,u", AdManager.config.fullscreenSequence);
        assertEquals(0, prefs.getInt("BannerAdPosition", -1));
        // Stopped here because the second serve replaces the field without stopping the old
        // server.
        server.stop();

        serve("get_started", "0");
        assertEquals(StartAppActivity.class.getName(), next(launch()));
    }

    @Test
    public void serverDownGivesDefaultsAndNextScreen() throws Exception {
        serve();
        // BASE_URL still points at the stopped server, so the fetch fails and the defaults apply.
        server.stop();
        server = null;
        SplashActivity splash = launch();
        // With no config fetched, the Unity id falls back to the string resource.
        assertEquals(context.getString(R.string.unity_game_id), AdManager.config.unityGameId);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineShowsDialogWhoseOkFinishes() throws Exception {
        // No active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Offline, no config is ever built.
        assertNull(AdManager.config);
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateDialogOnlyForNewerVersion() throws Exception {
        // Version code 1 shows no dialog, while 2 below does.
        serve("is_update", "1", "app_version_code", "1");
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        server.stop();

        serve("is_update", "1", "app_version_code", "2");
        splash = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens a VIEW intent whose URL ends in id=<package>.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + context.getPackageName()));
        // The negative button continues to the usual next screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AV_GetStartedActivity.class.getName(), next(splash));
    }

    /** One notification inside a slot of NOTI_TIME, then the slot is done; none outside any slot, with no NOTI_TIME, or once the job stopped. */
    @Test
    public void notificationPostedOnceInsideSlotOnly() throws Exception {
        // The hour comes from AdManager, so the slots below match its clock.
        int hour = AdManager.currentHour24();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        shadowOf(context.getSystemService(PowerManager.class)).setIsInteractive(true);
        // The slot avoids the current hour: at hour 9 it is "20|21", at hour 15 it is "2|3".
        assertEquals(0, postedFor(hour < 12 ? "20|21" : "2|3", manager));
        assertEquals(1, postedFor(hour + "|" + (hour + 1), manager));
        // The posted slot is marked done in TIME_SLOT.
        assertTrue(prefs.getString("TIME_SLOT", "").contains("\"noti_done\":true"));
        assertEquals(0, postedFor("", manager));
        // the stopped jobs post nothing more, though the slot is open again
        prefs.edit().putString("TIME_SLOT", "[]").putString("NOTI_TIME", hour + "|" + (hour + 1)).commit();
        AdManager.scheduleNotifications(context);
        Thread.sleep(5200);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    private int postedFor(String notiTime, NotificationManager manager) throws Exception {
        // TIME_SLOT is reset each time so a noti_done from an earlier call does not block this
        // one.
        prefs.edit().putString("IS_NOTIFICATION", "1").putString("NOTI_TEXT", "Hello").putString("NOTI_TIME", notiTime)
                .putString("TIME_SLOT", "[]").commit();
        AdManager.scheduleNotifications(context);
        assertNotNull(context.getSystemService(android.app.job.JobScheduler.class).getPendingJob(121));
        // The job is run by hand: start, allow 1.5 s to post, then stop.
        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onStartJob(null);
        Thread.sleep(1500);
        service.onStopJob(null);
        int posted = shadowOf(manager).getAllNotifications().size();
        // Cleared so the next call counts only its own notifications.
        manager.cancelAll();
        return posted;
    }
}
