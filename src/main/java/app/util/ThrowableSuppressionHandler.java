/*
 * Routes Kotlin's suppressed-exception hook to Throwable.addSuppressed, except on Android below
 * API 19, where the inherited fallback runs. The nested holder reads the SDK level once, by
 * reflection, when it is first used.
 */
package app.util;

import app.checks.NullChecks;
import kotlin.internal.PlatformImplementations;

public class ThrowableSuppressionHandler extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        NullChecks.checkParameterNotNull(cause, "cause");
        NullChecks.checkParameterNotNull(exception, "exception");
        Integer sdkVersion = SdkVersionHolder.sdkVersion;
        // Throwable.addSuppressed is used unless running on Android below API 19
        if (!((sdkVersion != null) && sdkVersion < 19)) {
            cause.addSuppressed(exception);
        } else { super.addSuppressed(cause, exception);}
    }
    public static final class SdkVersionHolder {

        public static final Integer sdkVersion;

        static {
            Integer sdkInt = null;
            try {
                // Reflection keeps this class loadable without Android; any failure leaves sdkInt
                // null.
                Class versionClass = Class.forName("android.os.Build$VERSION");
                Object sdkIntValue = versionClass.getField("SDK_INT").get(null);
                if (sdkIntValue instanceof Integer) {
                    sdkInt = (Integer)sdkIntValue;
                }
            } catch (Throwable e) {
                sdkInt = null;
            }
            Integer version = sdkInt;

            // Zero or negative values are treated as unknown, the same as null.
            if (!((version != null) && version > 0)) {
                version = null;
            }
            sdkVersion = version;
        }
    }
}
