/*
 * Runs the ad step of a back press: picks the next network from a rotating comma-separated
 * sequence, loads its fullscreen ad behind a loading dialog, and calls BackPressFlow.proceedBack
 * once the ad closes, has no id, or times out. Each loader cancels the shared AdManager.loadTimer
 * before starting its own, and clears BackPressFlow.flowFinished, which the timeout sets so that a
 * late-loading ad is not shown after the user has already gone back. Load or display failures hand
 * the network type to AdFallbackLoader.showOnFailAd. For Unity, a ready ad is shown after a short
 * delay; otherwise the SDK is initialized and BackPressUnityListener takes over.
 */
package ads.backpress;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import app.ads.AdManager;
import app.ads.AdNetwork;
import app.ads.BackPressFlow;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class BackPressAdLoader {

    /**
     * Activity of the latest loadNextAd call, kept static so the shared unityShowListener, which
     * has no activity of its own, knows where to continue back navigation; each call overwrites
     * it.
     */
    public static Activity backPressActivity;
    /**
     * One listener shared by both Unity show paths, the delayed show in loadNextAd and
     * BackPressUnityListener.onUnityAdsReady; a failed show closes the dialog and goes back right
     * away.
     */
    public static IUnityAdsShowListener unityShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            Log.d("LoadBackButtonDialogAd", "onUnityAdsShowFailure: " + s);
            AdManager.dismissLoadingDialog();
            BackPressFlow.proceedBack(backPressActivity);
        }

        @Override
        public void onUnityAdsShowStart(String s) {
            Log.d("LoadBackButtonDialogAd", "onUnityAdsShowStart: " + s);
        }

        @Override
        public void onUnityAdsShowClick(String s) {
            Log.d("LoadBackButtonDialogAd", "onUnityAdsShowClick: " + s);
        }

        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
            AdManager.logDebug("LoadBackButtonDialogAd", "onUnityAdsFinish:001 BackPress " + s);

            AdManager.dismissLoadingDialog();
            AdManager.cancelLoadTimer();
            // Goes back when the placement is "video" or the ad was skipped or completed, matched
            // by enum name; every show in this code uses the "video" placement, so for those the
            // state check is never reached.
            if (s.equals("video") || unityAdsShowCompletionState.name().equals("SKIPPED")
                    || unityAdsShowCompletionState.name().equals("COMPLETED"))
                BackPressFlow.proceedBack(backPressActivity);
        }
    };

    /**
     * Selects the network for this back press and starts its load; an empty sequence or an entry
     * that matches no network goes straight back through the final else.
     */
    public static void loadNextAd(Activity activity) {

        backPressActivity = activity;
        // Lowercased so entries match the lowercase AdNetwork constant names; entries are not
        // trimmed, so "g, f" yields " f", which matches nothing and goes straight back.
        String seq = AdManager.config.fullscreenSequence.toLowerCase();

        // pick the next ad type from the comma-separated sequence, rotating through it
        String type = "";
        if (seq != null && !seq.equals("")) {
            String[] types = seq.split(",");
            if (types != null && types.length > 0) {
                // The stored position is the index to use next, 0 by default. With "g,f,u": 0
                // gives g and stores 1, 1 gives f, 2 gives u and stores 3; 3 is out of range, so g
                // is used and 1 stored, continuing the cycle. A position left over from a longer
                // sequence also restarts at the first entry.
                int position = activity.getSharedPreferences("my_pref_av", 0).getInt("FullscreenAdPosition_OnBackpress", 0);
                if (position < types.length) {
                    type = types[position];
                    AdManager.logDebug("BackButtonAd", "getBackPressFullscreenAdSeq Load: " + type);
                    AdManager.saveIntPref(activity, "FullscreenAdPosition_OnBackpress", position + 1);
                } else {
                    type = types[0];
                    AdManager.saveIntPref(activity, "FullscreenAdPosition_OnBackpress", 1);
                    AdManager.logDebug("BackButtonAd", "getBackPressFullscreenAdSeq Load: " + type);
                }
            }
        }

        // g and gs both load Google ads, differing only in the name passed to the id lookup; f/fs
        // and a/as pair the same way for Facebook and AppLovin.
        if (type.equals(AdNetwork.g.name())) {
            loadGoogleAd(activity, AdManager.getGoogleFullscreenId(activity, AdNetwork.g.name()), type);
        } else if (type.equals(AdNetwork.gs.name())) {
            loadGoogleAd(activity, AdManager.getGoogleFullscreenId(activity, AdNetwork.gs.name()), type);
        } else if (type.equals(AdNetwork.f.name())) {
            loadFacebookAd(activity, AdManager.getFacebookFullscreenId(activity, AdNetwork.f.name()), type);
        } else if (type.equals(AdNetwork.fs.name())) {
            loadFacebookAd(activity, AdManager.getFacebookFullscreenId(activity, AdNetwork.fs.name()), type);
        } else if (type.equals(AdNetwork.a.name())) {
            loadApplovinAd(activity, AdManager.getApplovinFullscreenId(activity, AdNetwork.a.name()), type);
        } else if (type.equals(AdNetwork.as.name())) {
            loadApplovinAd(activity, AdManager.getApplovinFullscreenId(activity, AdNetwork.as.name()), type);
        } else if (type.equals(AdNetwork.u.name())) {
            // Without a Unity game id no Unity ad can be requested, so the back press goes through
            // with no ad.
            if (AdManager.config.unityGameId == null || AdManager.config.unityGameId.trim().length() <= 0) {
                BackPressFlow.proceedBack(activity);
            }
            else {
                // If the "video" placement is already loaded, no load is needed: the loading
                // dialog stays up for a 3-second countdown and the ad is shown when it ends, with
                // its outcome handled by unityShowListener.
                if (UnityAds.isReady("video")) {
                    AdManager.showLoadingDialog(activity);
                    AdManager.cancelLoadTimer();
                    AdManager.logDebug("LoadBackButtonDialogAd", "Show UnityAds: >>>>>>");
                    AdManager.loadTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            Log.d("LoadBackButtonDialogAd", "Unity InterstitialAd onTick: " + millisUntilFinished / 1000);
                        }

                        @Override
                        public void onFinish() {
                            AdManager.dismissLoadingDialog();
                            AdManager.cancelLoadTimer();
                            BackPressFlow.flowFinished = false;
                            UnityAds.show(activity, "video", unityShowListener);
                        }
                    };
                    AdManager.loadTimer.start(); // start timer

                }
                else {
                    // Marks that a preload is pending, which BackPressUnityTimer checks before
                    // going back on timeout.
                    BackPressFlow.preloadRequested = true;
                    if (AdManager.config.unityGameId == null || AdManager.config.unityGameId.trim().length() <= 0) {
                        String TAG = "LoadBackButtonDialogAd";
                        AdManager.logDebug(TAG, "loadPreloadUnityAd: no ad id found");
                    } else {
                        // show loading dialog
                        AdManager.showLoadingDialog(activity);
                        BackPressFlow.flowFinished = false;
                        // set unity preloading flag in order that onUnityAdsReady show be invoked
                        BackPressFlow.unityPreloading = true;
                        // start timer
                        AdManager.cancelLoadTimer();
                        // Gives the Unity SDK 30 seconds to report the "video" placement ready; if
                        // it doesn't, the timer closes the dialog and goes back.
                        AdManager.loadTimer = new BackPressUnityTimer(30000, 1000, activity);
                        AdManager.loadTimer.start(); // start timer
                        AdManager.logDebug("LoadBackButtonDialogAd", "loadPreloadUnityAd:>>>>>>>>>>>>");
                        // The SDK is initialized on the application context and a listener is
                        // added carrying this activity and the network type, so a ready event
                        // shows the ad here and an error can pass the type to the fallback loader.
                        UnityAds.initialize(activity.getApplicationContext(), AdManager.config.unityGameId, false);
                        UnityAds.addListener(new BackPressUnityListener(activity, type));
                    }

                }
            }

        } else {
            // An empty type, or one naming no known network, skips the ad entirely.
            BackPressFlow.proceedBack(activity);
        }
    }

    /**
     * Loads an AppLovin MAX interstitial and shows it as soon as it loads; a null id goes back
     * with no ad.
     */
    public static void loadApplovinAd(Activity activity, String applovinId, String type) {
        if (applovinId == null) {
            String TAG = "LoadBackButtonDialogAd";
            AdManager.logDebug(TAG, "loadGoogle: no ad id found");
            BackPressFlow.proceedBack(activity);
            return;
        }

        // Dialog, flag reset and 30-second timer are set before the request so that a slow or
        // silent network still ends the back press.
        AdManager.showLoadingDialog(activity);
        BackPressFlow.flowFinished = false;


        AdManager.cancelLoadTimer();
        AdManager.loadTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.d("LoadBackButtonDialogAd", "loadGoogle onTick: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                AdManager.dismissLoadingDialog();
                AdManager.cancelLoadTimer();
                // The flag is set once the timeout has gone back, so a later onAdLoaded sees it
                // and drops the ad instead of showing it over the next screen.
                if (!BackPressFlow.flowFinished) {
                    BackPressFlow.proceedBack(activity);
                    BackPressFlow.flowFinished = true;
                }
            }
        };
        AdManager.loadTimer.start(); // start timer

        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(applovinId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                Log.d("LoadBackButtonDialogAd", "onAdLoaded "+ "Apploin: ");
                AdManager.dismissLoadingDialog();
                AdManager.cancelLoadTimer();
                // Dialog and timer are cleared before the show; if the timeout already finished
                // the flow, the loaded ad is not shown.
                if (!BackPressFlow.flowFinished) {
                    interstitialAd.showAd();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                AdManager.logDebug("LoadBackButtonDialogAd", "onAdDisplayed "+ "Apploin: ");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                AdManager.logDebug("LoadBackButtonDialogAd", "onAdHidden "+ "Apploin: ");
                // The ad object is destroyed once closed, since each call builds a new
                // MaxInterstitialAd, and navigation then continues.
                interstitialAd.destroy();
                BackPressFlow.proceedBack(activity);
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                AdManager.logDebug("LoadBackButtonDialogAd", "onAdClicked "+ "Apploin: ");
            }

            @Override
            public void onAdLoadFailed(String s, MaxError adError) {
                AdManager.logDebug("LoadBackButtonDialogAd", "onAdLoadFailed "+ "Apploin: "+ adError.getMessage());
                // Stopping the timer keeps its timeout from calling proceedBack while the fallback
                // loader handles the same back press; the dialog is left for the fallback path.
                AdManager.cancelLoadTimer();
                AdFallbackLoader.showOnFailAd(activity, type);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError adError) {
                AdManager.logDebug("LoadBackButtonDialogAd", "onAdDisplayFailed "+ "Apploin: "+ adError.getMessage());
                AdManager.cancelLoadTimer();
                AdFallbackLoader.showOnFailAd(activity, type);
            }

        });
        interstitialAd.loadAd();
    }

    /**
     * Loads a Facebook Audience Network interstitial with the same dialog, 30-second timeout and
     * flowFinished guard as the AppLovin loader; a null id goes back with no ad.
     */
    public static void loadFacebookAd(Activity activity, String facebookId, String type) {
        if (facebookId == null) {
            AdManager.logDebug("LoadBackButtonDialogAd", "loadFacebook: no ad id found");
            BackPressFlow.proceedBack(activity);
            return;
        }
        AdManager.showLoadingDialog(activity);
        BackPressFlow.flowFinished = false;

        AdManager.cancelLoadTimer();
        AdManager.loadTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.d("LoadBackButtonDialogAd", "loadFacebook onTick: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                AdManager.dismissLoadingDialog();
                AdManager.cancelLoadTimer();

                if (!BackPressFlow.flowFinished) {
                    BackPressFlow.flowFinished = true;
                    BackPressFlow.proceedBack(activity);
                }
            }
        };
        AdManager.loadTimer.start(); // start timer

        // The listener is attached through the load config built at the end of this method; it
        // refers back to this ad to show it once loaded.
        final InterstitialAd interstitialAd = new InterstitialAd(activity, facebookId);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.d("LoadBackButtonDialogAd", "onInterstitialDisplayed: " + "Facebook InterstitialAd");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.d("LoadBackButtonDialogAd", "onInterstitialDismissed: " + "Facebook InterstitialAd");
                // Closing the ad continues the back navigation; the dialog was already closed in
                // onAdLoaded.
                BackPressFlow.proceedBack(activity);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                AdManager.logDebug("LoadBackButtonDialogAd", "onError: " + "Facebook InterstitialAd");
                AdManager.cancelLoadTimer();
                // Any error reported here stops the timer and passes the type to the fallback
                // loader.
                AdFallbackLoader.showOnFailAd(activity, type);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                AdManager.logDebug("LoadBackButtonDialogAd", "onAdLoaded: " + "Facebook InterstitialAd");
                AdManager.cancelLoadTimer();
                AdManager.dismissLoadingDialog();
                if (!BackPressFlow.flowFinished) {
                    interstitialAd.show();
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("LoadBackButtonDialogAd", "onAdClicked: " + "Facebook InterstitialAd");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("LoadBackButtonDialogAd", "onLoggingImpression: " + "Facebook InterstitialAd");

            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Loads a Google Mobile Ads interstitial with the same dialog, 30-second timeout and
     * flowFinished guard as the other loaders; a null id goes back with no ad.
     */
    public static void loadGoogleAd(Activity activity, String googleFullId, String type) {
        if (googleFullId == null) {
            String TAG = "LoadBackButtonDialogAd";
            AdManager.logDebug(TAG, "loadGoogle: no ad id found");
            BackPressFlow.proceedBack(activity);
            return;
        }
        AdManager.showLoadingDialog(activity);
        BackPressFlow.flowFinished = false;


        AdManager.cancelLoadTimer();
        AdManager.loadTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.d("LoadBackButtonDialogAd", "loadGoogle onTick: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                AdManager.dismissLoadingDialog();
                AdManager.cancelLoadTimer();
                if (!BackPressFlow.flowFinished) {
                    BackPressFlow.proceedBack(activity);
                    BackPressFlow.flowFinished = true;
                }
            }
        };
        AdManager.loadTimer.start(); // start timer

        // Create a request to get an interstitial ad from Google.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, googleFullId, request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        AdManager.logDebug("LoadBackButtonDialogAd", "onAdFailedToLoad: " + "Google InterstitialAd");
                        AdManager.cancelLoadTimer();
                        // A load failure stops the timer and lets the fallback loader handle this
                        // back press with the failed type.
                        AdFallbackLoader.showOnFailAd(activity, type);
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        AdManager.logDebug("LoadBackButtonDialogAd", "onAdLoaded: " + "Google InterstitialAd");
                        AdManager.cancelLoadTimer();
                        // The content callback is attached before showing so that dismissal or
                        // show failure closes the dialog and continues back; unlike the other
                        // loaders, the dialog is not closed on load but stays up until then.
                        ad.setFullScreenContentCallback(new BackPressFullScreenCallback(activity));
                        if (!BackPressFlow.flowFinished) {
                            ad.show(activity);
                        }
                    }
                });
    }
}
