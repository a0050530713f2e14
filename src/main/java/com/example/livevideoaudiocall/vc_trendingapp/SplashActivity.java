/*
 * Startup screen for the app. It builds the server base URL from a string returned by native code
 * and saves it as the BASE_URL preference. If the network is reachable it runs FetchAdsConfigTask,
 * and otherwise it shows a no-internet dialog that cannot be cancelled. The task downloads a JSON
 * config, copies its Flags into an AdConfig (and some of them into preferences) and installs it
 * through AdManager.setConfig. Then, on the main thread, it resets the stored ad counters and
 * opens either the update dialog or the start screen. If the fetch fails, a fallback AdConfig is
 * built from bundled resource ids.
 */
package com.example.livevideoaudiocall.vc_trendingapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.preload.PreloadAds;
import app.startup.DialogDismissFinishListener;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.av_ads_manage.AppOpenManager;
import com.example.livevideoaudiocall.av_ads_manage.MyApplication;
import com.example.livevideoaudiocall.lvc_activity.BaseActivity;
import com.loopj.android.http.HttpGet;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.params.BasicHttpParams;
import cz.msebera.android.httpclient.params.HttpConnectionParams;
import cz.msebera.android.httpclient.params.HttpParams;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    static {
        // Runs once when the class is loaded and must succeed before stringFromJNI can be called;
        // if the library fails to load, an UnsatisfiedLinkError stops the class from being used.
        System.loadLibrary("native-lib");
    }

    public native String stringFromJNI();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Cleared so that no config from an earlier launch is seen. onResume runs right after
        // onCreate while the task is still running, so it normally finds null and skips the update
        // check.
        AdManager.config = null;
        final Context mContext = getApplicationContext();
        String encValue = stringFromJNI();
        String finalEncValue = "";

        // If the native string is empty, BASE_URL keeps whatever value was saved before, and
        // fetchConfig uses that value.
        if (encValue != null && encValue.length() > 0) {

            // keep every character at an odd index, then Base64-decode the result into the base URL
            for (int i = 0; i < encValue.length(); i++) {
                // Example: the input "abcdef" keeps indices 1, 3 and 5, which gives "bdf".
                if (i % 2 != 0) {
                    char ch = encValue.charAt(i);
                    finalEncValue = finalEncValue + ch;
                }
            }

            // Calling toString on a String returns the same string, so this is only a non-empty
            // check.
            if (finalEncValue.toString() != null && finalEncValue.toString().length() > 0) {
                // Base64.decode throws IllegalArgumentException on input that is not valid Base64,
                // and no catch here handles it.
                byte[] data = Base64.decode(finalEncValue.toString(), Base64.DEFAULT);
                String text = "";
                try {
                    // If the charset were rejected, text would stay empty and an empty BASE_URL
                    // would be saved.
                    text = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                AdManager.saveStringPref(mContext, "BASE_URL", text);
            }
        }

        // Only reachability is checked here. A server that is reachable but failing leads to the
        // fallback config, not to this dialog.
        if (AdManager.isNetworkAvailable(this)) {
            new FetchAdsConfigTask(SplashActivity.this).execute();
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.no_internet_diloag);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            // Because touches outside and the back key are both ignored, the dialog can only be
            // closed through tv_ok.
            dialog.setCancelable(false);
            TextView tv_ok = dialog.findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new DialogDismissFinishListener(SplashActivity.this, dialog, SplashActivity.this));
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AdManager.config != null) {
            // Both conditions are needed. Example: with isUpdate 1, a server appVersionCode of 12
            // and an installed code of 10, the dialog shows; with isUpdate 0, nothing shows even
            // when the server version is newer.
            if (AdManager.config.isUpdate > 0) {
                if (AdManager.config.appVersionCode > AdManager.getVersionCode(getApplicationContext())) {
                    AdManager.showUpdateDialog(this);
                }
            }
        }
    }

    /**
     * Fetches the remote config in the background. isSuccess is written in doInBackground and read
     * in onPostExecute on the main thread. AsyncTask runs onPostExecute only after doInBackground
     * returns, so the value is visible there.
     */
    public class FetchAdsConfigTask extends AsyncTask<String, String, Void> {

        /**
         * fetchConfig replaces this default client with one that has timeouts before any request
         * is sent.
         */
        public HttpClient httpClient = new DefaultHttpClient();
        public Activity activity;
        /**
         * Starts false, and it is set true only after setConfig has run.
         */
        public boolean isSuccess;

        public FetchAdsConfigTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... params) {

            // The params are not used; the task is started with execute() and no arguments.
            fetchConfig();
            return null;
        }

        /**
         * Runs on the background thread and reports every outcome only through isSuccess; the
         * return value is always null.
         */
        public Void fetchConfig() {
            try {
                String packagename = getPackageName();
                // The "" default means a missing BASE_URL produces a URL that begins with the
                // adsManageUrl resource text.
                String baseUrl = AdManager.getStringPref(getApplicationContext(), "BASE_URL", "");

                // The resource text sits directly between the base URL and the package name, so
                // any separator has to be part of that resource.
                String url = baseUrl + getResources().getString(R.string.adsManageUrl) + packagename + "&device_id=" + AdManager.getAndroidId(getApplicationContext());

                HttpGet httpGet = new HttpGet(url);

                HttpParams httpParameters = new BasicHttpParams();
                // Both timeouts are 60000 ms, which is 60 seconds for connecting and 60 seconds of
                // silence while reading, so the splash can wait over a minute before failing.
                int timeoutConnection = 60000;
                HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
                int timeoutSocket = 60000;
                HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
                httpClient = new DefaultHttpClient(httpParameters);

                BasicResponseHandler responseHandler = new BasicResponseHandler();
                // BasicResponseHandler returns the body for a 2xx status and throws
                // HttpResponseException, a ClientProtocolException, for statuses of 300 and above,
                // which lands in the catch below.
                String httpresponse = httpClient.execute(httpGet, responseHandler);

                // A null or empty body counts as a failure, the same as a network error.
                if (httpresponse != null && httpresponse.length() > 0) {

                    try {
                        JSONObject json = new JSONObject(httpresponse);

                        AdConfig adConfig = new AdConfig();
                        // Each flag is an object that holds a "value" field. optJSONObject returns
                        // null when a key is missing or is not an object, so every absent flag
                        // leaves the AdConfig default in place.
                        JSONObject objFlag = json.optJSONObject("Flags");

                        if (objFlag != null) {
                            if (objFlag.optJSONObject("ads_priority") != null) {
                                // optInt gives 0 when "value" is missing or cannot be read as a
                                // number.
                                adConfig.setAdsPriority(objFlag.optJSONObject("ads_priority").optInt("value"));
                            }

                            if (objFlag.optJSONObject("show_rate") != null) {
                                adConfig.setShowRate(objFlag.optJSONObject("show_rate").optInt("value"));
                            }

                            if (objFlag.optJSONObject("ads_sequence") != null) {
                                adConfig.setAdsSequence(objFlag.optJSONObject("ads_sequence").optString("value"));
                            }

                            if (objFlag.optJSONObject("get_started") != null) {
                                adConfig.setGetStarted(objFlag.optJSONObject("get_started").optString("value"));
                            }

                            if (objFlag.optJSONObject("is_update") != null) {
                                adConfig.setIsUpdate(objFlag.optJSONObject("is_update").optInt("value"));
                            }

                            if (objFlag.optJSONObject("noti_text") != null) {
                                // optString gives an empty string when "value" is missing, so
                                // NOTI_TEXT is then saved as empty.
                                String message = objFlag.optJSONObject("noti_text").optString("value");

                                if (message == null) {
                                    message = "";
                                }

                                AdManager.saveStringPref(getApplicationContext(), "NOTI_TEXT", message);
                            }

                            if (objFlag.optJSONObject("noti_time") != null) {
                                String time = objFlag.optJSONObject("noti_time").optString("value");

                                if (time == null) {
                                    time = "";
                                }

                                AdManager.saveStringPref(getApplicationContext(), "NOTI_TIME", time);
                            }

                            if (objFlag.optJSONObject("is_notification") != null) {
                                // A flag without a "value" yields "", which is not "0", so it
                                // takes the scheduling branch below.
                                String isNotification = objFlag.optJSONObject("is_notification").optString("value");
                                if (isNotification == null) {
                                    isNotification = "0";
                                }
                                adConfig.setIsNotification(isNotification);

                                // Stored both in the config and in preferences, so it can be read
                                // without the in-memory config.
                                AdManager.saveStringPref(getApplicationContext(), "IS_NOTIFICATION", isNotification);

                                // "0" resets TIME_SLOT to an empty JSON array; any other string,
                                // including "", calls scheduleNotifications.
                                if (isNotification.equals("0")) {
                                    AdManager.saveStringPref(getApplicationContext(), "TIME_SLOT", "[]");
                                } else {
                                    AdManager.scheduleNotifications(getApplicationContext());
                                }
                            }

                            if (objFlag.optJSONObject("show_native") != null) {
                                adConfig.setShowNative(objFlag.optJSONObject("show_native").optString("value"));
                            }

                            if (objFlag.optJSONObject("show_banner") != null) {
                                adConfig.setShowBanner(objFlag.optJSONObject("show_banner").optString("value"));
                            }

                            if (objFlag.optJSONObject("show_reward") != null) {
                                String showReward = objFlag.optJSONObject("show_reward").optString("value");
                            }

                            if (objFlag.optJSONObject("app_open") != null) {
                                adConfig.setAppOpen(objFlag.optJSONObject("app_open").optString("value"));
                            }

                            if (objFlag.optJSONObject("google_banner") != null) {
                                adConfig.setGoogleBanner(objFlag.optJSONObject("google_banner").optString("value"));
                            }

                            if (objFlag.optJSONObject("google_native") != null) {
                                adConfig.setGoogleNative(objFlag.optJSONObject("google_native").optString("value"));
                            }

                            if (objFlag.optJSONObject("google_interstitial") != null) {
                                adConfig.setGoogleInterstitial(objFlag.optJSONObject("google_interstitial").optString("value"));
                            }

                            if (objFlag.optJSONObject("google_reward") != null) {
                                String google_reward = objFlag.optJSONObject("google_reward").optString("value");
                            }

                            if (objFlag.optJSONObject("google_app_open") != null) {
                                String google_app_open = objFlag.optJSONObject("google_app_open").optString("value");

                                // The same server id is stored twice. The effective id may be
                                // replaced by the google_app_open_check step below, while the raw
                                // copy stays as it was for that step to read.
                                adConfig.setGoogleAppOpen(google_app_open);
                                adConfig.setGoogleAppOpenRaw(google_app_open);
                            }

                            if (objFlag.optJSONObject("facebook_native_banner") != null) {
                                adConfig.setFacebookNativeBanner(objFlag.optJSONObject("facebook_native_banner").optString("value"));
                            }

                            if (objFlag.optJSONObject("facebook_native") != null) {
                                adConfig.setFacebookNative(objFlag.optJSONObject("facebook_native").optString("value"));
                            }

                            if (objFlag.optJSONObject("facebook_interstitial") != null) {
                                adConfig.setFacebookInterstitial(objFlag.optJSONObject("facebook_interstitial").optString("value"));
                            }

                            if (objFlag.optJSONObject("applovin_interstitial") != null) {
                                adConfig.setApplovinInterstitial(objFlag.optJSONObject("applovin_interstitial").optString("value"));
                            }

                            if (objFlag.optJSONObject("unity_game_id") != null) {
                                adConfig.setUnityGameId(objFlag.optJSONObject("unity_game_id").optString("value"));
                            }

                            // Must run after google_app_open is read. "0" selects the bundled
                            // admob_app_open_id, and any other value selects the server's raw id;
                            // both pass through randomAppOpenId. If the response has no
                            // google_app_open, the raw id is whatever AdConfig already held.
                            if (objFlag.optJSONObject("google_app_open_check") != null) {
                                String google_app_open_check = objFlag.optJSONObject("google_app_open_check").optString("value");
                                if (google_app_open_check.equals("0")) {
                                    adConfig.setGoogleAppOpen(AdManager.randomAppOpenId(getResources().getString(R.string.admob_app_open_id)));
                                } else {
                                    adConfig.setGoogleAppOpen(AdManager.randomAppOpenId(adConfig.getGoogleAppOpenRaw()));
                                }
                            }

                            if (objFlag.optJSONObject("unity_game_id_check") != null) {
                                String unity_game_id_check = objFlag.optJSONObject("unity_game_id_check").optString("value");
                                // "0" swaps in the bundled Unity id. Any other value keeps the id
                                // read from unity_game_id, because the else branch sets the same
                                // value again.
                                if (unity_game_id_check.equals("0")) {
                                    adConfig.setUnityGameId(getResources().getString(R.string.unity_game_id));
                                } else {
                                    adConfig.setUnityGameId(adConfig.getUnityGameId());
                                }
                            }

                            if (objFlag.optJSONObject("app_version_code") != null) {
                                adConfig.setAppVersionCode(objFlag.optJSONObject("app_version_code").optInt("value"));
                            }

                            if (objFlag.optJSONObject("is_preload_ads") != null) {
                                adConfig.setIsPreloadAds(objFlag.optJSONObject("is_preload_ads").optString("value"));
                            }

                            if (objFlag.optJSONObject("is_adslog") != null) {
                                adConfig.setIsAdsLog(objFlag.optJSONObject("is_adslog").optString("value"));
                            }

                            if (objFlag.optJSONObject("is_ads_onback") != null) {
                                adConfig.setIsAdsOnBack(objFlag.optJSONObject("is_ads_onback").optInt("value"));
                            }

                            if (objFlag.optJSONObject("app_open_onstart") != null) {
                                adConfig.setAppOpenOnStart(objFlag.optJSONObject("app_open_onstart").optInt("value"));
                            }

                            if (objFlag.optJSONObject("is_app_open_fail") != null) {
                                adConfig.setIsAppOpenFail(objFlag.optJSONObject("is_app_open_fail").optString("value"));
                            }

                            // These three runtime flags are reset only inside the Flags branch.
                            // When the response has no Flags object, they keep the AdConfig
                            // defaults.
                            adConfig.setAppOpenShowing(false);

                            adConfig.setAdLoading(false);

                            adConfig.setMovedOn(false);

                            if (objFlag.optJSONObject("is_interstitial_fail") != null) {
                                adConfig.setIsInterstitialFail(objFlag.optJSONObject("is_interstitial_fail").optString("value"));
                            }

                            if (objFlag.optJSONObject("is_native_fail") != null) {
                                adConfig.setIsNativeFail(objFlag.optJSONObject("is_native_fail").optString("value"));
                            }

                            if (objFlag.optJSONObject("native_priority") != null) {
                                adConfig.setNativePriority(objFlag.optJSONObject("native_priority").optInt("value"));
                            }

                            if (objFlag.optJSONObject("is_banner_fail") != null) {
                                adConfig.setIsBannerFail(objFlag.optJSONObject("is_banner_fail").optString("value"));
                            }

                            if (objFlag.optJSONObject("banner_priority") != null) {
                                adConfig.setBannerPriority(objFlag.optJSONObject("banner_priority").optInt("value"));
                            }

                            if (objFlag.optJSONObject("ads_gift_ic") != null) {
                                adConfig.setAdsGiftIcon(objFlag.optJSONObject("ads_gift_ic").optString("value"));
                            }

                            if (objFlag.optJSONObject("is_webrtc_new") != null) {
                                int isWebRtcNew = objFlag.optJSONObject("is_webrtc_new").optInt("value");
                                AdManager.saveIntPref(SplashActivity.this, "isWebrtc", isWebRtcNew);
                            }

                            if (objFlag.optJSONObject("show_rate_screen") != null) {
                                int showRateScreen = objFlag.optJSONObject("show_rate_screen").optInt("value");
                                adConfig.setShowRateScreen(showRateScreen);
                                // Kept in the config and in preferences, in the same way as
                                // is_notification.
                                AdManager.saveIntPref(getApplicationContext(), "showRateScreen", showRateScreen);
                            }

                            if (objFlag.optJSONObject("ads_oncall_start") != null) {
                                adConfig.setAdsOnCallStart(objFlag.optJSONObject("ads_oncall_start").optInt("value"));
                            }

                            if (objFlag.optJSONObject("ads_oncall_end") != null) {
                                adConfig.setAdsOnCallEnd(objFlag.optJSONObject("ads_oncall_end").optInt("value"));
                            }

                            if (objFlag.optJSONObject("skip_login") != null) {
                                int skip_login = objFlag.optJSONObject("skip_login").optInt("value");
                                // Persisted only to preferences; AdConfig gets no copy of this
                                // flag.
                                AdManager.saveIntPref(getApplicationContext(), "isSkipLogin", skip_login);
                            }

                            if (objFlag.optJSONObject("is_advice_button_show") != null) {
                                adConfig.setIsAdviceButtonShow(objFlag.optJSONObject("is_advice_button_show").optInt("value"));
                            }

                            if (objFlag.optJSONObject("is_show_extra_native") != null) {
                                adConfig.setIsShowExtraNative(objFlag.optJSONObject("is_show_extra_native").optInt("value"));
                            }

                            if (objFlag.optJSONObject("is_ads_onback_appopen") != null) {
                                adConfig.setIsAdsOnBackAppOpen(objFlag.optJSONObject("is_ads_onback_appopen").optInt("value"));
                            }

                            if (objFlag.optJSONObject("is_interstitial_fail_recheck") != null) {
                                adConfig.setIsInterstitialFailRecheck(objFlag.optJSONObject("is_interstitial_fail_recheck").optString("value"));
                            }
                        }

                        // Empty arrays are skipped, which leaves the AdConfig defaults for
                        // customAds and trendingApps. Those are the lists the trending screens
                        // display.
                        if (json.optJSONArray("Popup_Ads") != null) {
                            if (json.optJSONArray("Popup_Ads").length() > 0) {
                                // The array is read again for each check and the set, rather than
                                // once into a variable.
                                adConfig.setPopupAds(json.optJSONArray("Popup_Ads"));
                            }
                        }

                        if (json.optJSONArray("Trending_Apps") != null) {
                            if (json.optJSONArray("Trending_Apps").length() > 0) {
                                adConfig.setTrendingApps(json.optJSONArray("Trending_Apps"));
                            }
                        }

                        Log.e("SplashActivity", "Done Responce");
                        // setConfig runs before isSuccess is set. A JSONException thrown earlier
                        // skips both.
                        AdManager.setConfig(adConfig);
                        isSuccess = true;

                    } catch (JSONException e) {
                        // The config is not installed on this path. AdManager.config therefore
                        // stays null until onPostExecute sets the fallback.
                        isSuccess = false;
                        e.printStackTrace();
                    }
                } else {
                    isSuccess = false;
                }

            } catch (ClientProtocolException e) {
                isSuccess = false;
                e.printStackTrace();
            } catch (IOException e) {
                isSuccess = false;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e("SplashActivity", "onPostExecute: ");

            // Runs on the main thread after doInBackground has returned. The activity field and
            // SplashActivity.this are the same instance, because the task is built with
            // SplashActivity.this.
            if (isSuccess) {
                // The new instance is not kept here, and only the success path creates one.
                new AppOpenManager(MyApplication.instance);

                // Twelve ad counters are set to 0, so ad rotation starts from the first position
                // on every launch. The failure branch resets ten of them; it leaves out
                // Pre_Load_FullscreenAdPosition and RewardAdPosition.
                AdManager.saveIntPref(activity, "FullscreenAdPosition_OnBackpress", 0);
                AdManager.saveIntPref(activity, "Pre_Load_FullscreenAdPosition_OnBackpress", 0);
                AdManager.saveIntPref(activity, "Pre_Load_FullscreenAdPosition", 0);
                AdManager.saveIntPref(activity, "StartCallFullscreenAdPriority", 0);
                AdManager.saveIntPref(activity, "EndCallFullscreenAdPriority", 0);
                AdManager.saveIntPref(activity, "FullscreenAdPriority", 0);
                AdManager.saveIntPref(activity, "BannerAdPriority", 0);
                AdManager.saveIntPref(activity, "NativeAdPriority", 0);
                AdManager.saveIntPref(activity, "FullscreenAdPosition", 0);
                AdManager.saveIntPref(activity, "RewardAdPosition", 0);
                AdManager.saveIntPref(activity, "NativeAdPosition", 0);
                AdManager.saveIntPref(activity, "BannerAdPosition", 0);

                // Preloading starts only when startAdType is "1" or "2". A null startAdType, or
                // any other value, skips it.
                if (AdManager.config != null && AdManager.config.startAdType != null && (AdManager.config.startAdType.equals("1")
                    || AdManager.config.startAdType.equals("2"))) {
                    PreloadAds.loadNextPreload(SplashActivity.this);
                }

                // Uses the same rule as onResume: isUpdate must be positive and the server version
                // code must exceed the installed one.
                if (AdManager.config != null && AdManager.config.isUpdate > 0) {
                    if (AdManager.config.appVersionCode > AdManager.getVersionCode(SplashActivity.this.getApplicationContext())) {
                        // When the update dialog is shown, openStartScreen is not called from here.
                        AdManager.showUpdateDialog(SplashActivity.this);
                    } else {
                        // The start screen opens directly when the installed version is current or
                        // no update is required.
                        AdManager.openStartScreen(SplashActivity.this);
                    }
                } else {
                    AdManager.openStartScreen(SplashActivity.this);
                }
            } else {
                // No server config could be used, so the counters are reset before the fallback is
                // installed.
                AdManager.saveIntPref(activity, "Pre_Load_FullscreenAdPosition_OnBackpress", 0);
                AdManager.saveIntPref(activity, "FullscreenAdPosition_OnBackpress", 0);

                AdManager.saveIntPref(activity, "StartCallFullscreenAdPriority", 0);
                AdManager.saveIntPref(activity, "EndCallFullscreenAdPriority", 0);
                AdManager.saveIntPref(activity, "FullscreenAdPriority", 0);
                AdManager.saveIntPref(activity, "BannerAdPriority", 0);
                AdManager.saveIntPref(activity, "NativeAdPriority", 0);

                AdManager.saveIntPref(activity, "FullscreenAdPosition", 0);
                AdManager.saveIntPref(activity, "NativeAdPosition", 0);
                AdManager.saveIntPref(activity, "BannerAdPosition", 0);

                // defaults when the remote config could not be loaded
                AdConfig adConfig = new AdConfig();
                // Fallback config built from bundled resources. appOpenStatus and startAdType are "0",
                // and nothing is preloaded on this path.
                adConfig.fullscreenPriority = 3;
                // The fallback has a priority of 3 and the sequence g, f, u, which matches the
                // letter sequences used for native ads.
                adConfig.fullscreenSequence = "g,f,u";
                adConfig.nativeSequence = "1";
                // This overwrites the "1" assigned just above, so nativeSequence ends up as "g,f".
                adConfig.nativeSequence = "g,f";
                adConfig.appOpenStatus = "0";
                adConfig.bannerSequence = "1";
                adConfig.isAdsOnBack = 0;
                adConfig.startAdType = "0";
                adConfig.googleBannerServerId = getResources().getString(R.string.admob_banner_id);
                adConfig.googleNativeServerId = getResources().getString(R.string.admob_native_id);
                adConfig.googleFullscreenServerId = getResources().getString(R.string.admob_interstitial_id);
                getResources().getString(R.string.admob_rewarded_id);
                // Unlike the success path, this uses the bundled app-open id without passing it
                // through AdManager.randomAppOpenId.
                adConfig.appOpenId = getResources().getString(R.string.admob_app_open_id);
                adConfig.facebookBannerServerId = getResources().getString(R.string.facebook_native_banner_id);
                adConfig.facebookNativeServerId = getResources().getString(R.string.facebook_native_id);
                adConfig.facebookFullscreenServerId = getResources().getString(R.string.facebook_interstitial_id);
                adConfig.unityGameId = getResources().getString(R.string.unity_game_id);
                Log.e("OnlyAdsCallMethod", "Ad Version: 1.3");
                // The field is assigned directly, whereas the success path goes through
                // AdManager.setConfig.
                AdManager.config = adConfig;
                // No version info exists on this path, so the update check is skipped and the
                // start screen always opens.
                AdManager.openStartScreen(SplashActivity.this);
            }
        }
    }
}
