/*
 * Measures the time between trackBegin and trackEnd and sends it under the key cost, with any
 * values the subclass adds, as one event named by the subclass. trackEnd reports at most once per
 * trackBegin: begin at 5000 and end at 5250 sends cost 250, and a second trackEnd is ignored.
 */
package com.pridatro.mapsdk.scribe.metrics;

import com.pridatro.mapsdk.MapScribeProvider;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseMetricEvent {
    private long startTime;
    private long duration;
    private boolean tracked;
    private final String DURATION_KEY = "cost";

    public void trackBegin(){
        this.tracked = false;
        this.startTime = System.currentTimeMillis();
    }

    public void trackEnd(){
        if (this.tracked){
            return;
        }

        this.tracked = true;
        this.duration = System.currentTimeMillis() - startTime;
        HashMap<String, Object> valueMap = new HashMap<String, Object>();
        valueMap.put(DURATION_KEY, this.duration);

        final HashMap<String, Object> theValue = this.customizeValue();
        // Subclass values are copied after the duration, so a subclass key named cost would
        // replace it.
        for (Map.Entry<String, Object> kv : theValue.entrySet()) {
            valueMap.put(kv.getKey(), kv.getValue());
        }

        MapScribeProvider.getGrabMapScribe().track(this.eventName(), valueMap);
    }

    protected abstract String eventName();

    protected HashMap<String, Object> customizeValue(){
        return new HashMap<String, Object>();
    }
}
