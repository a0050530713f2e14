/*
 * Walks the app's screens under Robolectric: onboarding, home with its gift dialog and settings,
 * profile editing with photo picking, the permission gate, dating rooms, the advice chain, the
 * get-started list and the call-ended screen. Every test starts from an empty AdConfig and a null
 * EditUserProfileActivity.instance. go() taps a view, asserts which activity the tap started and
 * starts that activity with the same intent, so each step of a flow is both checked and continued.
 * Assertions read toasts, dialogs, stored preferences, view visibility and the intents the screens
 * fire.
 */
package com.example.livevideoaudiocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.AdManager;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.*;
import com.example.livevideoaudiocall.lvc_activity_dating_with_girls.*;
import com.example.livevideoaudiocall.lvc_advice.*;
import com.example.livevideoaudiocall.vc_trendingapp.AV_GetStartedActivity;
import com.example.livevideoaudiocall.vc_trendingapp.AV_TrendingAppActivity;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Action of the intent Android starts for a runtime permission request; it shows up as the
     * next started intent when a screen asks.
     */
    static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * Order matches the result arrays passed to onRequestPermissionsResult; PERMS[0] and PERMS[1]
     * are the storage pair granted for photo picking.
     */
    static final String[] PERMS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    @Before
    public void adsOff() {
        AdManager.config = new AdConfig();
        // Clearing the static instance keeps a profile screen from an earlier test from being
        // reached through it.
        EditUserProfileActivity.instance = null;
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        // A null intent becomes an explicit one for c, so screens that need no extras start
        // directly.
        return Robolectric.buildActivity(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i).setup().get();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Clicks id on a, checks the screen started and starts it. */
    static <T extends Activity> T go(Activity a, int id, Class<T> c) {
        a.findViewById(id).performClick();
        Intent i = next(a);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return start(c, i);
    }

    /**
     * Entry i gets name Appi and id pkgi with a shared icon and description; apps(2) gives
     * App0/pkg0 and App1/pkg1.
     */
    static JSONArray apps(int n) throws Exception {
        JSONArray a = new JSONArray();
        for (int i = 0; i < n; i++) a.put(new JSONObject().put("app_name", "App" + i).put("app_icon", "app_1.png").put("app_id", "pkg" + i).put("app_description", "d"));
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void onboardingReachesHomeAndSavesProfile() {
        StartAppActivity s = start(StartAppActivity.class, null);
        EnterNameActivity n = go(s, R.id.btn_start, EnterNameActivity.class);
        // Next with an empty name must toast and start nothing, so next() returns null.
        n.nextButton.performClick();
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(n));
        n.nameInput.setText("Ann");
        SelectInterestedInActivity g = go(n, R.id.next_btn, SelectInterestedInActivity.class);
        g.boyImageView.performClick();
        SelectYourAgeActivity a = go(g, R.id.next_btn, SelectYourAgeActivity.class);
        assertEquals(43, a.ageInput.getAdapter().getCount());
        // Next with no age entered must also start nothing.
        a.nextButton.performClick();
        assertEquals(null, next(a));
        a.ageInput.setText("25");
        SelectYourCountryActivity c = go(a, R.id.next_btn, SelectYourCountryActivity.class);
        c.countryInput.setText("India");
        go(c, R.id.next_btn, MainActivity.class);
        // Reaching home must finish the earlier onboarding screens, and the saved choices must
        // read back as "Ann Boy 25 India".
        assertTrue(n.isFinishing() && g.isFinishing() && a.isFinishing());
        assertEquals("Ann Boy 25 India", c.preferenceStore.getString("USERNAME") + " " + c.preferenceStore.getString("INTERESTED_TYPE")
                + " " + c.preferenceStore.getInt("USERAGE") + " " + c.preferenceStore.getString("USERCOUNTRY"));
    }

    @Test
    public void skipLoginGoesStraightHome() {
        // With both flags set to 1 in my_pref_av, the start button must open MainActivity
        // directly.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).edit().putInt("isFreshApp", 1).putInt("isSkipLogin", 1).commit();
        go(start(StartAppActivity.class, null), R.id.btn_start, MainActivity.class);
    }

    @Test
    public void homeGiftSettingsAndBack() throws Exception {
        AdManager.config.giftEnabled = "1";
        AdManager.config.customAds = apps(2);
        Set<String> shown = new HashSet<>();
        // Over 20 starts with gifts on and two custom ads, the set of dialog titles must reach
        // exactly two distinct values.
        for (int i = 0; i < 20; i++) {
            start(MainActivity.class, null);
            shown.add(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_activity_title)).getText().toString());
        }
        assertEquals(2, shown.size());
        MainActivity m = start(MainActivity.class, null);
        assertEquals(View.VISIBLE, m.giftButton.getVisibility());
        AV_TrendingAppActivity t = go(m, R.id.iv_gift, AV_TrendingAppActivity.class);
        assertEquals(2, ((RecyclerView) t.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, t.findViewById(R.id.ly_bottom).getVisibility());

        AppSettingsActivity s = go(m, R.id.iv_settings_btn, AppSettingsActivity.class);
        s.findViewById(R.id.share_app_ll).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(s).getAction());
        s.findViewById(R.id.rate_app_ll).performClick();
        assertEquals("com.android.vending", next(s).getPackage());
        s.findViewById(R.id.more_app_ll).performClick();
        assertEquals(s.getString(R.string.more_app_url), next(s).getDataString());
        // With checkActivities(true), starting an intent that no activity resolves throws, so the
        // next more-apps tap must fall back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        s.findViewById(R.id.more_app_ll).performClick();
        assertEquals("Oops! No More App Found", ShadowToast.getTextOfLatestToast());
        // Resets toasts so the later toast check can only pass on a new toast.
        ShadowToast.reset();
        AboutActivity about = go(s, R.id.about_ll, AboutActivity.class);
        assertTrue(text(about, R.id.tv_main_text).startsWith("Live Video Call"));
        PrivacyPolicyActivity p = go(s, R.id.policy_ll, PrivacyPolicyActivity.class);
        assertEquals("file:///android_asset/privacy.html", shadowOf(p.wb_privacy_policy).getLastLoadedUrl());

        Resources r = s.getResources();
        // Replaces the activity's resources by reflection with ones whose getString always returns
        // an empty string; more-apps must still end in the same toast.
        Field f = AppCompatActivity.class.getDeclaredField("mResources");
        f.setAccessible(true);
        f.set(s, new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
            @Override
            public String getString(int id) {
                return "";
            }
        });
        s.findViewById(R.id.more_app_ll).performClick();
        assertEquals("Oops! No More App Found", ShadowToast.getTextOfLatestToast());
        // The first back press on home must show the exit dialog.
        m.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing() && exit.findViewById(R.id.tv_exit_app) != null);
        // Once trending apps are configured, a back press must open the trending screen instead,
        // listing all three apps with its bottom bar shown.
        AdManager.config.trendingApps = apps(3);
        m.onBackPressed();
        t = start(AV_TrendingAppActivity.class, next(m));
        assertEquals(3, ((RecyclerView) t.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, t.findViewById(R.id.ly_bottom).getVisibility());
    }

    @Test
    public void editProfileChangesEachFieldAndPhoto() throws Exception {
        // The controller is kept so the profile screen can be paused and resumed, which must
        // refresh its labels after each edit.
        ActivityController<EditUserProfileActivity> ec = Robolectric.buildActivity(EditUserProfileActivity.class).setup();
        EditUserProfileActivity e = ec.get();
        // Each row holds the edit row to tap, the screen it opens, the value to enter and the
        // label that must show that value afterwards.
        Object[][] rows = {{R.id.edit_name_ll, EnterNameActivity.class, "Bo", R.id.tv_name}, {R.id.edit_age_ll, SelectYourAgeActivity.class, "30", R.id.tv_age},
                {R.id.edit_country_ll, SelectYourCountryActivity.class, "Peru", R.id.tv_country}, {R.id.edit_interest_ll, SelectInterestedInActivity.class, "Girl", R.id.tv_interest}};
        for (Object[] row : rows) {
            Activity a = go(e, (int) row[0], (Class<? extends Activity>) row[1]);
            // Interest is chosen by tapping the girl button; the other screens take typed text in
            // their own input.
            if (a instanceof SelectInterestedInActivity) a.findViewById(R.id.iv_girl_btn).performClick();
            else ((TextView) a.findViewById(a instanceof EnterNameActivity ? R.id.edt_name : a instanceof SelectYourAgeActivity ? R.id.autoCompleteTvForAgeSelection : R.id.autoCompleteTvForCountrySelection)).setText((String) row[2]);
            // Opened from the profile, each screen's button reads DONE and must finish back to the
            // profile.
            assertEquals("DONE", text(a, R.id.next_btn));
            a.findViewById(R.id.next_btn).performClick();
            assertTrue(a.isFinishing());
            ec.pause().resume();
            assertEquals(row[2], text(e, (int) row[3]));
        }
        e.profileImage.performClick();
        // Grants the storage pair and replays a granted result with request code 21, which must
        // open a chooser for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS[0], PERMS[1]);
        e.onRequestPermissionsResult(21, PERMS, new int[]{0, 0});
        Intent chooser = shadowOf(e).getNextStartedActivityForResult().intent;
        shadowOf(e).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // With invalid image data refused, the one-byte stream cannot be decoded, and the picked
        // image must leave USERPROFILE empty.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        shadowOf(e.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[1]));
        shadowOf(e).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertTrue(e.preferenceStore.getString("USERPROFILE").isEmpty());
        // The same uri backed by a real PNG from the resources must store a non-empty USERPROFILE.
        shadowOf(e.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(Files.readAllBytes(Paths.get("src/main/res/drawable/ic_photo.png"))));
        shadowOf(e).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertFalse(e.preferenceStore.getString("USERPROFILE").isEmpty());
    }

    @Test
    public void permissionGateOpensCallAdviceAndDating() {
        MainActivity m = start(MainActivity.class, null);
        m.findViewById(R.id.iv_video_call_banner).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.iv_allow_per).performClick();
        // The result array holds only zeros, but the app has not been granted the permissions yet.
        // The dialog must stay up and exactly one permission request intent must start.
        m.onRequestPermissionsResult(21, PERMS, new int[4]);
        assertTrue(d.isShowing());
        assertEquals(ASK, next(m).getAction());
        assertEquals(null, next(m));
        // Once the permissions are granted, the same result must close the dialog and open the
        // call type screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        m.onRequestPermissionsResult(21, PERMS, new int[4]);
        assertFalse(d.isShowing());
        assertEquals(SelectVideoCallTypeActivity.class.getName(), next(m).getComponent().getClassName());
        Object[][] gates = {{R.id.iv_call_advice_banner, CallAdviceActivity.class}, {R.id.iv_dating_with_girls_banner, DatingWithGirlsActivity.class}};
        for (Object[] g : gates) {
            m.findViewById((int) g[0]).performClick();
            Intent i = next(m);
            // The other banners may ask for permission again or open directly; when they ask, a
            // result is replayed before the target is checked.
            if (ASK.equals(i.getAction())) {
                m.onRequestPermissionsResult(21, PERMS, new int[4]);
                i = next(m);
            }
            assertEquals(((Class<?>) g[1]).getName(), i.getComponent().getClassName());
        }
    }

    @Test
    public void datingRoomsChooseSearchProfile() throws Exception {
        RoomSelectionActivity r = go(start(DatingWithGirlsActivity.class, null), R.id.img_3, RoomSelectionActivity.class);
        ChooseYourGirlsActivity c = go(r, R.id.iv_room2, ChooseYourGirlsActivity.class);
        SearchGirlsActivity s = go(c, R.id.img_5, SearchGirlsActivity.class);
        // Searching must start the ripple and show its rings at once.
        assertTrue(s.rippleBackground.animationRunning);
        assertEquals(View.VISIBLE, s.rippleBackground.rippleViews.get(0).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // VISIBLE is 0, INVISIBLE 4 and GONE 8, so the OR is 0 only if all three images are
        // visible; a single INVISIBLE image would give 4.
        assertEquals(View.VISIBLE, s.girlImageOne.getVisibility() | s.girlImageTwo.getVisibility() | s.girlImageThree.getVisibility());
        ProfileActivity p = go(s, R.id.img_circular_two, ProfileActivity.class);
        // The profile extra is JSON, and its name and country must appear on the screen.
        JSONObject user = new JSONObject(p.getIntent().getStringExtra("CURRENT_PROFILE"));
        assertEquals(user.getString("name"), text(p, R.id.txt_name));
        assertTrue(text(p, R.id.txt_city).endsWith(user.getString("country")));
    }

    @Test
    public void adviceTreeLeadsToRoomSelection() {
        Activity a = start(CallAdviceActivity.class, null);
        a = go(a, R.id.iv_adv_banner1, BannerOneActivity.class);
        a = go(a, R.id.iv_banner1_a1, BannerOneOneActivity.class);
        a = go(a, R.id.iv_banner1_a2, BannerOneTwoActivity.class);
        go(a, R.id.iv_banner1_a3, RoomSelectionActivity.class);
    }

    @Test
    public void getStartedListOpensStoreAndStart() throws Exception {
        AdManager.config.trendingApps = apps(2);
        AV_GetStartedActivity g = start(AV_GetStartedActivity.class, null);
        RecyclerView list = g.findViewById(R.id.recyclerView);
        // A RecyclerView binds no rows until it is measured and laid out, so it is given a 480 x
        // 800 box first.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Child 1 is the second entry, App1, and tapping it must open the store page for pkg1.
        assertEquals("App1", ((TextView) list.getChildAt(1).findViewById(R.id.tv_activity_title)).getText().toString());
        list.getChildAt(1).findViewById(R.id.main_rl).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=pkg1", next(g).getDataString());
        go(g, R.id.tv_get_started, StartAppActivity.class);
    }

    @Test
    public void callEndedScreenGoesHomeOrRates() {
        CallEndedExperienceActivity e = start(CallEndedExperienceActivity.class, null);
        assertEquals("Call Ended Successfully", text(e, R.id.tv_main_text));
        // Rate-us must target the Play Store package, and home must open MainActivity.
        e.findViewById(R.id.iv_rate_us_btn).performClick();
        assertEquals("com.android.vending", next(e).getPackage());
        go(e, R.id.iv_home, MainActivity.class);
    }
}
