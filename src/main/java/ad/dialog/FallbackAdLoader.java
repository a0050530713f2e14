/*
 * Shows a replacement interstitial from another ad network after an ad tied to back navigation has
 * failed, then lets back navigation continue through BackPressFlow.proceedBack. showOnFailAd looks
 * up the network name to use and hands off to loadApplovin, loadFacebook, loadGoogle or the Unity
 * branch. Each network's callbacks then either show the ad or navigate back. The paths share one
 * timer slot, AdManager.loadTimer, which is cancelled before it is replaced, and the
 * BackPressFlow.flowDone flag, which keeps a timeout and a late load from both acting.
 * showOnFailAd stores its Activity in the static field before any Unity show, because showListener
 * reads it from there.
 */
package ad.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import app.ads.AdManager;
import app.ads.AdNetwork;
import app.ads.BackPressFlow;
import com.common.util.log.AdLog;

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

/**
 * Fallback-ad loading helpers used when the primary ad network
 * fails on "back press". Covers AppLovin, Facebook, AdMob/Google and Unity Ads.
 *
 * <p>Each {@code load*} method follows the same pattern: it assigns a 30-second
 * {@link CountDownTimer} that proceeds with back-press navigation if the ad does
 * not finish loading, loads the interstitial, and shows it from the appropriate
 * success callback.</p>
 */
public class FallbackAdLoader {

    /**
     * Last Activity given to showOnFailAd; showListener is a static object with no Activity of its
     * own, so it passes this one to proceedBack.
     */
    public static Activity activity;

    /**
     * Loads an AppLovin MAX interstitial and shows it when loaded; a null adId skips both loading
     * and the timer and navigates back at once.
     */
    public static void loadApplovin(Activity activity, String adId) {
        if (adId != null) {
            // Reset so that a flag left true by an earlier flow does not keep this ad from showing
            // or the timeout from navigating.
            BackPressFlow.flowDone = false;
            // Stops any timer still in the shared slot before overwriting it; a timer left running
            // would later run its own onFinish and navigate back a second time.
            AdManager.cancelLoadTimer();
            // 30000 ms in total with a tick each 1000 ms; each tick logs the whole seconds left by
            // integer division, e.g. 12400 ms logs 12.
            AdManager.loadTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onFinish() {
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelLoadTimer();
                    // When the timeout wins, navigation happens here once and flowDone is set, so
                    // an ad that loads afterwards is not shown.
                    if (!BackPressFlow.flowDone) {
                        BackPressFlow.proceedBack(activity);
                        BackPressFlow.flowDone = true;
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    AdLog.logNumber("loadApplovin onTick: ", millisUntilFinished / 1000, "AdFailBackButtonAd");
                }
            };
            AdManager.loadTimer.start();

            final MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(adId, activity);
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    AdManager.logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoaded Apploin InterstitialAd");
                    AdManager.dismissLoadingDialog();
                    // Cancelling first stops the timeout from navigating while the ad is on
                    // screen; the ad is shown only if the timeout has not already navigated.
                    AdManager.cancelLoadTimer();
                    if (!BackPressFlow.flowDone) {
                        maxInterstitialAd.showAd();
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AdManager.logDebug("AdFailBackButtonAd", "onAdDisplayed Apploin: ");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    AdManager.logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoadFailed Apploin InterstitialAd  " + error.getMessage());
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelLoadTimer();
                    // A failed load navigates back now instead of waiting out the remaining
                    // seconds, and the timer is cancelled so it cannot navigate again.
                    BackPressFlow.proceedBack(activity);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    AdManager.logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdDisplayFailed Apploin InterstitialAd   " + error.getMessage());
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelLoadTimer();
                    BackPressFlow.proceedBack(activity);
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    AdManager.logDebug("AdFailBackButtonAd", "onAdHidden Apploin: ");
                    AdManager.dismissLoadingDialog();
                    // The interstitial is created per call and held only by this listener, so it
                    // is released here before navigation continues.
                    maxInterstitialAd.destroy();
                    BackPressFlow.proceedBack(activity);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    AdManager.logDebug("AdFailBackButtonAd", "onAdClicked Apploin: ");
                }

            });
            // Loading starts only after the timer and listener are in place, so the 30 seconds
            // count from the request and the load result reaches the listener.
            maxInterstitialAd.loadAd();
        } else {
            AdManager.logDebug("AdFailBackButtonAd", "AppLovin: no ad id found");
            BackPressFlow.proceedBack(activity);
        }
    }

    /**
     * Same timer and flowDone pattern as loadApplovin, using a Facebook Audience Network
     * interstitial built from the Activity and adId.
     */
    public static void loadFacebook(Activity activity, String adId) {
        if (adId != null) {
            BackPressFlow.flowDone = false;
            AdManager.cancelLoadTimer();
            AdManager.loadTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onFinish() {
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelLoadTimer();
                    if (!BackPressFlow.flowDone) {
                        BackPressFlow.proceedBack(activity);
                        BackPressFlow.flowDone = true;
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    AdLog.logNumber("loadApplovin onTick: ", millisUntilFinished / 1000, "AdFailBackButtonAd");
                }
            };
            AdManager.loadTimer.start();

            final InterstitialAd interstitialAd = new InterstitialAd(activity, adId);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d("AdFailBackButtonAd", "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress: onInterstitialDismissed: Facebook InterstitialAd");
                    AdManager.dismissLoadingDialog();
                    // No cancelLoadTimer here: onAdLoaded already cancelled the timer before
                    // showing, and a dismissal only follows a show.
                    BackPressFlow.proceedBack(activity);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AdManager.logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onError: Facebook InterstitialAd");
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelLoadTimer();
                    // Any reported error closes the dialog, stops the timer and navigates back.
                    BackPressFlow.proceedBack(activity);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("AdFailBackButtonAd", "onAdClicked: Facebook InterstitialAd");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AdManager.logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoaded: Facebook InterstitialAd");
                    AdManager.cancelLoadTimer();
                    AdManager.dismissLoadingDialog();
                    if (!BackPressFlow.flowDone) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("AdFailBackButtonAd", "onLoggingImpression: Facebook InterstitialAd");
                }
            };
            // The listener travels inside the load config built by buildLoadAdConfig rather than
            // through a setter.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        } else {
            AdManager.logDebug("AdFailBackButtonAd", "loadFacebook: no ad id found");
            BackPressFlow.proceedBack(activity);
        }
    }

    /**
     * Same timer and flowDone pattern as loadApplovin for a Google Mobile Ads interstitial; here
     * the ad object only exists once onAdLoaded delivers it.
     */
    public static void loadGoogle(Activity activity, String placementId) {
        if (placementId != null) {
            BackPressFlow.flowDone = false;
            AdManager.cancelLoadTimer();
            AdManager.loadTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onFinish() {
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelLoadTimer();
                    if (!BackPressFlow.flowDone) {
                        BackPressFlow.proceedBack(activity);
                        BackPressFlow.flowDone = true;
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    AdLog.logNumber("loadGoogle onTick: ", millisUntilFinished / 1000, "AdFailBackButtonAd");
                }
            };
            AdManager.loadTimer.start();


            // A default request with no extra targeting or extras.
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    // The full-screen callback must be attached before show, because dismissal and
                    // show failure are where GoogleAdCallback continues back navigation.
                    interstitialAd.setFullScreenContentCallback(new GoogleAdCallback(activity));
                    AdManager.logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoaded: Google InterstitialAd");
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelLoadTimer();
                    if (!BackPressFlow.flowDone) {
                        interstitialAd.show(activity);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdManager.logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdFailedToLoad: Google InterstitialAd");
                    AdManager.dismissLoadingDialog();
                    AdManager.cancelLoadTimer();
                    BackPressFlow.proceedBack(activity);
                }
            };
            // Static load; the interstitial instance reaches this code only through the callback's
            // onAdLoaded.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, placementId, adRequest, interstitialAdLoadCallback);
        } else {
            AdManager.logDebug("AdFailBackButtonAd", "loadGoogle: no ad id found");
            BackPressFlow.proceedBack(activity);
        }
    }

    /**
     * Entry point after a failed back-press ad: picks the next network by name and starts its
     * load, or navigates back when the name matches none.
     */
    public static void showOnFailAd(final Activity activity, String failedNetwork) {
        FallbackAdLoader.activity = activity;
        // Returns a network name that is compared with AdNetwork constant names; it must not be
        // null, since equals is called on it directly.
        final String loadNewAd = AdManager.lookupSecondaryPlacementId(failedNetwork);
        Log.e("AdFailBackButtonAd", "showOnFailAd Fail AD: " + failedNetwork + "  Load New Ad: " + loadNewAd);
        AdManager.showToast(activity, "Second Time Fail AD: " + failedNetwork + "  Load New Ad: " + loadNewAd);
        // Each name maps to a loader and an id getter keyed by the same name; for example, the
        // name of AdNetwork.gs leads to loadGoogle with getGoogleFullscreenId(activity, "gs").
        if (loadNewAd.equals(AdNetwork.f.name())) {
            loadFacebook(activity, AdManager.getFacebookFullscreenId(activity, AdNetwork.f.name()));
        } else if (loadNewAd.equals(AdNetwork.fs.name())) {
            loadFacebook(activity, AdManager.getFacebookFullscreenId(activity, AdNetwork.fs.name()));
        } else if (loadNewAd.equals(AdNetwork.a.name())) {
            loadApplovin(activity, AdManager.getApplovinFullscreenId(activity, AdNetwork.a.name()));
        } else if (loadNewAd.equals(AdNetwork.as.name())) {
            loadApplovin(activity, AdManager.getApplovinFullscreenId(activity, AdNetwork.as.name()));
        } else if (loadNewAd.equals(AdNetwork.g.name())) {
            loadGoogle(activity, AdManager.getGoogleFullscreenId(activity, AdNetwork.g.name()));
        } else if (loadNewAd.equals(AdNetwork.gs.name())) {
            loadGoogle(activity, AdManager.getGoogleFullscreenId(activity, AdNetwork.gs.name()));
        } else if (loadNewAd.equals(AdNetwork.u.name())) {
            // Unity needs a non-blank config.unityGameId to initialize. Without one, back
            // navigation continues at once.
            if (AdManager.config.unityGameId != null && !AdManager.config.unityGameId.trim().isEmpty()) {
                // If placement "video" is already ready, a 3000 ms timer with 1000 ms ticks delays
                // the show by about three seconds instead of loading again.
                if (UnityAds.isReady("video")) {
                    AdManager.cancelLoadTimer();
                    AdManager.logDebug("AdFailBackButtonAd", "Show UnityAds: >>>>>>");
                    AdManager.loadTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onFinish() {
                            AdManager.dismissLoadingDialog();
                            AdManager.cancelLoadTimer();
                            // Reset just before showing so showListener can still navigate back
                            // once when the ad completes or fails.
                            BackPressFlow.flowDone = false;
                            UnityAds.show(activity, "video", showListener);
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            AdLog.logNumber("Unity InterstitialAd onTick: ", millisUntilFinished / 1000, "AdFailBackButtonAd");
                        }
                    };
                    AdManager.loadTimer.start();
                } else {
                    // Not ready yet: useLocalUnity lets UnityLoadTimer navigate back on its
                    // 30-second timeout, and unityPreloading tells UnityAdsListener to show the ad
                    // as soon as "video" becomes ready.
                    BackPressFlow.useLocalUnity = true;
                    AdManager.logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress: Unity Local ID");
                    if (AdManager.config.unityGameId != null && !AdManager.config.unityGameId.trim().isEmpty()) {
                        BackPressFlow.flowDone = false;
                        BackPressFlow.unityPreloading = true;
                        AdManager.cancelLoadTimer();
                        AdManager.loadTimer = new UnityLoadTimer(30000, 1000, activity);
                        AdManager.loadTimer.start();
                        AdManager.logDebug("AdFailBackButtonAd", "loadPreloadUnityAd:>>>>>>>>>>>>");
                        // The false argument initializes without test mode; readiness and errors
                        // then arrive at the UnityAdsListener added below.
                        UnityAds.initialize(activity.getApplicationContext(), AdManager.config.unityGameId, false);
                        UnityAds.addListener(new UnityAdsListener(activity));
                    } else {
                        AdManager.logDebug("AdFailBackButtonAd", "loadPreloadUnityAd: no ad id found");
                    }
                }
            } else {
                BackPressFlow.proceedBack(activity);
            }
        } else {
            // A name that matches no known network ends the flow: the dialog is closed, the timer
            // stopped and back navigation continued.
            AdManager.dismissLoadingDialog();
            AdManager.cancelLoadTimer();
            BackPressFlow.proceedBack(activity);
        }
    }

    /**
     * Show listener shared by both Unity show paths, the delayed show above and
     * UnityAdsListener.onUnityAdsReady; flowDone makes sure only one of its callbacks navigates
     * back.
     */
    public static IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            AdLog.logText("onUnityAdsShowFailure: ", s, "AdFailBackButtonAd");
            AdManager.dismissLoadingDialog();
            if (!BackPressFlow.flowDone) {
                BackPressFlow.flowDone = true;
                BackPressFlow.proceedBack(activity);
            }
        }

        @Override
        public void onUnityAdsShowStart(String s) {
            AdLog.logText("onUnityAdsShowStart: ", s, "AdFailBackButtonAd");
        }

        @Override
        public void onUnityAdsShowClick(String s) {
            AdLog.logText("onUnityAdsShowClick: ", s, "AdFailBackButtonAd");
        }

        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
            AdManager.logDebug("AdFailBackButtonAd", "onUnityAdsFinish:1112 BackPress " + s);

            AdManager.dismissLoadingDialog();
            AdManager.cancelLoadTimer();
            if (!BackPressFlow.flowDone) {
                // Because "video" is the only placement this code shows, the first check is true
                // for its ads and any completion state navigates; other placement ids navigate
                // only on SKIPPED or COMPLETED.
                if (s.equals("video") || unityAdsShowCompletionState.name().equals("SKIPPED") || unityAdsShowCompletionState.name().equals("COMPLETED")) {
                    BackPressFlow.flowDone = true;
                    BackPressFlow.proceedBack(activity);
                }
            }
        }
    };
}
