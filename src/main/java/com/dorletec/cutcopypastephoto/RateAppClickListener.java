/*
 * Dialog button that clears the static app-open ad state, opens this app's store listing, and then
 * records KEY_WAS_RATED in the helper's preferences.
 */
package com.dorletec.cutcopypastephoto;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		AppOpenManager.appOpenAd = null;
		AppOpenManager.isShowingAd = false;
		Context context = host.context;
		String packageName = context.getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
		// NEW_TASK is needed because host.context need not be an Activity, and starting an
		// activity from a non-Activity context requires it. If startActivity throws, the flag
		// below is never written.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		// Remember that the store page was opened for rating
		host.preferences.edit().putBoolean("KEY_WAS_RATED", true).apply();
	}

    public RateAppClickListener(Activity_Start_App.RatingDialogHelper ratingdialoghelper) {
        host = ratingdialoghelper;
    }

    public final Activity_Start_App.RatingDialogHelper host;
}
