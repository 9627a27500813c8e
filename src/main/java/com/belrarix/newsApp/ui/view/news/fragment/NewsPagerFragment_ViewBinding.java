/*
 * Binds NewsPagerFragment's view fields and its login button click to views found in a source
 * view, and undoes that on unbind. The constructor must run on the UI thread. Unbind can run only
 * once, and after it the target is dropped.
 */
package com.belrarix.newsApp.ui.view.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrarix.newsApp.R;
import com.belrarix.newsApp.ui.utils.SwipableViewPager;

public class NewsPagerFragment_ViewBinding implements Unbinder {
  private NewsPagerFragment target;

  /**
   * Kept so that unbind can detach the login button's click listener.
   */
  private View view2131230880;

  @UiThread
  public NewsPagerFragment_ViewBinding(final NewsPagerFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing from source.
    target.contentLayout = Utils.findRequiredView(source, R.id.layout_content, "field 'contentLayout'");
    target.notLoggedLayout = Utils.findRequiredView(source, R.id.layout_notlogged, "field 'notLoggedLayout'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SwipableViewPager.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.newsPagerHeaderImageView, "field 'headerImage'", ImageView.class);
    view2131230880 = Utils.findRequiredView(source, R.id.loginButton, "method 'onLoginButtonClicked'");
    // The debouncing listener filters rapid repeat clicks before it forwards to
    // onLoginButtonClicked.
    view2131230880.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPagerFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.notLoggedLayout = null;
    target.viewPager = null;
    target.headerImage = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
