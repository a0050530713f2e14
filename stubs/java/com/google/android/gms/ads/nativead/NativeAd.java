// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead): a filled native ad
// (it holds no assets) and the listener that receives it.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
