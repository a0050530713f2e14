// Stand-in for the Google Mobile Ads SDK's internal context holder.
package ads.client;

import android.content.Context;

public class ContextSource {
    public Context context;
}
