// Stand-in for the Google Mobile Ads SDK's internal remote clearcut logger.
package ads.client;

import android.os.RemoteException;

import ads.dynamic.ContextWrapper;

public interface ClearcutLogger {
    void initialize(ContextWrapper<?> context, String logSource) throws RemoteException;
}
