// Stand-in for the Google Mobile Ads SDK's internal initialization status of the settings manager.
package ads.client;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class tt implements InitializationStatus {
    public final vt settings;

    public tt(vt settings) {
        this.settings = settings;
    }
}
