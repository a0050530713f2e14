// Stand-in for the Google Mobile Ads SDK's internal ad loader; without a builder it is the stub that answers nothing.
package ads.client;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import stubs.ads.AdStandIns;

public class du {
    public final ur builder;

    public du() {
        this(null);
    }

    du(ur builder) {
        this.builder = builder;
    }

    /** A native load answers on the main thread: filled unless the no-fill setting names google. */
    public void load(pt request) {
        if (builder == null) {
            return;
        }
        AdStandIns.post(() -> {
            AdListener listener = builder.adListener != null ? builder.adListener.a : null;
            if (AdStandIns.fills("google")) {
                if (builder.nativeAdListener != null) {
                    builder.nativeAdListener.a.onNativeAdLoaded(new NativeAd());
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
            } else if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }
}
