// Stand-in support for Google Mobile Ads' full-screen ads (InterstitialAd, AppOpenAd): load answer and show events.
package com.google.android.gms.ads;

import stubs.ads.AdStandIns;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    /** Answers a load on the main thread: the ad, or no-fill when the setting names google. */
    protected static <T extends FullScreenAd> void answer(T ad, AdLoadCallback<T> callback) {
        AdStandIns.post(() -> {
            if (AdStandIns.fills("google")) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports the ad shown, then dismissed; or failed to show when the failed-show setting names google. */
    protected void showAd() {
        FullScreenContentCallback shown = callback;
        if (shown == null) {
            return;
        }
        if (!AdStandIns.shows("google")) {
            AdStandIns.post(() -> shown.onAdFailedToShowFullScreenContent(new AdError(0, "Ad failed to show")));
            return;
        }
        AdStandIns.post(shown::onAdShowedFullScreenContent);
        AdStandIns.post(shown::onAdDismissedFullScreenContent);
    }
}
