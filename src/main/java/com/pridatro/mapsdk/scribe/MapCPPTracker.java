/*
 * Forwards each native-side error or event to two places: the current AnalyticsManager as an
 * analytics event, and CrashlyticsManager as a key-value pair under a fixed key. Errors are stored
 * there as "name:value", and the event value is stored as given.
 */
package com.pridatro.mapsdk.scribe;

import com.pridatro.mapsdk.crashlytics.CrashlyticsManager;

public class MapCPPTracker {

    private static final String GRAB_MAP_CPP_ERROR = "GrabMapCPPError";
    private static final String GRAB_MAP_CPP_EVENT = "GrabMapCPPEvent";

    public static void trackCPPError(String name, String value) {
        // analytics event
        AnalyticsManagerProvider.getAnalyticsManager().trackMapCPPError(name, value);

        // crash report
        CrashlyticsManager.setKeyValue(GRAB_MAP_CPP_ERROR, name + ":" + value);
    }

    public static void trackCPPEvent(String value) {
        // analytics event
        AnalyticsManagerProvider.getAnalyticsManager().trackMapCPPEvent(value);

        // crash report
        CrashlyticsManager.setKeyValue(GRAB_MAP_CPP_EVENT, value);
    }
}
