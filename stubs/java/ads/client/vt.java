// Stand-in for the Google Mobile Ads SDK's internal mobile-ads settings manager that MyApplication's inlined MobileAds.initialize drives.
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public class vt {
    public static final String VERSION = "20.6.0";

    private static vt instance;

    public final Object b = new Object();
    /** Listeners waiting for the initialization to complete. */
    public final List<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Remote c_4 = new Remote();
    public boolean d;
    public boolean e;
    /** The request configuration. */
    public final Object f = new Object();
    public tt g;
    public Context context;

    public static synchronized vt a() {
        if (instance == null) {
            instance = new vt();
        }
        return instance;
    }

    public String b() {
        return VERSION;
    }

    public InitializationStatus c() {
        return g != null ? g : new tt(this);
    }

    public void d(Context context) {
        this.context = context;
    }

    /** The SDK's remote side: initializing completes on the main thread through the registered callback. */
    public static class Remote {
        private ut callback;
        public u50 adapterCreator;
        public String appId;

        public void E1(ut callback) throws RemoteException {
            this.callback = callback;
        }

        public void m4(u50 adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void a() throws RemoteException {
            ut callback = this.callback;
            if (callback != null) {
                vf0.b.post(callback::a);
            }
        }

        public void x1(String appId, IObjectWrapper context) throws RemoteException {
            this.appId = appId;
        }
    }
}
