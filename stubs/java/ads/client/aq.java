// Stand-in for the Google Mobile Ads SDK's internal mapper from an ad request to its request parcel.
package ads.client;

import android.content.Context;

public class aq {
    public static final aq a = new aq();

    public pt a(Context context, pt request) {
        return request;
    }
}
