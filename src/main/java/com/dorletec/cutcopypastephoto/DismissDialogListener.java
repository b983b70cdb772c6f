/*
 * Dialog button listener that only dismisses its own dialog, whichever button index it receives.
 */
package com.dorletec.cutcopypastephoto;

import android.content.DialogInterface;

public final class DismissDialogListener
implements DialogInterface.OnClickListener {
 @Override
 public final void onClick(final DialogInterface di, int i) {
	 di.dismiss();
 }
}
