/*
 * Binds NewsListFragment's four state layouts, its recycler view and its refresh button, which
 * calls onRefreshButtonClicked. Every lookup is required, so a layout missing any of these views
 * fails while binding. unbind clears the fields and the click listener and may run only once.
 */
package com.belrarix.newsApp.ui.view.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrarix.newsApp.R;

public class NewsListFragment_ViewBinding implements Unbinder {
  private NewsListFragment target;

  /**
   * Kept so that unbind can detach the refresh listener.
   */
  private View view2131230939;

  @UiThread
  public NewsListFragment_ViewBinding(final NewsListFragment target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.layout_empty, "field 'emptyLayout'");
    target.errorLayout = Utils.findRequiredView(source, R.id.layout_error, "field 'errorLayout'");
    target.contentLayout = Utils.findRequiredView(source, R.id.layout_content, "field 'contentLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refreshButton, "method 'onRefreshButtonClicked'");
    view2131230939 = view;
    // The debouncing listener drops a click that follows right after another, so rapid taps do not
    // trigger repeated refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListFragment target = this.target;
    // Clearing the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.emptyLayout = null;
    target.errorLayout = null;
    target.contentLayout = null;
    target.recyclerView = null;

    // Needs no null check, since the required lookup guarantees the button existed.
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
  }
}
