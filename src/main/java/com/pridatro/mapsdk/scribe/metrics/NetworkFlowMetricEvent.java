package com.pridatro.mapsdk.scribe.metrics;

import com.pridatro.mapsdk.scribe.MapScribeConstants;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Bytes the map moved over the network between trackBegin and trackEnd. The count is shared by the
 * whole process and is taken (and set back to zero) when the event is sent.
 */
public class NetworkFlowMetricEvent extends BaseMetricEvent {
    private static final String FLOW_SIZE_KEY = "flow_size";
    /**
     * The count is atomic because sizes can be added from several threads while an event reads it.
     */
    private static final AtomicLong flowSize = new AtomicLong();

    public static void increaseSize(long size) {
        flowSize.addAndGet(size);
    }

    protected String eventName() {
        return MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_DATA_FLOW;
    }

    protected HashMap<String, Object> customizeValue() {
        HashMap<String, Object> value = super.customizeValue();
        // getAndSet reads and clears in one step, so bytes added meanwhile go to the next event
        // and are never lost.
        value.put(FLOW_SIZE_KEY, flowSize.getAndSet(0));
        return value;
    }
}
