// Stand-in for the Gigya sign-in SDK (not served by any registry): only the members this app calls.
package com.gigya.socialize.android;

import com.gigya.socialize.android.event.GSAccountsEventListener;

/**
 * Holds the one accounts listener. It never signs anybody in by itself: login events come from
 * the host, which delivers them through getAccountsEventListener().
 */
public class GSAPI {

    private static final GSAPI INSTANCE = new GSAPI();

    private volatile GSAccountsEventListener listener;

    private GSAPI() {
    }

    public static GSAPI getInstance() {
        return INSTANCE;
    }

    /** Replaces any listener registered before. */
    public void setAccountsEventListener(GSAccountsEventListener listener) {
        this.listener = listener;
    }

    public GSAccountsEventListener getAccountsEventListener() {
        return listener;
    }

    /** Shows no screen and signs nobody in. */
    public void showLoginUI() {
    }

    /** Reports onLogout(null) to the registered listener, if any. */
    public void logout() {
        GSAccountsEventListener current = listener;
        if (current != null) {
            current.onLogout(null);
        }
    }
}
