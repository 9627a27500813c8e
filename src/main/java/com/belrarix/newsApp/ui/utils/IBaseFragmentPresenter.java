package com.belrarix.newsApp.ui.utils;

/**
 * Represents the MVP specification for 1 view to many presenters, for Fragments
 *
 */
public interface IBaseFragmentPresenter<IView>
{
    /**
     * Receives the fragment as its view on every resume. onPause is called on every pause.
     */
    public void onResume(IView view);

    public void onPause();
}
