/*
 * Loads a fallback fullscreen ad after another ad network has failed, then launches the pending
 * intent once that ad closes or fails, or its load times out. showOnFailAd asks
 * lookupSecondaryPlacementId which network to try next and sends the call to the Google, Facebook,
 * AppLovin or Unity path. Any other answer launches the intent at once. Every path shares
 * AdManager state: a single loadTimer, cancelled before it is replaced, the loading dialog and the
 * movedOn flag. The timeout sets movedOn after it launches, and the ad callbacks check it, so a
 * late ad is not shown on top of the next screen. The Unity path also uses UnityAdsListener2,
 * UnityLoadTimer2, unityLoadPending and the shared showListener.
 */
package ad.dialog;

import static app.ads.AdManager.unityLoadPending;
import static app.ads.AdManager.cancelLoadTimer;
import static app.ads.AdManager.config;
import static app.ads.AdManager.dismissLoadingDialog;
import static app.ads.AdManager.movedOn;
import static app.ads.AdManager.getApplovinFullscreenId;
import static app.ads.AdManager.getFacebookFullscreenId;
import static app.ads.AdManager.getGoogleFullscreenId;
import static app.ads.AdManager.launchIntent;
import static app.ads.AdManager.loadTimer;
import static app.ads.AdManager.logDebug;
import static app.ads.AdManager.lookupSecondaryPlacementId;
import static app.ads.AdManager.showLoadingDialog;
import static app.ads.AdManager.showToast;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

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

public class BackupAdLoader {

    /**
     * Set on each showOnFailAd call and read by the single static showListener, which has no other
     * way to learn the target. A later call replaces the activity and intent that an earlier
     * pending Unity show would launch.
     */
    public static Activity activity;
    public static Intent intent;

    /**
     * One listener is reused for every Unity show. A show failure launches the intent, as a
     * completion does.
     */
    public static IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            AdLog.log("onUnityAdsShowFailure: ", placementId, "LoadDialogAd");
            launchIntent(activity, intent);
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
            logDebug("LoadDialogAd", "onUnityAdsFinish:0003 Next " + placementId);

            // The state is compared by its enum name. Placement "video" launches in any completion
            // state. Any other placement launches only when the state is SKIPPED or COMPLETED. In
            // every other case nothing is launched here.
            if (placementId.equals("video") || state.name().equals("SKIPPED") || state.name().equals("COMPLETED")) {
                launchIntent(activity, intent);
            }
        }
    };


    /**
     * failedAdproviderName is the name of the provider that failed. lookupSecondaryPlacementId maps it to the
     * provider to try next, which is compared against AdNetwork constant names. A name matching
     * none of them goes straight to the intent.
     */
    public static void showOnFailAd(Activity act, Intent intentt, String failedAdproviderName) {
        activity = act;
        intent = intentt;
        // The returned provider name is matched by equals against AdNetwork constant names in the
        // order below. The first match picks the loader.
        String newAdProvider = lookupSecondaryPlacementId(failedAdproviderName);
        Log.e("LoadDialogAd", "showOnFailAd Fail AD: " + failedAdproviderName + "  Load New Ad: " + newAdProvider);
        showToast(act, "Second Time Fail AD: " + failedAdproviderName + "  Load New Ad: " + newAdProvider);
        // Each pair (g/gs, f/fs, a/as) uses the same loader but passes its own constant name to
        // the id getter, so each gets its own placement id.
        if (newAdProvider.equals(AdNetwork.g.name())) {
            loadGoogleAd(act, intentt, getGoogleFullscreenId(act, AdNetwork.g.name()));
        } else if (newAdProvider.equals(AdNetwork.gs.name())) {
            loadGoogleAd(act, intentt, getGoogleFullscreenId(act, AdNetwork.gs.name()));
        } else if (newAdProvider.equals(AdNetwork.f.name())) {
            loadFacebookAd(act, intentt, getFacebookFullscreenId(act, AdNetwork.f.name()));
        } else if (newAdProvider.equals(AdNetwork.fs.name())) {
            loadFacebookAd(act, intentt, getFacebookFullscreenId(act, AdNetwork.fs.name()));
        } else if (newAdProvider.equals(AdNetwork.a.name())) {
            loadAppLovinAd(act, intentt, getApplovinFullscreenId(act, AdNetwork.a.name()));
        } else if (newAdProvider.equals(AdNetwork.as.name())) {
            loadAppLovinAd(act, intentt, getApplovinFullscreenId(act, AdNetwork.as.name()));
        } else if (newAdProvider.equals(AdNetwork.u.name())) {
            // The Unity branch needs a configured game id that is not blank. A null, empty or
            // whitespace-only id drops to the else branch, which launches the intent.
            if (config.unityGameId != null && config.unityGameId.trim().length() > 0) {

                if (UnityAds.isReady("video")) {
                    logDebug("LoadDialogAd", "showOnGoogleFailAd: Unity");

                    // The old timer is cancelled before loadTimer is replaced. Otherwise its
                    // onFinish could still fire and launch the intent while this show is pending.
                    cancelLoadTimer();
                    // When the placement is already ready, the show still waits for this 3000 ms
                    // timer. Ticks are logged in whole seconds by integer division, for example
                    // 2999 ms logs as 2. Because the timer is kept in loadTimer, a cancelLoadTimer
                    // call elsewhere before it finishes stops the show.
                    loadTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            AdLog.logLong("Unity InterstitialAd onTick: ", millisUntilFinished / 1000, "LoadDialogAd");
                        }

                        @Override
                        public void onFinish() {
                            dismissLoadingDialog();
                            cancelLoadTimer();

                            // Completion and failure of this show are handled by showListener,
                            // which launches the intent.
                            UnityAds.show(act, "video", showListener);
                        }
                    };
                    loadTimer.start();
                } else {
                    // Not loaded yet: unityLoadPending marks a pending Unity load. UnityAdsListener2
                    // shows the ad only while it is set, and clears it. UnityLoadTimer2 launches
                    // the intent after 30000 ms only if it is still set.
                    unityLoadPending = true;
                    logDebug("LoadDialogAd", "showOnGoogleFailAd: Unity Local ID");

                    if (config.unityGameId != null && config.unityGameId.trim().length() > 0) {
                        // The dialog is shown and movedOn is cleared before the 30000 ms
                        // UnityLoadTimer2 starts. The timeout therefore covers both initialization
                        // and loading.
                        showLoadingDialog(act);
                        movedOn = false;
                        cancelLoadTimer();
                        loadTimer = new UnityLoadTimer2(30000, 1000, act, intentt);
                        loadTimer.start();

                        logDebug("LoadDialogAd", "loadUnityAd:>>>>>> ");
                        // The third argument is the Unity Ads test-mode flag, set to false here.
                        UnityAds.initialize(act.getApplicationContext(), config.unityGameId, false);
                        // The listener is added after initialize. Its ready callback shows the
                        // fullscreen placement only while unityLoadPending is still set.
                        UnityAds.addListener(new UnityAdsListener2(act, intentt));
                    } else {
                        logDebug("LoadDialogAd", "loadUnityAd: no ad id found");
                        launchIntent(act, intentt);
                    }
                }
            } else {
                launchIntent(act, intentt);
            }
        } else {
            // The dialog is dismissed and any running timer cancelled before launching. A leftover
            // timeout from an earlier load therefore cannot fire and launch the intent a second
            // time.
            dismissLoadingDialog();
            cancelLoadTimer();
            launchIntent(act, intentt);
        }
    }


    /**
     * Loads an AppLovin MAX interstitial for id under a 30-second timeout. A load shows the ad
     * unless the timeout already moved on. Closing the ad destroys it and launches the intent. A
     * load failure launches unless the timeout already did, and a display failure always launches.
     * A null or blank id moves on at once with no timer.
     */
    public static void loadAppLovinAd(Activity act, Intent intent, String id) {

        if (id != null && id.trim().length() > 0) {
            // movedOn is the "already moved on" flag. It is cleared here and set by the
            // timeout after launching. It is checked before showing, so an ad that loads after the
            // timeout is never shown.
            movedOn = false;
            cancelLoadTimer();
            // Runs 30000 ms with a 1000 ms interval, so about thirty ticks are logged. onFinish
            // sets movedOn only after launching, so the callbacks below see that the intent is
            // already gone.
            loadTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AdLog.logLong("loadApplovin onTick: ", millisUntilFinished / 1000, "LoadDialogAd");

                }

                @Override
                public void onFinish() {
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    if (!movedOn) {
                        launchIntent(act, intent);
                        movedOn = true;
                    }
                }
            };
            loadTimer.start();

            logDebug("LoadDialogAd", "loadAppLovinOnGoogleFail:>>>>>> ");
            MaxInterstitialAd interstitialAd = new MaxInterstitialAd(id, act);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    Log.d("LoadDialogAd", "onAdLoaded Apploin: ");
                    // The timer is cancelled first so the timeout cannot fire while the ad is on
                    // screen. If the timeout already fired, movedOn is true and the ad is loaded
                    // but never shown.
                    cancelLoadTimer();
                    dismissLoadingDialog();

                    if (!movedOn) {
                        interstitialAd.showAd();
                    }

                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    logDebug("LoadDialogAd", "onAdDisplayed Apploin: ");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    logDebug("LoadDialogAd", "onAdHidden Apploin: ");
                    // The ad is destroyed before launching, so the instance is released as the app
                    // moves to the next screen.
                    interstitialAd.destroy();
                    launchIntent(act, intent);
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    logDebug("LoadDialogAd", "onAdClicked Apploin: ");
                }

                @Override
                public void onAdLoadFailed(String s, MaxError error) {
                    // A load failure moves on unless the timeout already has; a display
                    // failure moves on directly.
                    logDebug("LoadDialogAd", "onAdLoadFailed Apploin: " + error.getMessage());
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    if (!movedOn) {
                        launchIntent(act, intent);
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    logDebug("LoadDialogAd", "onAdDisplayFailed Apploin: " + error.getMessage());
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    launchIntent(act, intent);
                }
            });

            interstitialAd.loadAd();
        } else {

            logDebug("LoadDialogAd", "loadFacebook: no ad id found");
            // With no id, no timer was started here, so only the dialog needs dismissing before
            // the intent launches.
            dismissLoadingDialog();
            launchIntent(act, intent);
        }


    }


    /**
     * Follows the same timeout and movedOn pattern as loadAppLovinAd, using a Facebook Audience
     * Network interstitial. Dismissal and error both destroy the ad object. A dismissal always
     * launches the intent. An error launches only if the timeout has not already done so.
     */
    public static void loadFacebookAd(Activity act, Intent intent, String id) {

        if (id != null && id.trim().length() > 0) {
            movedOn = false;
            cancelLoadTimer();

            loadTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AdLog.logLong("loadApplovin onTick: ", millisUntilFinished / 1000, "LoadDialogAd");

                }

                @Override
                public void onFinish() {
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    if (!movedOn) {
                        launchIntent(act, intent);
                        movedOn = true;
                    }
                }
            };
            loadTimer.start();

            logDebug("LoadDialogAd", "loadFacebookOnGoogleFail:>>>>>> ");
            // The listener below captures mFbInterstitial so that it can destroy this same
            // instance on dismissal or error.
            com.facebook.ads.InterstitialAd mFbInterstitial = new com.facebook.ads.InterstitialAd(act, id);
            com.facebook.ads.InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                    Log.d("LoadDialogAd", "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d("LoadDialogAd", "onInterstitialDismissed: Facebook InterstitialAd");
                    mFbInterstitial.destroy();
                    launchIntent(act, intent);
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    logDebug("LoadDialogAd", "onError: Facebook InterstitialAd");
                    // Destroy runs before the movedOn check, so the failed ad is released even
                    // when the timeout has already launched the intent.
                    mFbInterstitial.destroy();
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    if (!movedOn) {
                        launchIntent(act, intent);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    logDebug("LoadDialogAd", "onAdLoaded: Facebook InterstitialAd");
                    cancelLoadTimer();
                    dismissLoadingDialog();
                    // The dialog and timer are cleared first. If the timeout already launched the
                    // intent, the loaded ad is dropped without being shown.
                    if (!movedOn) {
                        mFbInterstitial.show();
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
            };


            // The listener is attached through the load config builder, so every load and display
            // callback for this request arrives through it.
            com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = mFbInterstitial
                    .buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build();
            mFbInterstitial.loadAd(loadAdConfig);
        } else {

            logDebug("LoadDialogAd", "loadFacebook: no ad id found");
            dismissLoadingDialog();
            launchIntent(act, intent);
        }


    }


    /**
     * Same timeout and movedOn handling as loadAppLovinAd. A failure reported to onAdFailedToLoad()
     * moves on at once; a load reported to onAdLoaded() shows the ad unless the timeout already moved on.
     */
    public static void loadGoogleAd(Activity act, Intent intent, String id) {
        if (id != null && id.trim().length() > 0) {
            movedOn = false;
            cancelLoadTimer();
            loadTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AdLog.logLong("loadApplovin onTick: ", millisUntilFinished / 1000, "LoadDialogAd");

                }

                @Override
                public void onFinish() {
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    if (!movedOn) {
                        launchIntent(act, intent);
                        movedOn = true;
                    }
                }
            };
            loadTimer.start();

            logDebug("LoadDialogAd", "loadGoogleOnGoogleFail:>>>>>> ");
            // A default request with no extra targeting or options.
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    logDebug("LoadDialogAd", "onAdFailedToLoad: Google InterstitialAd");
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    if (!movedOn) {
                        launchIntent(act, intent);
                    }
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    logDebug("LoadDialogAd", "onAdLoaded: Google InterstitialAd");
                    cancelLoadTimer();
                    dismissLoadingDialog();
                    // Attach FullScreenAdCallback before the show(act) call, so its onAdDismissedFullScreenContent() launches the
                    // intent when the ad closes.
                    interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, act, intent));
                    if (!movedOn) {
                        interstitialAd.show(act);
                    }
                }
            };
            // Static load. The loaded InterstitialAd instance reaches the code only through
            // adLoadCallback.onAdLoaded, which attaches the dismissal callback and shows it.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(act, id, adRequest, adLoadCallback);
        } else {

            logDebug("LoadDialogAd", "loadFacebook: no ad id found");
            dismissLoadingDialog();
            launchIntent(act, intent);
        }
    }


}
