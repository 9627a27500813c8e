// Stand-in for the Piwik analytics SDK (not served by any registry): only the members this app calls.
package org.piwik.sdk;

/**
 * Names of the values a tracking request carries.
 */
public enum QueryParams {
    USER_AGENT,
    ACTION_NAME
}
