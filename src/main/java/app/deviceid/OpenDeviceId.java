/*
 * Keeps the `IDeviceId` proxy handed over by its `ServiceConnection` and exposes safe lookups on
 * it. `OpenDeviceIdConnection` writes the shared `service` field when the bind succeeds and clears
 * it on disconnect. The two getters read that field and turn a missing service or a
 * `RemoteException` into null or false, so callers never see a binder exception.
 */
package app.deviceid;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.content.ComponentName;

public final class OpenDeviceId {
    /**
     * Non-null only between `onServiceConnected` and `onServiceDisconnected`; read without locking
     * by both getters.
     */
    IDeviceId service;
    public Context context = null;
    public ServiceConnection connection = null;

    public static final class OpenDeviceIdConnection implements ServiceConnection {
        final OpenDeviceId openDeviceId;

        public OpenDeviceIdConnection(OpenDeviceId openDeviceId) {
            this.openDeviceId = openDeviceId;
        }

        public final void onServiceConnected(ComponentName name, IBinder service) {
            // `asInterface` returns null for a null binder, which leaves the getters reporting no
            // service.
            openDeviceId.service = IDeviceId.Stub.asInterface(service);
        }

        public final void onServiceDisconnected(ComponentName name) {
            // Clearing the field makes later calls return null or false instead of calling a dead
            // binder.
            openDeviceId.service = null;
        }
    }

    /**
     * Requires `context` to be set, otherwise it throws `IllegalArgumentException`; with a context
     * it returns the remote id, or null when not yet connected or when the call fails.
     */
    public final String getDeviceId() {
        if (context != null) {
            try {
                if (service != null) {
                    return service.getDeviceId();
                }
            } catch (RemoteException ignored) {
            }
            // Reached both when `service` is null and after a swallowed `RemoteException`.
            return null;
        }
        throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
    }

    /**
     * Unlike `getDeviceId`, this does not check `context`; it returns false when unbound or when
     * the remote call fails.
     */
    public final boolean isSupported() {
        try {
            if (service != null) {
                return service.isSupported();
            }
        } catch (RemoteException ignored) {
        }
        return false;
    }
}
