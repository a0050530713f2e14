/*
 * Connects a Google interstitial's full-screen events back to BackButtonAdPreloader's static
 * state; the dismiss and show-failure paths run the same three steps in the same order, using the
 * shared static activity as context.
 */
package app.preload.backpress;

import android.util.Log;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Attached to each preloaded Google interstitial. On dismissal or a failed show it clears the held
 * ad, starts the next network's preload, and then lets the back-press flow continue.
 */
public class PreloadFullScreenCallback extends FullScreenContentCallback {
    public PreloadFullScreenCallback(InterstitialAdLoadCallback onBackPressFlow) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("PreloadBackButtonAd", "onAdDismissedFullScreenContent: Google loadPreloadGoogleOnBackPress");
        // Cleared first, since loadGoogleAd only assigns the field once a new load succeeds; until
        // then the field is null rather than the ad that was just shown.
        BackButtonAdPreloader.preloadedGoogleAd = null;
        BackButtonAdPreloader.loadNextAd(BackButtonAdPreloader.activity);
        BackPressFlow.proceedBack(BackButtonAdPreloader.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.logDebug("PreloadBackButtonAd", "onAdFailedToShowFullScreenContent: Google loadPreloadGoogleOnBackPress");
        // A show failure takes the dismissal path so the back press is not blocked.
        BackButtonAdPreloader.preloadedGoogleAd = null;
        BackButtonAdPreloader.loadNextAd(BackButtonAdPreloader.activity);
        BackPressFlow.proceedBack(BackButtonAdPreloader.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("PreloadBackButtonAd", "onAdShowedFullScreenContent: Google loadPreloadGoogleOnBackPress");
    }
}
