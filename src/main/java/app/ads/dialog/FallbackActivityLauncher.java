/*
 * Picks the next interstitial network from a comma-separated rotation kept in config, loads that
 * network's ad behind a loading dialog, and launches the caller's intent once the ad closes, fails
 * or times out. loadNextFullscreenAd advances a stored position, then dispatches to loadGoogle,
 * loadFacebook, loadApplovin or the Unity path. Each path arms one shared AdManager.loadTimer that
 * races the load. The shared flag AdManager.movedOn records that the intent was already launched,
 * so a late load does not show. Load failures go to DialogAdLoader.showOnFailAd with the network
 * key, and the Unity callbacks read the static currentActivity and currentIntent set here.
 */
package app.ads.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;

import app.ads.AdManager;
import app.ads.AdNetwork;
import app.util.AdLog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class FallbackActivityLauncher {
    /**
     * Written on each loadNextFullscreenAd call and read by showListener, UnityAdsListener and
     * UnityLoadTimer, which hold no activity or intent of their own. A later call overwrites both,
     * so the Unity callbacks launch whichever intent was stored last.
     */
    public static Activity currentActivity;
    public static Intent currentIntent;

    /**
     * Chooses the next network and starts its load. The position lives in the my_pref_av
     * preference FullscreenAdPosition and wraps around. With sequence "g,f,a", a stored 0 gives g
     * and saves 1, and a stored 2 gives a and saves 3. A stored 3 is out of range, so g is picked
     * and 1 is saved. An empty sequence, or an entry matching no key (such as " f" with a leading
     * space), shows no ad and launches the intent straight away.
     */
    public static void loadNextFullscreenAd(Activity activity, Intent intent) {
        currentActivity = activity;
        currentIntent = intent;
        String fullscreenOrder;
        String nextAd = "";
        // Lowercased so that entries compare equal to the lowercase AdNetwork names used below.
        fullscreenOrder = AdManager.config.fullscreenSequence.toLowerCase();
        if (fullscreenOrder != null && !fullscreenOrder.equals("")) {
            String[] fullscreenOrderArray = fullscreenOrder.split(",");

            if (fullscreenOrderArray != null && fullscreenOrderArray.length > 0) {
                SharedPreferences sharedpreferences = activity.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE);
                // Defaults to 0 when nothing has been saved, so the first entry of the sequence
                // plays first.
                int fullscreenIndex = sharedpreferences.getInt("FullscreenAdPosition", 0);
                if (fullscreenIndex < fullscreenOrderArray.length) {
                    nextAd = fullscreenOrderArray[fullscreenIndex];
                    AdManager.logDebug("OnlyAdsCallMethod", "getNextFullscreenLoadAd Load: " + nextAd);
                    AdManager.saveIntPref(activity, "FullscreenAdPosition", fullscreenIndex + 1);
                } else {
                    nextAd = fullscreenOrderArray[0];
                    AdManager.saveIntPref(activity, "FullscreenAdPosition", 1);
                    AdManager.logDebug("OnlyAdsCallMethod", "getNextFullscreenLoadAd Load: " + nextAd);
                }
            }
        }

        // Keys come in pairs that share a loader (g and gs, f and fs, a and as). The key itself
        // selects the unit id and is passed on, so a failure is handled per key.
        if (nextAd.equals(AdNetwork.g.name())) {
            String interstitial = AdManager.getGoogleFullscreenId(activity, AdNetwork.g.name());
            loadGoogle(activity, intent, interstitial, nextAd);
        } else if (nextAd.equals(AdNetwork.gs.name())) {
            String interstitial = AdManager.getGoogleFullscreenId(activity, AdNetwork.gs.name());
            loadGoogle(activity, intent, interstitial, nextAd);
        } else if (nextAd.equals(AdNetwork.f.name())) {
            String interstitial = AdManager.getFacebookFullscreenId(activity, AdNetwork.f.name());
            loadFacebook(activity, intent, interstitial, nextAd);
        } else if (nextAd.equals(AdNetwork.fs.name())) {
            String interstitial = AdManager.getFacebookFullscreenId(activity, AdNetwork.fs.name());
            loadFacebook(activity, intent, interstitial, nextAd);
        } else if (nextAd.equals(AdNetwork.a.name())) {
            String interstitial = AdManager.getApplovinFullscreenId(activity, AdNetwork.a.name());
            loadApplovin(activity, intent, interstitial, nextAd);
        } else if (nextAd.equals(AdNetwork.as.name())) {
            String interstitial = AdManager.getApplovinFullscreenId(activity, AdNetwork.as.name());
            loadApplovin(activity, intent, interstitial, nextAd);
        } else if (nextAd.equals(AdNetwork.u.name())) {
            // With no Unity game id configured, Unity is skipped and the intent is launched
            // without an ad.
            if (AdManager.config.unityGameId == null || AdManager.config.unityGameId.trim().length() <= 0) {
                AdManager.launchIntent(activity, intent);
            } else if (UnityAds.isReady("video")) {
                AdManager.showLoadingDialog(activity);
                // Any earlier timer is cancelled before loadTimer is replaced, so only this timer
                // can reach onFinish. Every branch below does the same.
                AdManager.cancelLoadTimer();
                AdManager.logDebug("LoadDialogAd", "Show UnityAds: >>>>>>");
                AdManager.loadTimer = new CountDownTimer(3000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        AdLog.logLong("Unity InterstitialAd onTick: ", millisUntilFinished / 1000, "LoadDialogAd");
                    }

                    @Override
                    public void onFinish() {
                        AdManager.dismissLoadingDialog();
                        AdManager.cancelLoadTimer();
                        UnityAds.show(activity, "video", showListener);
                    }
                };
                AdManager.loadTimer.start();
            } else {
                // unityLoadPending marks a pending Unity load. onUnityAdsReady clears it to claim the
                // show, and UnityLoadTimer launches the intent only while it is still set.
                AdManager.unityLoadPending = true;
                if (AdManager.config.unityGameId == null || AdManager.config.unityGameId.trim().length() <= 0) {
                    AdManager.logDebug("LoadDialogAd", "loadUnityAd: no ad id found");
                    AdManager.launchIntent(currentActivity, currentIntent);
                } else {
                    AdManager.showLoadingDialog(currentActivity);
                    // movedOn is cleared so that the ready callback may show. An error callback or
                    // the timeout sets it again to block a later show.
                    AdManager.movedOn = false;
                    AdManager.cancelLoadTimer();
                    // A 30-second fallback ticking every second. If no ready callback for the
                    // fullscreen placement clears unityLoadPending in time, UnityLoadTimer
                    // launches the stored intent.
                    AdManager.loadTimer = new UnityLoadTimer(30000L, 1000);
                    AdManager.loadTimer.start();
                    AdManager.logDebug("LoadDialogAd", "loadUnityAd:>>>>>> ");
                    // Unity is initialized, then the listener is added. UnityAdsListener's ready
                    // callback performs the show, and its error callback routes to showOnFailAd.
                    UnityAds.initialize(currentActivity.getApplicationContext(), AdManager.config.unityGameId, false);
                    UnityAds.addListener(new UnityAdsListener(activity, intent, nextAd));
                }
            }
        } else {
            // An empty rotation or an unknown key reaches here: no ad is loaded and the caller
            // moves on.
            AdManager.launchIntent(activity, intent);
        }
    }

    /**
     * A null id launches at once. Otherwise a 30-second timer races the load. If the timer wins,
     * it launches the intent and sets movedOn so a late onAdLoaded does not show over
     * the new screen.
     */
    public static void loadFacebook(Activity activity, Intent intent, String interstitial, String nextAd) {
        if (interstitial != null) {
            AdManager.showLoadingDialog(activity);
            AdManager.movedOn = false;
            AdManager.cancelLoadTimer();
            // 30000 ms in total with a tick every 1000 ms. The ticks only log the remaining
            // seconds.
            AdManager.loadTimer = new CountDownTimer(30000L, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    AdLog.logLong("loadFacebook onTick: ", millisUntilFinished / 1000, "LoadDialogAd");
                }

                @Override
                public void onFinish() {
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelLoadTimer();
                    AdManager.movedOn = true;
                    AdManager.launchIntent(activity, intent);
                }
            };
            AdManager.loadTimer.start();
            AdManager.logDebug("LoadDialogAd", "loadFacebook:>>>>>> ");
            // A fresh ad object is created per call, and the listener captures and destroys this instance.
            com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, interstitial);
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    Log.d("LoadDialogAd", "onInterstitialDisplayed: Facebook InterstitialAd");
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    Log.d("LoadDialogAd", "onInterstitialDismissed: Facebook InterstitialAd");
                                    // The ad is destroyed once dismissed. The launch here follows
                                    // the ad rather than the timer, which onAdLoaded has already
                                    // cancelled.
                                    interstitialAd.destroy();
                                    AdManager.launchIntent(activity, intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    AdManager.logDebug("LoadDialogAd", "onError: Facebook InterstitialAd");
                                    interstitialAd.destroy();
                                    AdManager.cancelLoadTimer();
                                    // A failed load is handed to DialogAdLoader.showOnFailAd
                                    // together with the network key.
                                    DialogAdLoader.showOnFailAd(activity, intent, nextAd);
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    AdManager.logDebug("LoadDialogAd", "onAdLoaded: Facebook InterstitialAd");
                                    // Cancelling the timer here stops it from launching the intent
                                    // while the ad is on screen. The launch then comes from
                                    // onInterstitialDismissed.
                                    AdManager.cancelLoadTimer();
                                    AdManager.dismissLoadingDialog();
                                    if (!AdManager.movedOn) {
                                        interstitialAd.show();
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    Log.d("LoadDialogAd", "onAdClicked: Facebook InterstitialAd");
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                    Log.d("LoadDialogAd", "onLoggingImpression: Facebook InterstitialAd");
                                }
                            })
                            .build());
        } else {
            AdManager.logDebug("LoadDialogAd", "loadFacebook: no ad id found");
            AdManager.launchIntent(activity, intent);
        }
    }

    /**
     * Same race as loadFacebook. Here the timer launches only while movedOn is still
     * false, so the launch happens once.
     */
    public static void loadGoogle(Activity activity, Intent intent, String interstitial, String nextAd) {
        if (interstitial != null) {
            AdManager.showLoadingDialog(activity);
            AdManager.movedOn = false;
            AdManager.cancelLoadTimer();
            AdManager.loadTimer = new CountDownTimer(30000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AdLog.logLong("loadGoogle onTick: ", millisUntilFinished / 1000, "LoadDialogAd");
                }

                @Override
                public void onFinish() {
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelLoadTimer();
                    if (!AdManager.movedOn) {
                        AdManager.launchIntent(activity, intent);
                        AdManager.movedOn = true;
                    }
                }
            };
            AdManager.loadTimer.start();
            AdManager.logDebug("LoadDialogAd", "loadGoogle:>>>>>> ");
            AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, interstitial, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            AdManager.logDebug("LoadDialogAd", "onAdLoaded: Google InterstitialAd");
                            // The timer is cancelled but the loading dialog stays up.
                            // FullscreenAdCallback dismisses it and launches the intent when the
                            // ad is closed or fails to show.
                            AdManager.cancelLoadTimer();
                            interstitialAd.setFullScreenContentCallback(
                                    new FullscreenAdCallback(activity, intent));
                            // If the timer already launched the intent, the loaded ad is not
                            // shown, so no second launch comes from its content callback.
                            if (!AdManager.movedOn) {
                                interstitialAd.show(activity);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AdManager.logDebug("LoadDialogAd", "onAdFailedToLoad: Google InterstitialAd");
                            AdManager.cancelLoadTimer();
                            DialogAdLoader.showOnFailAd(activity, intent, nextAd);
                        }
                    });
        } else {
            AdManager.logDebug("LoadDialogAd", "loadGoogle: no ad id found");
            AdManager.launchIntent(activity, intent);
        }
    }

    /**
     * Runs the same timer race as loadGoogle, using an AppLovin MAX interstitial. A display
     * failure is treated like a load failure and goes to showOnFailAd. onAdHidden destroys the ad
     * and launches the intent.
     */
    public static void loadApplovin(Activity activity, Intent intent, String interstitial, String nextAd) {
        if (interstitial != null) {
            AdManager.showLoadingDialog(activity);
            AdManager.movedOn = false;
            AdManager.cancelLoadTimer();
            AdManager.loadTimer = new CountDownTimer(30000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AdLog.logLong("loadApplovin onTick: ", millisUntilFinished / 1000, "LoadDialogAd");
                }

                @Override
                public void onFinish() {
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelLoadTimer();
                    if (!AdManager.movedOn) {
                        AdManager.launchIntent(activity, intent);
                        AdManager.movedOn = true;
                    }
                }
            };
            AdManager.loadTimer.start();
            AdManager.logDebug("LoadDialogAd", "loadApplovin:>>>>>> ");
            MaxInterstitialAd ad = new MaxInterstitialAd(interstitial, activity);
            // The listener is attached before loadAd is called, so it is in place for the load
            // result.
            ad.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(final MaxAd maxAd) {
                    android.util.Log.e("LoadDialogAd", "onAdLoaded Apploin:loadApplovin ");
                    AdManager.cancelLoadTimer();
                    // Unlike the Google path, the dialog is dismissed as soon as the ad loads,
                    // before it is shown.
                    AdManager.dismissLoadingDialog();
                    if (!AdManager.movedOn) {
                        ad.showAd();
                    }
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    AdManager.logDebug("LoadDialogAd", "onAdLoadFailed Apploin: " + error.getMessage());
                    AdManager.cancelLoadTimer();
                    DialogAdLoader.showOnFailAd(activity, intent, nextAd);
                }

                @Override
                public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
                    AdManager.logDebug("LoadDialogAd", "onAdDisplayFailed Apploin: " + error.getMessage());
                    AdManager.cancelLoadTimer();
                    DialogAdLoader.showOnFailAd(activity, intent, nextAd);
                }

                @Override
                public void onAdDisplayed(final MaxAd maxAd) {
                    AdManager.logDebug("LoadDialogAd", "onAdDisplayed Apploin: ");
                }

                @Override
                public void onAdClicked(final MaxAd maxAd) {
                    AdManager.logDebug("LoadDialogAd", "onAdClicked Apploin: ");
                }

                @Override
                public void onAdHidden(final MaxAd maxAd) {
                    AdManager.logDebug("LoadDialogAd", "onAdHidden Apploin: ");
                    ad.destroy();
                    AdManager.launchIntent(activity, intent);
                }
            });
            ad.loadAd();
        } else {
            AdManager.logDebug("LoadDialogAd", "loadGoogle: no ad id found");
            AdManager.launchIntent(activity, intent);
        }
    }

    /**
     * A single static show listener used by both Unity show paths. Because it is shared, it
     * launches the stored currentIntent rather than an intent captured per call.
     */
    public static IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            AdLog.log("onUnityAdsShowFailure: ", placementId, "LoadDialogAd");
            // A failed show moves on to the next screen just as a finished one does.
            AdManager.launchIntent(currentActivity, currentIntent);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            AdLog.log("onUnityAdsShowStart: ", placementId, "LoadDialogAd");
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            AdLog.log("onUnityAdsShowClick: ", placementId, "LoadDialogAd");
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            AdManager.logDebug("LoadDialogAd", "onUnityAdsFinish:0002 Next " + placementId);
            // Launches when the placement is "video", or when the ad was skipped or completed. For
            // another placement ending in another state, nothing is launched here.
            if (placementId.equals("video") || state.name().equals("SKIPPED") || state.name().equals("COMPLETED")) {
                AdManager.launchIntent(currentActivity, currentIntent);
            }
        }
    };
}
