/*
 * Keeps at most one of four state views visible: each show method sets its own view to VISIBLE and
 * the other three to GONE. Any view may be null, and null views are skipped, so a screen can leave
 * out states it does not have. No state is stored, so the latest call alone decides what is shown.
 */
package com.belrarix.newsApp.ui.utils;

import android.support.annotation.Nullable;
import android.view.View;

/**
 * Shows and hides the correct layout based on the state
 */
public class LayoutSwitcher {

    /**
     * The four views are fixed at construction; if the same View is passed twice, the later
     * setVisibility call in a show method wins, so it ends up hidden in one of those states.
     */
    @Nullable
    private final View loadingLayout;
    @Nullable
    private final View emptyLayout;
    @Nullable
    private final View dataLayout;
    @Nullable
    private final View errorLayout;

    public LayoutSwitcher(@Nullable View loadingLayout,
                          @Nullable View emptyLayout,
                          @Nullable View dataLayout,
                          @Nullable View errorLayout) {
        this.loadingLayout = loadingLayout;
        this.emptyLayout = emptyLayout;
        this.dataLayout = dataLayout;
        this.errorLayout = errorLayout;
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no space in the layout.
     */
    public void showLoadingLayout() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (dataLayout != null) {
            dataLayout.setVisibility(View.GONE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    public void showEmptyLayout() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (dataLayout != null) {
            dataLayout.setVisibility(View.GONE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    public void showDataLayout() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (dataLayout != null) {
            dataLayout.setVisibility(View.VISIBLE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * If errorLayout is null, this hides every given view and shows nothing.
     */
    public void showErrorLayout() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (dataLayout != null) {
            dataLayout.setVisibility(View.GONE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
