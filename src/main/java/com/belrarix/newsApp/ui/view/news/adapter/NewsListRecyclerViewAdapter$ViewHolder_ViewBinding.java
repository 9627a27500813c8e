/*
 * Connects a NewsListRecyclerViewAdapter row holder to its views. The constructor looks up three
 * views by id in the row and stores them in the holder's fields, and unbind clears them again.
 */
package com.belrarix.newsApp.ui.view.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.newsApp.R;

public class NewsListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsListRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public NewsListRecyclerViewAdapter$ViewHolder_ViewBinding(NewsListRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id fails here with the quoted field description instead of leaving a null field.
    // The AsType variants also cast the view to the given class.
    target.itemLayout = Utils.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
    target.itemTitleTV = Utils.findRequiredViewAsType(source, R.id.itemTitleTV, "field 'itemTitleTV'", TextView.class);
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.itemImageView, "field 'itemImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListRecyclerViewAdapter.ViewHolder target = this.target;
    // Unbinding works only once: the target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.itemTitleTV = null;
    target.itemImageView = null;
  }
}
