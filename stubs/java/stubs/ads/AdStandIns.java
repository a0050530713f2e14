// Stand-in support shared by the ad SDK stand-ins (Google Mobile Ads, Facebook Audience Network,
// Unity Ads, AppLovin MAX): their no-fill and failed-show settings and their answers on the main thread.
package stubs.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdStandIns {

    /** System property listing the networks that answer no-fill: google, facebook, unity, applovin. */
    public static final String NO_FILL = "ads.nofill";

    /** System property listing the networks whose loaded ads fail to show, named as for no-fill. */
    public static final String NO_SHOW = "ads.noshow";

    private AdStandIns() {
    }

    /** Whether a load of the given network fills, read from the no-fill setting at each load. */
    public static boolean fills(String network) {
        return !listed(NO_FILL, network);
    }

    /** Whether a loaded ad of the given network shows, read from the failed-show setting at each show. */
    public static boolean shows(String network) {
        return !listed(NO_SHOW, network);
    }

    private static boolean listed(String setting, String network) {
        for (String name : System.getProperty(setting, "").split(",")) {
            if (name.trim().equalsIgnoreCase(network)) {
                return true;
            }
        }
        return false;
    }

    /** Answers a call later on the main thread, as the SDKs do. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
