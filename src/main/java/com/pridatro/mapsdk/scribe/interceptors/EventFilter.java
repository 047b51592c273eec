/*
 * Drops events whose id is in a fixed set and passes every other event, leaving properties
 * untouched.
 */
package com.pridatro.mapsdk.scribe.interceptors;

import com.pridatro.mapsdk.scribe.MapScribeConstants;
import com.pridatro.mapsdk.scribe.ScribeInterceptor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EventFilter implements ScribeInterceptor {
    static Set<String> IGNORE_EVENTS;

    static {
        // The set holds HTTP cancel, the attribution click, all seven loading-time keys and six
        // loading-error keys. GRABMAP_HTTP_STYLE_LOADING_ERROR is not in the set, so style errors
        // pass.
        IGNORE_EVENTS = new HashSet<String>() {{
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_CANCEL);
            add(MapScribeConstants.EventKeys.GRABMAP_CLICK_ATTRIBUTION_SHOW);
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_UNKNOWN_LOADING_TIME);
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_STYLE_LOADING_TIME);
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_SOURCE_LOADING_TIME);
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_TILE_LOADING_TIME);
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_GLYPHS_LOADING_TIME);
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_SPRITE_IMAGE_LOADING_TIME);
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_SPRITE_JSON_LOADING_TIME);
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_UNKNOWN_LOADING_ERROR);
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_SOURCE_LOADING_ERROR);
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_TILE_LOADING_ERROR);
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_GLYPHS_LOADING_ERROR);
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_SPRITE_IMAGE_LOADING_ERROR);
            add(MapScribeConstants.EventKeys.GRABMAP_HTTP_SPRITE_JSON_LOADING_ERROR);
        }};
    }

    @Override
    public boolean shouldProceed(String eventId, Map<String, Object> properties) {
        // Uses an exact string match. A null eventId is not in the set, so that event proceeds.
        return !IGNORE_EVENTS.contains(eventId);
    }
}
