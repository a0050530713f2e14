/*
 * Binder proxy that sends the initialization-complete callback to the remote side under the named
 * interface descriptor, writing the adapter statuses as a typed list and sending them with
 * transaction code 1.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class InitializationCallbackProxy extends BinderProxy implements InitializationCallbackListener {
	@Override
	public final void onInitializationComplete(final List<AdapterStatus> statuses) throws RemoteException {
		final Parcel data = newParcel();
		data.writeTypedList(statuses);
		transact(1, data);
	}

	public InitializationCallbackProxy(final IBinder binder) {
		super(binder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");

	}

}
