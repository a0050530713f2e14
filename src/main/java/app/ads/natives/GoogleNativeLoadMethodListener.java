/*
 * Same logging as GoogleNativeFailListener, but under the NativeAdMethod tag. Neither outcome
 * changes a view or starts another load.
 */
package app.ads.natives;

import app.ads.AdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Logs the outcome of a Google native ad load. */
public class GoogleNativeLoadMethodListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdManager.logDebug("NativeAdMethod", "onAdFailedToLoad: Google Native");
    }

    @Override
    public void onAdLoaded() {
        AdManager.logDebug("NativeAdMethod", "onAdLoaded: Google Native");
    }
}
