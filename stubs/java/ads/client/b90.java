// Stand-in for the Google Mobile Ads SDK's internal remote wrapper of a native-ad listener.
package ads.client;

import com.google.android.gms.ads.nativead.NativeAd;

public class b90 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public b90(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
