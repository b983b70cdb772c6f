/*
 * Ad-dismissal callback for the overlay screen. When the full-screen ad closes, it clears the ad
 * reference, puts the edited bitmap into the editor's static picture and closes the screen.
 */
package com.dorletec.cutcopypastephoto.blend;

    public final class OverlaysResultHandler extends com.google.android.gms.ads.FullScreenContentCallback {
        public final Overlays_Activity owner;

        @Override
        public final void onAdDismissedFullScreenContent() {
            Overlays_Activity activity = this.owner;
            activity.interstitialAd = null;
            try {
                // If this step throws, finish() is skipped and the overlay screen stays open with
                // only the stack trace printed.
                Photo_Editor.currentPicture = activity.editedBitmap;
                activity.finish();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        public OverlaysResultHandler(Overlays_Activity owner) {
            this.owner = owner;
        }
    }
