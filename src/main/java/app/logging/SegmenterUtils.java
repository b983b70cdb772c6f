/*
 * Groups independent static routines whose only shared state is the lazily built loggerFactory.
 * The color blend runs through srgbToLinear and linearToSrgb, and the selfie logger call goes
 * through getSegmentationLogger. Both logger methods lock on the class and create the factory only
 * while it is still null.
 */
package app.logging;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import animation.FloatInterpolator;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.TinkProtoParametersFormat;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Static helpers for block math, futures, color blending, URIs, key parsing, logger creation
 * and cursors.
 */
public final class SegmenterUtils {
    /**
     * Stays null until getSegmentationLogger first runs.
     */
    public static SegmentationLoggerFactory loggerFactory;

    /**
     * Logs the message and the exception's stack trace at error level under a fixed tag.
     */
    public static void logError(String message, Exception exception) {
        Log.e("OMIDLIB", message, exception);
    }

    // Shifts the 16-byte block left by one bit and folds the carry back in with 0x87.
    public static byte[] doubleBlock(byte[] block) {
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] doubled = new byte[16];
        int index = 0;
        while (index < 16) {
            // Precedence makes this (b + b) & 0xFE, a one-bit left shift within the byte; for
            // example, 0x41 gives 0x82.
            doubled[index] = (byte)(block[index] + block[index] & 0xFE);
            if (index < 15) {
                // Brings in the top bit of the next byte as the new low bit. Byte 15 has no next
                // byte and gets the reduction below instead.
                doubled[index] = (byte)(doubled[index] | block[index + 1] >> 7 & 1);
            }
            ++index;
        }
        // block[0] is signed, so >> 7 yields -1 when its top bit is set and 0 otherwise. Masking
        // with 135 therefore XORs 0x87 into the last byte only when a bit was shifted out: 0x80
        // gives 0x87, while 0x40 gives 0.
        doubled[15] = (byte)(doubled[15] ^ (byte)(135 & block[0] >> 7));
        return doubled;
    }

    // Retries after interrupts and restores the interrupt flag afterwards.
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                }
                catch (InterruptedException exception) {
                    // Catching InterruptedException clears the thread's flag, so the loop calls
                    // get again. The finally block sets the flag back before the method returns or
                    // rethrows ExecutionException.
                    interrupted = true;
                    continue;
                }
            }
        }
        finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Mixes alpha directly but red, green and blue in linear light, then rounds each channel to an
     * integer. Equal colors are returned at once, whatever the fraction.
     */
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        if (startColor == endColor) {
            return startColor;
        }
        // The & 0xFF after each shift strips the sign extension from >>. For example, 0x80FF0000
        // >> 24 is -128, but it masks to 128, an alpha of about 0.502.
        float startAlpha = (float)(startColor >> 24 & 0xFF) / 255.0f;
        float startRed = SegmenterUtils.srgbToLinear((float)(startColor >> 16 & 0xFF) / 255.0f);
        float startGreen = SegmenterUtils.srgbToLinear((float)(startColor >> 8 & 0xFF) / 255.0f);
        float startBlue = SegmenterUtils.srgbToLinear((float)(startColor & 0xFF) / 255.0f);
        float endRed = SegmenterUtils.srgbToLinear((float)(endColor >> 16 & 0xFF) / 255.0f);
        float endGreen = SegmenterUtils.srgbToLinear((float)(endColor >> 8 & 0xFF) / 255.0f);
        float endBlue = SegmenterUtils.srgbToLinear((float)(endColor & 0xFF) / 255.0f);
        float alpha = FloatInterpolator.interpolate((float)(endColor >> 24 & 0xFF) / 255.0f, startAlpha, fraction, startAlpha);
        float red = FloatInterpolator.interpolate(endRed, startRed, fraction, startRed);
        float green = FloatInterpolator.interpolate(endGreen, startGreen, fraction, startGreen);
        float blue = FloatInterpolator.interpolate(endBlue, startBlue, fraction, startBlue);
        float redValue = SegmenterUtils.linearToSrgb(red) * 255.0f;
        float greenValue = SegmenterUtils.linearToSrgb(green) * 255.0f;
        float blueValue = 255.0f * SegmenterUtils.linearToSrgb(blue);
        int alphaBits = Math.round(alpha * 255.0f);
        int redBits = Math.round(redValue);
        int greenBits = Math.round(greenValue);
        int blueBits = Math.round(blueValue);
        return (alphaBits << 24) | (redBits << 16) | (greenBits << 8) | blueBits;
    }

    /**
     * True only for a non-null URI with scheme content and authority exactly media; any other
     * scheme, authority or a null URI gives false.
     */
    public static boolean isMediaUri(Uri uri) {
        if (uri != null) {
            if (!"content".equals(uri.getScheme())) {
                return false;
            }
            if ("media".equals(uri.getAuthority())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Standard sRGB encoding: a straight 12.92 slope at or below 0.0031308, and 1.055 f^(1/2.4) -
     * 0.055 above it. For example, 0.001 gives 0.01292 and 1.0 gives 1.0.
     */
    public static float linearToSrgb(float f) {
        if (f <= 0.0031308f) {
            return f * 12.92f;
        }
        return (float)(Math.pow(f, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    // Reads a serialized key template: Tink checks that its type URL is printable ASCII and
    // returns its parameters, wrapped unparsed when no parser is registered for the type.
    public static Parameters parseKey(byte[] serializedKey) throws GeneralSecurityException {
        return TinkProtoParametersFormat.parse(serializedKey);
    }

    /**
     * Under the class lock, creates the shared factory on first use, then asks it for the logger
     * matching these options.
     */
    public static synchronized SegmentationLogger getSegmentationLogger(SimpleLoggerOptions options) {
        if (loggerFactory == null) {
            loggerFactory = new SegmentationLoggerFactory();
        }
        return (SegmentationLogger)loggerFactory.get(options);
    }

    public static synchronized SegmentationLogger getSelfieSegmentationLogger() {
        if ((byte)3 == 3) {
            return SegmenterUtils.getSegmentationLogger(new SimpleLoggerOptions("segmentation-selfie", true, 1));
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (((byte)3 & 1) == 0) {
            stringBuilder.append(" enableFirelog");
        }
        if (((byte)3 & 2) == 0) {
            stringBuilder.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(String.valueOf(stringBuilder)));
    }

    /**
     * Inverse of linearToSrgb: values at or below 0.04045 are divided by 12.92, and larger ones
     * use ((f + 0.055) / 1.055)^2.4. For example, 0.5 maps to about 0.214.
     */
    public static float srgbToLinear(float f) {
        if (f <= 0.04045f) {
            return f / 12.92f;
        }
        return (float)Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316);
    }

    // Falls back to the backtick-quoted column name.
    public static int getColumnIndexSafe(Cursor cursor, String columnName) {
        // getColumnIndex returns -1 for an unknown name, which sends the lookup to the quoted
        // form: a missing id is retried as `id`. getColumnIndexOrThrow raises
        // IllegalArgumentException if that is missing too.
        int index = cursor.getColumnIndex(columnName);
        if (index >= 0) {
            return index;
        }
        StringBuilder quotedName = new StringBuilder();
        quotedName.append("`");
        quotedName.append(columnName);
        quotedName.append("`");
        return cursor.getColumnIndexOrThrow(quotedName.toString());
    }
}
