/*
 * Base fragment whose subclasses pass their layout id through onCreate(savedInstanceState,
 * layout). onCreateView later inflates that id and binds its views with ButterKnife, and
 * onDestroyView undoes the binding, so those calls must come in that order.
 */
package com.belrarix.newsApp.ui.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout given to onCreate and binds its views with ButterKnife; the bindings are
 * cleared again when the view is destroyed.
 */
public class ButterKnifeBaseFragment extends Fragment
{
    private int layout;
    private Unbinder unbinder;

    public ButterKnifeBaseFragment()
    {
    }

    /**
     * Must run before onCreateView. Until then layout is 0, which is not a valid layout resource
     * for inflate.
     */
    public void onCreate(@Nullable Bundle savedInstanceState, int layout)
    {
        super.onCreate(savedInstanceState);
        this.layout = layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The unbinder is null when no view was bound, and it is reset after unbinding so a
        // repeated call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
