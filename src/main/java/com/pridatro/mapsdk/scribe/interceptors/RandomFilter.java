/*
 * Passes every event except HTTP success and failure, which pass only for a random share set by
 * GrabPatch.scribeRandomPercentage.
 */
package com.pridatro.mapsdk.scribe.interceptors;

import com.pridatro.mapsdk.external.GrabPatch;
import com.pridatro.mapsdk.scribe.MapScribeConstants;
import com.pridatro.mapsdk.scribe.ScribeInterceptor;

import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RandomFilter implements ScribeInterceptor {
    static Set<String> LIMITED_EVENTS = new HashSet<String>() {{
        add(MapScribeConstants.EventKeys.GRABMAP_HTTP_SUCCESS);
        add(MapScribeConstants.EventKeys.GRABMAP_HTTP_FAILURE);
    }};

    final Random random;

    public RandomFilter() {
        random = new Random();
    }

    /**
     * Takes a seeded Random, which gives a repeatable pass and drop sequence.
     */
    RandomFilter(Random random) {
        this.random = random;
    }

    @Override
    public boolean shouldProceed(String eventId, Map<String, Object> properties) {
        // nextInt(100) returns 0 to 99, so a percentage of 30 passes about 30 in 100 limited
        // events, 0 passes none, and 100 passes all.
        return !LIMITED_EVENTS.contains(eventId) || (random.nextInt(100) < GrabPatch.scribeRandomPercentage());
    }
}
