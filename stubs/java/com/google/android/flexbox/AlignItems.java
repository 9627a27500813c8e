// Stand-in for Google's flexbox-layout library (not served by any registry): only the members this app calls.
package com.google.android.flexbox;

/**
 * Cross-axis alignment: items are stretched to the height of their row.
 */
public final class AlignItems {

    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
