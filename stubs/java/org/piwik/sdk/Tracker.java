// Stand-in for the Piwik analytics SDK (not served by any registry): only the members this app calls.
package org.piwik.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Completes tracking requests from the default values and "dispatches" them: this stand-in sends
 * nothing and only writes each request to the log.
 */
public class Tracker {

    private static final String TAG = "PiwikTracker";

    private final TrackMe defaultTrackMe = new TrackMe();

    public Tracker(Context context) {
        String agent = System.getProperty("http.agent");
        defaultTrackMe.set(QueryParams.USER_AGENT, agent != null ? agent : "Android");
    }

    /** The values every tracked request gets unless it sets its own. */
    public TrackMe getDefaultTrackMe() {
        return defaultTrackMe;
    }

    public void track(TrackMe trackMe) {
        for (QueryParams key : QueryParams.values()) {
            if (trackMe.get(key) == null && defaultTrackMe.get(key) != null) {
                trackMe.set(key, defaultTrackMe.get(key));
            }
        }
        Log.i(TAG, "track " + trackMe);
    }
}
