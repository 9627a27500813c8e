package com.belrarix.newsApp.ui.utils;

/**
 * Represents the possible directions to be used in the viewPager or for swiping
 *
 */
public enum SwipeDirection
{
    /**
     * Constant names are lower case, so valueOf and name() use these exact spellings.
     */
    all, left, right, none
}
