// Stand-in for the Google Mobile Ads SDK's internal main-thread handler holder.
package ads.client;

import android.os.Handler;
import android.os.Looper;

public class vf0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
