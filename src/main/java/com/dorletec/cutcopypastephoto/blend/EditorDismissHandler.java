/*
 * Ad-dismissal callback for the editor. After the full-screen ad closes, it drops the editor's ad
 * reference and then opens the blend preview.
 */
package com.dorletec.cutcopypastephoto.blend;

    public final class EditorDismissHandler extends com.google.android.gms.ads.FullScreenContentCallback {
        public final Photo_Editor owner;

        @Override
        public final void onAdDismissedFullScreenContent() {
            Photo_Editor editor = this.owner;
            editor.interstitialAd = null;
            editor.openBlendPreview();
        }

        public EditorDismissHandler(Photo_Editor owner) {
            this.owner = owner;
        }
    }
