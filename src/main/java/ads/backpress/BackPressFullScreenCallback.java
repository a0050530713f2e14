/*
 * Handles the end of a Google interstitial shown from loadGoogleAd: whether the ad is dismissed or
 * fails to show, it closes the loading dialog and continues back navigation for the stored
 * activity, while a successful show is only logged.
 */
package ads.backpress;

import android.app.Activity;
import android.util.Log;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import com.google.android.gms.ads.FullScreenContentCallback;

public class BackPressFullScreenCallback extends FullScreenContentCallback {

    /**
     * Activity given at creation, used for proceedBack because these callbacks receive none.
     */
    public final Activity owner;

    public BackPressFullScreenCallback(Activity activity) {
        super();
        this.owner = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("LoadBackButtonDialogAd", "onAdDismissedFullScreenContent: " + "Google InterstitialAd");
        AdManager.dismissLoadingDialog();
        BackPressFlow.proceedBack(owner);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        AdManager.logDebug("LoadBackButtonDialogAd", "onAdFailedToShowFullScreenContent: " + "Google InterstitialAd");
        AdManager.dismissLoadingDialog();
        BackPressFlow.proceedBack(owner);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("LoadBackButtonDialogAd", "onAdShowedFullScreenContent: " + "Google InterstitialAd");
    }
}
