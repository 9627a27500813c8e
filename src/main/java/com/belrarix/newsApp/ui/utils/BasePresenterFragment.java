/*
 * Ties a presenter to the fragment's lifecycle: the three-argument onCreate stores it, and each
 * onResume and onPause is forwarded to it after the superclass call.
 */
package com.belrarix.newsApp.ui.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Strongly establish the relationship between fragment and presenter
 *
 */
public class BasePresenterFragment<IView> extends ButterKnifeBaseFragment
{
    private IBaseFragmentPresenter<IView> presenter;

    public BasePresenterFragment()
    {
    }

    /**
     * Must run before onResume, because onResume calls the stored presenter without a null check;
     * rootView is passed on to the superclass onCreate.
     */
    public void onCreate(@Nullable Bundle savedInstanceState,
                         IBaseFragmentPresenter<IView> presenter,
                         int rootView)
    {

        super.onCreate(savedInstanceState, rootView);
        this.presenter = presenter;
    }

    @Override
    public void onResume()
    {

        super.onResume();
        this.presenter.onResume((IView) this);
    }

    @Override
    public void onPause()
    {

        super.onPause();
        this.presenter.onPause();
    }
}
