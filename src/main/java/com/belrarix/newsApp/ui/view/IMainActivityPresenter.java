/*
 * Presenter bound to MainActivity that decides whether RSS needs login.
 */
package com.belrarix.newsApp.ui.view;

import com.belrarix.newsApp.ui.utils.IBaseFragmentPresenter;

public interface IMainActivityPresenter extends IBaseFragmentPresenter<MainActivity> {

    boolean onRSSItemClickedShowLogin();
}
