/*
 * Receives full-screen events for the Google interstitial shown by FallbackAdLoader.loadGoogle: a
 * dismissal and a failure to show both close the loading dialog and continue back navigation with
 * the Activity given at construction.
 */
package ad.dialog;

import android.app.Activity;
import android.util.Log;

import app.ads.AdManager;
import app.ads.BackPressFlow;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class GoogleAdCallback extends FullScreenContentCallback {
    /**
     * Activity handed to BackPressFlow.proceedBack; it is fixed at construction.
     */
    public final Activity owner;

    public GoogleAdCallback(Activity activity) {
        super();
        this.owner = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdDismissedFullScreenContent: Google InterstitialAd");
        AdManager.dismissLoadingDialog();
        BackPressFlow.proceedBack(owner);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.logDebug("AdFailBackButtonAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        AdManager.dismissLoadingDialog();
        // A failed show ends the flow the same way a dismissal does.
        BackPressFlow.proceedBack(owner);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AdFailBackButtonAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
}
