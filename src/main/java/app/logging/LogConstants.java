/*
 * Declares NONE as zero and, on class load, requests a logger under this class's name.
 */
package app.logging;

import java.util.logging.Logger;

public final class LogConstants {
    public static final int NONE = 0;

    static {
        Logger.getLogger(LogConstants.class.getName());
    }
}
