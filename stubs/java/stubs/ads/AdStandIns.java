// Stand-in support shared by the ad SDK stand-ins (Google Mobile Ads, Facebook Audience Network,
// Unity Ads, AppLovin MAX): their no-fill setting and their answers on the main thread.
package stubs.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdStandIns {

    /** System property listing the networks that answer no-fill: google, facebook, unity, applovin. */
    public static final String NO_FILL = "ads.nofill";

    private AdStandIns() {
    }

    /** Whether a load of the given network fills, read from the no-fill setting at each load. */
    public static boolean fills(String network) {
        for (String name : System.getProperty(NO_FILL, "").split(",")) {
            if (name.trim().equalsIgnoreCase(network)) {
                return false;
            }
        }
        return true;
    }

    /** Answers a call later on the main thread, as the SDKs do. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
