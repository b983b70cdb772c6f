package logging;

import app.logging.LogEncoder;
import app.logging.SegmentationLogger;

/**
 * Logs one event with its library version through a logger, off the caller's thread.
 */
public final class ModelRunnable implements Runnable {
    public final SegmentationLogger logger;
    public final LogEncoder event;
    public final String version;

    public ModelRunnable(SegmentationLogger logger, LogEncoder event, String version) {
        this.logger = logger;
        this.event = event;
        this.version = version;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this runnable. The fields are final, so that thread
        // sees them fully set.
        logger.log(event, version);
    }
}
