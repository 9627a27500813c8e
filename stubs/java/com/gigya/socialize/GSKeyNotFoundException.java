// Stand-in for the Gigya sign-in SDK (not served by any registry): only the members this app calls.
package com.gigya.socialize;

/**
 * Thrown by GSObject.getString for a key that holds no value.
 */
public class GSKeyNotFoundException extends Exception {

    public GSKeyNotFoundException(String message) {
        super(message);
    }
}
