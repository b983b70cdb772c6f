package app.logging;

/**
 * Which library logs, whether its events go to Firelog and in which event type (0 sends JSON, any
 * other proto). Equal options name the same logger, so SegmenterUtils caches one logger per library.
 */
public final class SimpleLoggerOptions {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public SimpleLoggerOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SimpleLoggerOptions)) {
            return false;
        }
        SimpleLoggerOptions other = (SimpleLoggerOptions) o;
        // All three fields count, so one library with two event types gets two loggers; a null
        // libraryName throws NullPointerException here.
        return libraryName.equals(other.libraryName) && enableFirelog == other.enableFirelog
                && firelogEventType == other.firelogEventType;
    }

    @Override
    public int hashCode() {
        // This uses the same three fields as equals. 1231 and 1237 are Boolean.hashCode of true
        // and false.
        return (libraryName.hashCode() * 31 + (enableFirelog ? 1231 : 1237)) * 31 + firelogEventType;
    }
}
