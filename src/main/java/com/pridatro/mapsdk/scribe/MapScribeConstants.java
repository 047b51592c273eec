/*
 * Holds the string keys that name tracked map events, plus small builders for the property maps
 * sent with some of them. Every event key is a prefix joined to a suffix. EventFilter and
 * RandomFilter look these keys up by value in their own sets to drop or sample events. The nested
 * EventValues builders each return a fresh map keyed by package-private names.
 */
package com.pridatro.mapsdk.scribe;

import java.util.HashMap;
import java.util.Map;

public final class MapScribeConstants {

    public static final String TAG = "GrabMap-Event";

    public static final String GRABMAP_SCRIBE_SCOPE = "grabmap";

    /**
     * Keys are built by concatenation when the class initializes. For example, STATE_EVENT_PREFIX
     * plus "map_load.ok" gives "grabmap.state.map_load.ok"; a dot inside a suffix such as
     * "map_http.ok" is just part of the key string.
     */
    public static final class EventKeys {
        //Tracked event
        //常用字段事件

        private static final String STATE_EVENT_PREFIX = "grabmap.state.";
        /**
         * Only the attribution click key below uses this prefix; every other key in this class
         * starts with STATE_EVENT_PREFIX.
         */
        private static final String CLICK_EVENT_PREFIX = "grabmap.click.";

        public static String GRABMAP_STATE_MAP_VIEW_LOAD        = STATE_EVENT_PREFIX + "map_load.ok";
        public static String GRABMAP_STATE_MAP_ERROR            = STATE_EVENT_PREFIX + "map_load.fail";
        public static String GRABMAP_STATE_MAP_CHANGE_STYLE     = STATE_EVENT_PREFIX + "map_change_style";
        public static String GRABMAP_STATE_MAP_USE              = STATE_EVENT_PREFIX + "map_use";
        public static String GRABMAP_STATE_MAP_CRASH            = STATE_EVENT_PREFIX + "map_crash";
        public static String GRABMAP_STATE_MAP_CPP_ERROR        = STATE_EVENT_PREFIX + "map_cpp_error";
        public static String GRABMAP_STATE_MAP_ANR              = STATE_EVENT_PREFIX + "anr";
        public static String GRABMAP_STATE_UNHANDLED_ERROR      = STATE_EVENT_PREFIX + "map_unhandled_error";
        //地图子事件
        public static String GRABMAP_STATE_MAP_NULL             = STATE_EVENT_PREFIX + "map_null";
        public static String GRABMAP_STATE_MAP_INIT_MEM         = STATE_EVENT_PREFIX + "map_init_mem";
        public static String GRABMAP_STATE_MAP_DESTROY          = STATE_EVENT_PREFIX + "map_destroy";
        public static String GRABMAP_STATE_MAP_CPP_EVENT        = STATE_EVENT_PREFIX + "map_cpp_event";
        public static String GRABMAP_STATE_MAP_CACHE_COVERAGE   = STATE_EVENT_PREFIX + "map_cache_coverage";
        public static String GRABMAP_STATE_MAP_CACHE_USE_STATUS = STATE_EVENT_PREFIX + "map_cache_use_status";
        public static String GRABMAP_STATE_MAP_ZOOM_STATISTIC   = STATE_EVENT_PREFIX + "map_zoom_statistic";
        public static String GRABMAP_STATE_MAP_APP_STATISTIC    = STATE_EVENT_PREFIX + "app_statistic";
        public static String GRABMAP_STATE_MAP_DATA_FLOW        = STATE_EVENT_PREFIX + "map_network_flow";
        //APP子事件
        public static String GRABMAP_STATE_APP_CRASH            = STATE_EVENT_PREFIX + "app_other_crash";

        //详细字段事件
        public static String GRABMAP_STATE_MAP_STUCK_STATUS        = STATE_EVENT_PREFIX + "map_stuck_status";
        public static String GRABMAP_STATE_MAP_STUCK_COUNT         = STATE_EVENT_PREFIX + "map_stuck_count";
        public static String GRABMAP_STATE_MAP_FLUENCY_VALUE       = STATE_EVENT_PREFIX + "map_fluency_value";
        public static String GRABMAP_STATE_MAP_STOP_BY_MEM         = STATE_EVENT_PREFIX + "stop_by_mem";
        public static String GRABMAP_STATE_MAP_START_BY_MEM        = STATE_EVENT_PREFIX + "start_by_mem";
        public static String GRABMAP_STATE_GL_DESTROYED            = STATE_EVENT_PREFIX + "gl_destroyed";
        public static String GRABMAP_STATE_GL_CREATED              = STATE_EVENT_PREFIX + "gl_created";
        public static String GRABMAP_STATE_MAP_MEMORY_VALUE        = STATE_EVENT_PREFIX + "map_memory_value";
        public static String GRABMAP_STATE_MAP_RESPOND_DEACTIVATED = STATE_EVENT_PREFIX + "map_respond_deactivated";
        public static String GRABMAP_STATE_CONFIG_PARSE_ERROR      = STATE_EVENT_PREFIX + "config_parse_error";
        public static String GRABMAP_STATE_MAP_LOW_MEMORY          = STATE_EVENT_PREFIX + "map_low_memory";
        public static String GRABMAP_STATE_MAP_BUNDLE_SIZE         = STATE_EVENT_PREFIX + "map_bundle_size";


        /**
         * Of these three outcome keys, EventFilter drops the cancel key, while RandomFilter lets
         * success and failure through only for a sampled share of events.
         */
        public static String GRABMAP_HTTP_SUCCESS                 = STATE_EVENT_PREFIX + "map_http.ok";
        public static String GRABMAP_HTTP_FAILURE                 = STATE_EVENT_PREFIX + "map_http.fail";
        public static String GRABMAP_HTTP_CANCEL                  = STATE_EVENT_PREFIX + "map_http.cancel";
        public static String GRABMAP_HTTP_UNKNOWN_LOADING_TIME    = STATE_EVENT_PREFIX + "map_http_unknown_loading_time";
        public static String GRABMAP_HTTP_STYLE_LOADING_TIME      = STATE_EVENT_PREFIX + "map_http_style_loading_time";
        public static String GRABMAP_HTTP_SOURCE_LOADING_TIME     = STATE_EVENT_PREFIX + "map_http_source_loading_time";
        public static String GRABMAP_HTTP_TILE_LOADING_TIME       = STATE_EVENT_PREFIX + "map_http_tile_loading_time";
        public static String GRABMAP_HTTP_GLYPHS_LOADING_TIME     = STATE_EVENT_PREFIX + "map_http_glyphs_loading_time";
        public static String GRABMAP_HTTP_SPRITE_IMAGE_LOADING_TIME = STATE_EVENT_PREFIX + "map_http_sprite_image_loading_time";
        public static String GRABMAP_HTTP_SPRITE_JSON_LOADING_TIME  = STATE_EVENT_PREFIX + "map_http_sprite_json_loading_time";

        /**
         * This array and GRABMAP_HTTP_LOADING_ERROR_KEYS list resource kinds in the same order
         * (unknown, style, source, tile, glyphs, sprite image, sprite JSON), so index 1 picks the
         * style time key here and the style error key there.
         */
        public static String[] GRABMAP_HTTP_LOADING_TIME_KEYS = {GRABMAP_HTTP_UNKNOWN_LOADING_TIME, GRABMAP_HTTP_STYLE_LOADING_TIME, GRABMAP_HTTP_SOURCE_LOADING_TIME,
                GRABMAP_HTTP_TILE_LOADING_TIME, GRABMAP_HTTP_GLYPHS_LOADING_TIME, GRABMAP_HTTP_SPRITE_IMAGE_LOADING_TIME, GRABMAP_HTTP_SPRITE_JSON_LOADING_TIME};

        /**
         * EventFilter drops every loading-error key except this style one, so only style loading
         * errors get past that interceptor.
         */
        public static String GRABMAP_HTTP_UNKNOWN_LOADING_ERROR       = STATE_EVENT_PREFIX + "map_http_unknown_loading_error";
        public static String GRABMAP_HTTP_STYLE_LOADING_ERROR         = STATE_EVENT_PREFIX + "map_http_style_loading_error";
        public static String GRABMAP_HTTP_SOURCE_LOADING_ERROR        = STATE_EVENT_PREFIX + "map_http_source_loading_error";
        public static String GRABMAP_HTTP_TILE_LOADING_ERROR          = STATE_EVENT_PREFIX + "map_http_tile_loading_error";
        public static String GRABMAP_HTTP_GLYPHS_LOADING_ERROR        = STATE_EVENT_PREFIX + "map_http_glyphs_loading_error";
        public static String GRABMAP_HTTP_SPRITE_IMAGE_LOADING_ERROR  = STATE_EVENT_PREFIX + "map_http_sprite_image_loading_error";
        public static String GRABMAP_HTTP_SPRITE_JSON_LOADING_ERROR   = STATE_EVENT_PREFIX + "map_http_sprite_json_loading_error";

        public static String[] GRABMAP_HTTP_LOADING_ERROR_KEYS = {GRABMAP_HTTP_UNKNOWN_LOADING_ERROR, GRABMAP_HTTP_STYLE_LOADING_ERROR,
                GRABMAP_HTTP_SOURCE_LOADING_ERROR, GRABMAP_HTTP_TILE_LOADING_ERROR, GRABMAP_HTTP_GLYPHS_LOADING_ERROR,
                GRABMAP_HTTP_SPRITE_IMAGE_LOADING_ERROR, GRABMAP_HTTP_SPRITE_JSON_LOADING_ERROR};

        /**
         * EventFilter lists this key, so the event never gets past that interceptor.
         */
        public static String GRABMAP_CLICK_ATTRIBUTION_SHOW  = CLICK_EVENT_PREFIX + "show_attribution";
    }

    /**
     * Values sent with the event keys above.
     */
    public static final class EventValues {

        /**
         * Crash type codes match GrabMapCrashListener: 0 for a Java crash, 1 for a native one.
         */
        public static final class MapCrash {
            public static final int TYPE_JAVA_CRASH = 0;
            public static final int TYPE_NATIVE_CRASH = 1;

            /**
             * These keys are package-private, so code outside this package sees them only as keys
             * in the map that values returns.
             */
            static final String KEY_ERROR_TYPE = "error_type";
            static final String KEY_ERROR_INFO = "error_info";

            /**
             * Builds a new HashMap on each call, so the caller owns it and may add entries. The
             * crash type is stored as a string, so values(TYPE_NATIVE_CRASH, info) yields
             * error_type "1" and error_info info; a null errorInfo is kept as a null value.
             */
            public static Map<String, Object> values(int crashType, String errorInfo) {
                Map<String, Object> values = new HashMap<>();
                values.put(KEY_ERROR_TYPE, String.valueOf(crashType));
                values.put(KEY_ERROR_INFO, errorInfo);
                return values;
            }
        }

        /**
         * Average total PSS in KB over a session and the number of samples it was taken from.
         */
        public static final class MapMemoryValue {
            static final String KEY_AVG_MEMORY = "avg_mem";
            static final String KEY_SAMPLE_COUNT = "count";

            /**
             * Unlike MapCrash, both numbers are stored boxed rather than as strings. For example,
             * values(51200, 12) yields avg_mem as the Long 51200 and count as the Integer 12, in a
             * fresh map per call.
             */
            public static Map<String, Object> values(long averageMemory, int sampleCount) {
                Map<String, Object> values = new HashMap<>();
                values.put(KEY_AVG_MEMORY, averageMemory);
                values.put(KEY_SAMPLE_COUNT, sampleCount);
                return values;
            }
        }
    }
}
