/*
 * Checks that AdvertisingIdProxy, built on the binder of an in-process AdvertisingIdStub, returns
 * that service's answers. The two flags are set opposite to each other, so a proxy that swapped
 * the two calls would fail.
 */
package evritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
    @Test
    public void proxyAsksTheServiceThroughItsBinder() throws Exception {
        AdvertisingIdStub service = new AdvertisingIdStub() {
            @Override
            public String getAdvertisingId() {
                return "id-1";
            }

            @Override
            public boolean isDeviceTrackingRestricted() {
                return false;
            }

            @Override
            public boolean isLimitAdTrackingEnabled() {
                return true;
            }
        };
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service.asBinder());
        assertEquals("id-1", proxy.getAdvertisingId());
        assertTrue(proxy.isLimitAdTrackingEnabled());
        assertFalse(proxy.isDeviceTrackingRestricted());
    }
}
