/*
 * Preloads one back-press interstitial from Google, Facebook, AppLovin or Unity, choosing the
 * network by walking a comma-separated order from AdManager.config with a position kept in
 * SharedPreferences. loadNextAd picks the entry and calls the matching load method, which stores
 * the ad in a static field. The close, finish and failed-show callbacks call loadNextAd on the
 * static activity before BackPressFlow.proceedBack, so each finished show starts the next preload.
 * All state is static and shared by every caller.
 */
package app.preload.backpress;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.ads.AdManager;
import app.ads.AdNetwork;
import app.ads.BackPressFlow;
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

/**
 * Holds one preloaded back-press interstitial per network in static fields. Every dismiss or
 * finish callback preloads the next entry of the configured order and then calls
 * BackPressFlow.proceedBack, in that order.
 */
public class BackButtonAdPreloader {

    /**
     * Most recent Facebook interstitial; replaced on each loadFacebookAd call and destroyed by its
     * own dismiss callback.
     */
    public static InterstitialAd facebookAd;
    /**
     * Most recent AppLovin interstitial; replaced on each loadApplovinAd call and destroyed after
     * it is hidden or fails to display.
     */
    public static MaxInterstitialAd applovinAd;

    /**
     * Set only when a Google load succeeds, and reset to null by PreloadFullScreenCallback after
     * the ad is dismissed or fails to show; a failed load leaves the previous value in place.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd preloadedGoogleAd;
    /**
     * Context for every close and failure callback here and in PreloadFullScreenCallback: they
     * pass this field, not the Activity given to the load method, to loadNextAd and
     * BackPressFlow.proceedBack, so it must refer to a live Activity when an ad closes, since
     * loadNextAd reads SharedPreferences through it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;


    /**
     * A null adId only logs. Each call replaces facebookAd with a new instance; a dismissed one
     * is destroyed first.
     */
    public static void loadFacebookAd(Activity context, String adId) {
        if (adId != null) {
            AdManager.logDebug("PreloadBackButtonAd", "loadPreloadFacebookOnBackPress:-------> ");
            // The listener below captures context for its load toast, while its dismiss path uses
            // the static activity instead.
            facebookAd = new InterstitialAd(context, adId);
            facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d("PreloadBackButtonAd", "onInterstitialDisplayed: Facebook InterstitialAd:loadPreloadFacebookOnBackPress");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d("PreloadBackButtonAd", "onInterstitialDismissed: Facebook InterstitialAd:loadPreloadFacebookOnBackPress");
                    // The closed ad is destroyed before loadNextAd may put a fresh one in
                    // facebookAd. The next preload starts before the flow is told the ad closed,
                    // so the following back press has a load already in progress.
                    facebookAd.destroy();
                    loadNextAd(activity);
                    BackPressFlow.proceedBack(activity);

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AdManager.logDebug("PreloadBackButtonAd", "onError: Facebook InterstitialAd");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AdManager.logDebug("PreloadBackButtonAd", "onAdLoaded: Facebook InterstitialAd");
                    AdManager.showToast(context, "onAdLoaded:PreloadOnBackPress Facebook InterstitialAd");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("PreloadBackButtonAd", "onAdClicked: Facebook InterstitialAd");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("PreloadBackButtonAd", "onLoggingImpression: Facebook InterstitialAd");
                }

            }).build());

        } else {
            AdManager.logDebug("PreloadBackButtonAd", "loadPreloadFacebookOnBackPress: no ad id found");
        }
    }


    /**
     * Same pattern as loadFacebookAd for AppLovin MAX: a null adId only logs, and otherwise
     * applovinAd is replaced by a new instance whose listener preloads the next network after the
     * ad is hidden or fails to display.
     */
    public static void loadApplovinAd(Activity context, String adId) {
        if (adId != null) {
            AdManager.logDebug("PreloadBackButtonAd", "loadPreloadApplovinOnBackPress:-------> ");
            // Create a new interstitial ad instance with each new ad unit ID
            applovinAd = new MaxInterstitialAd(adId, context);

            // Set the listener to know when ads have been hidden/dismissed for new ad load
            applovinAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(final MaxAd ad) {
                    // Interstitial ad is ready to be shown.
                    AdManager.logDebug("PreloadBackButtonAd", "onAdLoaded: Apploin InterstitialAd");
                    AdManager.showToast(context, "onAdLoaded:PreloadOnBackPress Apploin InterstitialAd");

                }

                @Override
                public void onAdDisplayed(final MaxAd ad) {
                    AdManager.logDebug("PreloadBackButtonAd", "onAdDisplayed Apploin: ");
                }

                @Override
                public void onAdHidden(final MaxAd ad) {
                    // Interstitial ad is hidden. Pre-load the next ad.
                    AdManager.logDebug("PreloadBackButtonAd", "onAdHidden Apploin: InterstitialAd");
                    // Destroyed before loadNextAd, which may assign a new instance to applovinAd
                    // if AppLovin comes next in the order.
                    applovinAd.destroy();
                    loadNextAd(activity);
                    BackPressFlow.proceedBack(activity);
                }

                @Override
                public void onAdClicked(final MaxAd ad) {
                    AdManager.logDebug("PreloadBackButtonAd", "onAdClicked Apploin: ");
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Interstitial ad failed to load
                    AdManager.logDebug("PreloadBackButtonAd", "onAdLoadFailed Apploin: " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                    AdManager.logDebug("PreloadBackButtonAd", "onAdDisplayFailed Apploin: " + error.getMessage());
                    // A failed display is handled like a hide, so the user's back press still goes
                    // through and the rotation still advances.
                    applovinAd.destroy();
                    loadNextAd(activity);
                    BackPressFlow.proceedBack(activity);
                }


            });

            // Load the ad
            applovinAd.loadAd();

        } else {
            AdManager.logDebug("PreloadBackButtonAd", "loadPreloadApplovinOnBackPress: no ad id found");
        }
    }
    /**
     * One shared show listener for every Unity show. A show failure, like a completion, preloads
     * the next ad and lets the back-press flow continue.
     */
    public static IUnityAdsShowListener unityListener = new IUnityAdsShowListener() {

        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            Log.d("PreloadBackButtonAd", "onUnityAdsShowFailure: "+s);
            // No ad object is held for Unity, so nothing is destroyed; the failure only moves the
            // rotation on and lets the back press proceed.
            loadNextAd(activity);
            BackPressFlow.proceedBack(activity);
        }

        @Override
        public void onUnityAdsShowStart(String s) {
            Log.d("PreloadBackButtonAd", "onUnityAdsShowStart: "+s);
        }

        @Override
        public void onUnityAdsShowClick(String s) {
            Log.d("PreloadBackButtonAd", "onUnityAdsShowClick: "+s);
        }

        @Override
        public void onUnityAdsShowComplete(String videoPlacementId, UnityAds.UnityAdsShowCompletionState state) {
            AdManager.logDebug("PreloadBackButtonAd", "onUnityAdsFinish:1111 BackPress " + videoPlacementId);
            // Proceeds for any state when the placement is "video", and for any placement whose
            // state name is SKIPPED or COMPLETED; for example a placement "rewardedVideo"
            // finishing COMPLETED proceeds, while a non-video placement in another state only logs
            // and the back press is not advanced from here.
            if (videoPlacementId.equals("video")||state.name().equals("SKIPPED")||state.name().equals("COMPLETED")) {
                loadNextAd(activity);
                BackPressFlow.proceedBack(activity);
            }
        }

    };

    /**
     * Uses the static InterstitialAd.load of the Google Mobile Ads SDK; a null adId only logs. The
     * result arrives asynchronously, so preloadedGoogleAd keeps its previous value until
     * onAdLoaded runs.
     */
    public static void loadGoogleAd(Activity context, String adId) {
        if (adId != null) {
            AdManager.logDebug("PreloadBackButtonAd", "loadPreloadSequnceOnBackPress:-------> ");

            AdRequest.Builder builder = new AdRequest.Builder();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adId, builder.build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load only logs and leaves preloadedGoogleAd unchanged.
                            AdManager.logDebug("PreloadBackButtonAd", "onAdFailedToLoad: Google onBackPress_interstitialAd");

                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            AdManager.logDebug("PreloadBackButtonAd", "onAdLoaded:loadPreloadGoogle Google loadPreloadGoogleOnBackPress");

                            preloadedGoogleAd = interstitialAd;
                            AdManager.showToast(context, "onAdLoaded:PreloadOnBackPress Google InterstitialAd");

                            // The callback is constructed with this load callback and handles the
                            // dismissal and show-failure path for this ad.
                            preloadedGoogleAd.setFullScreenContentCallback(new PreloadFullScreenCallback(this));
                        }
                    }
            );

        } else {
            AdManager.logDebug("PreloadBackButtonAd", "loadPreloadGoogle: no ad id found");

        }
    }


    // Picks the next network from the configured comma-separated order (cycling through it) and preloads its ad.
    public static void loadNextAd(Activity context) {
        // The nested ifs have no braces: a null config or blank sequence returns silently, and the
        // Off log below belongs only to the startAdType check, which must be "1" or "2".
        if (AdManager.config != null)

            if (AdManager.config.fullscreenSequence != null && AdManager.config.fullscreenSequence.trim().length() > 0)
                if (AdManager.config.startAdType != null && (AdManager.config.startAdType.equals("1") || AdManager.config.startAdType.equals("2"))) {
                    String mPreLoadOrder = AdManager.config.fullscreenSequence;
                    // Lowercased so "G,F" selects the same networks as "g,f"; entries are not
                    // trimmed, so a space after a comma yields a name that matches no network.
                    mPreLoadOrder = mPreLoadOrder.toLowerCase();

                    String nextAdToLoad = "";
                    if (mPreLoadOrder != null && !mPreLoadOrder.equals("")) {
                        String[] ORDER_ADS;
                        ORDER_ADS = mPreLoadOrder.split(",");

                        if (ORDER_ADS != null && ORDER_ADS.length > 0) {
                            SharedPreferences m_myPref;
                            m_myPref = context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE);
                            // Index of the next entry to preload, starting at 0 and kept in
                            // SharedPreferences between calls.
                            int i = m_myPref.getInt("Pre_Load_FullscreenAdPosition_OnBackpress", 0);

                            if (i < ORDER_ADS.length) {
                                nextAdToLoad = ORDER_ADS[i];
                                AdManager.logDebug("BackButtonAd", "getNextPreLoadFullscreenLoadAd Load: " + nextAdToLoad);

                                // Keeps the index of the entry just chosen under a separate key,
                                // and the index to pick next under the position key.
                                AdManager.saveIntPref(context, "Show_Pre_Load_FullscreenAdPosition_OnBackpress", i);
                                AdManager.saveIntPref(context, "Pre_Load_FullscreenAdPosition_OnBackpress", i + 1);

                            } else {
                                // Past the end, wrap to the first entry: with order "g,f,u" and a
                                // stored position 3, "g" is loaded, the chosen index becomes 0 and
                                // the next position 1. A stored value beyond the list, such as
                                // after the order is shortened, also lands here.
                                nextAdToLoad = ORDER_ADS[0];

                                AdManager.saveIntPref(context, "Show_Pre_Load_FullscreenAdPosition_OnBackpress", 0);
                                AdManager.saveIntPref(context, "Pre_Load_FullscreenAdPosition_OnBackpress", 1);

                                AdManager.logDebug("BackButtonAd", "getNextPreLoadFullscreenLoadAd Load: " + nextAdToLoad);
                            }
                        }
                    }
                    // Matches the entry against the AdNetwork constant names; each pair such as g
                    // and gs uses the same loader with a different id lookup. An entry that
                    // matches none loads nothing, although the position above has already moved
                    // on.
                    if (nextAdToLoad.equals(AdNetwork.g.name())) {
                        loadGoogleAd(context, AdManager.getGoogleFullscreenId(context, AdNetwork.g.name()));
                    } else if (nextAdToLoad.equals(AdNetwork.gs.name())) {
                        loadGoogleAd(context, AdManager.getGoogleFullscreenId(context, AdNetwork.gs.name()));
                    } else if (nextAdToLoad.equals(AdNetwork.f.name())) {
                        loadFacebookAd(context, AdManager.getFacebookFullscreenId(context, AdNetwork.f.name()));
                    } else if (nextAdToLoad.equals(AdNetwork.fs.name())) {
                        loadFacebookAd(context, AdManager.getFacebookFullscreenId(context, AdNetwork.fs.name()));
                    } else if (nextAdToLoad.equals(AdNetwork.a.name())) {
                        loadApplovinAd(context, AdManager.getApplovinFullscreenId(context, AdNetwork.a.name()));
                    } else if (nextAdToLoad.equals(AdNetwork.as.name())) {
                        loadApplovinAd(context, AdManager.getApplovinFullscreenId(context, AdNetwork.as.name()));
                    } else if (nextAdToLoad.equals(AdNetwork.u.name())) {
                        if (AdManager.config.unityGameId != null && AdManager.config.unityGameId.trim().length() > 0) {
                            // Marks Unity as not ready until its listener reports in;
                            // UnityAds.initialize is called with test mode off, and a new
                            // UnityPreloadListener is registered on every Unity turn.
                            BackPressFlow.isUnityAdReady=false;
                            AdManager.logDebug("PreloadBackButtonAd", "loadPreloadUnityAdOnBackPress:-------> ");

                            UnityAds.initialize(context.getApplicationContext(), AdManager.config.unityGameId, false);
                            UnityAds.addListener(new UnityPreloadListener(context));
                        } else {
                            AdManager.logDebug("PreloadBackButtonAd", "loadPreloadUnityAd: no ad id found");
                        }

                    }

                } else {
                    Log.e("PreloadBackButtonAd", "BackButton Preload Ad : Off ");
                }
    }
}
