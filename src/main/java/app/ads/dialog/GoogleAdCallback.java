/*
 * Moves on to the stored intent after a Google interstitial that loadGoogleAd attached it to is
 * dismissed or fails to show, calling launchIntent with the activity and intent given at
 * construction; the shown event only logs.
 */
package app.ads.dialog;

import static app.ads.AdManager.launchIntent;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.ads.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class GoogleAdCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final Intent intent;

    public GoogleAdCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.logDebug("LoadDialogAd", "onAdDismissedFullScreenContent: Google InterstitialAd");
        launchIntent(activity, intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.logDebug("LoadDialogAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        launchIntent(activity, intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("LoadDialogAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
}
