// Stand-in for the Google Mobile Ads SDK's internal remote ad loader.
package ads.client;

import android.os.RemoteException;

public class cu {
    public final du loader;

    public cu(du loader) {
        this.loader = loader;
    }

    public void X(pt request) throws RemoteException {
        loader.load(request);
    }
}
