// Stand-in for the longevitysoft plist parser library (not served by any registry): only the members this app calls.
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a PList from SAX events. Dicts and arrays nest to any depth; string becomes a plist
 * String; integer, real, true, false, date and data become plain PListObjects.
 */
public class PListXMLHandler extends DefaultHandler {

    /** A dict or array whose end tag has not come yet. */
    private static final class Open {
        final Map<String, PListObject> dict;
        final List<PListObject> array;
        String key;   // the dict key waiting for its value

        Open(Map<String, PListObject> dict, List<PListObject> array) {
            this.dict = dict;
            this.array = array;
        }
    }

    private final Deque<Open> open = new ArrayDeque<>();
    private final StringBuilder text = new StringBuilder();
    private PListObject root;
    private PList plist;

    /** The document parsed last, or null before any parse has finished. */
    public PList getPlist() {
        return plist;
    }

    @Override
    public void startDocument() {
        open.clear();
        root = null;
        plist = null;
    }

    @Override
    public void endDocument() {
        plist = new PList(root);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = name(localName, qName);
        if ("dict".equals(name)) {
            open.push(new Open(new LinkedHashMap<String, PListObject>(), null));
        } else if ("array".equals(name)) {
            open.push(new Open(null, new ArrayList<PListObject>()));
        }
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = name(localName, qName);
        if ("dict".equals(name)) {
            add(new Dict(open.pop().dict));
        } else if ("array".equals(name)) {
            add(new Array(open.pop().array));
        } else if ("key".equals(name)) {
            if (!open.isEmpty() && open.peek().dict != null) open.peek().key = text.toString();
        } else if ("string".equals(name)) {
            add(new com.longevitysoft.android.xml.plist.domain.String(text.toString()));
        } else if (!"plist".equals(name)) {
            add(new PListObject() { });
        }
    }

    /** Puts a finished value into the innermost open dict or array, or makes it the root. */
    private void add(PListObject value) {
        Open container = open.peek();
        if (container == null) {
            if (root == null) root = value;
        } else if (container.array != null) {
            container.array.add(value);
        } else if (container.key != null) {
            container.dict.put(container.key, value);
            container.key = null;
        }
    }

    private static String name(String localName, String qName) {
        return localName != null && !localName.isEmpty() ? localName : qName;
    }
}
