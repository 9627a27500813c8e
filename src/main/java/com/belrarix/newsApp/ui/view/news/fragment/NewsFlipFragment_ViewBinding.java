/*
 * Connects NewsFlipFragment's view fields to its inflated layout and routes clicks on the error
 * layout to onErrorLayoutClicked, which asks the presenter to refresh. unbind reverses this once,
 * nulling the fields and detaching the click listener.
 */
package com.belrarix.newsApp.ui.view.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrarix.newsApp.R;

import se.emilsjolander.flipview.FlipView;

public class NewsFlipFragment_ViewBinding implements Unbinder {
  private NewsFlipFragment target;

  /**
   * Kept apart from the target's field so that unbind can still detach the listener after the
   * target's errorLayout has been nulled.
   */
  private View errorLayoutView;

  @UiThread
  public NewsFlipFragment_ViewBinding(final NewsFlipFragment target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
    target.layoutLoadingMore = Utils.findRequiredView(source, R.id.layout_loadingmore, "field 'layoutLoadingMore'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.layout_empty, "field 'emptyLayout'");
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.layout_error, "field 'errorLayout' and method 'onErrorLayoutClicked'");
    target.errorLayout = view;
    errorLayoutView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has processed
    // the current one, so rapid taps do not trigger several refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorLayoutClicked();
      }
    });
    target.contentLayout = Utils.findRequiredView(source, R.id.layout_content, "field 'contentLayout'");
    target.flipView = Utils.findRequiredViewAsType(source, R.id.flip_view, "field 'flipView'", FlipView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlipFragment target = this.target;
    // A second call throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.layoutLoadingMore = null;
    target.emptyLayout = null;
    target.errorLayout = null;
    target.contentLayout = null;
    target.flipView = null;
    target.swipeRefreshLayout = null;

    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
  }
}
