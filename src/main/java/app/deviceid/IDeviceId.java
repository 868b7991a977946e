/*
 * Binder client for a remote device-identifier service. `Stub.asInterface` turns a bound `IBinder`
 * into an `IDeviceId`. When the binder belongs to the same process, it returns the local object.
 * Otherwise it wraps the binder in `Proxy`, whose methods marshal each call into Parcels and send
 * it with `transact`. Both proxy methods write the same interface token, so the remote side can
 * check that the caller speaks this interface before reading further.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceId extends IInterface {
    public String getDeviceId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    public static abstract class Stub extends Binder implements IDeviceId {
        /**
         * A null binder, as when no service is bound, maps to null instead of a proxy.
         */
        public static IDeviceId asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns a non-null local interface only when the binder lives in this process, which
            // lets calls skip Parcel marshalling entirely.
            final IInterface iIn = obj.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (iIn instanceof IDeviceId) {
                return (IDeviceId) iIn;
            }
            return new Proxy(obj);
        }

        /**
         * Holds the remote binder and turns each interface method into one synchronous
         * transaction. The transaction code chooses the remote method.
         */
        static final class Proxy implements IDeviceId {
            private IBinder remote;

            Proxy(IBinder mRemote) {
                this.remote = mRemote;
            }

            public final String getDeviceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The token must be written first; the receiving stub checks it before reading
                    // any arguments.
                    _data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction code 1 selects the device-id call; flag 0 makes this a blocking
                    // two-way call that fills `_reply`.
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result is read.
                    _reply.readException();
                    return _reply.readString();

                } finally {
                    // The Parcels come from a shared pool, so they are recycled in `finally` on
                    // every path, including a thrown `RemoteException`.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // The service answers with an int; any nonzero value means supported, so 1 or
                    // -1 both yield true.
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
