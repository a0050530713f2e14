/*
 * After an ad network fails on a back press, this code maps the failed action through
 * lookupPrimaryPlacementId to a network name and tries to load and show a full-screen interstitial
 * from Facebook, Google, AppLovin or Unity before continuing back navigation with proceedBack.
 * Each non-Unity loader resets the shared actionDone flag, swaps the shared loadTimer for a
 * 30-second countdown, and starts the load. Whichever comes first, the load result or the timeout,
 * decides the outcome, and actionDone stops a late load from showing and a late failure from
 * acting. A load failure either hands tag to FallbackAdLoader.showOnFailAd when fullscreen
 * fallback is on, or closes the loading dialog and goes back. Unity is shown after a 3-second
 * delay when ready, or else initialized with UnityFallbackListener under a UnityLoadTimer timeout.
 */
package ads.backpress;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import app.ads.AdManager;
import app.ads.AdNetwork;

import ad.dialog.FallbackAdLoader;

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

import static app.ads.AdManager.cancelLoadTimer;
import static app.ads.AdManager.dismissLoadingDialog;
import static app.ads.AdManager.getApplovinFullscreenId;
import static app.ads.AdManager.getFacebookFullscreenId;
import static app.ads.AdManager.getGoogleFullscreenId;
import static app.ads.AdManager.isFullscreenEnabled;
import static app.ads.AdManager.loadTimer;
import static app.ads.AdManager.logDebug;
import static app.ads.AdManager.lookupPrimaryPlacementId;
import static app.ads.AdManager.showToast;
import static app.ads.BackPressFlow.actionDone;
import static app.ads.BackPressFlow.proceedBack;
import static app.ads.BackPressFlow.unityLocal;
import static app.ads.BackPressFlow.unityPreloading;
import static app.log.AdLog.logMessage;
import static app.log.AdLog.logTick;

public class AdFallbackLoader {
    /**
     * Read by unityShowListener, which has no activity of its own. It is overwritten on each
     * showOnFailAd call, so the latest caller is the one sent back.
     */
    public static Activity currentActivity;

    // Picks the network that follows the failed one and loads its ad
    public static void showOnFailAd(Activity activity, String action) {
        currentActivity = activity;
        // adAction is compared with equals against each AdNetwork constant name, so it must not be
        // null. A value matching none of the names reaches the final else and goes straight back.
        String adAction = lookupPrimaryPlacementId(action);
        Log.e("AdFailBackButtonAd", "showOnFailAd Fail AD: " + action + "  Load New Ad: " + adAction);
        showToast(activity, "showOnFailAd Fail AD: " + action + "  Load New Ad: " + adAction);
        if (adAction.equals(AdNetwork.f.name())) {
            // Each pair of names goes to the same loader, and each passes its own name to the id
            // getter; for example, fs calls getFacebookFullscreenId(activity, "fs").
            loadFacebook(activity, getFacebookFullscreenId(activity, AdNetwork.f.name()), adAction);
        } else if (adAction.equals(AdNetwork.fs.name())) {
            loadFacebook(activity, getFacebookFullscreenId(activity, AdNetwork.fs.name()), adAction);
        } else if (adAction.equals(AdNetwork.a.name())) {
            loadApplovin(activity, getApplovinFullscreenId(activity, AdNetwork.a.name()), adAction);
        } else if (adAction.equals(AdNetwork.as.name())) {
            loadApplovin(activity, getApplovinFullscreenId(activity, AdNetwork.as.name()), adAction);
        } else if (adAction.equals(AdNetwork.g.name())) {
            loadGoogle(activity, getGoogleFullscreenId(activity, AdNetwork.g.name()), adAction);
        } else if (adAction.equals(AdNetwork.gs.name())) {
            loadGoogle(activity, getGoogleFullscreenId(activity, AdNetwork.gs.name()), adAction);
        } else if (adAction.equals(AdNetwork.u.name())) {
            // A game id that is null or only whitespace (for example "  ", which trims to length
            // 0) skips Unity entirely and goes back on the else branch.
            if (AdManager.config.unityGameId != null && AdManager.config.unityGameId.trim().length() > 0) {
                if (UnityAds.isReady("video")) {
                    // Cancelling first keeps the earlier loadTimer from firing alongside the one
                    // that replaces it.
                    cancelLoadTimer();
                    AdManager.logDebug("AdFailBackButtonAd", "Show UnityAds: >>>>>>");

                    // Nothing is loaded here, so this 3000 ms timer only delays the show: ticks
                    // log the whole seconds left (2999 ms logs 2), and onFinish shows the ready
                    // "video" placement.
                    loadTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            logTick("Unity InterstitialAd onTick: ", millisUntilFinished / 1000, "AdFailBackButtonAd");
                        }

                        public void onFinish() {
                            dismissLoadingDialog();
                            cancelLoadTimer();
                            // unityShowListener goes back only while actionDone is false, so a
                            // true value left over from an earlier timeout would block the return
                            // after the ad.
                            actionDone = false;
                            UnityAds.show(activity, "video", unityShowListener);
                        }
                    }.start();
                } else {
                    // unityLocal makes UnityLoadTimer.onFinish go back when the 30-second wait
                    // runs out.
                    unityLocal = true;
                    AdManager.logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress: Unity Local ID");
                    if (AdManager.config.unityGameId != null && AdManager.config.unityGameId.trim().length() > 0) {
                        actionDone = false;
                        // unityPreloading lets UnityFallbackListener.onUnityAdsReady show the ad
                        // once "video" becomes ready.
                        unityPreloading = true;
                        cancelLoadTimer();
                        loadTimer = new UnityLoadTimer(30000, 1000, activity).start();
                        AdManager.logDebug("AdFailBackButtonAd", "loadPreloadUnityAd:>>>>>>>>>>>>");
                        // The third argument is the Unity test-mode flag, passed as false.
                        UnityAds.initialize(activity.getApplicationContext(), AdManager.config.unityGameId, false);
                        // The listener receives the ready and error events for this initialization
                        // and keeps adAction as the network to pass on if Unity reports an error.
                        UnityAds.addListener(new UnityFallbackListener(activity, adAction));
                    } else {
                        AdManager.logDebug("AdFailBackButtonAd", "loadPreloadUnityAd: no ad id found");
                    }
                }
            } else {
                // This path goes back without touching the loading dialog or the timer.
                proceedBack(activity);
            }
        } else {
            // An unmatched network name closes the dialog and timer before going back.
            dismissLoadingDialog();
            cancelLoadTimer();
            proceedBack(activity);
        }
    }

    /**
     * A null id goes straight back. Otherwise a 30-second timeout is started before the load, so
     * that a load which never reports still ends the flow.
     */
    public static void loadFacebook(Activity activity, String id, String tag) {
        if (id != null) {
            // facebook loading
            actionDone = false;
            cancelLoadTimer();
            // With a 30000 ms total and 1000 ms interval, ticks log the whole seconds left (29999
            // ms logs 29). onFinish goes back only if nothing else has, then sets actionDone so a
            // later load is not shown and a later error is ignored.
            loadTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    logTick("loadApplovin onTick: ", millisUntilFinished / 1000, "AdFailBackButtonAd");
                }

                public void onFinish() {
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    if (!actionDone) {
                        proceedBack(activity);
                        actionDone = true;
                    }

                }
            }.start();

            // The listener below captures this instance so that onAdLoaded can show it.
            InterstitialAd interstitialAd = new InterstitialAd(activity, id);

            InterstitialAdListener ad = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d("AdFailBackButtonAd", "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress: onInterstitialDismissed: Facebook InterstitialAd");
                    // Going back after the ad closes does not check actionDone, because the ad can
                    // only have been shown while it was false.
                    dismissLoadingDialog();
                    proceedBack(activity);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onError: Facebook InterstitialAd");

                    // A failure after the timeout has moved on is left alone. With fullscreen
                    // fallback on, the failure is passed on under tag. The timer and dialog are
                    // left running for that path.
                    if (actionDone) {
                        return;
                    }
                    if (isFullscreenEnabled()) {
                        FallbackAdLoader.showOnFailAd(activity, tag);
                    } else {
                        dismissLoadingDialog();
                        cancelLoadTimer();
                        proceedBack(activity);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoaded: Facebook InterstitialAd");
                    // Cancelling the timer first keeps the timeout from also going back while the
                    // ad is on screen.
                    cancelLoadTimer();
                    dismissLoadingDialog();
                    // When the timeout has already gone back, the loaded ad is dropped without
                    // being shown.
                    if (!actionDone) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("AdFailBackButtonAd", "onAdClicked: Facebook InterstitialAd");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("AdFailBackButtonAd", "onLoggingImpression: Facebook InterstitialAd");
                }
            };

            // Load the interstitial ad
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(ad)
                            .build());

        } else {
            logDebug("AdFailBackButtonAd", "loadFacebook: no ad id found");
            proceedBack(activity);
        }
    }

    /**
     * Follows the same timeout and actionDone rules as loadFacebook, and uses a Google full-screen
     * callback to go back after the ad.
     */
    public static void loadGoogle(Activity activity, String id, String tag) {
        if (id != null) {
            // Reset so this attempt's load result and timer can act.
            actionDone = false;
            cancelLoadTimer();
            // 30-second timeout; onFinish goes back once and marks actionDone so a late load or
            // failure is ignored.
            loadTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    logTick("loadGoogle onTick: ", millisUntilFinished / 1000, "AdFailBackButtonAd");
                }

                public void onFinish() {
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    if (!actionDone) {
                        proceedBack(activity);
                        actionDone = true;
                    }
                }
            }.start();
            // A default request with no extras.
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, id, adBuilder.build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd fullscreenAd) {
                    // Attached before show(activity) is called. show is called only while actionDone is
                    // false, so a load finishing after the timeout is dropped.
                    fullscreenAd.setFullScreenContentCallback(new GoogleFullScreenCallback(activity));
                    logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoaded: Google InterstitialAd");
                    // The dialog and timer are cleared before the actionDone check, so a load
                    // arriving after the timeout still tidies up but shows nothing.
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    if (!actionDone) {
                        fullscreenAd.show(activity);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdFailedToLoad: Google InterstitialAd");
                    // A failure after the timeout has moved on is left alone. With fullscreen
                    // fallback on, the failure goes on under tag and the timer keeps running.
                    if (actionDone) {
                        return;
                    }
                    if (isFullscreenEnabled()) {
                        FallbackAdLoader.showOnFailAd(activity, tag);
                    } else {
                        dismissLoadingDialog();
                        cancelLoadTimer();
                        proceedBack(activity);
                    }

                }
            });
        } else {
            logDebug("AdFailBackButtonAd", "loadGoogle: no ad id found");
            proceedBack(activity);
        }
    }

    /**
     * Same timeout and actionDone pattern as loadFacebook; the MAX instance is destroyed once its
     * shown ad is hidden.
     */
    public static void loadApplovin(Activity activity, String id, String tag) {
        if (id != null) {
            // Reset so this attempt's callbacks and timer can act.
            actionDone = false;
            cancelLoadTimer();
            // 30-second timeout; on finish it goes back only if no callback has done so, and then
            // blocks late ones through actionDone.
            loadTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    logTick("loadApplovin onTick: ", millisUntilFinished / 1000, "AdFailBackButtonAd");
                }

                public void onFinish() {
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    if (!actionDone) {
                        proceedBack(activity);
                        actionDone = true;
                    }
                }
            }.start();
            // The listener captures this instance so it can call showAd after loading and destroy
            // after hiding.
            MaxInterstitialAd ad = new MaxInterstitialAd(id, activity);

            ad.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoaded Apploin InterstitialAd");
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    // A load that finishes after the timeout is dropped without showing.
                    if (!actionDone) {
                        ad.showAd();
                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdLoadFailed Apploin InterstitialAd  " + error.getMessage());
                    // A failure after the timeout has already gone back is ignored.
                    if (actionDone) {
                        return;
                    }
                    if (isFullscreenEnabled()) {
                        FallbackAdLoader.showOnFailAd(activity, tag);
                    } else {
                        dismissLoadingDialog();
                        cancelLoadTimer();
                        proceedBack(activity);
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                    logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdDisplayFailed Apploin InterstitialAd   " + error.getMessage());
                    // A failed display goes back at once without checking actionDone, because
                    // showAd is only reached while it was false.
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    proceedBack(activity);
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    logDebug("AdFailBackButtonAd", "onAdDisplayed Apploin: ");
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    logDebug("AdFailBackButtonAd", "onAdHidden Apploin: ");
                    dismissLoadingDialog();
                    // The instance is released before going back, since the listener holds its
                    // only reference.
                    ad.destroy();
                    proceedBack(activity);
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    logDebug("AdFailBackButtonAd", "onAdClicked Apploin: ");
                }
            });

            // Load the ad
            ad.loadAd();
        } else {
            logDebug("AdFailBackButtonAd", "AppLovin: no ad id found");
            proceedBack(activity);
        }
    }

    /**
     * Shared show listener, used both by the ready path in showOnFailAd and by
     * UnityFallbackListener. It goes back through currentActivity because it stores no activity
     * itself.
     */
    public static IUnityAdsShowListener unityShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            logMessage("onUnityAdsShowFailure: ", placementId, "AdFailBackButtonAd");
            dismissLoadingDialog();
            // The first of a show failure or a completion sets actionDone, so this listener goes
            // back at most once per show.
            if (!actionDone) {
                actionDone = true;
                proceedBack(currentActivity);
            }
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            logMessage("onUnityAdsShowStart: ", placementId, "AdFailBackButtonAd");
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            logMessage("onUnityAdsShowClick: ", placementId, "AdFailBackButtonAd");
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            logDebug("AdFailBackButtonAd", "onUnityAdsFinish:1112 BackPress " + placementId);
            dismissLoadingDialog();
            // The timer is cancelled here so a pending timeout cannot go back a second time after
            // the ad finishes.
            cancelLoadTimer();
            // A placementId of "video" passes on its own; any other placement needs a state whose
            // enum name is SKIPPED or COMPLETED. For example, ("other", COMPLETED) passes, while
            // ("other", ERROR) does not.
            if (!actionDone && (placementId.equals("video") || state.name().equals("SKIPPED") || state.name().equals("COMPLETED"))) {
                actionDone = true;
                proceedBack(currentActivity);
            }
        }
    };
}
