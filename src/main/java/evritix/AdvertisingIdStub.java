package evritix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service-side base that ties the advertising ID interface to a Binder: it answers the
 * transactions AdvertisingIdProxy sends with the subclass's methods.
 */
public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int defaultCode = 0;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2 && code != 6) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (code == 1) {
            String id = getAdvertisingId();
            reply.writeNoException();
            reply.writeString(id);
            return true;
        }
        boolean result;
        if (code == 2) {
            // The proxy sends one int argument, always 1.
            data.readInt();
            result = isLimitAdTrackingEnabled();
        } else {
            result = isDeviceTrackingRestricted();
        }
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
    }
}
