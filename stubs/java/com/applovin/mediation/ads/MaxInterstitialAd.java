// Stand-in for AppLovin MAX's MaxInterstitialAd (com.applovin.mediation.ads): loads on the main thread,
// filled unless the no-fill setting names applovin; showing reports displayed, then hidden, or a
// display failure when the failed-show setting names applovin.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import stubs.ads.AdStandIns;

public class MaxInterstitialAd {
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.ad = () -> adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIns.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            ready = AdStandIns.fills("applovin");
            if (ready) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(ad.getAdUnitId(), () -> "No fill");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready || destroyed || listener == null) {
            return;
        }
        ready = false;
        if (!AdStandIns.shows("applovin")) {
            AdStandIns.post(() -> listener.onAdDisplayFailed(ad, () -> "Display failed"));
            return;
        }
        AdStandIns.post(() -> listener.onAdDisplayed(ad));
        AdStandIns.post(() -> listener.onAdHidden(ad));
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
