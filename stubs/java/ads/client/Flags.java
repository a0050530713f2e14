// Stand-in for the Google Mobile Ads SDK's internal flags.
package ads.client;

import android.content.Context;

public final class Flags {
    public static final cv<Boolean> clearcutLoggingEnabled = new cv<>("gads:clearcut_logging:enabled", false);
    public static final cv<Boolean> overrideEventSampling = new cv<>("gads:event_sampling:override", false);
    public static final cv<Boolean> eventSamplingEnabled = new cv<>("gads:event_sampling:enabled", false);
    public static final cv<String> eventCallbackFunction = new cv<>("gads:h5ads:event_callback", "");

    public static Context context;

    public static void initialize(Context context) {
        Flags.context = context.getApplicationContext();
    }
}
