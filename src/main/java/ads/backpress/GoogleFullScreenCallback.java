/*
 * Ends the flow of a shown Google interstitial: closing the ad or failing to show it dismisses the
 * loading dialog and continues back navigation from the stored activity.
 */
package ads.backpress;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import static app.ads.AdManager.dismissLoadingDialog;
import static app.ads.AdManager.logDebug;
import static app.ads.BackPressFlow.proceedBack;

/**
 * Holds the activity given at construction so the dismiss and failed-show paths proceed from the
 * screen that requested the ad.
 */
public class GoogleFullScreenCallback extends FullScreenContentCallback {
    public final Activity listenerHost;

    public GoogleFullScreenCallback(Activity activity){
        listenerHost = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // loadGoogle has already cancelled the timer in onAdLoaded before showing the ad, so this
        // path only closes the dialog and goes back.
        logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdDismissedFullScreenContent: Google InterstitialAd");
        dismissLoadingDialog();
        proceedBack(listenerHost);
    }
    @Override
    public void onAdShowedFullScreenContent() {
        // Only logs; the flow waits for a dismiss or a failure.
        Log.d("AdFailBackButtonAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        logDebug("AdFailBackButtonAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        dismissLoadingDialog();
        proceedBack(listenerHost);
    }
}
