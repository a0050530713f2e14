// Stand-in for the Google Mobile Ads SDK's internal remote ad listener stub.
package ads.client;

import android.os.RemoteException;

public abstract class AdListenerStub {
    public abstract void onAdFailedToLoad(int errorCode) throws RemoteException;

    public abstract void onAdFailedToLoadWithError(AdError error) throws RemoteException;

    public abstract void onAdLoaded() throws RemoteException;

    public abstract void onAdOpened() throws RemoteException;

    public abstract void onAdClicked() throws RemoteException;

    public abstract void onAdClosed() throws RemoteException;

    public abstract void onVideoStart() throws RemoteException;

    public abstract void onVideoEnd() throws RemoteException;
}
