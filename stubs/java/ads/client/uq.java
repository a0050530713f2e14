// Stand-in for the Google Mobile Ads SDK's internal creator of the remote ad-loader builder.
package ads.client;

import android.content.Context;

public class uq {
    public final br source;
    public final Context context;
    public final String adUnitId;
    public final u50 adapterCreator;

    public uq(br source, Context context, String adUnitId, u50 adapterCreator) {
        this.source = source;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object d(Context context, boolean remote) {
        return new ur(adUnitId);
    }
}
