// Stand-in for Google Mobile Ads' BaseAdView (com.google.android.gms.ads): a plain banner view that
// answers its load on the main thread, filled unless the no-fill setting names google.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import stubs.ads.AdStandIns;

public class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.getWidth() * density));
        setMinimumHeight((int) (adSize.getHeight() * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the real view, this does not throw when the ad size or ad unit ID was never set.
     */
    public void loadAd(AdRequest request) {
        AdStandIns.post(() -> {
            AdListener listener = adListener;
            if (destroyed || listener == null) {
                return;
            }
            if (AdStandIns.fills("google")) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
