/*
 * Client-side Binder proxy for the advertising ID service interface. Each method writes the
 * interface token into a new Parcel and sends it through RemoteProxy.transact with its own code:
 * 1, 2 or 6, the same codes AdvertisingIdStub answers. It then reads one value from the reply and
 * recycles it.
 */
package evritix;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends RemoteProxy implements AdvertisingIdService {
    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel transact = transact(obtain, 1);
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Only this call writes an argument after the token, the int 1; the other two send only
        // the token.
        obtain.writeInt(1);
        Parcel transact = transact(obtain, 2);
        // Any nonzero reply int reads as true.
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    @Override
    public final boolean isDeviceTrackingRestricted() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel transact = transact(obtain, 6);
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }
}
