/*
 * Decides when and where ads appear, where navigation goes after them, and when local
 * notifications are scheduled. A remote AdConfig, installed through setConfig, drives every
 * decision. Comma-separated network sequences choose which network serves the next banner, native
 * or fullscreen ad. Per-placement counters in the "my_pref_av" preferences decide on which call an
 * ad shows at all. The fullscreen and app-open paths are handed the caller's Intent, and they
 * start it themselves or pass it on to the loaders that do. Several methods read config fields
 * without a null check, so setConfig must run before them.
 */
package app.ads;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.av_ads_notification.MyReceiver;
import com.example.livevideoaudiocall.av_ads_notification.NotificationService;
import com.example.livevideoaudiocall.lvc_activity.StartAppActivity;
import com.example.livevideoaudiocall.vc_trendingapp.AV_GetStartedActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.dialog.DialogAdLoader;
import app.ads.dialog.FallbackActivityLauncher;
import app.preload.PreloadAds;
import app.ads2.BannerFallbackLoader;

public class AdManager {
    /**
     * Remote settings read by nearly every method. It is null until setConfig runs, and setConfig
     * replaces it as a whole. It also carries the mutable appOpenRetried flag.
     */
    public static AdConfig config;
    public static int adCounter;
    /**
     * Countdown for an ad load in progress. cancelLoadTimer stops it and clears the reference, so
     * calling cancel again does nothing.
     */
    public static CountDownTimer loadTimer = null;
    public static boolean movedOn = false;
    public static boolean unityLoadPending = false;
    /**
     * At most one loading dialog is tracked at a time. showLoadingDialog dismisses the previous
     * one before it replaces this reference.
     */
    public static Dialog loadingDialog;

    /**
     * Every int and string preference in this class lives in the private "my_pref_av" file. def is
     * returned when the key is absent.
     */
    public static int getIntPref(Context context, String key, int def) {
        SharedPreferences sharedPref = context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE);
        return sharedPref.getInt(key, def);
    }

    public static String getStringPref(Context context, String key, String def) {
        SharedPreferences sharedPref = context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE);
        return sharedPref.getString(key, def);
    }

    /**
     * commit writes synchronously before returning. The read-increment-write pacing counters below
     * therefore see the stored value on their next call.
     */
    public static void saveIntPref(Context context, String key, int val) {
        SharedPreferences.Editor editor = context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).edit();
        editor.putInt(key, val);
        editor.commit();
    }

    /**
     * Synchronous like saveIntPref, so TIME_SLOT is stored by the time updateNotificationSlots
     * returns.
     */
    public static void saveStringPref(Context context, String key, String val) {
        SharedPreferences.Editor editor = context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).edit();
        editor.putString(key, val);
        editor.commit();
    }

    /**
     * Builds a dialog that only its buttons can close. Update opens the store listing for this
     * package. Cancel, when offered, dismisses the dialog and continues to the start screen.
     */
    public static void showUpdateDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Update App");
        String app = activity.getResources().getString(io.agora.rtc.R.string.app_name);
        builder.setMessage("A new version of " + app + " is available. Please update to latest version");
        // Back press and outside touches cannot close the dialog. A forced update therefore leaves
        // only the Update button.
        builder.setCancelable(false);
        builder.setPositiveButton("Update App", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                openPlayStore(activity, activity.getPackageName());
            }
        });
        // forceUpdate 1 removes Cancel. Any other value keeps it, and so does a null config,
        // because then the setting cannot be read.
        if (config==null || config.forceUpdate != 1) {
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Dismissed before navigating, because openStartScreen may finish this
                    // activity.
                    dialog.dismiss();
                    openStartScreen(activity);
                }
            });
        }
        builder.create().show();
    }

    /**
     * Rebuilds the TIME_SLOT JSON array from the "|"-separated hours in NOTI_TIME, one slot per
     * hour. Slot i runs from hour i to hour i+1, and the last slot wraps around to the first hour.
     * Example: "9|14|20" gives 9→14, 14→20 and 20→9. Slots already stored at an index are updated
     * in place and keep their noti_done. New slots start with noti_done false.
     */
    public static void updateNotificationSlots(final Context context){
        try {
            String notiHours=getStringPref(context, "NOTI_TIME", "");
            // split never returns null. An empty NOTI_TIME yields one empty element, which the
            // length check on the next line rejects, so nothing is written.
            String[] splitedTimes = notiHours.split("\\|");
            if(splitedTimes!=null && notiHours.length()>0){
                String timeSlots=getStringPref(context, "TIME_SLOT", "[]");
                // A malformed stored array throws JSONException. The catch below handles it, and
                // TIME_SLOT stays as it was.
                JSONArray times=new JSONArray(timeSlots);
                for (int i = 0; i < splitedTimes.length; i++) {
                    // Every slot except the last ends where the next one begins.
                    if(i+1<splitedTimes.length){
                        float fromHour=Float.parseFloat(splitedTimes[i]);
                        float toHour=Float.parseFloat(splitedTimes[i+1]);
                        // optJSONObject returns null when index i is past the end of the stored
                        // array or holds no object. In that case a fresh slot is created instead.
                        JSONObject obj = times.optJSONObject(i);
                        if(obj!=null){
                            obj.put("fromhour",fromHour);
                            obj.put("tohour",toHour);
                            // optString returns the text form of the stored value. A kept boolean
                            // noti_done is therefore re-stored as the string "true" or "false".
                            obj.put("noti_done", obj.optString("noti_done"));
                            times.put(i, obj);
                        }else{
                            JSONObject jsonObject=new JSONObject();
                            jsonObject.put("fromhour",fromHour);
                            jsonObject.put("tohour",toHour);
                            jsonObject.put("noti_done", false);
                            times.put(i, jsonObject);
                        }
                    }else{
                        // The last hour pairs with the first, so the slots close into a cycle.
                        // With a single hour "8", the slot is 8→8.
                        float fromHour=Float.parseFloat(splitedTimes[i]);
                        float toHour=Float.parseFloat(splitedTimes[0]);
                        JSONObject obj = times.optJSONObject(i);
                        if(obj!=null){
                            obj.put("fromhour",fromHour);
                            obj.put("tohour",toHour);
                            obj.put("noti_done", obj.optString("noti_done"));
                            times.put(i, obj);
                        }else{
                            JSONObject jsonObject=new JSONObject();
                            jsonObject.put("fromhour",fromHour);
                            jsonObject.put("tohour",toHour);
                            jsonObject.put("noti_done", false);
                            times.put(i, jsonObject);
                        }
                    }
                }
                // Saved only after every slot is built. A JSON error partway through leaves the
                // previous TIME_SLOT untouched.
                saveStringPref(context, "TIME_SLOT", times.toString());
                logDebug("AdsCallMethod", "showNotificationSlotFound: ");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any primaryPlacements value other than the literal "0" counts as enabled, including an empty
     * string.
     */
    public static boolean isFullscreenEnabled() {
        return config != null && config.primaryPlacements != null && !config.primaryPlacements.equals("0");
    }

    /**
     * startScreen "1" selects AV_GetStartedActivity and any other value selects StartAppActivity.
     * With appOpenEnabled 1 the intent goes through showAppOpenAd, which ends by starting it.
     * Otherwise the intent starts at once and the caller finishes. A null config does nothing, so
     * the caller stays where it is.
     */
    public static void openStartScreen(Activity activity) {
        if (config != null) {
            if (config.startScreen.equals("1")) {
                Intent intent = new Intent(activity, AV_GetStartedActivity.class);
                if(AdManager.config.appOpenEnabled==1){
                    // The intent is passed on rather than started. Its failure paths start it
                    // through startActivityDelayed, and a loaded ad hands it to
                    // AppOpenFullScreenCallback.
                    showAppOpenAd(activity, intent, config.appOpenId);
                }else{
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else {
                Intent intent = new Intent(activity, StartAppActivity.class);
                if(AdManager.config.appOpenEnabled==1){
                    showAppOpenAd(activity, intent, config.appOpenId);
                }else{
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        }
    }

    /**
     * The gs key takes the id from config, while g and any unknown key use the local string
     * resource. network must be non-null. The chosen value may hold several ids separated by '@',
     * and randomGoogleNativeId picks one of them.
     */
    public static String getGoogleNativeId(Activity activity, String network) {
        if (network.equals(AdNetwork.g.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:GoogleNative Local ID");
            return randomGoogleNativeId(activity.getResources().getString(R.string.admob_native_id));
        }
        if (network.equals(AdNetwork.gs.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:GoogleNative Server ID");
            return randomGoogleNativeId(config.googleNativeServerId);
        }
        logDebug("OnlyAdsCallMethod","Ad ID Type:GoogleNative Local ID");
        return randomGoogleNativeId(activity.getResources().getString(R.string.admob_native_id));
    }

    /**
     * Native ads take precedence. A usable nativeSequence hands off to showNativeAd, which applies
     * its own pacing and ignores the banner settings. Otherwise a usable bannerSequence starts the
     * banner path, paced by bannerPriority and rotated through the sequence. isSmallLayout only
     * reaches the native path. If neither sequence is usable, the layout is left untouched.
     */
    public static void showAllBannerAd(final Activity activity, final boolean isSmallLayout) {
        if(isNetworkAvailable(activity) && config!=null && config.nativeSequence!=null && config.nativeSequence.length()>0 && !config.nativeSequence.equals("0")){
            showNativeAd(activity, isSmallLayout);
        }else if(isNetworkAvailable(activity) && config!=null && config.bannerSequence!=null && config.bannerSequence.length()>0 && !config.bannerSequence.equals("0")){
            // Stays false when bannerPriority is 0 or less, so a non-positive priority never loads
            // a banner.
            boolean isLoadBannerAd = false;
            if (config != null && config.bannerPriority > 0) {
                SharedPreferences sharedPref = activity.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE);
                // Pacing counter: the stored count goes up by one on each call, and a banner loads
                // only when it reaches bannerPriority, after which it resets. Example with
                // bannerPriority 3: stored 0→1 skip, 1→2 skip, 2→3 load and store 0. If the
                // priority is lowered below the stored count, the next call resets to 0 without
                // loading.
                int bannerPriority = sharedPref.getInt("BannerAdPriority", 0);
                bannerPriority = bannerPriority + 1;
                logDebug("OnlyAdsCallMethod", "getBannerPriority: "+bannerPriority);
                if(bannerPriority==config.bannerPriority){
                    isLoadBannerAd=true;
                    saveIntPref(activity, "BannerAdPriority", 0);
                }else if (bannerPriority>config.bannerPriority) {
                    isLoadBannerAd=false;
                    saveIntPref(activity, "BannerAdPriority", 0);
                }else {
                    isLoadBannerAd=false;
                    saveIntPref(activity, "BannerAdPriority", bannerPriority);
                }
            }
            if (isLoadBannerAd){
                // Looked up in the current content view, so the activity's layout must contain
                // R.id.adsLayout for the branches below to set its visibility.
                final LinearLayout adsLayout=activity.findViewById(R.id.adsLayout);
                // Checked again with trim. A whitespace-only bannerSequence passes the outer test,
                // but here it hides the layout.
                if(isNetworkAvailable(activity) && config!=null && config.bannerSequence!=null && config.bannerSequence.trim().length()>0 && !config.bannerSequence.equals("0")){
                    // Lower-cased so entries match the enum names whatever their case. Entries are
                    // not trimmed, so a space after a comma makes that entry match no network.
                    String sequnce=AdManager.config.bannerSequence.toLowerCase();
                    String network="";
                    if (sequnce != null && !sequnce.equals("")) {
                        String[] split = sequnce.split(",");
                        if (split != null && split.length > 0) {
                            // The round-robin position is stored across calls and shared by every
                            // banner slot. If the stored position is past the end, for example
                            // after the sequence got shorter, entry 0 is used. Example: "g,f"
                            // yields g, f, g, f across calls.
                            int bannerAdPosition = activity.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getInt("BannerAdPosition", 0);
                            if (bannerAdPosition < split.length) {
                                network = split[bannerAdPosition];
                                logDebug("OnlyAdsCallMethod", "getNextBannerAd Load: "+network);
                                // Stores the index of the following entry, so the next call
                                // continues from there.
                                saveIntPref(activity, "BannerAdPosition", bannerAdPosition + 1);
                            }else {
                                network = split[0];
                                // Stores 1 because entry 0 is being used now.
                                saveIntPref(activity, "BannerAdPosition", 1);
                                logDebug("OnlyAdsCallMethod", "getNextBannerAd Load: "+network);
                            }
                        }
                    }

                    // The g and gs keys load a banner into adsLayout, as do f and fs, each with
                    // its own id getter. The key is also passed along as the tag. Any other key
                    // hides the layout instead of loading anything.
                    if(network.equals(AdNetwork.g.name())){
                        BannerFallbackLoader.loadGoogleBannerAdWithTag(adsLayout, activity, getGoogleBannerId(activity,AdNetwork.g.name()),AdNetwork.g.name());
                    }else if (network.equals(AdNetwork.f.name())) {
                        BannerFallbackLoader.loadFacebookBannerAdWithTag(adsLayout, activity, getFacebookNativeBannerId(activity,AdNetwork.f.name()),AdNetwork.f.name());
                    }else if (network.equals(AdNetwork.gs.name())) {
                        BannerFallbackLoader.loadGoogleBannerAdWithTag(adsLayout, activity, getGoogleBannerId(activity,AdNetwork.gs.name()),AdNetwork.gs.name());
                    }else if (network.equals(AdNetwork.fs.name())) {
                        BannerFallbackLoader.loadFacebookBannerAdWithTag(adsLayout, activity, getFacebookNativeBannerId(activity,AdNetwork.fs.name()),AdNetwork.fs.name());
                    }else {
                        logDebug("BannerAdMethod","showBannerSequnceAd: No Match Sequnce");
                        adsLayout.setVisibility(View.GONE);
                    }
                }else {
                    logDebug("BannerAdMethod","showBannerSequnceAd: Empty Sequnce");
                    adsLayout.setVisibility(View.GONE);
                }
            }
        }else {
            logDebug("OnlyAdsCallMethod", "showAllTypeBannerAd: no any banner and native ad available from server");
        }
    }

    /**
     * Shows an ad on every fullscreenPriority-th call through the FullscreenAdPriority counter,
     * and otherwise only launches the intent. No random choice is made. Example with
     * fullscreenPriority 2: launch, ad, launch, ad. A priority of 0 or less, or a null config,
     * always just launches.
     */
    public static void showRandomFullscreenAd(Activity activity, Intent intent) {
        boolean isLoadAd = false;
        if (config!=null && config.fullscreenPriority > 0) {
            SharedPreferences sharedPref = activity.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE);
            // Same arithmetic as the banner counter: increment, then compare. Equality fires the
            // ad and stores 0, overshoot stores 0 silently, and otherwise the new count is stored.
            int fullscreenPriority=sharedPref.getInt("FullscreenAdPriority", 0);
            fullscreenPriority = fullscreenPriority + 1;
            logDebug("OnlyAdsCallMethod", "getRandomNumber: "+fullscreenPriority);
            if (fullscreenPriority==config.fullscreenPriority) {
                isLoadAd=true;
                saveIntPref(activity, "FullscreenAdPriority", 0);
            }else if (fullscreenPriority > config.fullscreenPriority) {
                isLoadAd=false;
                saveIntPref(activity, "FullscreenAdPriority", 0);
            }else {
                isLoadAd=false;
                saveIntPref(activity, "FullscreenAdPriority", fullscreenPriority);
            }
        }
        if (isLoadAd) {
            showFullscreenAd(activity, intent);
        }else {
            launchIntent(activity, intent);
        }
    }

    /**
     * Same pacing as showRandomFullscreenAd, but with its own counter key and startCallPriority,
     * so call-start ads are counted apart from other placements. Priority 1 shows an ad on every
     * call.
     */
    public static void showStartCallAd(Activity activity, Intent intent) {
        boolean isLoadAd = false;
        if (config != null && config.startCallPriority > 0) {
            SharedPreferences sharedPref = activity.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE);
            int startCallPriority = sharedPref.getInt("StartCallFullscreenAdPriority", 0);
            startCallPriority = startCallPriority + 1;
            Log.e("OnlyAdsCallMethod", "getStartCallRandomNumber: " + startCallPriority);
            if (startCallPriority==config.startCallPriority) {
                isLoadAd=true;
                saveIntPref(activity, "StartCallFullscreenAdPriority", 0);
            }else if (startCallPriority > config.startCallPriority) {
                isLoadAd=false;
                saveIntPref(activity, "StartCallFullscreenAdPriority", 0);
            }else {
                isLoadAd=false;
                saveIntPref(activity, "StartCallFullscreenAdPriority", startCallPriority);
            }
        }
        if (isLoadAd) {
            showFullscreenAd(activity, intent);
        }else {
            launchIntent(activity, intent);
        }
    }

    /**
     * Same pacing again, with the EndCallFullscreenAdPriority counter and endCallPriority.
     * Start-call and end-call ads therefore fire independently, even when both run during one
     * call.
     */
    public static void showEndCallAd(Activity activity, Intent intent) {
        boolean isLoadAd=false;
        if (config!=null && config.endCallPriority > 0) {
            SharedPreferences sharedPref = activity.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE);
            int endCallPriority=sharedPref.getInt("EndCallFullscreenAdPriority", 0);
            endCallPriority = endCallPriority + 1;
            Log.e("OnlyAdsCallMethod", "getStartCallRandomNumber: " + endCallPriority);
            if (endCallPriority==config.endCallPriority) {
                isLoadAd=true;
                saveIntPref(activity, "EndCallFullscreenAdPriority", 0);
            }else if (endCallPriority > config.endCallPriority) {
                isLoadAd=false;
                saveIntPref(activity, "EndCallFullscreenAdPriority", 0);
            }else {
                isLoadAd=false;
                saveIntPref(activity, "EndCallFullscreenAdPriority", endCallPriority);
            }
        }
        if (isLoadAd) {
            showFullscreenAd(activity, intent);
        }else {
            launchIntent(activity, intent);
        }
    }

    /**
     * Shows a fullscreen ad before continuing to intent. With no fullscreenSequence the intent
     * launches at once. startAdType "1" or "2" uses the ads preloaded in PreloadAds. Any other
     * type hands the whole job to FallbackActivityLauncher.
     */
    public static void showFullscreenAd(final Activity activity, final Intent intent) {
        if (config == null || config.fullscreenSequence == null || config.fullscreenSequence.trim().length() <= 0) {
            launchIntent(activity, intent);
        }else {
            if(AdManager.config.startAdType.equals("1") || AdManager.config.startAdType.equals("2")){
                // Stored in the shared PreloadAds state before any show call, so that state refers
                // to this screen and intent while the ad is up.
                PreloadAds.currentActivity=activity;
                PreloadAds.preloadIntent = intent;
                String sequnce=config.fullscreenSequence.toLowerCase();
                String network="";
                if (sequnce != null && !sequnce.equals("")) {
                    String[] split = sequnce.split(",");
                    if (split != null && split.length > 0) {
                        // Reads the preload position but does not advance it here, unlike the
                        // banner and native rotations. A stored position past the end falls back
                        // to entry 0.
                        int fullscreennAdPosition = activity.getSharedPreferences("my_pref_av",  Context.MODE_PRIVATE).getInt("Show_Pre_Load_FullscreenAdPosition", 0);
                        if (fullscreennAdPosition < split.length) {
                            network = split[fullscreennAdPosition];
                            Log.e("OnlyAdsCallMethod", "getShowPreLoadFullscreenLoadAd Load: " + network);
                        }else {
                            network = split[0];
                            Log.e("OnlyAdsCallMethod", "getShowPreLoadFullscreenLoadAd Load: " + network);
                        }
                    }
                }
                // Each network branch shows its preloaded ad when one is available. When none is,
                // type "2" hands navigation to FallbackActivityLauncher. Type "1" requests the
                // next preload, covers the screen with the loading dialog and lets DialogAdLoader
                // try that network.
                if(network.equals(AdNetwork.g.name()) || network.equals(AdNetwork.gs.name())){
                    if (PreloadAds.googleInterstitial != null) {
                        PreloadAds.googleInterstitial.show(activity);
                    }else {
                        if(AdManager.config.startAdType.equals("2")){
                            logDebug("PreloadAdMethod","Show Trial Class Ad");
                            showToast(activity,"Show Trial Class Ad");
                            FallbackActivityLauncher.loadNextFullscreenAd(activity, intent);
                        }else {
                            PreloadAds.loadNextPreload(activity);
                            showLoadingDialog(activity);
                            DialogAdLoader.showOnFailAd(activity, intent, network);
                        }
                    }
                }else if(network.equals(AdNetwork.f.name()) || network.equals(AdNetwork.fs.name())){
                    // This branch also requires isAdLoaded, whereas the g/gs branch only tests
                    // that the object is non-null.
                    if (PreloadAds.facebookInterstitial != null && PreloadAds.facebookInterstitial.isAdLoaded()) {
                        PreloadAds.facebookInterstitial.show();
                    }else {
                        if(AdManager.config.startAdType.equals("2")){
                            logDebug("PreloadAdMethod","Show Trial Class Ad");
                            showToast(activity,"Show Trial Class Ad");
                            FallbackActivityLauncher.loadNextFullscreenAd(activity, intent);
                        }else {
                            PreloadAds.loadNextPreload(activity);
                            showLoadingDialog(activity);
                            DialogAdLoader.showOnFailAd(activity, intent, network);
                        }
                    }
                }else if(network.equals(AdNetwork.a.name()) || network.equals(AdNetwork.as.name())){
                    if (PreloadAds.applovinInterstitial!=null && PreloadAds.applovinInterstitial.isReady()) {
                        PreloadAds.applovinInterstitial.showAd();
                    }else {
                        if(AdManager.config.startAdType.equals("2")){
                            logDebug("PreloadAdMethod","Show Trial Class Ad");
                            showToast(activity,"Show Trial Class Ad");
                            FallbackActivityLauncher.loadNextFullscreenAd(activity, intent);
                        }else {
                            PreloadAds.loadNextPreload(activity);
                            showLoadingDialog(activity);
                            DialogAdLoader.showOnFailAd(activity, intent, network);
                        }
                    }
                }else if(network.equals(AdNetwork.u.name())){
                    // Readiness is queried from the Unity Ads SDK by placement name, not from an
                    // object held in PreloadAds. The same name is used to show.
                    if (UnityAds.isReady("video")) {
                        UnityAds.show(activity, "video", PreloadAds.unityShowListener);
                    }else {
                        if(AdManager.config.startAdType.equals("2")){
                            logDebug("PreloadAdMethod","Show Trial Class Ad");
                            showToast(activity,"Show Trial Class Ad");
                            FallbackActivityLauncher.loadNextFullscreenAd(activity, intent);
                        }else {
                            PreloadAds.loadNextPreload(activity);
                            showLoadingDialog(activity);
                            DialogAdLoader.showOnFailAd(activity, intent, network);
                        }
                    }
                }else {
                    // An unrecognised network key still requests the next preload, then navigates
                    // without showing an ad.
                    PreloadAds.loadNextPreload(activity);
                    launchIntent(activity,intent);
                }
            }else {
                // Start ad types other than "1" and "2" skip the preload objects entirely.
                FallbackActivityLauncher.loadNextFullscreenAd(activity, intent);
            }
        }
    }

    /**
     * Paced by shouldShowNativeAd, then rotated through nativeSequence into R.id.adsLayout. Unlike
     * showNativeSequenceAd, it does not check nativeEnabled. When the pacing check is false, the
     * layout is left as it is.
     */
    public static void showNativeAd(final Activity activity, final boolean loadHomeNativeAd) {
        if(shouldShowNativeAd(activity)){
            final LinearLayout adsLayout = activity.findViewById(R.id.adsLayout);
            if(isNetworkAvailable(activity) && config!=null && config.nativeSequence!=null && config.nativeSequence.trim().length()>0 && !config.nativeSequence.equals("0")){
                // Advances the shared NativeAdPosition, so every native slot in the app takes the
                // next entry in turn.
                String nextNativeNetwork = getNextNativeNetwork(activity);
                if(nextNativeNetwork.equals(AdNetwork.g.name())){
                    BannerFallbackLoader.loadGoogleNativeAdWithOptions(adsLayout, activity, getGoogleNativeId(activity,AdNetwork.g.name()), loadHomeNativeAd, AdNetwork.g.name());
                }else if (nextNativeNetwork.equals(AdNetwork.f.name())) {
                    BannerFallbackLoader.loadFacebookNativeAdWithTag(adsLayout, activity, getFacebookNativeId(activity,AdNetwork.f.name()), loadHomeNativeAd, AdNetwork.f.name());
                }else if (nextNativeNetwork.equals(AdNetwork.gs.name())) {
                    BannerFallbackLoader.loadGoogleNativeAdWithOptions(adsLayout, activity, getGoogleNativeId(activity,AdNetwork.gs.name()), loadHomeNativeAd, AdNetwork.gs.name());
                }else if (nextNativeNetwork.equals(AdNetwork.fs.name())) {
                    BannerFallbackLoader.loadFacebookNativeAdWithTag(adsLayout, activity, getFacebookNativeId(activity,AdNetwork.fs.name()), loadHomeNativeAd, AdNetwork.fs.name());
                }else {
                    logDebug("NativeAdMethod","showNativeSequnceAd: No Match Sequnce");
                    adsLayout.setVisibility(View.GONE);
                }
            }else {
                logDebug("NativeAdMethod","showNativeSequnceAd: Empty Sequnce");
                adsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same as showNativeAd, but it fills R.id.adsLayout2 and also requires nativeEnabled 1.
     * shouldShowNativeAd is evaluated first, so the pacing counter advances even when
     * nativeEnabled is off.
     */
    public static void showNativeSequenceAd(final Activity activity, final boolean loadHomeNativeAd) {
        if(shouldShowNativeAd(activity) && config!=null && config.nativeEnabled==1){
            final LinearLayout adsLayout = activity.findViewById(R.id.adsLayout2);
            if(isNetworkAvailable(activity) && config!=null && config.nativeSequence!=null && config.nativeSequence.trim().length()>0 && !config.nativeSequence.equals("0")){
                String nextNativeNetwork = getNextNativeNetwork(activity);
                if(nextNativeNetwork.equals(AdNetwork.g.name())){
                    BannerFallbackLoader.loadGoogleNativeAdWithOptions(adsLayout, activity, getGoogleNativeId(activity,AdNetwork.g.name()), loadHomeNativeAd, AdNetwork.g.name());
                }else if (nextNativeNetwork.equals(AdNetwork.f.name())) {
                    BannerFallbackLoader.loadFacebookNativeAdWithTag(adsLayout, activity, getFacebookNativeId(activity,AdNetwork.f.name()), loadHomeNativeAd, AdNetwork.f.name());
                }else if (nextNativeNetwork.equals(AdNetwork.gs.name())) {
                    BannerFallbackLoader.loadGoogleNativeAdWithOptions(adsLayout, activity, getGoogleNativeId(activity,AdNetwork.gs.name()), loadHomeNativeAd, AdNetwork.gs.name());
                }else if (nextNativeNetwork.equals(AdNetwork.fs.name())) {
                    BannerFallbackLoader.loadFacebookNativeAdWithTag(adsLayout, activity, getFacebookNativeId(activity,AdNetwork.fs.name()), loadHomeNativeAd, AdNetwork.fs.name());
                }else {
                    logDebug("NativeAdMethod","showNativeSequnceAd: No Match Sequnce");
                    adsLayout.setVisibility(View.GONE);
                }
            }else {
                logDebug("NativeAdMethod","showNativeSequnceAd: Empty Sequnce");
                adsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs one pacing check, then fills each listed layout with the next network in the rotation.
     * Example: sequence "g,f" with three layout ids fills them g, f, g. If the sequence is
     * unusable, the layouts are left untouched rather than hidden.
     */
    public static void showNativeAdsInLayouts(final Activity activity, final int[] adsLayouts, final boolean isLoadSmallBanner) {
        if(shouldShowNativeAd(activity) && config!=null && config.nativeEnabled==1){
            if(isNetworkAvailable(activity) && config!=null && config.nativeSequence!=null && config.nativeSequence.trim().length()>0 && !config.nativeSequence.equals("0")){
                for (int adLayout:adsLayouts) {
                    final LinearLayout layout = activity.findViewById(adLayout);
                    String nextNativeNetwork = getNextNativeNetwork(activity);
                    if(nextNativeNetwork.equals(AdNetwork.g.name())){
                        BannerFallbackLoader.loadGoogleNativeAdWithOptions(layout, activity, getGoogleNativeId(activity,AdNetwork.g.name()), isLoadSmallBanner, AdNetwork.g.name());
                    }else if (nextNativeNetwork.equals(AdNetwork.f.name())) {
                        BannerFallbackLoader.loadFacebookNativeAdWithTag(layout, activity, getFacebookNativeId(activity,AdNetwork.f.name()), isLoadSmallBanner, AdNetwork.f.name());
                    }else if (nextNativeNetwork.equals(AdNetwork.gs.name())) {
                        BannerFallbackLoader.loadGoogleNativeAdWithOptions(layout, activity, getGoogleNativeId(activity,AdNetwork.gs.name()), isLoadSmallBanner, AdNetwork.gs.name());
                    }else if (nextNativeNetwork.equals(AdNetwork.fs.name())) {
                        BannerFallbackLoader.loadFacebookNativeAdWithTag(layout, activity, getFacebookNativeId(activity,AdNetwork.fs.name()), isLoadSmallBanner, AdNetwork.fs.name());
                    }else {
                        logDebug("NativeAdMethod","showNativeSequnceAd: No Match Sequnce");
                        layout.setVisibility(View.GONE);
                    }
                }
            }else {
                logDebug("NativeAdMethod","showNativeSequnceAd: Empty Sequnce");
            }
        }
    }

    /**
     * Loads an app-open ad and shows it as soon as it loads. A blank or null id, or a failed load,
     * goes to showAppOpenAdOrFallback, which allows one retry before starting the intent.
     */
    public static void showAppOpenAd(final Activity activity, final Intent intent, String adId) {
        if (adId != null && adId.trim().length()>0){
            logDebug("OnlyAdsCallMethod","AppOpenAd: 3409");
            AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    logDebug("OnlyAdsCallMethod","AppOpenAd: Fail 2 app_open_onstart");
                    showAppOpenAdOrFallback(activity, intent);
                }

                @Override
                public void onAdLoaded(AppOpenAd appOpenAd) {
                    logDebug("OnlyAdsCallMethod","AppOpenAd: Loaded ad app_open_onstart");
                    // The callback is attached before show, so events from the displayed ad reach
                    // AppOpenFullScreenCallback together with activity and intent.
                    appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(activity, intent));
                    appOpenAd.show(activity);
                }
            };
            // The int argument fills the orientation parameter of this AppOpenAd.load overload.
            AppOpenAd.load(activity, adId, new AdRequest.Builder().build(), 1, callback);
        }else {
            showAppOpenAdOrFallback(activity, intent);
        }
    }

    /**
     * Allows one retry per config object. appOpenRetried is set before the retry, so a second
     * failure starts the intent after the delay. Requires a non-null config and appOpenNetwork,
     * which are dereferenced before any null check.
     */
    public static void showAppOpenAdOrFallback(Activity activity, Intent intent) {
        if (AdManager.config.appOpenRetried){
            showToast(activity,"Two time fail");
            logDebug("OnlyAdsCallMethod","AppOpenAd: Two time fail");
            startActivityDelayed(activity,intent);
        }else {
            // Set before reloading, so a failure inside the retry lands in the branch above
            // instead of looping.
            AdManager.config.appOpenRetried=true;
            // g retries with the local resource id and gs with appOpenServerId. Both may hold
            // '@'-separated alternatives, so the retry can use a different id. Any other value
            // starts the intent after the delay.
            if(AdManager.config.appOpenNetwork.trim().length()>0 && AdManager.config.appOpenNetwork.equals(AdNetwork.g.name())){
                logDebug("OnlyAdsCallMethod","AppOpenAd: second time load: 3412");
                showAppOpenAd(activity,intent,randomAppOpenId(activity.getResources().getString(R.string.admob_app_open_id)));
            }else if (config!=null && AdManager.config.appOpenNetwork.trim().length()>0 && AdManager.config.appOpenNetwork.equals(AdNetwork.gs.name())){
                logDebug("OnlyAdsCallMethod","AppOpenAd: second time load: 3413");
                showAppOpenAd(activity,intent,randomAppOpenId(config.appOpenServerId));
            }else {
                startActivityDelayed(activity,intent);
            }
        }
    }

    /**
     * Posts to the main looper, so it may be called from a background thread. It starts the intent
     * and finishes the activity 500 ms later.
     */
    public static void startActivityDelayed(final Activity activity, final Intent intent) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finishing the activity removes it from the back stack, so pressing back on the
                // new screen does not return here.
                activity.startActivity(intent);
                activity.finish();
            }
        }, 500);
    }

    /**
     * Two boolean extras steer navigation. ON_BACK true finishes the caller without starting
     * anything. FINISH_SCREEN true starts the intent and then finishes the caller. With neither,
     * the caller stays beneath the new screen. A null intent does nothing.
     */
    public static void launchIntent(Activity activity, Intent intent) {
        if (intent != null) {
            if (intent.getBooleanExtra("ON_BACK", false)) {
                activity.finish();
            } else {
                activity.startActivity(intent);
                if (intent.getBooleanExtra("FINISH_SCREEN", false)) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Same choice as getGoogleNativeId: gs reads googleFullscreenServerId and any other key uses
     * the local interstitial resource. The result goes through the '@' picker.
     */
    public static String getGoogleFullscreenId(Activity activity, String network) {
        if (network.equals(AdNetwork.g.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:GoogleFullscreen Local ID");
            return randomGoogleInterstitialId(activity.getResources().getString(R.string.admob_interstitial_id));
        }
        if (network.equals(AdNetwork.gs.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:GoogleFullscreen Server ID");
            return randomGoogleInterstitialId(config.googleFullscreenServerId);
        }
        logDebug("OnlyAdsCallMethod","Ad ID Type:GoogleFullscreen Local ID");
        return randomGoogleInterstitialId(activity.getResources().getString(R.string.admob_interstitial_id));
    }

    /**
     * gs reads googleBannerServerId, and g or any other key uses the local banner resource. One id
     * is then picked from '@'-separated alternatives.
     */
    public static String getGoogleBannerId(Activity activity, String network) {
        if (network.equals(AdNetwork.g.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:GoogleBanner Local ID");
            return randomGoogleBannerId(activity.getResources().getString(R.string.admob_banner_id));
        }
        if (network.equals(AdNetwork.gs.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:GoogleBanner Server ID");
            return randomGoogleBannerId(config.googleBannerServerId);
        }
        logDebug("OnlyAdsCallMethod","Ad ID Type:GoogleBanner Local ID");
        return randomGoogleBannerId(activity.getResources().getString(R.string.admob_banner_id));
    }

    /**
     * Mirrors the other getters, but the server key here is fs. fs reads
     * facebookFullscreenServerId, and f or any other key uses the local resource.
     */
    public static String getFacebookFullscreenId(Activity activity, String network) {
        if (network.equals(AdNetwork.f.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:FacebookFullscreen Local ID");
            return randomFacebookInterstitialId(activity.getResources().getString(R.string.facebook_interstitial_id));
        }
        if (network.equals(AdNetwork.fs.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:FacebookFullscreen Server ID");
            return randomFacebookInterstitialId(config.facebookFullscreenServerId);
        }
        logDebug("OnlyAdsCallMethod","Ad ID Type:FacebookFullscreen Local ID");
        return randomFacebookInterstitialId(activity.getResources().getString(R.string.facebook_interstitial_id));
    }

    /**
     * fs reads facebookNativeServerId, and f or any other key uses the local native resource. The
     * result goes through the '@' picker.
     */
    public static String getFacebookNativeId(Activity activity, String network) {
        if (network.equals(AdNetwork.f.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:FacebookNative Local ID");
            return randomFacebookNativeId(activity.getResources().getString(R.string.facebook_native_id));
        }
        if (network.equals(AdNetwork.fs.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:FacebookNative Server ID");
            return randomFacebookNativeId(config.facebookNativeServerId);
        }
        logDebug("OnlyAdsCallMethod","Ad ID Type:FacebookNative Local ID");
        return randomFacebookNativeId(activity.getResources().getString(R.string.facebook_native_id));
    }

    /**
     * Used by the banner path for the f and fs keys. fs reads facebookBannerServerId, and any
     * other key uses the local native-banner resource.
     */
    public static String getFacebookNativeBannerId(Activity activity, String network) {
        if (network.equals(AdNetwork.f.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:FacebookNativeBanner Local ID");
            return randomFacebookBannerId(activity.getResources().getString(R.string.facebook_native_banner_id));
        }
        if (network.equals(AdNetwork.fs.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:FacebookNativeBanner Server ID");
            return randomFacebookBannerId(config.facebookBannerServerId);
        }
        logDebug("OnlyAdsCallMethod","Ad ID Type:FacebookNativeBanner Local ID");
        return randomFacebookBannerId(activity.getResources().getString(R.string.facebook_native_banner_id));
    }

    /**
     * The keys here are a and as. as reads applovinServerId, and a or any other key uses the local
     * resource. A new Random is created for every pick.
     */
    public static String getApplovinFullscreenId(Activity activity, String network) {
        if (network.equals(AdNetwork.a.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:ApplovinFullscreen Local ID");
            return randomApplovinId(activity.getResources().getString(R.string.applovin_interstitial_id));
        }
        if (network.equals(AdNetwork.as.name())) {
            logDebug("OnlyAdsCallMethod","Ad ID Type:ApplovinFullscreen Server ID");
            return randomApplovinId(config.applovinServerId);
        }
        logDebug("OnlyAdsCallMethod","Ad ID Type:ApplovinFullscreen Local ID");
        return randomApplovinId(activity.getResources().getString(R.string.applovin_interstitial_id));
    }

    // An id may hold several alternatives separated by '@'; one of them is picked at random.
    public static String randomGoogleNativeId(String parent) {
        // Example: "A@B@C" returns A, B or C with equal odds. A value without '@', or null, is
        // returned unchanged.
        String child = parent;
        if(child!=null){
            String[] split = child.split("@");
            if(split.length>1){
                int rand= new Random().nextInt(split.length);
                return split[rand];
            }
        }
        return child;
    }

    /**
     * Same '@' selection as randomGoogleNativeId. It is kept as a separate method for each ad
     * type, and every copy behaves identically.
     */
    public static String randomGoogleInterstitialId(String parent) {
        String child = parent;
        if(child!=null){
            String[] split = child.split("@");
            if(split.length>1){
                int rand= new Random().nextInt(split.length);
                return split[rand];
            }
        }
        return child;
    }

    public static String randomGoogleBannerId(String parent) {
        String child = parent;
        if(child!=null){
            String[] split = child.split("@");
            if(split.length>1){
                int rand= new Random().nextInt(split.length);
                return split[rand];
            }
        }
        return child;
    }

    /**
     * Used for both app-open ids in showAppOpenAdOrFallback, so a retry may land on a different
     * alternative from the one that failed.
     */
    public static String randomAppOpenId(String parent) {
        String child = parent;
        if(child!=null){
            String[] split = child.split("@");
            if(split.length>1){
                int rand= new Random().nextInt(split.length);
                return split[rand];
            }
        }
        return child;
    }

    public static String randomApplovinId(String parent) {
        String child = parent;
        if(child!=null){
            String[] split = child.split("@");
            if(split.length>1){
                int rand= new Random().nextInt(split.length);
                return split[rand];
            }
        }
        return child;
    }

    public static String randomFacebookBannerId(String parent) {
        String child = parent;
        if(child!=null){
            String[] split = child.split("@");
            if(split.length>1){
                int rand= new Random().nextInt(split.length);
                return split[rand];
            }
        }
        return child;
    }

    public static String randomFacebookNativeId(String parent) {
        String child = parent;
        if(child!=null){
            String[] split = child.split("@");
            if(split.length>1){
                int rand= new Random().nextInt(split.length);
                return split[rand];
            }
        }
        return child;
    }

    public static String randomFacebookInterstitialId(String parent) {
        String child = parent;
        if(child!=null){
            String[] split = child.split("@");
            if(split.length>1){
                int rand= new Random().nextInt(split.length);
                return split[rand];
            }
        }
        return child;
    }

    /**
     * Safe to call repeatedly: the reference is cleared after cancel, so a later call finds null
     * and returns.
     */
    public static void cancelLoadTimer() {
        if (loadTimer != null) {
            loadTimer.cancel();
            loadTimer = null;
        }
    }

    /**
     * Stored in a separate "counters" preferences file, not in "my_pref_av", and written
     * synchronously.
     */
    public static void savePendingCount(Context context, int i) {
        context.getSharedPreferences("counters", Context.MODE_PRIVATE).edit().putInt("pendingCount", i).commit();
    }

    /**
     * Returns 0 until savePendingCount has stored a value.
     */
    public static int getPendingCount(Context context) {
        return context.getSharedPreferences("counters", Context.MODE_PRIVATE).getInt("pendingCount", 0);
    }

    /**
     * Reads the installed package's version code. It returns 2 if the lookup throws
     * NameNotFoundException.
     */
    public static int getVersionCode(final Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        }catch (PackageManager.NameNotFoundException e) {
            return 2;
        }
    }

    /**
     * Replaces the shared config. appOpenRetried lives on the config object, so installing a new
     * config also resets the app-open retry.
     */
    public static void setConfig(AdConfig config) {
        Log.e("OnlyAdsCallMethod","Ad Version: 1.3");
        AdManager.config = config;
    }

    /**
     * setPackage limits the VIEW intent to the Play Store app, so no browser chooser appears.
     */
    public static void openPlayStore(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        intent.setPackage("com.android.vending");
        activity.startActivity(intent);
    }

    /**
     * Any earlier dialog is dismissed on the calling thread. The new dialog is built on the UI
     * thread. Until that runnable runs, loadingDialog still refers to the old dialog.
     */
    public static void showLoadingDialog(final Activity activity) {
        if(loadingDialog!=null){
            dismissLoadingDialog();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog = new Dialog(activity);
                // A transparent window background lets only the layout's own content show.
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.setContentView(R.layout.ads_loading_dialog);
                // Not cancelable by back press, so only dismissLoadingDialog closes it.
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        });
    }

    /**
     * Does nothing when no dialog was created or the current one is already hidden. The field
     * keeps its reference either way.
     */
    public static void dismissLoadingDialog() {
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns the hour from 0 to 23 in the device's default time zone, e.g. 21 at 9 pm, parsed
     * from the two-digit "HH" pattern.
     */
    public static int currentHour24() {
        SimpleDateFormat simpl=new SimpleDateFormat("HH");
        String hour = simpl.format(new Date());
        int intHour=Integer.parseInt(hour);
        logDebug("AdsCallMethod", "getcurrentHour24Format: "+intHour);
        return intHour;
    }

    /**
     * A connecting network also counts as available. An ad load can still fail right after this
     * returns true.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Returns the next entry of nativeSequence and advances NativeAdPosition. The callers in this
     * class check config and nativeSequence first. Uses the same wrap rule as banners: "g,f,gs"
     * yields g, f, gs, g and so on.
     */
    public static String getNextNativeNetwork(Activity activity) {
        String network="";
        String sequnce = config.nativeSequence.toLowerCase();
        if (sequnce != null && !sequnce.equals("")) {
            String[] split = sequnce.split(",");
            if (split != null && split.length > 0) {
                int nativeAdPosition = activity.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getInt("NativeAdPosition", 0);
                if (nativeAdPosition < split.length) {
                    network = split[nativeAdPosition];
                    logDebug("OnlyAdsCallMethod", "getNextNativeAd Load: "+network);
                    saveIntPref(activity, "NativeAdPosition", nativeAdPosition + 1);
                }else {
                    // A stored position past the end, for example after the sequence shrank,
                    // restarts at entry 0 and stores 1 for the next call.
                    network = split[0];
                    saveIntPref(activity, "NativeAdPosition", 1);
                    logDebug("OnlyAdsCallMethod", "getNextNativeAd Load: "+network);
                }
            }
        }
        return network;
    }

    /**
     * Every call with a positive nativePriority advances the NativeAdPriority counter, and it
     * returns true on every nativePriority-th call. Example with nativePriority 3: false, false,
     * true, false. A priority of 0 or less, or a null config, always gives false.
     */
    public static boolean shouldShowNativeAd(Activity activity) {
        if (config != null && config.nativePriority > 0) {
            SharedPreferences sharedPref = activity.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE);
            int nativePriority = sharedPref.getInt("NativeAdPriority", 0);
            nativePriority = nativePriority + 1;
            logDebug("OnlyAdsCallMethod", "getNativePriority: "+nativePriority);
            if (nativePriority == config.nativePriority) {
                saveIntPref(activity, "NativeAdPriority", 0);
                return true;
            }else if(nativePriority > config.nativePriority){
                saveIntPref(activity, "NativeAdPriority", 0);
            }else {
                saveIntPref(activity, "NativeAdPriority", nativePriority);
            }
        }
        return false;
    }

    /**
     * Refreshes TIME_SLOT from NOTI_TIME first, then registers the notification job and the alarm.
     */
    public static void scheduleNotifications(Context context) {
        updateNotificationSlots(context);
        scheduleNotificationJob(context);
    }

    /**
     * Treats job id 121 as the notification job. If it is pending, nothing new is scheduled.
     * Otherwise the job and a repeating alarm are registered. Pending jobs of this app listed
     * before 121 are cancelled. The loop stops at 121, so jobs listed after it are kept.
     */
    public static void scheduleNotificationJob(Context context) {
        JobScheduler mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        boolean hasBeenScheduled=false;
        for ( JobInfo jobInfo : mJobScheduler.getAllPendingJobs() ) {
            if ( jobInfo.getId() == 121 ) {
                hasBeenScheduled = true;
                break;
            }else {
                Log.e("OnlyAdsCallMethod", "Job_Service_Off: "+jobInfo.getId());
                mJobScheduler.cancel(jobInfo.getId());
            }
        }
        if ( hasBeenScheduled ) {
            logDebug("AdsCallMethod", "JobService already running: ");
        }else {
            // Once this job has run it is no longer pending. The next call then schedules the job
            // and the alarm again.
            ComponentName componentName = new ComponentName(context, NotificationService.class);
            JobInfo.Builder mJobBuilder = new JobInfo.Builder(121, componentName);
            // Minimum latency and deadline are both 5 s, so the job runs about 5 s after
            // scheduling, with no network or charging constraints.
            mJobBuilder.setMinimumLatency(5 * 1000);
            mJobBuilder.setOverrideDeadline(5 * 1000);
            JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
            jobScheduler.schedule(mJobBuilder.build());

            Intent alarmIntent = new Intent(context, MyReceiver.class);
            // Request code 0 with the same receiver intent each time yields the same
            // PendingIntent. setRepeating therefore replaces the earlier alarm instead of adding
            // another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
            AlarmManager alarmManager3 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTimeInMillis(System.currentTimeMillis());
            // The first trigger is 06:30 today, keeping the current seconds. If that time has
            // already passed, AlarmManager delivers it right away. Repeats every 36,000,000 ms,
            // which is 10 hours.
            calendar3.set(Calendar.HOUR_OF_DAY, 6);
            calendar3.set(Calendar.MINUTE, 30);
            alarmManager3.setRepeating(AlarmManager.RTC_WAKEUP, calendar3.getTimeInMillis(), 36000000L, pendingIntent);
        }
    }

    /**
     * Picks one of the "|"-separated NOTI_TEXT entries at random, e.g. "Hi|Hello" gives either
     * one. An empty preference returns the default title resource instead.
     */
    public static String getNotificationText(Context context) {
        String notiHours=getStringPref(context, "NOTI_TEXT", "");
        String[] splitText = notiHours.split("\\|");
        if (splitText != null && notiHours.length()>0){
            Random random = new Random();
            return splitText[random.nextInt(splitText.length)];
        }else {
            return context.getResources().getString(R.string.notification_default_title);
        }
    }

    /**
     * Logs at error level only when debugEnabled is "1". Otherwise it writes a fixed placeholder
     * line instead of the message.
     */
    public static void logDebug(String tag,String message){
        if (config!=null && config.debugEnabled!=null && config.debugEnabled.equals("1")){
            Log.e(tag, message);
        }else {
            Log.e("OnlyAdsCallMethod","showToast Hidden");
        }
    }

    /**
     * Shows the toast only when debugEnabled is "1". Otherwise it logs the same placeholder line
     * as logDebug.
     */
    public static void showToast(Context context,String message){
        if (config!=null && config.debugEnabled!=null && config.debugEnabled.equals("1")){
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }else {
            Log.e("OnlyAdsCallMethod","showToast Hidden");
        }
    }

    /**
     * Null from Settings.Secure is replaced by a fixed placeholder string, so callers always
     * receive a non-null value.
     */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (androidId==null){
            androidId = "Device Issue";
        }
        return androidId;
    }

    /**
     * Parses secondaryPlacements as comma-separated "key-id" pairs and returns the id of the first
     * key equal to the trimmed placement. Example: "home-abc,exit-xyz" with "exit" returns "xyz".
     * No match, a null config or a null field returns "". placement must be non-null.
     */
    public static String lookupSecondaryPlacementId(String placement) {
        if (config != null) {
            String googlePlacement = config.secondaryPlacements;
            if (googlePlacement != null) {
                String[] splitGooglePlacement = googlePlacement.split(",");
                if (splitGooglePlacement != null) {
                    for (int i = 0; i < splitGooglePlacement.length; i++) {
                        String placementMapIds = splitGooglePlacement[i];
                        // Entries shorter than two characters after trimming are skipped before
                        // splitting.
                        if (placementMapIds != null && placementMapIds.trim().length() > 1) {
                            // Only the text between the first and second '-' is returned, so
                            // "k-a-b" yields "a". An entry without '-' is ignored.
                            String[] splitPlacementIds = placementMapIds.split("-");
                            if (splitPlacementIds != null && splitPlacementIds.length > 1) {
                                String google = splitPlacementIds[0];
                                String googleScheduled = splitPlacementIds[1];
                                if (google.equals(placement.trim())) {
                                    if (googleScheduled == null) {
                                        googleScheduled = "";
                                    }
                                    return googleScheduled;
                                }
                            }
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * Same format and rules as lookupSecondaryPlacementId, applied to primaryPlacements. Only
     * placement is trimmed, so an entry " home-abc" does not match "home".
     */
    public static String lookupPrimaryPlacementId(String placement) {
        if (config != null) {
            String primaryPlacement = config.primaryPlacements;
            if (primaryPlacement != null) {
                String[] splitPrimaryPlacement = primaryPlacement.split(",");
                if (splitPrimaryPlacement != null) {
                    for (int i = 0; i < splitPrimaryPlacement.length; i++) {
                        String placementMapIds = splitPrimaryPlacement[i];
                        // An entry needs a key, a '-' and an id. Anything shorter than two
                        // characters after trimming is skipped.
                        if (placementMapIds != null && placementMapIds.trim().length() > 1) {
                            String[] splitPlacementIds = placementMapIds.split("-");
                            if (splitPlacementIds != null && splitPlacementIds.length > 1) {
                                String key = splitPlacementIds[0];
                                String placementId = splitPlacementIds[1];
                                if (key.equals(placement.trim())) {
                                    if (placementId == null) {
                                        placementId = "";
                                    }
                                    return placementId;
                                }
                            }
                        }
                    }
                }
            }
        }

        return "";
    }


}
