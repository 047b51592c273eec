/*
 * Times a map view load. When a MapLoadTraceLog has been attached, its callback trace string is
 * added to the reported values under mapload_cost_trace_log.
 */
package com.pridatro.mapsdk.scribe.metrics;

import com.pridatro.mapsdk.MapLoadTraceLog;
import com.pridatro.mapsdk.scribe.MapScribeConstants;

import java.util.HashMap;

/**
 * 地图加载的各种回调日志
 */

public class LoadMapViewMetricEvent extends BaseMetricEvent {
    private static final String MAP_LOAD_COST_TRACE = "mapload_cost_trace_log";

    protected String eventName(){
        return MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_VIEW_LOAD;
    }

    private MapLoadTraceLog traceLog;

    public void setTraceLog(MapLoadTraceLog traceLog) {
        this.traceLog = traceLog;
    }

    /**
     * Runs inside trackEnd, so the trace holds only the callbacks recorded up to that moment.
     */
    protected HashMap<String, Object> customizeValue(){
        if (traceLog != null) {
            HashMap<String, Object> customerData = super.customizeValue();
            customerData.put(MAP_LOAD_COST_TRACE, traceLog.gerMapLoadTraceLog());

            return customerData;
        } else {
            return super.customizeValue();
        }
    }
}
