/*
 * Times an interval through BaseMetricEvent and reports it under the map-use event key.
 */
package com.pridatro.mapsdk.scribe.metrics;

import com.pridatro.mapsdk.scribe.MapScribeConstants;

public class LoadGrabMapSDKMetricEvent extends BaseMetricEvent {
    protected String eventName(){
        return MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_USE;
    }
}
