package app.eraser;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.lg1;
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;
import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;

import app.encoding.DetectorMetrics;
import app.encoding.ImageFormat;
import app.encoding.InputImageInfo;
import app.encoding.InputImageInfoBuilder;
import app.encoding.InputType;
import app.encoding.LogOptions;
import app.encoding.MetricEventType;
import app.encoding.ModelManager;

import components.BackgroundExecutor;
import components.ComponentConstants;
import components.ComponentContext;
import events.MetadataRequest;
import identity.ModelIdentifier;
import common.ImageHolder;
import logging.ModelRunnable;
import segmenter.SegmenterOptions;
import tasks.Task;
import tasks.TaskExecutors;
import vision.InputImage;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Runs person segmentation on the shared current bitmap and routes success or failure to the
 * listeners.
 */
public final class SegmentImageRunnable
        implements Runnable {
    public final Activity_Auto_Erase_Selection activity;

    public SegmentImageRunnable(Activity_Auto_Erase_Selection activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        Activity_Auto_Erase_Selection activity = this.activity;
        Bitmap bitmap = ImageHolder.bitmap;
        // With no current bitmap, nothing happens and the loading views stay up.
        if (bitmap != null) {
            // The source is stored before the recycled check, so later steps see the same bitmap.
            activity.sourceBitmap = bitmap;
            // A recycled bitmap cannot be read, so the activity closes and asks the user to pick a
            // photo again.
            if (bitmap.isRecycled()) {
                activity.runOnUiThread(new FinishWithToastRunnable(activity));
            } else {
                SegmenterOptions.Builder builder = new SegmenterOptions.Builder();
                // Detector mode 2 is passed straight to the segmenter options builder.
                builder.detectorMode = 2;
                SegmenterOptions firebaseVisionImageSegmenterOptions = new SegmenterOptions(builder);
                SegmenterImpl segmenter = new SegmenterImpl(ComponentContext.getInstance(), firebaseVisionImageSegmenterOptions);
                Bitmap bitmap2 = activity.sourceBitmap;
                // The timer covers only input image construction; it is stopped after metrics are
                // obtained, so that wait is counted too.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                InputImage firebaseVisionImage = new InputImage(bitmap2);
                int height = bitmap2.getHeight();
                int width = bitmap2.getWidth();
                int allocationByteCount = bitmap2.getAllocationByteCount();
                DetectorMetrics detectorMetrics;
                // Metrics are fetched under the ModelManager class lock so concurrent callers
                // share one instance.
                synchronized (ModelManager.class) {
                    // both required options are always set, so this check never throws
                    byte setFlags = (byte) ((byte) 1 | 2);
                    if (setFlags != 3) {
                        StringBuilder missing = new StringBuilder();
                        if ((setFlags & 1) == 0) {
                            missing.append(" enableFirelog");
                        }
                        if ((2 & setFlags) == 0) {
                            missing.append(" firelogEventType");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                    }
                    detectorMetrics = ModelManager.obtainMetrics(
                            new LogOptions("vision-common", true, 1));
                }
                // Construction time in ms, logged as the image's duration.
                long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
                MetricEventType metricEventType = MetricEventType.INPUT_IMAGE_CONSTRUCTION;
                long elapsedRealtime3 = SystemClock.elapsedRealtime();
                // Last-log timestamps are kept per event type, so each type is throttled
                // separately.
                HashMap lastLogTimes = detectorMetrics.lastLogTimes;
                // logs the input image at most once every 30 seconds
                if (lastLogTimes.get(metricEventType) == null || elapsedRealtime3 - (Long) lastLogTimes.get(metricEventType) > TimeUnit.SECONDS.toMillis(30L)) {
                    lastLogTimes.put(metricEventType, elapsedRealtime3);
                    InputImageInfoBuilder imageInfoBuilder = new InputImageInfoBuilder();
                    imageInfoBuilder.inputType = InputType.BITMAP;
                    imageInfoBuilder.imageFormat = ImageFormat.BITMAP;
                    // Masking with 0x7fffffff clears the sign bit so the logged sizes are never
                    // negative.
                    imageInfoBuilder.byteCount = allocationByteCount & 0x7fffffff;
                    imageInfoBuilder.height = height & 0x7fffffff;
                    imageInfoBuilder.width = width & 0x7fffffff;
                    imageInfoBuilder.durationMs = elapsedRealtime2 & 0x7fffffffffffffffL;
                    imageInfoBuilder.flags = 0;
                    InputImageInfo imageInfo = new InputImageInfo(imageInfoBuilder);
                    lg1 eventBuilder = new lg1(6);
                    eventBuilder.j = imageInfo;
                    MetadataRequest metadataRequest = new MetadataRequest(eventBuilder);
                    // Uses the resolved version from the task once it finishes, otherwise a name
                    // looked up from the model name.
                    String versionName = detectorMetrics.versionTask.k() ? (String) detectorMetrics.versionTask.h() : ModelIdentifier.instance.resolve(detectorMetrics.modelName);
                    // read for its class initialization
                    Object constants = ComponentConstants.lock;
                    BackgroundExecutor backgroundExecutor = BackgroundExecutor.INSTANCE;
                    // Logging runs on a background executor so it never delays segmentation.
                    backgroundExecutor.execute(new ModelRunnable(detectorMetrics, metadataRequest, versionName));
                }
                // Listeners are attached after the task starts; a finished task still calls them.
                Task task = segmenter.v(firebaseVisionImage);
                task.addOnSuccessListener(new SegmentationSuccessListener(activity));
                SegmentationFailureListener segmentationFailureListener = new SegmentationFailureListener(activity);
                Executor executor = TaskExecutors.a;
                // Failure runs on the given executor; success uses the default one, and both hop
                // to the UI thread themselves.
                task.addOnFailureListener(executor, segmentationFailureListener);
            }
        }
    }
}
