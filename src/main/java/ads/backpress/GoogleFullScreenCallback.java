package ads.backpress;

import android.app.Activity;
import android.util.Log;

import c.f.b.b.a.a_2;
import c.f.b.b.a.l;

import static app.ads.AdManager.dismissLoadingDialog;
import static app.ads.AdManager.logDebug;
import static app.ads.BackPressFlow.proceed;

/**
 * Holds the activity given at construction so the dismiss path proceeds from the screen that
 * requested the ad.
 */
public class GoogleFullScreenCallback extends l {
    public final Activity listenerHost;

    public GoogleFullScreenCallback(Activity activity){
        listenerHost = activity;
    }

    @Override
    public void a() {
        logDebug("AdFailBackButtonAd", "showOnGoogleFailAdOnBackPress onAdDismissedFullScreenContent: Google InterstitialAd");
        dismissLoadingDialog();
        proceed(listenerHost);
    }
    @Override
    public void d() {
        Log.d("AdFailBackButtonAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
    @Override
    public void b(a_2 adError) {
        logDebug("AdFailBackButtonAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
    }
}
