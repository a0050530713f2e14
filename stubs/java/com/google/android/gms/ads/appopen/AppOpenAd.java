// Stand-in for Google Mobile Ads' AppOpenAd (com.google.android.gms.ads.appopen) and its load callback.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        // Unit ID, request and orientation are ignored; only the setting decides.
        answer(new AppOpenAd(), callback);
    }

    public void show(Activity activity) {
        showAd();
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
