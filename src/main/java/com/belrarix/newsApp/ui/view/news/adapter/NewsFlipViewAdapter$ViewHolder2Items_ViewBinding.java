/*
 * Finds the views of the two-item page layout and stores them in a ViewHolder2Items: the shared
 * feed header plus a layout, title, image and section header for each of the two slots.
 * ButterKnife.bind in the holder constructor creates this binding, and unbind clears every field
 * and can run only once.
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

public class NewsFlipViewAdapter$ViewHolder2Items_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private NewsFlipViewAdapter.ViewHolder2Items target;

  @UiThread
  public NewsFlipViewAdapter$ViewHolder2Items_ViewBinding(NewsFlipViewAdapter.ViewHolder2Items target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout has no view with that id, so every id
    // below must exist in the two-item layout.
    target.feedIconLayout = Utils.findRequiredView(source, R.id.feedIconLayout, "field 'feedIconLayout'");
    target.iconImageView = Utils.findRequiredView(source, R.id.iconImageView, "field 'iconImageView'");
    target.feedTitleView = Utils.findRequiredViewAsType(source, R.id.feedTitleView, "field 'feedTitleView'", TextView.class);
    // The two item layouts stay plain Views; the adapter only attaches click listeners and
    // position tags to them.
    target.firstItemLayout = Utils.findRequiredView(source, R.id.firstItemLayout, "field 'firstItemLayout'");
    target.secondItemLayout = Utils.findRequiredView(source, R.id.secondItemLayout, "field 'secondItemLayout'");
    // The AsType lookups cast the found view and fail if it is not the expected TextView or
    // ImageView class.
    target.firstItemTitleTV = Utils.findRequiredViewAsType(source, R.id.firstItemTitleTV, "field 'firstItemTitleTV'", TextView.class);
    target.secondItemTitleTV = Utils.findRequiredViewAsType(source, R.id.secondItemTitleTV, "field 'secondItemTitleTV'", TextView.class);
    target.firstItemImageView = Utils.findRequiredViewAsType(source, R.id.firstItemImageView, "field 'firstItemImageView'", ImageView.class);
    target.secondItemImageView = Utils.findRequiredViewAsType(source, R.id.secondItemImageView, "field 'secondItemImageView'", ImageView.class);
    target.firstSectionHeaderLayout = Utils.findRequiredView(source, R.id.firstSectionHeader_layout, "field 'firstSectionHeaderLayout'");
    target.secondSectionHeaderLayout = Utils.findRequiredView(source, R.id.secondSectionHeader_layout, "field 'secondSectionHeaderLayout'");
    target.firstSectionHeaderText = Utils.findRequiredViewAsType(source, R.id.firstSectionHeader_text, "field 'firstSectionHeaderText'", TextView.class);
    target.secondSectionHeaderText = Utils.findRequiredViewAsType(source, R.id.secondSectionHeader_text, "field 'secondSectionHeaderText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlipViewAdapter.ViewHolder2Items target = this.target;
    // Clearing this.target before the fields means a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedIconLayout = null;
    target.iconImageView = null;
    target.feedTitleView = null;
    target.firstItemLayout = null;
    target.secondItemLayout = null;
    target.firstItemTitleTV = null;
    target.secondItemTitleTV = null;
    target.firstItemImageView = null;
    target.secondItemImageView = null;
    target.firstSectionHeaderLayout = null;
    target.secondSectionHeaderLayout = null;
    target.firstSectionHeaderText = null;
    target.secondSectionHeaderText = null;
  }
}
