// Stand-in for Google's flexbox-layout library (not served by any registry): only the members this app calls.
package com.google.android.flexbox;

/**
 * Main axis direction: items run left to right.
 */
public final class FlexDirection {

    public static final int ROW = 0;

    private FlexDirection() {
    }
}
