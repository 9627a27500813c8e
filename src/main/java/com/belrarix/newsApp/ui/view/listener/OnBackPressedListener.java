package com.belrarix.newsApp.ui.view.listener;

/**
 * Implemented by fragments that handle the back button themselves.
 */
public interface OnBackPressedListener {

    /**
     * @return true when the back press was handled, false to let the activity close.
     */
    boolean onBackPressed();
}
