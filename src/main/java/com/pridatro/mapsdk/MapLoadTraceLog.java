/*
 * Records, for one map load, each MapView callback it receives with the milliseconds elapsed since
 * the previous recorded callback, and joins them into one semicolon-separated string. One instance
 * serves as every listener type. Each callback appends a tag and a cost from getTimeCost, which
 * also moves the shared start mark forward. The mark starts at construction and can be reset with
 * setTimeStart before the load begins. After the finish-loading-map callback, tracking stays off,
 * so only callbacks up to and including that one are logged.
 */
package com.pridatro.mapsdk;

import com.pridatro.mapsdk.maps.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * a simple basic data type to record those MapView callback on time point
 */
public class MapLoadTraceLog implements MapView.OnDidFinishLoadingMapListener,
        MapView.OnDidFinishLoadingStyleListener,
        MapView.OnDidFinishRenderingFrameListener,
        MapView.OnDidFailLoadingMapListener,
        MapView.OnResourceErrorListener,
        MapView.OnDidFinishRenderingMapListener
{
    /**
     * One log entry: the callback tag and the milliseconds since the previous entry, or since the
     * start mark for the first entry.
     */
    private class TraceLogItem {
        public String tag;
        public long cost;

        public TraceLogItem(String tag, long cost) {
            this.tag = tag;
            this.cost = cost;
        }
    }

    private List<TraceLogItem> traceLogItems = new ArrayList<>();
    private long lastTimeStart = System.currentTimeMillis();
    /**
     * Cleared only by onDidFinishLoadingMap and never set back, so an instance traces a single
     * load.
     */
    private boolean tracking = true;

    private static final String TAG_FinishRenderingMap = "FinishRenderingMap";
    private static final String TAG_FinishLoadingMap = "FinishLoadingMap";
    private static final String TAG_FailLoadingMap = "FailLoadingMap";
    private static final String TAG_FinishRenderingFrame = "FinishRenderingFrame";
    private static final String TAG_FinishLoadingStyle = "FinishLoadingStyle";
    private static final String TAG_ResourceError = "ResourceError";

    public MapLoadTraceLog() {

    }

    public void setTimeStart(long time) {
        this.lastTimeStart = time;
    }

    /**
     *
     * for a load mapview process , return one string shape like below:
     *
     * FinishRenderingMap,3000;FinishRenderingFrame,5;FinishLoadingStyle,8;....
     * @return the recorded callbacks with their time costs
     */
    public String gerMapLoadTraceLog() {
        StringBuilder builder = new StringBuilder();
        List<TraceLogItem> ls = traceLogItems;
        // Example: entries (FinishLoadingStyle, 300) and (FinishRenderingFrame, 5) give
        // FinishLoadingStyle,300;FinishRenderingFrame,5. No separator follows the last entry, and
        // an empty list yields an empty string.
        for (int i = 0; i < ls.size(); i++) {
            TraceLogItem item = ls.get(i);
            builder.append(item.tag);
            builder.append(",");
            builder.append(item.cost);

            if (i < ls.size() - 1) {
                builder.append(";");
            }
        }

        return builder.toString();
    }

    private long getTimeCost() {
        long time = System.currentTimeMillis();
        long cost = time - lastTimeStart;

        // Moving the mark makes each cost a delta from the previous callback rather than from the
        // start: marks at 1000, 1300 and 1305 give 300 and then 5.
        lastTimeStart = time;

        return cost;
    }

    @Override
    public void onDidFinishRenderingMap(boolean done) {
        if (!tracking) {
            return;
        }

        traceLogItems.add(new TraceLogItem(TAG_FinishRenderingMap, getTimeCost()));
    }

    @Override
    public void onDidFinishLoadingMap() {
        if (!tracking) {
            return;
        }

        traceLogItems.add(new TraceLogItem(TAG_FinishLoadingMap, getTimeCost()));

        // Stops after recording this entry, so rendering callbacks that arrive after a finished
        // load are not logged.
        tracking = false;
    }

    @Override
    public void onDidFailLoadingMap(String errorMessage) {
        if (!tracking) {
            return;
        }

        // A failure is recorded but, unlike a finished load, leaves tracking on.
        traceLogItems.add(new TraceLogItem(TAG_FailLoadingMap,
                getTimeCost()));
    }

    @Override
    public void onDidFinishRenderingFrame(boolean fully) {
        if (!tracking) {
            return;
        }

        traceLogItems.add(new TraceLogItem(TAG_FinishRenderingFrame, getTimeCost()));
    }

    @Override
    public void onDidFinishLoadingStyle() {
        if (!tracking) {
            return;
        }

        traceLogItems.add(new TraceLogItem(TAG_FinishLoadingStyle, getTimeCost()));
    }

    @Override
    public void onResourceError(ResourceError resourceError) {
        if (!tracking) {
            return;
        }

        traceLogItems.add(new TraceLogItem(TAG_ResourceError,
                getTimeCost()));
    }
}
