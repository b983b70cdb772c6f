/*
 * Base for Binder proxies: it holds the remote IBinder, and its transact sends a request Parcel
 * with flags 0, so the call blocks until the reply arrives, then checks the reply for a remote
 * exception.
 */
package evritix;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder binder;

    public RemoteProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException | RemoteException e) {
            obtain.recycle();
            throw e;
        } finally {
            // The request Parcel is recycled on success and on failure, so callers must not reuse
            // it; on failure the reply is recycled too before the exception is rethrown.
            parcel.recycle();
        }
    }
}
