/*
 * Connects ActivityLifofquotes to its layout in ButterKnife style. The constructor fills the two
 * view fields and routes clicks on the back view to callonback. unbind detaches that click
 * listener. The required-view helpers fail with the description string, such as "field 'tvtitle'",
 * when an id is missing from source.
 */
package com.dorletec.cutcopypastephoto;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds each field of ActivityLifofquotes to its view in the given source hierarchy, and wires the
 * back view's click to callonback.
 */
public class ActivityLifofquotes_ViewBinding implements Unbinder {
  /**
   * The back view is kept here so that unbind can reach it later.
   */
  public final View imgBackView;

  public ActivityLifofquotes_ViewBinding(final ActivityLifofquotes target, View source) {
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.RvCatlist = Utils.findRequiredViewAsType(source, R.id.RvCatlist, "field 'RvCatlist'", RecyclerView.class);
    imgBackView = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    imgBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callonback();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the listener releases the anonymous listener's hold on the target activity.
    imgBackView.setOnClickListener(null);
  }
}
