package app.ads.dialog;

import static app.ads.AdManager.launchIntent;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.ads.AdManager;

import c.f.b.b.a.a_2;
import c.f.b.b.a.l;

public class GoogleAdCallback extends l {
    public final Activity activity;
    public final Intent intent;

    public GoogleAdCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void a() {
        AdManager.logDebug("LoadDialogAd", "onAdDismissedFullScreenContent: Google InterstitialAd");
        launchIntent(activity, intent);
    }

    @Override
    public void b(a_2 adError) {
        AdManager.logDebug("LoadDialogAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
    }

    @Override
    public void d() {
        Log.d("LoadDialogAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
}
