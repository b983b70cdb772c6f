/*
 * Click listener for one row of the quote list; it returns the quote at its fixed index to the
 * caller, finishes the list, and shows the stored interstitial if one is loaded.
 */
package com.dorletec.cutcopypastephoto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Returns the tapped quote as the result and closes the list.
 */
public final class QuoteSelectClickListener
  implements View.OnClickListener
{
  public final ActivityLifofquotes.QuoteAdapter owner;
  public final int index;

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    ActivityLifofquotes.QuoteAdapter adapter = owner;
    intent.putExtra("quotes", adapter.quotes[index]);
    // RESULT_OK with the chosen string under "quotes" is set before finish, so the caller receives
    // it.
    adapter.outer.setResult(Activity.RESULT_OK, intent);
    owner.outer.finish();
    InterstitialAd ad = owner.outer.interstitialAd;
    if (ad != null) {
      ad.show(owner.outer);
    }
  }

  public QuoteSelectClickListener(ActivityLifofquotes.QuoteAdapter owner, int index)
  {
    this.owner = owner;
    this.index = index;
  }
}
