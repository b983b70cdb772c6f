/*
 * Holds one int constant, DEFAULT_VALUE, which is set to 0 when the class loads.
 */
package app.encoding;

import java.util.HashMap;

public final class EncodingDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new HashMap<>();
    }
}
