/*
 * Base for the app's screens: onCreate keeps the screen on, creates the PreferenceStore and picks
 * either a no-action-bar theme or full screen from the status bar height. Subclasses also get a
 * blocked-user dialog driven by CallConfig texts, an HTML color helper and a counter that cycles
 * through rate-screen slots. They also get fetchConfigAndOpenCall, which loads Firebase Remote
 * Config, decodes a base URL into CallConfig and starts either the Agora or the WebRTC call screen
 * through AdManager's start-call ad step.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.prefs.CallConfig;
import app.prefs.PreferenceStore;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class BaseActivity extends AppCompatActivity {

    /**
     * Preference key names and gender values shared with subclasses.
     */
    public String userProfileKey = "USERPROFILE";
    public String userNameKey = "USERNAME";
    public String interestedTypeKey = "INTERESTED_TYPE";
    public String boyValue = "Boy";
    public String girlValue = "Girl";
    public String userAgeKey = "USERAGE";
    public String userCountryKey = "USERCOUNTRY";
    public String countryIndexKey = "COUNTRYINDEX";

    /**
     * Created in onCreate, so it is null until super.onCreate has run in a subclass.
     */
    public PreferenceStore preferenceStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        preferenceStore = new PreferenceStore(this);

        int statusBarHeight = 0;
        // Looks up the platform status_bar_height dimen; an id of 0 means it was not found,
        // leaving the height at 0, which takes the full-screen branch.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        }

        // The threshold is 24dp in pixels: at densityDpi 480 it is 24 * 3 = 72px. A taller status
        // bar gets the NoActionBar theme; anything up to 72px gets FLAG_FULLSCREEN.
        if (statusBarHeight > Math.round((24 * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f)))) {
            this.setTheme(R.style.Theme_LiveAVCall_NoActionBar);
        } else getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Shows a dialog that can't be cancelled, with title, message and button text taken from
     * CallConfig and fixed defaults when those are null or empty. The note argument is set first,
     * but CallConfig.message or the default always replaces it.
     */
    public void showBlockedDialog(String note) {
        final Dialog blockedDialog;
        blockedDialog = new Dialog(this);
        blockedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        blockedDialog.setContentView(R.layout.blocked_dialog);
        blockedDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        blockedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        blockedDialog.setCanceledOnTouchOutside(false);
        blockedDialog.setCancelable(false);

        TextView noteTitle_tv = blockedDialog.findViewById(R.id.tv_activity_title);
        TextView noteMessage_tv = blockedDialog.findViewById(R.id.tv_msg);
        TextView okNoteBtn_tv = blockedDialog.findViewById(R.id.tv_ok);

        if (CallConfig.title != null && (!CallConfig.title.equals(""))) {
            noteTitle_tv.setText(CallConfig.title);
        } else noteTitle_tv.setText("Note");

        noteMessage_tv.setText(note);
        if (CallConfig.message != null && (!CallConfig.message.equals(""))) {
            noteMessage_tv.setText(CallConfig.message);
        } else noteMessage_tv.setText("Something Went Wrong");

        if (CallConfig.btnTitle != null && (!CallConfig.btnTitle.equals(""))) {
            okNoteBtn_tv.setText(CallConfig.btnTitle);
        } else okNoteBtn_tv.setText("ok");

        okNoteBtn_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a non-empty btnUrl the button opens the URL and the dialog stays shown;
                // otherwise the button only dismisses it.
                if (CallConfig.btnUrl != null && (!CallConfig.btnUrl.equals(""))) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(CallConfig.btnUrl));
                    BaseActivity.this.startActivity(intent);
                } else {
                    blockedDialog.dismiss();
                }
            }
        });

        blockedDialog.show();
    }

    /**
     * Wraps text in a font tag for Html.fromHtml, e.g. ("Done", "#00D80A") gives <font
     * color=#00D80A>Done</font>; the text is not escaped.
     */
    public String colorText(String text, String colorCode) {
        String str = "<font color=" + colorCode + ">" + text + "</font>";
        return str;
    }

    /**
     * Cycles the shared AdManager.adCounter through 0 to showRateScreen-1 and returns the new
     * value; a missing or zero showRateScreen returns -1 and leaves the counter alone. With
     * showRateScreen 3 and a counter of 1 the result is 2, and from 2 it reaches 3, which wraps to
     * 0.
     */
    public int nextRateScreenIndex() {
        int showRateScreen = getSharedPreferences("my_pref_av", MODE_PRIVATE).getInt("showRateScreen", -1);
        if (showRateScreen == -1 || showRateScreen == 0) return -1;
        else {
            int b = AdManager.adCounter;
            b++;
            if (b >= showRateScreen) b = 0;
            AdManager.adCounter = b;
            return AdManager.adCounter;
        }
    }

    /**
     * Keeps the characters at odd indexes, so "xaybzc" gives "abc"; strings shorter than 2 give an
     * empty result.
     */
    public String extractOddChars(String string) {
        String str = "";
        int a = 0;
        while (a < string.length()) {
            if (a % 2 != 0) str += string.charAt(a);
            a++;
        }
        return str;
    }

    /**
     * Shows a blocking progress dialog, then fetches and activates Remote Config with a 10-second
     * fetch timeout. The isWebrtc preference then picks the call screen: 0, which is also the
     * default, reads live_string_admin_app into CallConfig.agoraBaseUrl and opens
     * VideoCallUsingAgoraActivity. Any other value reads live_web_admin_newv2 into
     * CallConfig.webBaseUrl and opens VideoCallUsingWebrtcActivity. A failed fetch dismisses the
     * dialog and shows a toast.
     */
    public void fetchConfigAndOpenCall(Activity activity) {
        final Dialog progressDialog = new Dialog(activity);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();

        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setFetchTimeoutInSeconds(10L).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {

                            if (AdManager.getIntPref(activity, "isWebrtc", 0) == 0) {

                                String str = mFirebaseRemoteConfig.getString("live_string_admin_app");
                                // The remote value is unpacked by keeping its odd-index characters
                                // and Base64-decoding them; new String turns the bytes into text
                                // with the platform default charset.
                                byte[] data = Base64.decode(extractOddChars(str), Base64.DEFAULT);
                                CallConfig.agoraBaseUrl = new String(data);
                                Log.e("web_base_url", "onComplete: agora_base_url : " + CallConfig.agoraBaseUrl);


                                if (progressDialog.isShowing()) progressDialog.dismiss();
                                Intent intentRoomStatus = new Intent(activity, VideoCallUsingAgoraActivity.class);

                                // The caller is recorded on the shared stack before the ad step
                                // starts the call screen.
                                CallConfig.activityStack.add(activity);
                                AdManager.showStartCallAd(activity, intentRoomStatus);
                            } else {

                                String str = mFirebaseRemoteConfig.getString("live_web_admin_newv2");
                                byte[] data = Base64.decode(extractOddChars(str), Base64.DEFAULT);
                                CallConfig.webBaseUrl = new String(data);
                                Log.e("web_base_url", "onComplete: web_base_url : " + CallConfig.webBaseUrl);

                                if (progressDialog.isShowing()) progressDialog.dismiss();
                                Intent intentRoomStatus = new Intent(activity, VideoCallUsingWebrtcActivity.class);

                                CallConfig.activityStack.add(activity);
                                AdManager.showStartCallAd(activity, intentRoomStatus);

                            }

                        } else {
                            if (progressDialog.isShowing()) progressDialog.dismiss();
                            Toast.makeText(activity, "oops, something went wrong, please try later", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
