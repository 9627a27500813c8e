// Stand-in for the longevitysoft plist parser library (not served by any registry): only the members this app calls.
package com.longevitysoft.android.xml.plist.domain;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plist dict: values by key, in document order. Its String means this package's plist String.
 */
public class Dict extends PListObject {

    private final Map<java.lang.String, PListObject> entries;

    /** Made by the parser's handler; keeps a copy of the entries. */
    public Dict(Map<java.lang.String, PListObject> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    /** The string under the key, or null when the key is absent or holds another kind of value. */
    public String getConfiguration(java.lang.String key) {
        PListObject value = entries.get(key);
        return value instanceof String ? (String) value : null;
    }

    /** The array under the key, or null when the key is absent or holds another kind of value. */
    public Array getConfigurationArray(java.lang.String key) {
        PListObject value = entries.get(key);
        return value instanceof Array ? (Array) value : null;
    }
}
