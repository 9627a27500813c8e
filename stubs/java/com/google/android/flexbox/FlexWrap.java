// Stand-in for Google's flexbox-layout library (not served by any registry): only the members this app calls.
package com.google.android.flexbox;

/**
 * Wrapping: items that do not fit go on to a new row.
 */
public final class FlexWrap {

    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
