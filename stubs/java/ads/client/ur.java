// Stand-in for the Google Mobile Ads SDK's internal ad-loader builder (the last ad listener set wins).
package ads.client;

import android.os.RemoteException;

public class ur {
    public final String adUnitId;
    public rp adListener;
    public b90 nativeAdListener;
    public qx nativeAdOptions;

    public ur(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void M2(rp adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public void r4(b90 nativeAdListener) throws RemoteException {
        this.nativeAdListener = nativeAdListener;
    }

    public void N2(qx nativeAdOptions) throws RemoteException {
        this.nativeAdOptions = nativeAdOptions;
    }

    public cu a() throws RemoteException {
        return new cu(new du(this));
    }
}
