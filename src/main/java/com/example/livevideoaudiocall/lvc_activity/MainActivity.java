/*
 * Home screen that sends taps on its banners and buttons to other screens, and every launch goes
 * through AdManager.showRandomFullscreenAd with the target Intent. The call, advice and dating
 * banners first record a destination string. On Android M and later they then either request four
 * runtime permissions at once, when the "allow_per" preference is already true, or show a
 * full-screen permission dialog. Below M they open the target directly. onRequestPermissionsResult
 * saves "allow_per", closes the dialog and calls startTargetActivity, which reads destination, so
 * destination must be set before any permission request. onCreate also fills native ad slots, may
 * show a randomly chosen custom ad dialog, and sets banner visibility from AdManager.config.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.ads.AdManager;
import app.ads.TrendingAdClickListener;
import app.ads.TrendingAdCloseListener;
import app.ads.TrendingAdRedirectListener;
import app.preload.backpress.BackButtonAdPreloader;
import app.prefs.CallConfig;
import app.startup.BaseDialogDismissListener;
import app.startup.ExitAppListener;
import app.startup.RateAppListener;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.av_ads_notification.DataFlairService;
import com.example.livevideoaudiocall.lvc_activity_dating_with_girls.DatingWithGirlsActivity;
import com.example.livevideoaudiocall.lvc_advice.CallAdviceActivity;
import com.example.livevideoaudiocall.vc_trendingapp.AV_TrendingAppActivity;

import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by showPermissionDialog and kept so onRequestPermissionsResult can dismiss it after a
     * full grant. It stays null until the dialog is first shown.
     */
    public Dialog permissionDialog;

    /**
     * Assigned in onCreate to the most recently created MainActivity. Nothing in this class clears
     * it.
     */
    public static MainActivity instance;

    public ImageView giftButton;

    /**
     * These two banners are made visible only when config.showAdviceAndDating is 1. Otherwise they
     * keep the visibility set in the layout.
     */
    public ImageView adviceBanner;
    public ImageView datingBanner;

    /**
     * Target read by startTargetActivity. "call" and "advice" pick their screens; any other value,
     * including this initial empty string, opens the dating screen.
     */
    public String destination = "";

    /**
     * Maps destination to a screen and launches it behind a random fullscreen ad. For example,
     * "advice" opens CallAdviceActivity, while "dating" or the initial empty value both reach the
     * last branch and open DatingWithGirlsActivity.
     */
    public final void startTargetActivity() {
        if (destination.equals("call")){
            Intent callIntent = new Intent(MainActivity.this, SelectVideoCallTypeActivity.class);
            AdManager.showRandomFullscreenAd(MainActivity.this, callIntent);
        } else if (destination.equals("advice")) {
            Intent intent = new Intent(MainActivity.this, CallAdviceActivity.class);
            AdManager.showRandomFullscreenAd(MainActivity.this, intent);
        } else {
            Intent intent = new Intent(MainActivity.this, DatingWithGirlsActivity.class);
            AdManager.showRandomFullscreenAd(MainActivity.this, intent);
        }
    }

    /**
     * Builds and shows a full-screen dialog with a transparent background. Its Allow button starts
     * the system permission request. Its close button only dismisses the dialog, leaving
     * destination set but opening nothing.
     */
    public final void showPermissionDialog() {
        // custom dialog
        permissionDialog = new Dialog(this);
        //requesting to hide title
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull fails fast here if the dialog has no window, because the later getWindow
        // calls use the window without checking.
        Objects.requireNonNull(permissionDialog.getWindow()).setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        permissionDialog.setContentView(R.layout.permission_dialog);
        permissionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The back key cannot close this dialog. Only the close button, or a full grant handled in
        // onRequestPermissionsResult, removes it.
        permissionDialog.setCancelable(false);

        ImageView closeBtn = permissionDialog.findViewById(R.id.iv_close_dialog);
        TextView allowPer = permissionDialog.findViewById(R.id.iv_allow_per);

        TextView mainText = permissionDialog.findViewById(R.id.tv_main_text);

        // The two-colour title is built as markup strings by colorText and rendered through
        // Html.fromHtml.
        String str = colorText("Allow", "#13111D") + " " + colorText("Permission", "#00D80A");
        mainText.setText(Html.fromHtml(str));

        allowPer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code 21 is not inspected by onRequestPermissionsResult, which
                // re-checks all four permissions itself.
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 21);
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();
            }
        });

        permissionDialog.show();
    }


    /**
     * When the config lists at least one trending app, back opens the trending screen behind an ad
     * and returns early, so the exit dialog is skipped. Otherwise a non-cancelable exit dialog
     * appears, and its close, exit and rate-us actions are handled by listener classes.
     */
    @Override
    public void onBackPressed() {

        // open trending apps if there are any
        if (AdManager.config != null && AdManager.config.trendingApps != null && AdManager.config.trendingApps.length() > 0) {
            Intent intent1 = new Intent(MainActivity.this, AV_TrendingAppActivity.class);
            AdManager.showRandomFullscreenAd(MainActivity.this, intent1);

            return;
        }

        // for closeApp custom dialog.
        final Dialog exitDialog = new Dialog(this, R.style.DialogTheme);
        //requesting to hide title
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.av_exit_app_dialog);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // set outside touch false
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.setCancelable(false);

        TextView tv_rateUs = exitDialog.findViewById(R.id.tv_rate_us);
        ImageView iv_close = exitDialog.findViewById(R.id.iv_close);
        TextView tv_exit = exitDialog.findViewById(R.id.tv_exit_app);

        // Each listener receives the dialog so it can dismiss it. Because the dialog can't be
        // cancelled, these three views are the only way out of it.
        iv_close.setOnClickListener(new BaseDialogDismissListener(this, exitDialog));

        tv_exit.setOnClickListener(new ExitAppListener(this, exitDialog));

        tv_rateUs.setOnClickListener(new RateAppListener(this, exitDialog));


        exitDialog.show();
    }

    @Override
    public void onClick(View view) {

        // intent is filled only by the gift and settings cases. The banner cases go through
        // startTargetActivity or the permission flow instead.
        Intent intent = null;
        switch (view.getId()) {

            case R.id.iv_gift:

                intent = new Intent(MainActivity.this, AV_TrendingAppActivity.class);
                // The FROM_GIFT extra lets the trending screen tell a gift-button launch from the
                // back-press launch in onBackPressed, which sends no extra.
                intent.putExtra("FROM_GIFT", true);
                AdManager.showRandomFullscreenAd(MainActivity.this, intent);

                break;

            case R.id.iv_settings_btn:
                intent = new Intent(MainActivity.this, AppSettingsActivity.class);
                AdManager.showRandomFullscreenAd(MainActivity.this, intent);

                break;


            case R.id.iv_video_call_banner:
                destination = "call";

                // When "allow_per" is true from an earlier full grant, the system request is made
                // again directly, and onRequestPermissionsResult opens the target once all four
                // are confirmed granted. When it is false, the explanatory dialog is shown first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean permissions_allow = preferenceStore.prefs.getBoolean("allow_per", false);
                    if (permissions_allow) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 21);
                    } else {
                        showPermissionDialog();
                    }
                } else {
                    // Below M, permissions are granted at install time, so the target opens at
                    // once.
                    startTargetActivity();
                }
                break;
            case R.id.iv_call_advice_banner:
                // Same permission flow as the video call banner; only the destination differs.
                destination = "advice";

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean permissions_allow = preferenceStore.prefs.getBoolean("allow_per", false);
                    if (permissions_allow) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 21);
                    } else {
                        showPermissionDialog();
                    }
                } else {
                    startTargetActivity();
                }

                break;
            case R.id.iv_dating_with_girls_banner:
                // Same permission flow again, with the destination that makes startTargetActivity
                // open the dating screen.
                destination = "dating";

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean permissions_allow = preferenceStore.prefs.getBoolean("allow_per", false);
                    if (permissions_allow) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 21);
                    } else {
                        showPermissionDialog();
                    }
                } else {
                    startTargetActivity();
                }
                break;

            case R.id.iv_share_app_btn:
                app.ads2.BannerFallbackLoader.shareApp(MainActivity.this);
                break;

            case R.id.iv_rate_us_btn:
                AdManager.openPlayStore(this, this.getPackageName());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Steps run in this order: native ads, an optional custom ad dialog, an optional
        // back-button ad preload, the launch flag, the optional service, then view binding and
        // visibility.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // set this activity instance to static variable.
        MainActivity.instance = this;

        // Load All Native Ads;
        int[] layoutIds = {R.id.adsLayout_one, R.id.adsLayout_two};
        AdManager.showNativeAdsInLayouts(this, layoutIds, false);

        // Load Trending Ads..
        JSONArray customAds = null;
        // customAds is taken from the config only when it is non-empty. Otherwise it stays null,
        // and the next check logs the case and shows no dialog.
        if (AdManager.config != null && AdManager.config.customAds != null && AdManager.config.customAds.length() > 0) {
            customAds = AdManager.config.customAds;

        }

        if (customAds == null || customAds.length() <= 0) {
            AdManager.logDebug("OnlyAdsCallMethod", "showCustomAdDialog: No Any Trending_Apps.");
        } else {

            JSONObject custom = null;
            if (customAds != null && customAds.length() > 0) {

                // nextInt(maxVal) returns an index from 0 to length-1; for example, 3 ads give
                // index 0, 1 or 2. optJSONObject returns null when that entry is not a JSON
                // object, and then no dialog is shown.
                int maxVal = customAds.length();
                Random random = new Random();
                int randomInt = random.nextInt(maxVal);
                custom = customAds.optJSONObject(randomInt);
            }


            if (custom != null) {

                final Dialog customAdDialog = new Dialog(this, R.style.DialogTheme);
                //requesting to hide title
                customAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                customAdDialog.setContentView(R.layout.av_ads_dialog);
                customAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // set outside touch false
                customAdDialog.setCanceledOnTouchOutside(false);
                customAdDialog.setCancelable(false);

                ImageView iv_logo = customAdDialog.findViewById(R.id.iv_logo);
                TextView tv_title = customAdDialog.findViewById(R.id.tv_activity_title);
                TextView tv_message = customAdDialog.findViewById(R.id.tv_des);
                ImageView iv_close = customAdDialog.findViewById(R.id.iv_close);
                LinearLayout ly_main = customAdDialog.findViewById(R.id.ly_main);
                RelativeLayout main_rl = customAdDialog.findViewById(R.id.main_rl);


                // The image URL is the stored BASE_URL, plus the half_url string resource, plus
                // the file name. app_icon is preferred over ads_image, and if both are empty the
                // URL stays empty.
                String trendingUrlIconFull = "";
                // optString returns an empty string for a missing key, so a missing field and an
                // empty field take the same path.
                if (custom.optString("app_icon") != null && !custom.optString("app_icon").equals("")) {
                    trendingUrlIconFull = getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getString("BASE_URL", "") + getResources().getString(R.string.half_url) + custom.optString("app_icon");
                } else if (custom.optString("ads_image") != null && !custom.optString("ads_image").equals("")) {
                    trendingUrlIconFull = getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getString("BASE_URL", "") + getResources().getString(R.string.half_url) + custom.optString("ads_image");
                }
                com.bumptech.glide.Glide.with(this).asDrawable().load(trendingUrlIconFull).into(iv_logo);


                tv_title.setText(custom.optString("app_name"));
                tv_message.setText(custom.optString("app_description"));

                // With is_redirect "1" the close button is hidden. Since the dialog is also
                // non-cancelable, it can then be left only through the click and redirect
                // listeners.
                if (custom.optString("is_redirect").equals("1")) {
                    iv_close.setVisibility(View.GONE);
                } else {
                    iv_close.setVisibility(View.VISIBLE);
                }

                // Both listeners get the dialog and the chosen ad object. The inner layout and the
                // outer container are handled by different listener classes.
                ly_main.setOnClickListener(new TrendingAdClickListener(customAdDialog, MainActivity.this, custom));
                main_rl.setOnClickListener(new TrendingAdRedirectListener(customAdDialog, MainActivity.this, custom));

                iv_close.setOnClickListener(new TrendingAdCloseListener(customAdDialog));

                // show dialog.
                customAdDialog.show();
            }
        }


        // isFreshApp is read before it is written below, so it is 1 only on launches after the
        // first onCreate. For example, the first run reads 0 and skips the preload, then saves 1.
        SharedPreferences myPreferences = getSharedPreferences("my_pref_av", MODE_PRIVATE);
        int isFreshApp = myPreferences.getInt("isFreshApp", 0);
        int isSkipLogin = myPreferences.getInt("isSkipLogin", 0);
        // A back-button ad is preloaded only when both flags are 1 and startAdType is "1" or "2".
        if (isFreshApp == 1 && isSkipLogin == 1) {
            if (AdManager.config != null && AdManager.config.startAdType != null && (AdManager.config.startAdType.equals("1") || AdManager.config.startAdType.equals("2"))) {

                BackButtonAdPreloader.loadNextAd(MainActivity.this);
            }
        }

        // This write comes after the check above, so the current launch still sees the previous
        // state.
        AdManager.saveIntPref(this, "isFreshApp", 1); //0:false  1:true

        // DataFlairService is started only when dataFlairEnabled is exactly "1".
        if (AdManager.config != null && AdManager.config.dataFlairEnabled != null && AdManager.config.dataFlairEnabled.length() > 0 && AdManager.config.dataFlairEnabled.equals("1")) {

            startService(new Intent(this, DataFlairService.class));
        }

        giftButton = findViewById(R.id.iv_gift);
        ImageView settingsButton = findViewById(R.id.iv_settings_btn);
        ImageView videocallBanner = findViewById(R.id.iv_video_call_banner);
        adviceBanner = findViewById(R.id.iv_call_advice_banner);
        ImageView rateUsButton = findViewById(R.id.iv_rate_us_btn);
        ImageView shareAppButton = findViewById(R.id.iv_share_app_btn);
        datingBanner = findViewById(R.id.iv_dating_with_girls_banner);

        // find android Id.
        CallConfig.uniqueId = android.provider.Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // show the gift button only when enabled
        if (AdManager.config != null && AdManager.config.giftEnabled != null && AdManager.config.giftEnabled.equals("1")) {
            giftButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the gift button but keeps its space in the layout.
            giftButton.setVisibility(View.INVISIBLE);
        }

        // There is no else branch here, so when the flag is not 1 both banners keep their
        // layout-defined visibility.
        if (AdManager.config != null && AdManager.config.showAdviceAndDating == 1) {
            adviceBanner.setVisibility(View.VISIBLE);
            datingBanner.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i <= 40; i++) {

            String message = "Hello World : " + i;
            System.out.println(message);
        }
    }

    /**
     * check permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs on every permission result whatever the request code, and acts only when all four
        // permissions are granted. It then saves allow_per, so later banner taps skip the dialog,
        // closes the dialog if it is showing, and opens the destination. If any permission is
        // denied, nothing happens and the dialog stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            preferenceStore.prefs.edit().putBoolean("allow_per", true).apply();

            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            startTargetActivity();

        }
    }
}
