/*
 * Sends non-fatal map errors as one shared error event, told apart by the err_type value. One type
 * is for a failed map load and also carries the load trace string; the other is for a failed
 * native library load.
 */
package com.pridatro.mapsdk.scribe.metrics;

import com.pridatro.mapsdk.MapLoadTraceLog;
import com.pridatro.mapsdk.MapScribeProvider;
import com.pridatro.mapsdk.scribe.MapScribeConstants;

import java.util.HashMap;

public class MapNoFatalErrorMetricEvent {
    private static final String ERRTYPE_KEY = "err_type";
    private static final String ERRMSG_KEY = "err_msg";
    private static final String MAP_LOAD_COST_TRACE = "mapload_cost_trace_log";

    private static final String ERROR_TYPE_FailLoadingMap = "err_load_style";
    private static final String ERROR_TYPE_Fail_Loading_so_library = "err_so_library";

    public static void trackFailLoadingMapCallback(MapLoadTraceLog log, String errmsg) {
        HashMap<String, Object> errorValue = new HashMap<String, Object>();
        errorValue.put(ERRMSG_KEY, errmsg);
        errorValue.put(ERRTYPE_KEY, ERROR_TYPE_FailLoadingMap);
        // The log must be non-null. Its trace is read at this moment, and later callbacks that the
        // log still records are not included.
        errorValue.put(MAP_LOAD_COST_TRACE, log.gerMapLoadTraceLog());

        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_ERROR, errorValue);
    }

    /**
     * call this method when been failed to load grabmap so library
     * @param errmsg the error message of the failed load
     */
    public static void trackFailLoadingSoLibrary(String errmsg) {
        HashMap<String, Object> errorValue = new HashMap<String, Object>();
        errorValue.put(ERRMSG_KEY, errmsg);
        errorValue.put(ERRTYPE_KEY, ERROR_TYPE_Fail_Loading_so_library);

        // Unlike the map-load error, no trace string is attached, because none is passed in.
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_ERROR, errorValue);
    }
}
