/*
 * Preloads one full-screen ad at a time, choosing the network by rotating through the
 * comma-separated list in AdManager.config.fullscreenSequence and keeping the rotation position in
 * shared preferences. loadNextPreload picks the next entry and hands off to loadGoogle,
 * loadFacebook, loadApplovin or a Unity initialization, each of which loads asynchronously and
 * stores the ad in a static field. When a shown ad closes or fails to show, its callback calls
 * loadNextPreload again and then passes currentActivity and preloadIntent to
 * AdManager.launchIntent. Those two static fields are therefore shared with the code that shows
 * the ad, and they need to hold the screen to continue to.
 */
package app.preload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.ads.AdManager;
import app.ads.AdNetwork;
import app.util.AdLog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class PreloadAds {

    /**
     * Intent launched after a preloaded ad closes or fails to show; it is read at callback time,
     * so its value when the ad ends is the one used.
     */
    public static Intent preloadIntent;
    /**
     * Activity passed to AdManager.launchIntent from the close callbacks; it can differ from the
     * activity the ad was loaded with.
     */
    public static Activity currentActivity;

    /**
     * Set only when a Google load succeeds and cleared by GoogleInterstitialListener, so non-null
     * means a Google ad has loaded and has not yet been dismissed or failed to show.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitial;
    /**
     * Assigned when a Facebook load starts, before it completes, so non-null does not mean an ad
     * is ready.
     */
    public static InterstitialAd facebookInterstitial;
    /**
     * Replaced by each loadApplovin call; the listener callbacks act on whatever instance this
     * field holds at that time.
     */
    public static MaxInterstitialAd applovinInterstitial;

    /**
     * Post-show handling for Unity ads: both a qualifying completed show and a show failure load
     * the next preload and launch preloadIntent.
     */
    public static IUnityAdsShowListener unityShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState showCompletionState) {
            AdManager.logDebug("PreloadAdMethod", "onUnityAdsFinish:0001 Next "
                    + placementId);

            // States are compared by enum name, and when the placement id is exactly video the
            // flow continues whatever the state is.
            if (placementId.equals("video") || showCompletionState.name().equals("SKIPPED") || showCompletionState.name().equals("COMPLETED")) {
                loadNextPreload(currentActivity);
                AdManager.launchIntent(currentActivity, preloadIntent);
            }
        }

        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            AdLog.log("onUnityAdsShowFailure: ", s, "PreloadAdMethod");
            loadNextPreload(currentActivity);
            AdManager.launchIntent(currentActivity, preloadIntent);
        }

        @Override
        public void onUnityAdsShowStart(String s) {
            AdLog.log("onUnityAdsShowStart: ", s, "PreloadAdMethod");
        }

        @Override
        public void onUnityAdsShowClick(String s) {
            AdLog.log("onUnityAdsShowClick: ", s, "PreloadAdMethod");
        }
    };

    /**
     * Creates a MaxInterstitialAd and starts loading it; a null, empty or whitespace-only adID
     * only logs. A failed load only logs too, so no further preload starts until loadNextPreload
     * runs again.
     */
    public static void loadApplovin(Activity activity, String adID) {
        if (adID != null && adID.trim().length() > 0) {

            AdManager.logDebug("PreloadAdMethod", "loadPreloadApplovin:-------> ");
            applovinInterstitial = new MaxInterstitialAd(adID, activity);
            applovinInterstitial.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    AdManager.logDebug("PreloadAdMethod", "onAdLoaded Apploin:loadPreloadApplovin ");
                    AdManager.showToast(activity, "onAdLoaded:Preload Apploin " + "InterstitialAd");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AdManager.logDebug("PreloadAdMethod", "onAdDisplayed Apploin: ");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    AdManager.logDebug("PreloadAdMethod", "onAdHidden Apploin: ");
                    // Destroyed before the next load can replace the field, since loadNextPreload
                    // may call loadApplovin and assign a new instance.
                    applovinInterstitial.destroy();
                    loadNextPreload(activity);
                    AdManager.launchIntent(currentActivity, preloadIntent);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    AdManager.logDebug("PreloadAdMethod", "onAdClicked Apploin: ");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    AdManager.logDebug("PreloadAdMethod", "onAdLoadFailed Apploin: " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    AdManager.logDebug("PreloadAdMethod", "onAdDisplayFailed Apploin: " + error.getMessage());
                    applovinInterstitial.destroy();
                    loadNextPreload(activity);
                    AdManager.launchIntent(currentActivity, preloadIntent);
                }
            });
            applovinInterstitial.loadAd();

        } else {
            AdManager.logDebug("PreloadAdMethod", "loadPreloadApplovin: no ad id found");
        }
    }

    /**
     * Follows the same pattern as loadApplovin for Facebook: a blank adID logs and returns, and a
     * load error reaching onError only logs.
     */
    public static void loadFacebook(Activity activity, String adID) {
        if (adID != null && adID.trim().length() > 0) {

            AdManager.logDebug("PreloadAdMethod", "loadPreloadFacebook:-------> ");

            facebookInterstitial = new InterstitialAd(activity, adID);
            InterstitialAdListener interstitialListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                    Log.d("PreloadAdMethod", "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.d("PreloadAdMethod", "onInterstitialDismissed: Facebook InterstitialAd");
                    // Destroys the ad, then preloads the next network and continues to
                    // preloadIntent; onError has no such step, so a failed load leaves the
                    // rotation where it is.
                    facebookInterstitial.destroy();
                    loadNextPreload(activity);
                    AdManager.launchIntent(currentActivity, preloadIntent);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    AdManager.logDebug("PreloadAdMethod", "onError: Facebook InterstitialAd");

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    AdManager.logDebug("PreloadAdMethod", "onAdLoaded: Facebook InterstitialAd");
                    AdManager.showToast(activity, "onAdLoaded:Preload Facebook " + "InterstitialAd");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d("PreloadAdMethod", "onAdClicked: Facebook InterstitialAd");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d("PreloadAdMethod", "onLoggingImpression: Facebook InterstitialAd");
                }
            };
            // The listener is attached through the load config rather than set on the ad, and
            // loadAd starts the asynchronous request.
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = facebookInterstitial.buildLoadAdConfig()
                    .withAdListener(interstitialListener)
                    .build();
            facebookInterstitial.loadAd(loadAdConfig);
        } else {
            AdManager.logDebug("PreloadAdMethod", "loadPreloadFacebook: no ad id found");
        }
    }

    /**
     * Loads a Google interstitial with a default AdRequest. Unlike the other networks, the ad
     * object exists only after onAdLoaded, which is where googleInterstitial is set.
     */
    public static void loadGoogle(Activity activity, String adID) {
        if (adID != null && adID.trim().length() > 0) {

            AdManager.logDebug("PreloadAdMethod", "loadPreloadGoogle:-------> ");

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adID, adRequest, new InterstitialAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    AdManager.logDebug("PreloadAdMethod", "onAdFailedToLoad: Google InterstitialAd");
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    AdManager.logDebug("PreloadAdMethod", "onAdLoaded:loadPreloadGoogle Google InterstitialAd");
                    AdManager.showToast(activity, "onAdLoaded:Preload Google " + "InterstitialAd");
                    googleInterstitial = interstitialAd;
                    // Dismissal and show-failure handling live in GoogleInterstitialListener,
                    // which receives the load activity for the next preload.
                    googleInterstitial.setFullScreenContentCallback(new GoogleInterstitialListener(activity));
                }
            });
        } else {
            AdManager.logDebug("PreloadAdMethod", "loadPreloadGoogle: no ad id found");
        }
    }

    /**
     * Chooses and starts the next preload. Nothing happens when config is null or
     * fullscreenSequence is blank. Only the startAdType values 1 or 2 enable preloading; any other
     * value only logs that preload is off.
     */
    public static void loadNextPreload(Activity activity) {
        //Check Config not null
        if (AdManager.config != null) {
            //GET ad network order
            String adNetworkOrder = AdManager.config.fullscreenSequence;
            if (adNetworkOrder != null && adNetworkOrder.trim().length() > 0) {
                //check Preload mode is on
                String preload_ad = AdManager.config.startAdType;
                if (preload_ad != null && (preload_ad.equals("1") ||
                        preload_ad.equals("2"))) {

                    /***GET Normal ads position****/
                    String adNetworkName = "";
                    // Lowercased so entries match the lowercase AdNetwork names compared below.
                    // Entries are not trimmed, so for "g, f" the second entry is " f", which
                    // matches no network.
                    String primeIabStringTemp = AdManager.config.fullscreenSequence.toLowerCase();
                    if (primeIabStringTemp != null && !primeIabStringTemp.equals("")) {
                        String listValues[] = primeIabStringTemp.split(",");
                        if (listValues != null && listValues.length > 0) {
                            // The stored position is the index to load next and defaults to 0 on
                            // first use; the value just used is saved separately under
                            // Show_Pre_Load_FullscreenAdPosition.
                            SharedPreferences prefs = activity.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE);
                            int ShowTypeBoolPosition = prefs.getInt("Pre_Load_FullscreenAdPosition", 0);
                            // Example with sequence g,f,a: a stored 0 loads g and saves 0 as shown
                            // and 1 as next; a stored 2 loads a and saves 3 as next.
                            if (ShowTypeBoolPosition < listValues.length) {
                                String iabValCurrent = listValues[ShowTypeBoolPosition];
                                adNetworkName = iabValCurrent;
                                AdManager.logDebug("OnlyAdsCallMethod", "getNextPreLoadFullscreenLoadAd Load: "
                                        + adNetworkName);
                                AdManager.saveIntPref(activity, "Show_Pre_Load_FullscreenAdPosition", ShowTypeBoolPosition);
                                AdManager.saveIntPref(activity, "Pre_Load_FullscreenAdPosition", ShowTypeBoolPosition + 1);
                            } else {
                                // Past the end, for example a stored 3 with a three-entry list,
                                // this wraps to the first entry and saves 1 as next so the second
                                // entry follows.
                                adNetworkName = listValues[0];
                                AdManager.saveIntPref(activity, "Show_Pre_Load_FullscreenAdPosition", 0);
                                AdManager.saveIntPref(activity, "Pre_Load_FullscreenAdPosition", 1);
                                AdManager.logDebug("OnlyAdsCallMethod", "getNextPreLoadFullscreenLoadAd Load: "
                                        + adNetworkName);
                            }
                        }
                    }
                    /***GET Normal ads position****/

                    String type = AdNetwork.g.name();
                    // The position has already advanced, so an entry that matches no branch below
                    // loads nothing and the next call moves on to the following entry.
                    if (adNetworkName.equals(type)) {
                        // g and gs both load through loadGoogle and differ only in the name passed
                        // to the id lookup; the Facebook and AppLovin pairs work the same way.
                        String adID = AdManager.getGoogleFullscreenId(activity, type);
                        loadGoogle(activity, adID);
                    } else if (adNetworkName.equals(AdNetwork.gs.name())) {
                        String adID = AdManager.getGoogleFullscreenId(activity, AdNetwork.gs.name());
                        loadGoogle(activity, adID);
                    } else if (adNetworkName.equals(AdNetwork.f.name())) {
                        String adID = AdManager.getFacebookFullscreenId(activity, AdNetwork.f.name());
                        loadFacebook(activity, adID);
                    } else if (adNetworkName.equals(AdNetwork.fs.name())) {
                        String adID = AdManager.getFacebookFullscreenId(activity, AdNetwork.fs.name());
                        loadFacebook(activity, adID);
                    } else if (adNetworkName.equals(AdNetwork.a.name())) {
                        String adID = AdManager.getApplovinFullscreenId(activity, AdNetwork.a.name());
                        loadApplovin(activity, adID);
                    } else if (adNetworkName.equals(AdNetwork.as.name())) {
                        String adID = AdManager.getApplovinFullscreenId(activity, AdNetwork.as.name());
                        loadApplovin(activity, adID);
                    } else if (adNetworkName.equals(AdNetwork.u.name())) {

                        // Unity uses no per-call ad id here; it needs config.unityGameId, and a
                        // blank one only logs.
                        if (AdManager.config.unityGameId != null && AdManager.config.unityGameId.trim().length() > 0) {
                            AdManager.logDebug("PreloadAdMethod", "loadPreloadUnityAd:-------> ");
                            // The third argument turns test mode off. Each pass through this
                            // branch initializes again and registers a fresh UnityPreloadListener,
                            // which removes itself on the first ready or error event.
                            UnityAds.initialize(activity.getApplicationContext(), AdManager.config.unityGameId, false);
                            UnityAds.addListener(new UnityPreloadListener(activity));
                        } else {
                            AdManager.logDebug("PreloadAdMethod", "loadPreloadUnityAd: no ad id found");
                        }
                    }
                } else {
                    // Reached only when config and sequence are present but startAdType is neither
                    // 1 nor 2.
                    Log.e("PreloadAdMethod", "Normal Preload Ad : Off ");
                }
            }
        }
    }
}
