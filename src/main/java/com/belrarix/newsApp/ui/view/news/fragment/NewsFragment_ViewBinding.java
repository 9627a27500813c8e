/*
 * Binds NewsFragment's view fields from an inflated root view and wires header clicks to
 * dismissView; unbind reverses both. Optional views are looked up leniently and may be left null.
 * imageViewPager, viewPagerIndicator and viewPagerIndicatorBg use required lookups, which fail
 * when the view is absent. The binding holds a reference to the fragment until unbind, and unbind
 * is allowed only once.
 */
package com.belrarix.newsApp.ui.view.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.belrarix.newsApp.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Kept so that unbind can remove the header's click listener; stays null when the layout has no
   * header.
   */
  private View view2131230972;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.contentLayout = source.findViewById(R.id.layout_content);
    target.loadingLayout = source.findViewById(R.id.layout_loading);
    target.titleTV = Utils.findOptionalViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.authorTV = Utils.findOptionalViewAsType(source, R.id.authorTV, "field 'authorTV'", TextView.class);
    target.sourceTV = Utils.findOptionalViewAsType(source, R.id.sourceTV, "field 'sourceTV'", TextView.class);
    target.sectionHeader = Utils.findOptionalViewAsType(source, R.id.sectionheader_text, "field 'sectionHeader'", TextView.class);
    target.descriptionTV = Utils.findOptionalViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", WebView.class);
    // Uses a plain findViewById, so a missing header yields null and no listener is attached.
    view = source.findViewById(R.id.sectionheader_layout);
    target.sectionHeaderLayout = view;
    if (view != null) {
      view2131230972 = view;
      // The debouncing listener ignores a click that arrives right after another, so a quick
      // double tap does not call dismissView twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dismissView();
        }
      });
    }
    target.sizeMinusBtn = Utils.findOptionalViewAsType(source, R.id.size_minus, "field 'sizeMinusBtn'", LinearLayout.class);
    target.sizePlusBtn = Utils.findOptionalViewAsType(source, R.id.size_plus, "field 'sizePlusBtn'", LinearLayout.class);
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.imageViewPager, "field 'imageViewPager'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", ViewPagerIndicator.class);
    target.viewPagerIndicatorBg = Utils.findRequiredView(source, R.id.viewPagerIndicatorBg, "field 'viewPagerIndicatorBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be garbage-collected while the fragment object lives
    // on.
    target.contentLayout = null;
    target.loadingLayout = null;
    target.titleTV = null;
    target.authorTV = null;
    target.sourceTV = null;
    target.sectionHeader = null;
    target.descriptionTV = null;
    target.sectionHeaderLayout = null;
    target.sizeMinusBtn = null;
    target.sizePlusBtn = null;
    target.imageViewPager = null;
    target.viewPagerIndicator = null;
    target.viewPagerIndicatorBg = null;

    // Set only if the header existed when binding, so layouts without it skip this.
    if (view2131230972 != null) {
      view2131230972.setOnClickListener(null);
      view2131230972 = null;
    }
  }
}
