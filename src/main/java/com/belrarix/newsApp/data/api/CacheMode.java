/*
 * Chooses whether APIManager uses only, prefers or skips its stored streams.
 */
package com.belrarix.newsApp.data.api;

public enum CacheMode {
    ONLY_CACHED,
    CACHED,
    NOT_CACHED
}
