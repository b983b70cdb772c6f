/*
 * Ad-dismissal callback for the crop screen. When the full-screen ad closes, it clears the
 * activity's ad reference, puts the cropped image into the editor's static picture and closes the
 * crop screen.
 */
package com.dorletec.cutcopypastephoto.blend;

    public final class CropResultHandler extends com.google.android.gms.ads.FullScreenContentCallback {
        public final Crop_Photo_Activity owner;

        @Override
        public final void onAdDismissedFullScreenContent() {
            Crop_Photo_Activity activity = this.owner;
            activity.mInterstitialAd = null;
            try {
                // If getCroppedImage throws, finish() is skipped and the crop screen stays open
                // with only the stack trace printed.
                Photo_Editor.currentPicture = activity.mCrop.getCroppedImage();
                activity.finish();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        public CropResultHandler(Crop_Photo_Activity owner) {
            this.owner = owner;
        }
    }
