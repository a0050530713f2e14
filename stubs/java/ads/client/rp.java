// Stand-in for the Google Mobile Ads SDK's internal remote wrapper of an AdListener.
package ads.client;

import com.google.android.gms.ads.AdListener;

public class rp {
    public final AdListener a;

    public rp(AdListener listener) {
        this.a = listener;
    }
}
