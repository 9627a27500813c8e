// Stand-in for the longevitysoft plist parser library (not served by any registry): only the members this app calls.
package com.longevitysoft.android.xml.plist.domain;

/**
 * A parsed plist document.
 */
public class PList {

    private final PListObject root;

    /** Made by the parser's handler. */
    public PList(PListObject root) {
        this.root = root;
    }

    /** The top value inside the plist element, or null when it held none. */
    public PListObject getRootElement() {
        return root;
    }
}
