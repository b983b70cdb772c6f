// Stand-in for ML Kit's Segmentation entry point (com.google.mlkit:segmentation-selfie), which no registry here
// serves: hands out a segmenter for the given options.
package com.google.mlkit.vision.segmentation;

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public final class Segmentation {
    private Segmentation() {
    }

    public static Segmenter getClient(SelfieSegmenterOptions options) {
        return new Segmenter(options);
    }
}
