package evritix;

import android.os.Binder;
import android.os.IInterface;

/**
 * Service-side base that ties the advertising ID interface to a Binder. It declares no methods
 * itself.
 */
public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int defaultCode = 0;
}
