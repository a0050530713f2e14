/*
 * Keeps the container, activity, small flag and failed network together. When a Google native load
 * fails, it hands all four to BannerFallbackLoader.loadNativeSequenceAd for the next attempt.
 */
package app.ads.natives;

import android.app.Activity;
import android.widget.LinearLayout;

import app.ads.AdManager;
import app.ads2.BannerFallbackLoader;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Google native ad of the native sequence: on failure the network that the native fallback sequence names is loaded. */
public class GoogleNativeFallbackListener extends AdListener {
    public final LinearLayout container;
    public final Activity activity;
    public final boolean small;
    public final String failedNetwork;

    public GoogleNativeFallbackListener(LinearLayout container, Activity activity, boolean small, String failedNetwork) {
        this.container = container;
        this.activity = activity;
        this.small = small;
        this.failedNetwork = failedNetwork;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdManager.logDebug("NativeAdMethod", "onAdFailedToLoad: Google Native");
        // Only failure is overridden, so a successful load triggers nothing from this listener.
        BannerFallbackLoader.loadNativeSequenceAd(container, activity, small, failedNetwork);
    }
}
