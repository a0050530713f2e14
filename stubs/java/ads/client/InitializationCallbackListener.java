// Stand-in for the Google Mobile Ads SDK's internal initialization callback.
package ads.client;

import android.os.RemoteException;

import java.util.List;

public interface InitializationCallbackListener {
    void onInitializationComplete(List<AdapterStatus> statuses) throws RemoteException;
}
