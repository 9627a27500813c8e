/*
 * Presenter for INewsPagerFragment that also receives login button clicks.
 */
package com.belrarix.newsApp.ui.view.news.ifaces;

import com.belrarix.newsApp.ui.utils.IBaseFragmentPresenter;

public interface INewsPagerFragmentPresenter extends IBaseFragmentPresenter<INewsPagerFragment> {
    void onLoginButtonClicked();
}
