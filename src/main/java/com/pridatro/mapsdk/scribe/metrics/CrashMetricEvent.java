/*
 * Reports a crash event with the crash type and message, a snapshot of Java heap use and the two
 * source action logs kept by StyleBugFixHelper. trackInnerCrash and trackOuterCrash differ only in
 * the event key they pass to trackCrash.
 */
package com.pridatro.mapsdk.scribe.metrics;

import com.pridatro.mapsdk.MapScribeProvider;
import com.pridatro.mapsdk.external.StyleBugFixHelper;
import com.pridatro.mapsdk.scribe.MapScribeConstants;

import java.util.HashMap;
import java.util.Map;

public class CrashMetricEvent{
    private static final String MEM_MAX = "mem_max";
    private static final String MEM_TOTAL = "mem_total";
    private static final String MEM_USE_PERCENT = "mem_use_percent";

    private static HashMap<String, Object> customizeCommonValue(){
        HashMap<String, Object> result = new HashMap<String, Object>();
        long maxSize = Runtime.getRuntime().maxMemory();
        long totalSize = Runtime.getRuntime().totalMemory();
        long freeSize = Runtime.getRuntime().freeMemory();
        long usedSize = totalSize - freeSize;

        // Used heap as a fraction of the maximum heap, not of the current heap: max 256 MB, total
        // 128 MB and free 32 MB give 96 MB used and 0.375.
        float memUsedPercent = (float)usedSize / maxSize;
        result.put(MEM_MAX, maxSize);
        result.put(MEM_TOTAL, totalSize);
        result.put(MEM_USE_PERCENT, memUsedPercent);

        result.put(StyleBugFixHelper.getInstance().getRemoveSourceActionLogKey(), StyleBugFixHelper.getInstance().getRemoveSourceActionLogContent());
        result.put(StyleBugFixHelper.getInstance().getAddSourceActionLogKey(), StyleBugFixHelper.getInstance().getAddSourceActionLogContent());

        return  result;
    }

    public static void trackInnerCrash(int errno, String errmsg){
        trackCrash(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_CRASH, errno, errmsg);
    }

    public static void trackOuterCrash(int errno, String errmsg){
        trackCrash(MapScribeConstants.EventKeys.GRABMAP_STATE_APP_CRASH, errno, errmsg);
    }

    private static void trackCrash(String eventKey, int errno, String errmsg){
        HashMap<String, Object> theValue = customizeCommonValue();
        // An errno of 0 is recorded as a Java crash; any other value is recorded as a native
        // crash.
        int crashType =  errno == 0 ? MapScribeConstants.EventValues.MapCrash.TYPE_JAVA_CRASH :  MapScribeConstants.EventValues.MapCrash.TYPE_NATIVE_CRASH;
        Map<String, Object> valueMap = MapScribeConstants.EventValues.MapCrash.values(crashType, errmsg);
        // The common values are added last, so on a shared key they replace the entry built from
        // the crash type and message.
        valueMap.putAll(theValue);
        MapScribeProvider.getGrabMapScribe().track(eventKey, valueMap);
    }
}
