/*
 * Opens the quote list for the tapped category, passing its index as the int extra "quotes" with
 * request code 33, so the chosen quote comes back to the outer activity's onActivityResult.
 */
package com.dorletec.cutcopypastephoto;

import android.content.Intent;
import android.view.View;

public final class QuotesCategoryClickListener implements View.OnClickListener {

	public QuotesCategoryClickListener(ActivityLifofCategory.CategoryAdapter category, int index) {
		this.category = category;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.category.outer, ActivityLifofquotes.class);
		intent.putExtra("quotes", index);
		this.category.outer.startActivityForResult(intent, 33);
	}

	public final ActivityLifofCategory.CategoryAdapter category;

	public final int index;
}
