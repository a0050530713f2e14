/*
 * Loads and shows a fullscreen interstitial from whichever network lookupPrimaryPlacementId names
 * for the given network, then calls launchIntent with the activity and intent once the ad closes,
 * fails or times out. showOnFailAd picks the network and hands off to loadGoogleAd, loadFacebookAd
 * or loadAppLovinAd, or handles Unity itself. Each loader sets the shared AdManager.movedOn to
 * false, replaces AdManager.loadTimer with a 30-second countdown and starts the request. A load
 * that arrives after that countdown has finished sees movedOn set and does not show. Load errors
 * pass on to BackupAdLoader.showOnFailAd when isFullscreenEnabled() is true.
 */
package app.ads.dialog;

import static app.ads.AdManager.unityLoadPending;
import static app.ads.AdManager.cancelLoadTimer;
import static app.ads.AdManager.config;
import static app.ads.AdManager.dismissLoadingDialog;
import static app.ads.AdManager.movedOn;
import static app.ads.AdManager.getApplovinFullscreenId;
import static app.ads.AdManager.getFacebookFullscreenId;
import static app.ads.AdManager.getGoogleFullscreenId;
import static app.ads.AdManager.isFullscreenEnabled;
import static app.ads.AdManager.launchIntent;
import static app.ads.AdManager.loadTimer;
import static app.ads.AdManager.lookupPrimaryPlacementId;
import static app.ads.AdManager.showLoadingDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import app.util.AdLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdManager;
import app.ads.AdNetwork;
import ad.dialog.BackupAdLoader;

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

public class DialogAdLoader {
    /**
     * Only showOnFailAd writes activity and intent, and each call overwrites them, so
     * unityShowListener always launches the pair from the most recent showOnFailAd call.
     */
    public static Activity activity;
    public static Intent intent;

    /**
     * One listener instance is shared by every Unity show here and in UnityAdsCallback, so it
     * reads the static activity and intent rather than holding its own.
     */
    public static IUnityAdsShowListener unityShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
            AdManager.logDebug("LoadDialogAd", "onUnityAdsFinish:0003 Next " + s);
            // The completion state is compared by enum name, so the "video" placement launches
            // whatever its state, and any other placement launches only when it was skipped or
            // completed.
            if (s.equals("video") || unityAdsShowCompletionState.name().equals("SKIPPED") || unityAdsShowCompletionState.name().equals("COMPLETED")) {
                launchIntent(activity, intent);
            }
        }

        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            AdLog.log("onUnityAdsShowFailure: ", s, "LoadDialogAd");
            launchIntent(activity, intent);
        }

        @Override
        public void onUnityAdsShowStart(String s) {
            AdLog.log("onUnityAdsShowStart: ", s, "LoadDialogAd");
        }

        @Override
        public void onUnityAdsShowClick(String s) {
            AdLog.log("onUnityAdsShowClick: ", s, "LoadDialogAd");
        }
    };


    /**
     * Picks the next network after viaNetwork and starts its interstitial, or launches mIntent
     * directly when no usable network or id is found; it also records mActivity and mIntent for
     * unityShowListener.
     */
    public static void showOnFailAd(Activity mActivity, Intent mIntent, String viaNetwork) {
        activity = mActivity;
        intent = mIntent;
        // nextNetwork must not be null, because equals is called on it in every branch below; a
        // name matching no AdNetwork constant falls to the final else.
        String nextNetwork = lookupPrimaryPlacementId(viaNetwork);
        Log.e("LoadDialogAd", "showOnFailAd Fail AD: " + viaNetwork + "  Load New Ad: " + nextNetwork);
        AdManager.showToast(mActivity, "showOnFailAd Fail AD: " + viaNetwork + "  Load New Ad: " + nextNetwork);

        // The plain and "s" variants of each network share a loader but pass their own name to the
        // id getter, so each looks up its own placement id; nextNetwork is passed as loadNetwork
        // so a later failure continues the chain from this network.
        if (nextNetwork.equals(AdNetwork.g.name())) {
            loadGoogleAd(mActivity, mIntent, getGoogleFullscreenId(mActivity, AdNetwork.g.name()), nextNetwork);
        } else if (nextNetwork.equals(AdNetwork.gs.name())) {
            loadGoogleAd(mActivity, mIntent, getGoogleFullscreenId(mActivity, AdNetwork.gs.name()), nextNetwork);
        } else if (nextNetwork.equals(AdNetwork.f.name())) {
            loadFacebookAd(mActivity, mIntent, getFacebookFullscreenId(mActivity, AdNetwork.f.name()), nextNetwork);
        } else if (nextNetwork.equals(AdNetwork.fs.name())) {
            loadFacebookAd(mActivity, mIntent, getFacebookFullscreenId(mActivity, AdNetwork.fs.name()), nextNetwork);
        } else if (nextNetwork.equals(AdNetwork.a.name())) {
            loadAppLovinAd(mActivity, mIntent, getApplovinFullscreenId(mActivity, AdNetwork.a.name()), nextNetwork);
        } else if (nextNetwork.equals(AdNetwork.as.name())) {
            loadAppLovinAd(mActivity, mIntent, getApplovinFullscreenId(mActivity, AdNetwork.as.name()), nextNetwork);
        } else if (nextNetwork.equals(AdNetwork.u.name())) {
            // Unity needs a non-blank game id; a null, empty or whitespace-only id skips Unity and
            // launches the intent at once.
            if (config.unityGameId != null && config.unityGameId.trim().length() > 0) {
                // When the "video" placement is already ready, the ad is shown after a fixed
                // 3-second countdown instead of a new load, and unityShowListener launches the
                // intent once it ends or fails.
                if (UnityAds.isReady("video")) {
                    AdManager.logDebug("LoadDialogAd", "showOnGoogleFailAd: Unity");
                    // Any earlier countdown is cancelled through cancelLoadTimer before loadTimer
                    // is overwritten.
                    cancelLoadTimer();
                    loadTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // millisUntilFinished is logged in whole seconds, for example 2400 ms
                            // becomes 2.
                            AdLog.logLong("Unity InterstitialAd onTick: ", millisUntilFinished / 1000, "LoadDialogAd");
                        }

                        @Override
                        public void onFinish() {
                            dismissLoadingDialog();
                            cancelLoadTimer();
                            UnityAds.show(mActivity, "video", unityShowListener);
                        }
                    }.start();
                } else {
                    // This flag tells UnityAdsCallback.onUnityAdsReady that a load is waiting to
                    // be shown, and tells UnityFallbackTimer whether it still has to move on by
                    // itself.
                    unityLoadPending = true;
                    AdManager.logDebug("LoadDialogAd", "showOnGoogleFailAd: Unity Local ID");
                    if (config.unityGameId != null && config.unityGameId.trim().length() > 0) {
                        // The loading dialog stays up until the ready callback, the error callback
                        // or the fallback timer dismisses it.
                        showLoadingDialog(mActivity);
                        movedOn = false;
                        cancelLoadTimer();

                        // If no ready event clears unityLoadPending within 30000 ms,
                        // UnityFallbackTimer launches the intent; the tick every 1000 ms only
                        // logs.
                        loadTimer = new UnityFallbackTimer(30000, 1000, mActivity, mIntent).start();
                        AdManager.logDebug("LoadDialogAd", "loadUnityAd:>>>>>> ");


                        // The SDK is initialised before the listener is added; the listener
                        // carries nextNetwork so a Unity error can pass the chain on to
                        // BackupAdLoader.
                        UnityAds.initialize(mActivity.getApplicationContext(), config.unityGameId, false);
                        UnityAds.addListener(new UnityAdsCallback(mActivity, mIntent, nextNetwork));

                    } else {
                        AdManager.logDebug("LoadDialogAd", "loadUnityAd: no ad id found");
                        launchIntent(mActivity, mIntent);
                    }
                }
            } else {
                launchIntent(mActivity, mIntent);
            }

        } else {
            // An unmatched network name ends the chain: the dialog and timer are cleared and the
            // intent is launched.
            dismissLoadingDialog();
            cancelLoadTimer();
            launchIntent(mActivity, mIntent);
        }
    }

    /**
     * Loads an AppLovin MAX interstitial for appLovinKey and shows it once loaded unless the
     * 30-second countdown has already moved on. A blank key launches the intent straight away
     * without starting a timer.
     */
    public static void loadAppLovinAd(Activity activity, Intent intent, String appLovinKey, String loadNetwork) {
        if (appLovinKey != null && appLovinKey.trim().length() > 0) {
            // Clearing movedOn here resets any value left by an earlier load, so this load may
            // show its ad.
            movedOn = false;

            cancelLoadTimer();
            // 30000 ms with a 1000 ms tick gives about 30 log lines, each showing seconds left,
            // such as 29000 ms logged as 29.
            loadTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AdLog.logLong("loadApplovin onTick: ", millisUntilFinished / 1000, "LoadDialogAd");
                }

                @Override
                public void onFinish() {
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    // The flag makes the timer launch at most once and makes a later onAdLoaded
                    // skip showAd.
                    if (!movedOn) {
                        launchIntent(activity, intent);
                        movedOn = true;
                    }
                }
            }.start();

            AdManager.logDebug("LoadDialogAd", "loadAppLovinOnGoogleFail:>>>>>> ");

            // The ad object is local but captured by the listener, which later shows or destroys
            // it.
            MaxInterstitialAd ad = new MaxInterstitialAd(appLovinKey, activity);
            ad.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    Log.d("LoadDialogAd", "onAdLoaded Apploin: ");
                    cancelLoadTimer();
                    dismissLoadingDialog();
                    // A load that completes after the timeout is not shown, because the timer has
                    // already launched the intent.
                    if (!movedOn) {
                        ad.showAd();
                    }
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    AdManager.logDebug("LoadDialogAd", "onAdLoadFailed Apploin: " + maxError.getMessage());

                    // With fullscreen enabled the failure is handed to BackupAdLoader with this
                    // network's name; otherwise the flow ends here with a launch.
                    if (isFullscreenEnabled()) {
                        BackupAdLoader.showOnFailAd(activity, intent, loadNetwork);
                    } else {
                        dismissLoadingDialog();
                        cancelLoadTimer();
                        launchIntent(activity, intent);
                    }


                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    AdManager.logDebug("LoadDialogAd", "onAdDisplayFailed Apploin: " + maxError.getMessage());
                    // A display failure still moves on, so the user is not left behind the
                    // dismissed loading dialog.
                    dismissLoadingDialog();
                    cancelLoadTimer();
                    launchIntent(activity, intent);
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    AdManager.logDebug("LoadDialogAd", "onAdClicked Apploin: ");
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    AdManager.logDebug("LoadDialogAd", "onAdHidden Apploin: ");
                    // The ad is destroyed before the launch, since it is not reused after being
                    // hidden.
                    ad.destroy();// onInterstitialDismissed
                    launchIntent(activity, intent);
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    AdManager.logDebug("LoadDialogAd", "onAdDisplayed Apploin: ");
                }
            });

            // The listener is set before loadAd so every load callback reaches it.
            ad.loadAd();
        } else {
            AdManager.logDebug("LoadDialogAd", "loadFacebook: no ad id found");
            dismissLoadingDialog();
            launchIntent(activity, intent);
        }
    }

    /**
     * Same flow as loadAppLovinAd with the Audience Network interstitial: a 30-second countdown,
     * show on load unless movedOn, hand-off to BackupAdLoader on error, and a launch on dismissal.
     */
    public static void loadFacebookAd(Activity activity, Intent intent, String facebookKey, String loadNetwork) {
        if (facebookKey != null && facebookKey.trim().length() > 0) {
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
                        launchIntent(activity, intent);
                        movedOn = true;
                    }
                }
            }.start();

            AdManager.logDebug("LoadDialogAd", "loadFacebookOnGoogleFail:>>>>>> ");
            // The Audience Network ad is created with the activity and placement id; its listener
            // is attached through the load config below, not through a setter.
            InterstitialAd interstitialAd = new InterstitialAd(activity, facebookKey);

            InterstitialAdListener adListener = new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    AdManager.logDebug("LoadDialogAd", "onAdLoaded: Facebook InterstitialAd");
                    cancelLoadTimer();
                    dismissLoadingDialog();
                    // Skipping show after a timeout keeps the intent from being launched a second
                    // time on dismissal.
                    if (!movedOn) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AdManager.logDebug("LoadDialogAd", "onError: Facebook InterstitialAd");
                    // Errors follow the same rule as AppLovin: pass to BackupAdLoader when
                    // fullscreen is enabled, else close the dialog, cancel the timer and launch.
                    if (isFullscreenEnabled()) {
                        BackupAdLoader.showOnFailAd(activity, intent, loadNetwork);
                    } else {
                        dismissLoadingDialog();
                        cancelLoadTimer();
                        launchIntent(activity, intent);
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

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d("LoadDialogAd", "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d("LoadDialogAd", "onInterstitialDismissed: Facebook InterstitialAd");
                    // Dismissal is the normal exit after a shown ad.
                    launchIntent(activity, intent);
                }

            };
            // The listener only takes effect through this built config, so it must be passed in on
            // the same load call.
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());


        } else {
            AdManager.logDebug("LoadDialogAd", "loadFacebook: no ad id found");
            dismissLoadingDialog();
            launchIntent(activity, intent);
        }
    }

    /**
     * Loads a Google Mobile Ads interstitial for adId with the same 30-second fallback as the
     * other loaders; the shown ad's dismissal or show failure is handled by GoogleAdCallback.
     */
    public static void loadGoogleAd(Activity activity, Intent intent, String adId, String loadNetwork) {

        if (adId != null && adId.trim().length() > 0) {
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
                        launchIntent(activity, intent);
                        movedOn = true;
                    }
                }
            }.start();

            AdManager.logDebug("LoadDialogAd", "loadGoogleOnGoogleFail:>>>>>> ");
            // A default request with no extras or targeting is used.
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();

            InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    AdManager.logDebug("LoadDialogAd", "onAdFailedToLoad: Google InterstitialAd");
                    if (isFullscreenEnabled()) {
                        BackupAdLoader.showOnFailAd(activity, intent, loadNetwork);
                    } else {
                        dismissLoadingDialog();
                        cancelLoadTimer();
                        launchIntent(activity, intent);
                    }
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {

                    AdManager.logDebug("LoadDialogAd", "onAdLoaded: Google InterstitialAd");
                    cancelLoadTimer();
                    dismissLoadingDialog();
                    // The content callback is set before show so that dismissing or failing to
                    // show the ad still launches the intent.
                    ad.setFullScreenContentCallback(new GoogleAdCallback(activity, intent));

                    if (!movedOn) {
                        ad.show(activity);
                    }
                }
            };

            // The load is asynchronous; the result arrives later on adLoadCallback, while the
            // countdown above keeps running until it is cancelled.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity,
                    adId,
                    adRequest,
                    adLoadCallback);

        } else {
            AdManager.logDebug("LoadDialogAd", "loadFacebook: no ad id found");
            dismissLoadingDialog();
            launchIntent(activity, intent);
        }

    }
}
