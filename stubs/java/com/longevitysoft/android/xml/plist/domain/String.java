// Stand-in for the longevitysoft plist parser library (not served by any registry): only the members this app calls.
package com.longevitysoft.android.xml.plist.domain;

/**
 * A plist string. The name shadows java.lang.String inside this package.
 */
public class String extends PListObject {

    private final java.lang.String value;

    /** Made by the parser's handler. */
    public String(java.lang.String value) {
        this.value = value;
    }

    public java.lang.String getValue() {
        return value;
    }
}
