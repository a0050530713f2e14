// Stand-in for the Google Mobile Ads SDK's internal mediation adapter registry.
package ads.client;

import android.content.Context;

public class q50 {
    public static q50 b;

    public Context context;
    public String appId;

    public void a(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
