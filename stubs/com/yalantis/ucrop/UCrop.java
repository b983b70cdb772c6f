// Replacement for uCrop's UCrop (com.yalantis.ucrop, not served here): the extra keys and result code of UCropActivity.
package com.yalantis.ucrop;

import android.content.Intent;

public class UCrop {
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    /** The error a RESULT_ERROR result carries. */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
