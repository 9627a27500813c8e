// Stand-in for the longevitysoft plist parser library (not served by any registry): only the members this app calls.
package com.longevitysoft.android.xml.plist.domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A plist array: its values in document order.
 */
public class Array extends PListObject implements Iterable<PListObject> {

    private final List<PListObject> items;

    /** Made by the parser's handler; keeps a copy of the items. */
    public Array(List<PListObject> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    @Override
    public Iterator<PListObject> iterator() {
        return items.iterator();
    }
}
