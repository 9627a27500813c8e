// Stand-in for the Piwik analytics SDK (not served by any registry): only the members this app calls.
package org.piwik.sdk;

import java.util.EnumMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The values of one tracking request: named parameters and numbered custom dimensions.
 */
public class TrackMe {

    private final Map<QueryParams, String> values = new EnumMap<>(QueryParams.class);
    private final Map<Integer, String> dimensions = new TreeMap<>();

    public String get(QueryParams key) {
        return values.get(key);
    }

    /** A null value removes the parameter. */
    public TrackMe set(QueryParams key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    /** A null value removes the dimension. */
    public TrackMe setDimension(int id, String value) {
        if (value == null) {
            dimensions.remove(id);
        } else {
            dimensions.put(id, value);
        }
        return this;
    }

    public String getDimension(int id) {
        return dimensions.get(id);
    }

    /** Lists every value, for example {USER_AGENT=Android, dimension1=Article}. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<QueryParams, String> entry : values.entrySet()) {
            if (sb.length() > 1) sb.append(", ");
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        for (Map.Entry<Integer, String> entry : dimensions.entrySet()) {
            if (sb.length() > 1) sb.append(", ");
            sb.append("dimension").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
