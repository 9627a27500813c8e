/*
 * Holds one permission name as a string constant inside a nested class.
 */
package com.belrarix.newsApp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.belrarix.newsApp.permission.C2D_MESSAGE";
    }
}
