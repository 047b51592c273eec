/*
 * Lets one step read or add to an event's properties and say whether the event continues.
 */
package com.pridatro.mapsdk.scribe;

import java.util.Map;

public interface ScribeInterceptor {
    boolean shouldProceed(String eventId, Map<String, Object> properties);
}
