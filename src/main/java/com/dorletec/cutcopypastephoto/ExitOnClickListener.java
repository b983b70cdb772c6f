/*
 * Dialog button listener that ends the whole task through finishAffinity on the rating helper's
 * context. That context must be an Activity for the cast to succeed.
 */
package com.dorletec.cutcopypastephoto;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
	  ((Activity)host.context).finishAffinity();
  }
  
  public ExitOnClickListener(Activity_Start_App.RatingDialogHelper ratingdialoghelper) {
      host = ratingdialoghelper;
  }

  public final Activity_Start_App.RatingDialogHelper host;
}
