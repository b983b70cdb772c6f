package com.dorletec.cutcopypastephoto.blend;

    public final class CropResultHandler extends androidx.activity.result.c_2 {
        public final Crop_Photo_Activity$SaveHandler owner;

        @Override // androidx.activity.result.c_2
        public final void h() {
            // Clearing the ad reference first means a failed crop still leaves no stale
            // interstitial behind; the cropped image becomes the editor's shared bitmap before
            // this screen closes.
            Crop_Photo_Activity activity = this.owner.activity;
            activity.interstitialAd = null;
            try {
                Photo_Editor.currentBitmap = activity.cropImageView.getCroppedImage();
                activity.finish();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        public CropResultHandler(Crop_Photo_Activity$SaveHandler owner) {
            this.owner = owner;
        }
    }
