/*
 * Binder interface for interstitial ad lifecycle callbacks; each call can fail with
 * RemoteException.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface InterstitialListener extends IInterface {
    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdClosed() throws RemoteException;

    /**
     * Carries the full AdError rather than a bare code.
     */
    void onAdFailedWithError(AdError error) throws RemoteException;

    void onAdClicked() throws RemoteException;
}
