package ads.backpress;

import android.app.Activity;
import android.util.Log;

import app.ads.AdManager;
import app.ads.BackPressFlow;
import c.f.b.b.a.l;

public class BackPressFullScreenCallback extends l {

    public final Activity owner;

    public BackPressFullScreenCallback(Activity activity) {
        super();
        this.owner = activity;
    }

    @Override
    public void a() {
        Log.d("LoadBackButtonDialogAd", "onAdDismissedFullScreenContent: " + "Google InterstitialAd");
        AdManager.dismissLoadingDialog();
        BackPressFlow.finishFlow(owner);
    }

    @Override
    public void b(c.f.b.b.a.a_2 adError) {
        AdManager.logDebug("LoadBackButtonDialogAd", "onAdFailedToShowFullScreenContent: " + "Google InterstitialAd");
    }

    @Override
    public void d() {
        Log.d("LoadBackButtonDialogAd", "onAdShowedFullScreenContent: " + "Google InterstitialAd");
    }
}
