/*
 * A Google interstitial content callback that, once the ad closes or fails to show, dismisses the
 * loading dialog and launches the intent it was built with.
 */
package app.ads.dialog;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.ads.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullscreenAdCallback extends FullScreenContentCallback {

    private final Activity activity;
    private final Intent intent;

    /**
     * Created for each loaded ad in FallbackActivityLauncher.loadGoogle, holding the same activity
     * and intent the load started with.
     */
    public FullscreenAdCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("LoadDialogAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("LoadDialogAd", "onAdDismissedFullScreenContent: Google InterstitialAd");
        // The loading dialog stays up through the ad, so it is closed here before moving on.
        AdManager.dismissLoadingDialog();
        AdManager.launchIntent(activity, intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show: move on as after a dismissal.
        AdManager.logDebug("LoadDialogAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        AdManager.dismissLoadingDialog();
        AdManager.launchIntent(activity, intent);
    }
}
