package app.preload;

import c.f.b.b.a.a_2;
import c.f.b.b.a.l;

import android.app.Activity;
import android.util.Log;

import app.ads.AdManager;

public class GoogleInterstitialListener extends l {
    public final Activity activity;

    public GoogleInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.d("PreloadAdMethod", "onAdDismissedFullScreenContent: Google InterstitialAd");
        PreloadAds.googleInterstitial = null;
        PreloadAds.loadNextPreload(this.activity);
        AdManager.launchIntent(PreloadAds.currentActivity, PreloadAds.preloadIntent);
    }

    @Override
    public void b(a_2 adError) {
        AdManager.logDebug("PreloadAdMethod", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
    }

    @Override
    public void d() {
        Log.d("PreloadAdMethod", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
}
