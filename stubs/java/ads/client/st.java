// Stand-in for the Google Mobile Ads SDK's internal task telling a listener the initialization status.
package ads.client;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class st implements Runnable {
    public final vt settings;
    public final OnInitializationCompleteListener listener;

    public st(vt settings, OnInitializationCompleteListener listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(settings.g);
    }
}
