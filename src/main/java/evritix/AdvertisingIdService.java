/*
 * Binder interface with the three advertising ID queries; each one throws RemoteException when the
 * remote call fails.
 */
package evritix;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getAdvertisingId() throws RemoteException;

    boolean isDeviceTrackingRestricted() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
