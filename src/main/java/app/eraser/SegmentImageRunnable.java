/*
 * Starts person segmentation for the photo in ImageHolder.bitmap. A null bitmap makes it do
 * nothing; any other bitmap is stored as the activity's sourceBitmap, and if it is recycled
 * FinishWithToastRunnable is posted instead. Otherwise an ML Kit selfie segmenter in single-image
 * mode processes it. Before processing, it logs the image size, byte count and construction time
 * through a segmentation logger, at most once per 30 seconds. Results arrive through
 * SegmentationSuccessListener and, on the main thread, SegmentationFailureListener.
 */
package app.eraser;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmentation;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;
import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;

import app.encoding.ImageFormat;
import app.encoding.InputImageInfo;
import app.encoding.InputImageInfoBuilder;
import app.encoding.InputType;
import app.encoding.MetricEventType;
import app.encoding.ModelManager;
import app.logging.LogEncoder;
import app.logging.LogPayloadBuilder;
import app.logging.SegmentationLogger;
import app.logging.SegmenterUtils;
import app.logging.SimpleLoggerOptions;

import components.BackgroundExecutor;
import components.ComponentConstants;
import common.ComponentContext;
import identity.ModelIdentifier;
import common.ImageHolder;
import logging.ModelRunnable;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class SegmentImageRunnable
        implements Runnable {
    public final Activity_Auto_Erase_Selection activity;

    public SegmentImageRunnable(Activity_Auto_Erase_Selection activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        Activity_Auto_Erase_Selection activity = this.activity;
        // Reads a static shared holder, so the bitmap must be placed there before this runs.
        Bitmap bitmap = ImageHolder.bitmap;
        if (bitmap != null) {
            activity.sourceBitmap = bitmap;
            if (bitmap.isRecycled()) {
                activity.runOnUiThread(new FinishWithToastRunnable(activity));
            } else {
                SelfieSegmenterOptions.Builder builder = new SelfieSegmenterOptions.Builder();
                // Single-image mode treats each call as an unrelated photo rather than a frame of
                // a stream.
                builder.setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE);
                SelfieSegmenterOptions segmenterOptions = builder.build();
                // The loggers below read the application context from the component context.
                ComponentContext.initialize(activity);
                Segmenter segmenter = Segmentation.getClient(segmenterOptions);
                Bitmap bitmap2 = activity.sourceBitmap;
                // Start of the construction timing; the duration is taken after the logger lookup,
                // so it also covers that lookup.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Rotation 0 means the bitmap is taken as already upright.
                InputImage inputImage = InputImage.fromBitmap(bitmap2, 0);
                int height = bitmap2.getHeight();
                int width = bitmap2.getWidth();
                int allocationByteCount = bitmap2.getAllocationByteCount();
                SegmentationLogger segmentationLogger;
                // Logger options are checked and the logger is fetched while holding the
                // ModelManager.class lock.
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
                    segmentationLogger = SegmenterUtils.getSegmentationLogger(
                            new SimpleLoggerOptions("vision-common", true, 1));
                }
                long constructionMs = SystemClock.elapsedRealtime() - elapsedRealtime;
                MetricEventType metricEventType = MetricEventType.INPUT_IMAGE_CONSTRUCTION;
                long logTime = SystemClock.elapsedRealtime();
                // Maps each metric event type to the elapsed-realtime of its last log; the map
                // lives on the logger, so the throttle spans every run that gets the same logger.
                HashMap lastLogTimes = segmentationLogger.lastLogTimes;
                // logs the input image at most once every 30 seconds
                if (lastLogTimes.get(metricEventType) == null || logTime - (Long) lastLogTimes.get(metricEventType) > TimeUnit.SECONDS.toMillis(30L)) {
                    lastLogTimes.put(metricEventType, logTime);
                    InputImageInfoBuilder imageInfoBuilder = new InputImageInfoBuilder();
                    imageInfoBuilder.inputType = InputType.BITMAP;
                    imageInfoBuilder.imageFormat = ImageFormat.BITMAP;
                    // These masks clear the sign bit, so a negative value becomes non-negative
                    // rather than failing; for example, -1 becomes 2147483647.
                    imageInfoBuilder.byteCount = allocationByteCount & 0x7fffffff;
                    imageInfoBuilder.height = height & 0x7fffffff;
                    imageInfoBuilder.width = width & 0x7fffffff;
                    imageInfoBuilder.durationMs = constructionMs & 0x7fffffffffffffffL;
                    imageInfoBuilder.flags = 0;
                    InputImageInfo imageInfo = new InputImageInfo(imageInfoBuilder);
                    LogPayloadBuilder payloadBuilder = new LogPayloadBuilder();
                    payloadBuilder.imageInfo = imageInfo;
                    LogEncoder imageEvent = new LogEncoder(payloadBuilder, 0);
                    // Uses the version task's result once it has succeeded; otherwise it resolves
                    // a name from the logger's modelName.
                    String versionName = segmentationLogger.versionTask.isSuccessful() ? segmentationLogger.versionTask.getResult() : ModelIdentifier.instance.resolve(segmentationLogger.modelName);
                    // read for its class initialization
                    Object constants = ComponentConstants.lock;
                    BackgroundExecutor backgroundExecutor = BackgroundExecutor.INSTANCE;
                    // The log event is sent on the background executor, off the current thread.
                    backgroundExecutor.execute(new ModelRunnable(segmentationLogger, imageEvent, versionName));
                }
                // process returns a Task at once; the mask comes later through the listeners
                // below.
                Task<SegmentationMask> task = segmenter.process(inputImage);
                // With no executor given, the Tasks API calls the success listener on the main
                // thread.
                task.addOnSuccessListener(new SegmentationSuccessListener(activity));
                SegmentationFailureListener segmentationFailureListener = new SegmentationFailureListener(activity);
                Executor executor = TaskExecutors.MAIN_THREAD;
                // Failure is routed to the main thread explicitly through
                // TaskExecutors.MAIN_THREAD.
                task.addOnFailureListener(executor, segmentationFailureListener);
            }
        }
    }
}
