// Stand-in for the longevitysoft plist parser library (not served by any registry): only the members this app calls.
package com.longevitysoft.android.xml.plist.domain;

/**
 * Any value in a plist. Values of element kinds other than dict, array and string are plain
 * instances of an anonymous subclass.
 */
public abstract class PListObject {
}
