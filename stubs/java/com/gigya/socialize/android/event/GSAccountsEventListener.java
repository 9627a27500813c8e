// Stand-in for the Gigya sign-in SDK (not served by any registry): only the members this app calls.
package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;

/**
 * Receives account login and logout events.
 */
public interface GSAccountsEventListener {

    void onLogin(GSObject user, Object context);

    void onLogout(Object context);
}
