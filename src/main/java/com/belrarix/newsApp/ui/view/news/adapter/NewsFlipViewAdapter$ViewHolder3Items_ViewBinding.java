/*
 * Finds the views of the three-item page layout and stores them in a ViewHolder3Items: the shared
 * feed header, then for each of three slots its clickable layout, title, image and section header.
 * ButterKnife.bind in the holder constructor creates this binding; unbind nulls every field and
 * may be called only once.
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

public class NewsFlipViewAdapter$ViewHolder3Items_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, so a repeated unbind can be detected.
   */
  private NewsFlipViewAdapter.ViewHolder3Items target;

  @UiThread
  public NewsFlipViewAdapter$ViewHolder3Items_ViewBinding(NewsFlipViewAdapter.ViewHolder3Items target,
      View source) {
    this.target = target;

    // Feed header views that every page type binds; each required lookup throws, naming the field,
    // when the three-item layout lacks the id.
    target.feedIconLayout = Utils.findRequiredView(source, R.id.feedIconLayout, "field 'feedIconLayout'");
    target.iconImageView = Utils.findRequiredView(source, R.id.iconImageView, "field 'iconImageView'");
    target.feedTitleView = Utils.findRequiredViewAsType(source, R.id.feedTitleView, "field 'feedTitleView'", TextView.class);
    // First slot: layout, title, image, header layout and header text, in that order; the second
    // and third slots below repeat the same five ids with their own prefix.
    target.firstItemLayout = Utils.findRequiredView(source, R.id.firstItemLayout, "field 'firstItemLayout'");
    // AsType lookups cast and fail when the view is not the stated TextView or ImageView class.
    target.firstItemTitleTV = Utils.findRequiredViewAsType(source, R.id.firstItemTitleTV, "field 'firstItemTitleTV'", TextView.class);
    target.firstItemImageView = Utils.findRequiredViewAsType(source, R.id.firstItemImageView, "field 'firstItemImageView'", ImageView.class);
    target.firstSectionHeaderLayout = Utils.findRequiredView(source, R.id.firstSectionHeader_layout, "field 'firstSectionHeaderLayout'");
    target.firstSectionHeaderText = Utils.findRequiredViewAsType(source, R.id.firstSectionHeader_text, "field 'firstSectionHeaderText'", TextView.class);
    target.secondItemLayout = Utils.findRequiredView(source, R.id.secondItemLayout, "field 'secondItemLayout'");
    target.secondItemTitleTV = Utils.findRequiredViewAsType(source, R.id.secondItemTitleTV, "field 'secondItemTitleTV'", TextView.class);
    target.secondItemImageView = Utils.findRequiredViewAsType(source, R.id.secondItemImageView, "field 'secondItemImageView'", ImageView.class);
    target.secondSectionHeaderLayout = Utils.findRequiredView(source, R.id.secondSectionHeader_layout, "field 'secondSectionHeaderLayout'");
    target.secondSectionHeaderText = Utils.findRequiredViewAsType(source, R.id.secondSectionHeader_text, "field 'secondSectionHeaderText'", TextView.class);
    // The third slot exists only in this layout; the one- and two-item bindings have no third
    // fields.
    target.thirdItemLayout = Utils.findRequiredView(source, R.id.thirdItemLayout, "field 'thirdItemLayout'");
    target.thirdItemTitleTV = Utils.findRequiredViewAsType(source, R.id.thirdItemTitleTV, "field 'thirdItemTitleTV'", TextView.class);
    target.thirdItemImageView = Utils.findRequiredViewAsType(source, R.id.thirdItemImageView, "field 'thirdItemImageView'", ImageView.class);
    target.thirdSectionHeaderLayout = Utils.findRequiredView(source, R.id.thirdSectionHeader_layout, "field 'thirdSectionHeaderLayout'");
    target.thirdSectionHeaderText = Utils.findRequiredViewAsType(source, R.id.thirdSectionHeader_text, "field 'thirdSectionHeaderText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlipViewAdapter.ViewHolder3Items target = this.target;
    // Throws on the second call, since target is set to null just below, before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the holder keeps no reference to the
    // inflated views after unbinding.
    target.feedIconLayout = null;
    target.iconImageView = null;
    target.feedTitleView = null;
    target.firstItemLayout = null;
    target.firstItemTitleTV = null;
    target.firstItemImageView = null;
    target.firstSectionHeaderLayout = null;
    target.firstSectionHeaderText = null;
    target.secondItemLayout = null;
    target.secondItemTitleTV = null;
    target.secondItemImageView = null;
    target.secondSectionHeaderLayout = null;
    target.secondSectionHeaderText = null;
    target.thirdItemLayout = null;
    target.thirdItemTitleTV = null;
    target.thirdItemImageView = null;
    target.thirdSectionHeaderLayout = null;
    target.thirdSectionHeaderText = null;
  }
}
