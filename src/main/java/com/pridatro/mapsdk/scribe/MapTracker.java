package com.pridatro.mapsdk.scribe;

import java.util.Map;

/**
 * Receiver of the final event id, with or without extra properties.
 */
public interface MapTracker {
    /**
     * Called every time specific event triggered and need to be tracked
     * @param eventId Specific event will be tracked
     */
    void track(String eventId);

    /**
     * Called every time specific event triggered and need to be tracked
     * @param eventId Specific event will be tracked
     * @param eventData extra description
     */
    void track(String eventId, Map<String, Object> eventData);
}
