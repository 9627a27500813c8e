/*
 * Null-tolerant emptiness check: null and empty collections both count as empty.
 */
package com.belrarix.newsApp.utils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty (Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
