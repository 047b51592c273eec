/*
 * Builds a parameter map for each kind of SDK event and sends it to the scribe returned by
 * MapScribeProvider.getGrabMapScribe(). That scribe is fetched anew on every call, so replacing it
 * redirects all later events. Most values are boxed as Long, Integer, Float or String. Methods
 * that take a caller-built map pass it through without checking keys or types.
 */
package com.pridatro.mapsdk.scribe;

import com.pridatro.mapsdk.MapScribeProvider;
import com.pridatro.mapsdk.storage.FileSource;
import com.pridatro.mapsdk.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 常规埋点数值统计
 */
public class AnalyticsManager {
    /**
     * Shared key for elapsed-time values. trackStyleChange also stores its startTime under it.
     */
    static final String DURATION_KEY = "cost";

    public void trackGrabMapSDKNullError() {
        // Sent with no parameters through the single-argument track, which supplies an empty map.
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_NULL);
    }

    public void trackGrabMapInitMem(long availMem) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("availMem", availMem);
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_INIT_MEM, maps);
    }

    /**
     * The init cost is reported under the GRABMAP_STATE_MAP_USE event key, stored as "cost".
     */
    public void trackGrabMapSDKInitCost(long durationCost) {
        Map<String, Object> maps = new HashMap<>();
        maps.put(DURATION_KEY, durationCost);

        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_USE, maps);
    }

    public void trackJsonConfigError(String json) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("json", json);

        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_CONFIG_PARSE_ERROR, maps);
    }

    public void trackHttpSuccess(String id, long durationCost, int status, int type, boolean etag) {
        Map<String, Object> maps = new HashMap<>();
        // The id argument is stored under the key "url".
        maps.put("url", id);
        maps.put(DURATION_KEY, durationCost);
        maps.put("code", status);
        maps.put("resource_type", type);
        // The flag is sent as the Integer 1 or 0 rather than as a Boolean.
        maps.put("has_etag", etag ? 1 : 0);

        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_HTTP_SUCCESS, maps);
    }

    public void trackHttpFailure(String id, String errorMsg, long durationCost, int status, int type, boolean etag) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("url", id);
        maps.put(DURATION_KEY, durationCost);
        // If the scribe is an AbsGrabMapScribe, a null errorMsg is dropped with a warning rather
        // than sent.
        maps.put("msg", errorMsg);
        maps.put("code", status);
        maps.put("resource_type", type);
        maps.put("has_etag", etag ? 1 : 0);

        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_HTTP_FAILURE, maps);
    }

    public void trackHttpCancel(int type, String id, String reason) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("url", id);
        maps.put("resource_type", type);
        maps.put("msg", reason);

        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_HTTP_CANCEL, maps);
    }

    public void trackBundleSize(int beforeSize, int afterSize) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("before_size", beforeSize);
        // afterSize is stored as given under "increased_size". No difference from beforeSize is
        // computed here.
        maps.put("increased_size", afterSize);

        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_BUNDLE_SIZE, maps);
    }

    public void trackCacheUseStatus(int total, int day30Plus, int day60Plus) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("total", total);
        // Keys are the literal strings "30+" and "60+".
        maps.put("30+", day30Plus);
        maps.put("60+", day60Plus);

        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_CACHE_USE_STATUS, maps);
    }

    public void trackCacheCoverage() {
        // counts is read as interleaved pairs, one pair per label: an even index is the uncovered
        // count and an odd index is the request count. So counts[0] and counts[1] belong to
        // "unknown", and counts[2] and counts[3] to "style". The loop assumes at most 16 entries.
        String[] keys = new String[]{"unknown", "style", "source", "tile", "glyph", "sprite_image", "sprite_json", "image"};
        int[] counts = FileSource.getInstance().getRequestCountsAndReset();

        Map<String, Object> maps = new HashMap<>();
        for (int i = 0; i < counts.length; i++) {
            if (i % 2 == 0) {
                maps.put("uncovered_count_" + keys[i / 2], counts[i]);
            } else {
                maps.put("request_count_" + keys[i / 2], counts[i]);
            }
        }

        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_CACHE_COVERAGE, maps);
    }

    public void trackZoomStatistic(Map<String, Object> map) {
        // The caller's map goes straight to track.
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_ZOOM_STATISTIC, map);
    }

    public void trackMapDestroy(String info) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("activity", info);

        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_DESTROY, maps);
    }

    public void trackLowMemory(long durationCost) {
        Map<String, Object> maps = new HashMap<>();
        // This method uses "duration", not the shared "cost" key.
        maps.put("duration", durationCost);

        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_LOW_MEMORY, maps);
    }

    public void trackStyleChange(long startTime, long styleLoadTime) {
        Map<String, Object> maps = new HashMap<>();
        maps.put(DURATION_KEY, startTime);
        // startTime goes under "cost" and styleLoadTime under "s_cost".
        maps.put("s_cost", styleLoadTime);

        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_CHANGE_STYLE, maps);
    }

    public void trackMapLoaded(long durationCost) {
        Map<String, Object> maps = new HashMap<>();
        maps.put(DURATION_KEY, durationCost);
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_VIEW_LOAD, maps);
    }

    public void trackUnhandledError(String message) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("error", message);
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_UNHANDLED_ERROR, maps);
    }

    public void trackFps(long durationCost, int sm_avg, int sm_count, float uiStutter, int uiBigjankCount, int uiJankCount,
                         int glfps, int glCount, float glStutter, int glBigjankCount, int glJankCount) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("duration", durationCost);
        maps.put("sm_avg", sm_avg);
        // sm_count is stored under the plain key "count". The gl_ values that follow form a
        // separate set from the ui_ values.
        maps.put("count", sm_count);
        maps.put("ui_stutter", uiStutter);
        maps.put("ui_bigjank_count", uiBigjankCount);
        maps.put("ui_jank_count", uiJankCount);

        maps.put("gl_fps", glfps);
        maps.put("gl_count", glCount);
        maps.put("gl_stutter", glStutter);
        maps.put("gl_bigjank_count", glBigjankCount);
        maps.put("gl_jank_count", glJankCount);

        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_FLUENCY_VALUE, maps);
    }

    public void trackMapCrash(int code, String msg) {
        Map<String, Object> maps = new HashMap<>();
        // Only a code of 0 gives "0". Any other code, negative ones included, gives "1", and both
        // are strings.
        maps.put("error_type", code == 0 ? "0" : "1");
        maps.put("error_info", msg);
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_CRASH, maps);
    }

    /**
     * This method and trackFailLoadingSoLibrary share one event key and are told apart only by
     * err_type.
     */
    public void trackFailLoadingMap(String error) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("err_msg", error);
        maps.put("err_type", "err_load_style");
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_ERROR, maps);
    }

    public void trackFailLoadingSoLibrary(String error) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("err_msg", error);
        maps.put("err_type", "err_so_library");
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_ERROR, maps);
    }

    public void trackDataFlow(long durationCost, long flowSize) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("duration", durationCost);
        maps.put("flow_size", flowSize);
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_DATA_FLOW, maps);
    }

    public void trackMapCPPError(String name, String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("message", message);
        // availMem is added only when a context is available. Otherwise the event carries just
        // name and message.
        if (MapScribeProvider.getContext() != null) {
            map.put("availMem", AppUtils.getAvailMemMB(MapScribeProvider.getContext()));
        }
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_CPP_ERROR, map);
    }

    public void trackMapCPPEvent(String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("evt", value);
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_CPP_EVENT, map);
    }

    /**
     * Positions are passed as preformatted strings and stored as given. The start pair comes
     * first, then the end pair, then the timings.
     */
    public void trackStuckEvent(String curLatLon, int curZoom, String latLng, int zoom, long durationCost, long frameCost, long artCost, long minDuration, long historyCost) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("stk_s_loc", curLatLon);
        maps.put("stk_s_zoom", curZoom);
        maps.put("stk_e_loc", latLng);
        maps.put("stk_e_zoom", zoom);

        maps.put("stk_d_ms", durationCost);
        maps.put("stk_f_cnt", frameCost);
        maps.put("stk_art_ms", artCost);

        maps.put("sdk_d_ms", minDuration);
        maps.put("map_d_ms", historyCost);
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_STUCK_STATUS, maps);
    }

    public void trackStuckEventCount(long historyFrameCount, long minDuration, long historyCost) {
        Map<String, Object> maps = new HashMap<>();
        // historyFrameCount is stored under "total_f_count". The last two keys match those of
        // trackStuckEvent.
        maps.put("total_f_count", historyFrameCount);
        maps.put("sdk_d_ms", minDuration);
        maps.put("map_d_ms", historyCost);
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_STUCK_COUNT, maps);
    }

    public void trackStopMapByLowMem() {
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_STOP_BY_MEM);
    }

    public void trackStartMapByLowMem() {
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_START_BY_MEM);
    }

    public void trackGLCreated(int value) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("glId", value);
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_GL_CREATED, maps);
    }

    public void trackGLDestroyed(int value) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("glId", value);
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_GL_DESTROYED, maps);
    }

    public void trackAppStatistic(Map<String, Object> map) {
        // AppStatistic.sendStatistic calls this with its per-resource request counters.
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_APP_STATISTIC, map);
    }

    public void trackANRLog() {
        MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_ANR);
    }

    /**
     * Returns true for null or zero-length strings. A string of only whitespace counts as
     * non-empty.
     */
    boolean isStringEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
