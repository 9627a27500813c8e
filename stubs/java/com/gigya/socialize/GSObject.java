// Stand-in for the Gigya sign-in SDK (not served by any registry): only the members this app calls.
package com.gigya.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * A bag of named string values describing a signed-in user.
 */
public class GSObject {

    private final Map<String, String> values = new HashMap<>();

    public GSObject() {
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    /**
     * @throws GSKeyNotFoundException when no value was put under the key
     */
    public String getString(String key) throws GSKeyNotFoundException {
        if (!values.containsKey(key)) {
            throw new GSKeyNotFoundException("Key not found: " + key);
        }
        return values.get(key);
    }
}
