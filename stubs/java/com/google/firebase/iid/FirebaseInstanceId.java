// Stand-in for the Firebase instance ID SDK (not served by any registry): only the members this app calls.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Keeps this install's one push token.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * The token the push service assigned. Without one yet, a random token is made once per
     * install (process) and kept.
     */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    /** Stores the token the push service assigned. */
    public synchronized void setToken(String token) {
        this.token = token;
    }
}
