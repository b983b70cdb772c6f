package com.dorletec.cutcopypastephoto.blend;

    public final class EditorDismissHandler extends androidx.activity.result.c_2 {
        public final Photo_Editor$PreviewHandler owner;

        @Override // androidx.activity.result.c_2
        public final void h() {
            Photo_Editor editor = this.owner.activity;
            // Clearing the interstitial before opening the preview keeps the same ad from being
            // shown twice.
            editor.interstitialAd = null;
            editor.openBlendPreview();
        }

        public EditorDismissHandler(Photo_Editor$PreviewHandler owner) {
            this.owner = owner;
        }
    }
