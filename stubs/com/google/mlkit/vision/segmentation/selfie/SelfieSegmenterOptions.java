// Stand-in for ML Kit's SelfieSegmenterOptions (com.google.mlkit:segmentation-selfie), which no registry here
// serves: the segmenter's settings, of which the project sets the detector mode.
package com.google.mlkit.vision.segmentation.selfie;

public class SelfieSegmenterOptions {
    public static final int SINGLE_IMAGE_MODE = 2;

    final int detectorMode;

    private SelfieSegmenterOptions(Builder builder) {
        this.detectorMode = builder.detectorMode;
    }

    public static class Builder {
        /**
         * This stub defaults to single-image mode, while ML Kit defaults to stream mode.
         */
        private int detectorMode = SINGLE_IMAGE_MODE;

        public Builder setDetectorMode(int detectorMode) {
            this.detectorMode = detectorMode;
            return this;
        }

        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions(this);
        }
    }
}
