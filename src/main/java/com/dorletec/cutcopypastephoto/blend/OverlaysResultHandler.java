package com.dorletec.cutcopypastephoto.blend;

    public final class OverlaysResultHandler extends androidx.activity.result.c_2 {
        public final Overlays_Activity$SaveHandler owner;

        @Override // androidx.activity.result.c_2
        public final void h() {
            Overlays_Activity activity = this.owner.activity;
            // The ad reference is dropped before the hand-off, so it stays cleared even if
            // finishing throws.
            activity.interstitialAd = null;
            try {
                // The editor reads the shared static bitmap, so it must be set before finish()
                // returns control there.
                Photo_Editor.currentBitmap = activity.editedBitmap;
                activity.finish();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        public OverlaysResultHandler(Overlays_Activity$SaveHandler owner) {
            this.owner = owner;
        }
    }
