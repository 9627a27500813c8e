/*
 * Finds each view of the one-item page layout by id and stores it in the matching field of a
 * ViewHolder1Item, then clears those fields on unbind. ButterKnife.bind in the holder's
 * constructor creates this object, so the fields are set before getView reads them.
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

public class NewsFlipViewAdapter$ViewHolder1Item_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private NewsFlipViewAdapter.ViewHolder1Item target;

  @UiThread
  public NewsFlipViewAdapter$ViewHolder1Item_ViewBinding(NewsFlipViewAdapter.ViewHolder1Item target,
      View source) {
    this.target = target;

    // findRequiredView throws, naming the quoted field, when the id is absent from the source
    // view, so a layout lacking any of these ids fails here rather than later in getView.
    target.feedIconLayout = Utils.findRequiredView(source, R.id.feedIconLayout, "field 'feedIconLayout'");
    target.iconImageView = Utils.findRequiredView(source, R.id.iconImageView, "field 'iconImageView'");
    // The AsType variant also casts and fails if the found view is not a TextView.
    target.feedTitleView = Utils.findRequiredViewAsType(source, R.id.feedTitleView, "field 'feedTitleView'", TextView.class);
    target.itemLayout = Utils.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
    target.itemTitleTV = Utils.findRequiredViewAsType(source, R.id.itemTitleTV, "field 'itemTitleTV'", TextView.class);
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.itemImageView, "field 'itemImageView'", ImageView.class);
    target.sectionHeaderLayout = Utils.findRequiredView(source, R.id.sectionHeader_layout, "field 'sectionHeaderLayout'");
    target.sectionHeaderText = Utils.findRequiredViewAsType(source, R.id.sectionHeader_text, "field 'sectionHeaderText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlipViewAdapter.ViewHolder1Item target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedIconLayout = null;
    target.iconImageView = null;
    target.feedTitleView = null;
    target.itemLayout = null;
    target.itemTitleTV = null;
    target.itemImageView = null;
    target.sectionHeaderLayout = null;
    target.sectionHeaderText = null;
  }
}
