// Stand-in for the Google Mobile Ads SDK's internal flags.
package ads.client;

import android.content.Context;

public final class Flags {
    public static final Flag<Boolean> clearcutLoggingEnabled = new Flag<>("gads:clearcut_logging:enabled", false);
    public static final Flag<Boolean> overrideEventSampling = new Flag<>("gads:event_sampling:override", false);
    public static final Flag<Boolean> eventSamplingEnabled = new Flag<>("gads:event_sampling:enabled", false);
    public static final Flag<String> eventCallbackFunction = new Flag<>("gads:h5ads:event_callback", "");

    public static Context context;

    public static void initialize(Context context) {
        Flags.context = context.getApplicationContext();
    }
}
