/*
 * Handles the full-screen events of a preloaded Google interstitial. After the ad is dismissed or
 * fails to show, it clears PreloadAds.googleInterstitial, starts the next preload in the rotation
 * and launches the pending PreloadAds.preloadIntent.
 */
package app.preload;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.util.Log;

import app.ads.AdManager;

public class GoogleInterstitialListener extends FullScreenContentCallback {
    /**
     * Activity used for the next preload; the launch itself uses PreloadAds.currentActivity
     * instead.
     */
    public final Activity activity;

    public GoogleInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("PreloadAdMethod", "onAdDismissedFullScreenContent: Google InterstitialAd");
        // Cleared first so the field stays null until the next Google load succeeds and sets it
        // again.
        PreloadAds.googleInterstitial = null;
        PreloadAds.loadNextPreload(this.activity);
        AdManager.launchIntent(PreloadAds.currentActivity, PreloadAds.preloadIntent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.logDebug("PreloadAdMethod", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        PreloadAds.googleInterstitial = null;
        PreloadAds.loadNextPreload(this.activity);
        AdManager.launchIntent(PreloadAds.currentActivity, PreloadAds.preloadIntent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("PreloadAdMethod", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
}
