/*
 * Defines a one-method Binder interface that hands a Bundle to another component and gets an int
 * back. Callers turn an IBinder into the interface through Stub.asInterface. It returns an
 * in-process implementation when one is registered under the descriptor, and otherwise wraps the
 * binder in Proxy. Proxy marshals each call into a Parcel and blocks on the transaction until the
 * reply is read.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for the {@code com.facebook.ppml.receiver.IReceiverService}
 * service, with its stub and remote proxy.
 */
public interface ReceiverService extends IInterface {

    int sendBundle(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements ReceiverService {

        public static final int defaultCode = 0;

        private static final int TRANSACTION_sendBundle = 1;
        /**
         * The descriptor is written as the interface token of every call. It is also the key
         * asInterface uses to find a local implementation, so both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.facebook.ppml.receiver.IReceiverService";

        public static ReceiverService asInterface(IBinder iBinder) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && queryLocalInterface instanceof ReceiverService) {
                return (ReceiverService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy implements ReceiverService {

            public IBinder iBinder;

            public Proxy(IBinder iBinder) {
                this.iBinder = iBinder;
            }

            @Override
            public int sendBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The 1 marks a non-null Bundle ahead of its contents. The bundle is
                    // dereferenced next, so a null argument throws NullPointerException before any
                    // transaction.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    if (!this.iBinder.transact(Stub.TRANSACTION_sendBundle, data, reply, 0)) {
                        int i = Stub.defaultCode;
                    }
                    // readException rethrows any exception the remote side reported, before the
                    // int result is read.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // the transaction or the reply parsing throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public IBinder asBinder() {
                return this.iBinder;
            }
        }
    }
}
