// Stand-in for the Google Mobile Ads SDK's internal initialization callback: marks the settings initialized and tells the waiting listeners.
package ads.client;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class ut {
    public final vt settings;

    public ut(vt settings) {
        this.settings = settings;
    }

    public void a() {
        List<OnInitializationCompleteListener> listeners;
        synchronized (settings.b) {
            settings.d = false;
            settings.e = true;
            listeners = new ArrayList<>(settings.a);
            settings.a.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(settings.c());
        }
    }
}
