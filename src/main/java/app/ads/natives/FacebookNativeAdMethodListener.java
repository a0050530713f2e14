package app.ads.natives;

import android.app.Activity;
import android.widget.LinearLayout;

import app.ads.AdManager;
import app.ads2.BannerFallbackLoader;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;

/** Facebook native ad of the native sequence: on failure the network that the native fallback sequence names is loaded. */
public class FacebookNativeAdMethodListener extends FacebookNativeAdListener {
    public final String failedNetwork;

    public FacebookNativeAdMethodListener(LinearLayout container, Activity activity, boolean small, String failedNetwork, NativeAd nativeAd) {
        super(nativeAd, activity, container, small);
        this.failedNetwork = failedNetwork;
        tag = "NativeAdMethod";
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdManager.logDebug(tag, "onError: Facebook Native");
        BannerFallbackLoader.loadNativeSequenceAd(container, activity, small, failedNetwork);
    }
}
