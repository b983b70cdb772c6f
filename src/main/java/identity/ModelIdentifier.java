package identity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Resolves a logging library's version from the "version" entry of its "<name>.properties" on the
 * class path; a library that ships none is "UNKNOWN".
 */
public final class ModelIdentifier {
    public static final ModelIdentifier instance = new ModelIdentifier();

    public String resolve(String name) {
        Properties properties = new Properties();
        // The leading slash makes the path start at the class-path root rather than at this
        // class's package.
        InputStream in = ModelIdentifier.class.getResourceAsStream("/" + name + ".properties");
        try {
            if (in != null) {
                properties.load(in);
                in.close();
            }
        } catch (IOException ignored) {
            // An unreadable file counts as none.
        }
        // Also "UNKNOWN" when the file exists but has no version entry.
        return properties.getProperty("version", "UNKNOWN");
    }
}
