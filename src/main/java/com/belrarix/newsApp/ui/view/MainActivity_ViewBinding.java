/*
 * Binds MainActivity's view fields by id from a root view and wires the three toolbar icons'
 * clicks to the activity's handlers. unbind reverses this exactly once. The one-argument
 * constructor takes the window's decor view as the root.
 */
package com.belrarix.newsApp.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrarix.newsApp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewWebIcon;

  private View viewRssIcon;

  private View viewSettingsIcon;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field, and the method where one applies, for the error that a
    // required lookup raises when the id has no view or the view is of the wrong type.
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'tabHost'", FragmentTabHost.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    // One lookup serves both the field and the click handler, so the icon is found only once.
    view = Utils.findRequiredView(source, R.id.toolbar_web_icon, "field 'toolbarWeb' and method 'onWebItemSelected'");
    target.toolbarWeb = Utils.castView(view, R.id.toolbar_web_icon, "field 'toolbarWeb'", ImageView.class);
    // The raw view is kept so unbind can remove its listener later.
    viewWebIcon = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebItemSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_rss_icon, "field 'toolbarRSS' and method 'onRSSItemSelected'");
    target.toolbarRSS = Utils.castView(view, R.id.toolbar_rss_icon, "field 'toolbarRSS'", ImageView.class);
    viewRssIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRSSItemSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_settings_icon, "field 'toolbarSettings' and method 'onSettingsItemSelected'");
    target.toolbarSettings = Utils.castView(view, R.id.toolbar_settings_icon, "field 'toolbarSettings'", ImageView.class);
    viewSettingsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsItemSelected();
      }
    });
    target.webViewDummy = Utils.findRequiredViewAsType(source, R.id.webView_dummy, "field 'webViewDummy'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.tabHost = null;
    target.navigation = null;
    target.toolbarWeb = null;
    target.toolbarRSS = null;
    target.toolbarSettings = null;
    target.webViewDummy = null;

    // The listeners capture target, so they are detached to drop the views' reference to the
    // activity.
    viewWebIcon.setOnClickListener(null);
    viewWebIcon = null;
    viewRssIcon.setOnClickListener(null);
    viewRssIcon = null;
    viewSettingsIcon.setOnClickListener(null);
    viewSettingsIcon = null;
  }
}
