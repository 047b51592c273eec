/*
 * Times an interval through BaseMetricEvent and reports it under the change-style event key.
 */
package com.pridatro.mapsdk.scribe.metrics;

import com.pridatro.mapsdk.scribe.MapScribeConstants;

/**
 * 地图切换主题到加载完成的时间间隔类型的日志
 */
public class MapChangeStyleDurationEvent extends BaseMetricEvent {
    protected String eventName(){
        return MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_CHANGE_STYLE;
    }
}
