/*
 * View contract that switches between the login and content views and shows login options.
 */
package com.belrarix.newsApp.ui.view.news.ifaces;

public interface INewsPagerFragment {
    void showLoginView();

    void showContentView();

    void displayLoginOptionsView();
}
