/*
 * Holds SDK-wide state and runtime switches in one shared instance, and helpers for HTTP headers
 * and tile URLs. init parses a JSON config, resets the page-tracking state, starts crash and ANR
 * monitoring, pushes config values into native map settings and can register activity callbacks
 * that keep a stack of activity names. The static getters read the current config, so their
 * results change after init or setGrabConfig. HTTP code reaches the same state through
 * setHttpHeader and the onExecute, onResponse and onFailure hooks, which fan out to registered
 * listeners and remember the token of the last 401 response.
 */
package com.pridatro.mapsdk.external;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.pridatro.gcrash.GCrashSDK;
import com.pridatro.mapsdk.GrabMapSDK;
import com.pridatro.mapsdk.MapExecutors;
import com.pridatro.mapsdk.attribution.Attribution;
import com.pridatro.mapsdk.common.log.Logger;
import com.pridatro.mapsdk.crash.GrabMapGCrashComponentFilter;
import com.pridatro.mapsdk.maps.GrabMap;
import com.pridatro.mapsdk.maps.NativeGrabMapSetting;
import com.pridatro.mapsdk.module.http.SharedOKHttpClient;
import com.pridatro.mapsdk.monitor.SmoothMonitor;
import com.pridatro.mapsdk.scribe.AnalyticsManager;
import com.pridatro.mapsdk.scribe.AppStatistic;
import com.pridatro.mapsdk.storage.FileSource;
import com.pridatro.mapsdk.utils.AndroidUtils;
import com.pridatro.mapsdk.utils.SystemUtils;
import com.pridatro.stability.watchdog.ANRMonitor;
import com.pridatro.stability.watchdog.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Grab team use this class to do some
 * fix
 * change
 * add
 */
public class GrabPatch {

    private static final String TAG = "GrabPatch";
    /**
     * Updated only by onResponse on a 401, to that request's token header value; OkHttp returns
     * null when the header is absent, so this can become null.
     */
    private static String lastExpiredToken = "";

    /**
     * Set by saveCurrentPageName and cleared by init; setHttpHeader sends it as a header when it
     * is non-empty.
     */
    private static String currentPageName = "";
    /**
     * Simple class names of activities, pushed on create and removed on destroy by the lifecycle
     * callbacks that init registers.
     */
    private static final Stack<String> actStack = new Stack<>();
    /**
     * Cleared once a destroyed activity matches neither of the top two entries, which stops all
     * stack updates; only init sets it back.
     */
    private static boolean isActStackValid = true;

    /**
     * Plain list; each HTTP hook walks it in the order the listeners were added.
     */
    private static final List<HTTPListener> httpListener = new ArrayList<>();

    private static final Gson gson = new Gson();
    /**
     * Captured once, when the class is loaded.
     */
    public static final long START_TIME = SystemUtils.currentTimeMillis();

    // default configuration
    static GrabPatch INSTANCE = new GrabPatch();
    /**
     * Bundles parked by identity until popBundle takes them out.
     */
    private static final Map<String, Bundle> bundles = new HashMap<>();
    /**
     * Starts as a default config; init replaces it only when the JSON parses to a non-null object.
     */
    GrabConfig grabConfig = new GrabConfig();
    AnalyticsManager analyticsManager;
    ANRMonitor anrMonitor;

    static AttributionOnClickListener attributionOnClickListener = null;
    /**
     * Filled by parseTileData; parsed becomes true only after every field parsed, so the other
     * fields are meaningful only when parsed is true.
     */
    public static class TileData {
        public int x;
        public int y;
        public int z;
        public float pixelRatio = 1f;
        public String urlTemplate = "";
        public boolean parsed = false;
        public boolean isPrefetch = false;
    }

    GrabPatch() {
    }

    public interface AttributionOnClickListener {
        boolean onClick(View view, GrabMap grabMap, Set<Attribution> attributions);
    }

    /**
     * Passes a null header name, so the existing token header is kept.
     */
    public static void init(Context context, String jsonConfig, AnalyticsManager analyticsManager) {
        GrabPatch.init(context, jsonConfig, analyticsManager, null);
    }

    public static void init(Context context,
                            String jsonConfig,
                            AnalyticsManager analyticsManager,
                            String tokenHeader) {
        // A null JSON string keeps the current config, and so does a parse that returns null. A
        // parse that throws is logged and reported through the given analyticsManager.
        if (jsonConfig != null) {
            try {
                GrabConfig parsedConfig = gson.fromJson(jsonConfig, GrabConfig.class);
                if (parsedConfig != null) {
                    INSTANCE.grabConfig = parsedConfig;
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
                analyticsManager.trackJsonConfigError(jsonConfig);
            }
        }

        // An empty or null header name keeps the previous one, which starts as the default.
        if (!TextUtils.isEmpty(tokenHeader)) {
            INSTANCE.tokenHeader = tokenHeader;
        }

        // Page tracking starts over on each init: the stack is emptied and marked valid again.
        isActStackValid = true;
        actStack.clear();
        currentPageName = "";

        Application application = (Application) context.getApplicationContext();
        INSTANCE.analyticsManager = analyticsManager;
        // Crash and ANR monitoring start before the native settings below are applied, and both
        // read the config chosen above.
        INSTANCE.initializeGCrash(application, INSTANCE.grabConfig.trackCrash, analyticsManager);
        INSTANCE.initANRMonitor(application, INSTANCE.grabConfig.trackANR);
        // A negative value skips the cache cleanup; zero or more is passed on as the maximum age.
        if (INSTANCE.grabConfig.removeUnusedCacheData >= 0) {
            INSTANCE.removeUnusedCacheData(INSTANCE.grabConfig.removeUnusedCacheData);
        }

        SmoothMonitor.getInstance(analyticsManager).setOpen(INSTANCE.grabConfig.trackStutter);
        StyleBugFixHelper.getInstance().setOpen(INSTANCE.grabConfig.trackSource);
        NativeGrabMapSetting.getInstance().enableExternGlyph(INSTANCE.grabConfig.externGlyphEnabled);
        NativeGrabMapSetting.getInstance().expiredTimestamp(INSTANCE.grabConfig.expiredTimestamp);
        NativeGrabMapSetting.getInstance().tileMemoryCacheFactor(INSTANCE.grabConfig.tileMemoryCacheFactor);
        NativeGrabMapSetting.getInstance().transformVersion(INSTANCE.grabConfig.transformVersion);
        NativeGrabMapSetting.getInstance().slowTaskThresholdMS(INSTANCE.grabConfig.slowTaskThresholdMS);
        NativeGrabMapSetting.getInstance().enableFixANR2(INSTANCE.grabConfig.enableFixANR2);
        NativeGrabMapSetting.getInstance().destroyWaitingTimeMS(INSTANCE.grabConfig.destroyWaitingTimeMS);
        NativeGrabMapSetting.getInstance().vboColor2(INSTANCE.grabConfig.vboColor2);
        NativeGrabMapSetting.getInstance().enableSubTile(INSTANCE.grabConfig.enableSubTile);
        SharedOKHttpClient.setTimeout(INSTANCE.grabConfig.httpTimeout);

        // The callbacks are only registered when page-stack tracking is on; when it is off,
        // actStack stays empty.
        if (INSTANCE.grabConfig.trackPageStack) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    if (isActStackValid) {
                        String name = activity.getClass().getSimpleName();
                        actStack.push(name);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // With the V2 record mode on, the collected request statistics are sent each
                    // time any activity pauses.
                    if (INSTANCE.grabConfig.useV2HttpRecord) {
                        AppStatistic.getInstance().sendStatistic();
                    }
                }

                @Override public void onActivityStarted(Activity activity) { }

                @Override public void onActivityResumed(Activity activity) { }

                @Override public void onActivityStopped(Activity activity) { }

                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

                // Destroy order may differ from create order by one place. For example, with stack
                // [A, B]: destroying B pops B and A and pushes A back; destroying A pops B and A
                // and pushes B back. Destroying C matches neither, so the stack is marked invalid
                // and the error is reported. The stack is only examined while it is still valid.
                @Override public void onActivityDestroyed(Activity activity) {
                    if (!isActStackValid) return;
                    String name = activity.getClass().getSimpleName();
                    if (actStack.empty()) {
                        analyticsManager.trackUnhandledError("try to remove a nonexistent page:" + name);
                    } else {
                        String top = actStack.pop();
                        String next = null;
                        if (!actStack.empty()) {
                            next = actStack.pop();
                        }
                        if (top.equals(name)) {
                            if (next != null) {
                                actStack.push(next);
                            }
                        } else {
                            if (next != null && next.equals(name)) {
                                actStack.push(top);
                            } else {
                                isActStackValid = false;
                                analyticsManager.trackUnhandledError("sth wrong in the stack:" + name);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces the shared instance.
     */
    static void setInstance(GrabPatch instance) {
        GrabPatch.INSTANCE = instance;
    }

    /**
     * With crash tracking on, initializes the crash SDK and registers a filter built from the
     * analytics manager; otherwise it only logs.
     */
    void initializeGCrash(Context context, boolean trackCrash, AnalyticsManager analyticsManager) {

        if (trackCrash) {
            GCrashSDK.initialize(context);
            GCrashSDK.registerGCrashComponentFilter(new GrabMapGCrashComponentFilter(analyticsManager));
            Logger.i(TAG, "GCrash initializeGCrash successfully");
        } else {
            Logger.i(TAG, "GCrash is OFF");
        }
    }

    /**
     * Does nothing until the map SDK reports itself initialized. A monitor is created at most once
     * per instance, so repeated inits with ANR tracking on keep the first one.
     */
    void initANRMonitor(Context context, boolean trackANR) {
        if (!GrabMapSDK.isInitialized()) {
            return;
        }

        if (trackANR) {
            if (anrMonitor == null) {
                Logger.i(TAG, "initANRMonitor is ON");
                FileUtil.INSTANCE.init(context);
                anrMonitor = new ANRMonitor();
                anrMonitor.setAnrListener(e -> {
                    // Each ANR stack is logged, and then written to a new file in the default
                    // directory on the disk IO executor, off the thread that reports the ANR.
                    Logger.e(TAG, e.getAnrStack());
                    // Write the file in asynchronous
                    MapExecutors.diskIO().execute(() -> {
                        FileUtil.INSTANCE.writeFile(FileUtil.INSTANCE
                                .defaultFileDir(context.getApplicationContext()), FileUtil.INSTANCE.newFileName(), e.getAnrStack());
                    });
                }).start();
            }
        } else {
            Logger.i(TAG, "initANRMonitor is OFF");
        }
    }

    /**
     * No longer has any effect.
     *
     * @param enable   ignored.
     */
    @Deprecated
    public static void setTrackZoom(boolean enable) {
    }

    public static boolean trackZoom() {
        return INSTANCE.grabConfig.trackZoom;
    }

    /**
     * Whether forced update of style data is enabled.
     */
    public static boolean isStyleForceUpdateEnabled() {
        return INSTANCE.grabConfig.forceUpdateEnabled;
    }

    /**
     * No longer has any effect.
     * @param track  ignored.
     */
    @Deprecated
    public static void setTrackCacheHitRate(boolean track) {
    }

    public static boolean trackCacheHitRate() {
        return INSTANCE.grabConfig.trackCacheHitRate;
    }

    public static boolean trackCacheUseStatus() {
        return INSTANCE.grabConfig.trackCacheUseStatus;
    }

    public static boolean trackStuck() {
        return INSTANCE.grabConfig.trackStuck;
    }

    public static boolean trackStuckCount() {
        return INSTANCE.grabConfig.trackStuckCount;
    }

    public static long stuckDurationMS() {
        return INSTANCE.grabConfig.stuckDurationMS;
    }

    public static long stuckRenderTimeMS() {
        return INSTANCE.grabConfig.stuckRenderTimeMS;
    }

    public static int scribeRandomPercentage() {
        return INSTANCE.grabConfig.scribeRandomPercentage;
    }

    public static boolean cleanMemCache() {
        return INSTANCE.grabConfig.cleanMemCacheEnabled;
    }

    public static boolean enableFixANR1() {
        return INSTANCE.grabConfig.enableFixANR1;
    }

    public static boolean enableFixANR2() {
        return INSTANCE.grabConfig.enableFixANR2;
    }

    /**
     * Returns the config value only when AndroidUtils.isHot8() is true; on every other device it
     * is false.
     */
    public static boolean enableFixMem1() {
        if (AndroidUtils.isHot8()) {
            return INSTANCE.grabConfig.enableFixMem1;
        }
        return false;
    }

    public static long freezeMemThresholdMB() {
        return INSTANCE.grabConfig.freezeMemThresholdMB;
    }

    public static boolean useV2HttpRecord() {
        return INSTANCE.grabConfig.useV2HttpRecord;
    }

    public static boolean disableFileSourcePause() {
        return INSTANCE.grabConfig.disableFileSourcePause;
    }

    /**
     * Gated on AndroidUtils.isHot8() in the same way as enableFixMem1.
     */
    public static boolean hot8ForceUseRaster() {
        if (AndroidUtils.isHot8()) {
            return INSTANCE.grabConfig.hot8ForceUseRaster;
        }
        return false;
    }

    public static boolean enableCrashlytics() {
        return INSTANCE.grabConfig.enableCrashlytics;
    }

    public static boolean trackBundleSize() {
        return INSTANCE.grabConfig.trackBundleSize;
    }

    public static boolean useRenderThreadV2() {
        return INSTANCE.grabConfig.useRenderThreadV2;
    }

    public static long composeCheckDelayMS() {
        return INSTANCE.grabConfig.composeCheckDelayMS;
    }

    /**
     * Replaces the whole config at once, so every getter reads the new values from then on. Native
     * settings that init already applied are not pushed again.
     */
    public static void setGrabConfig(GrabConfig config) {
        INSTANCE.grabConfig = config;
    }

    /**
     * Header name used for the access token, both when sending and when reading back a 401
     * response. init can override it.
     */
    String tokenHeader = "X-MTS-SSID";

    // http
    static final String GRAB_HEADER_TOKEN_KEY = "X-MTS-SSID";
    /**
     * Header names for the page name, the prefetch flag and the failed count that setHttpHeader
     * adds to each request.
     */
    static final String GRAB_PAGE_NAME_KEY = "Page-Name";
    static final String GRAB_IS_PREFETCH = "gip";
    static final String GRAB_FAIL_COUNT = "gfc";

    /**
     * The token and page-name headers are added only when non-empty. The prefetch header is added
     * only for successfully parsed tile data, and the failed count is always added, so a request
     * sent with null tile data and 0 failures still carries the count header "0".
     */
    public static void setHttpHeader(Request.Builder builder, final TileData tileData, final int failedCount) {

        if (!TextUtils.isEmpty(GrabMapSDK.getAccessToken()))
            builder.addHeader(INSTANCE.tokenHeader, GrabMapSDK.getAccessToken());

        if (!TextUtils.isEmpty(getCurrentPageName()))
            builder.addHeader(GRAB_PAGE_NAME_KEY, getCurrentPageName());

        if (tileData != null && tileData.parsed) {
            builder.addHeader(GRAB_IS_PREFETCH, tileData.isPrefetch
                    ? "true" : "false");
        }

        builder.addHeader(GRAB_FAIL_COUNT, String.valueOf(failedCount));
    }

    // http
    public static String getLastExpiredToken() {
        return lastExpiredToken;
    }

    public static void saveCurrentPageName(String pageName) {
        currentPageName = pageName;
    }

    public static String getCurrentPageName() {
        return currentPageName;
    }

    /**
     * While the stack is valid this returns the live stack, so a caller's changes affect tracking;
     * once it is invalid, each call returns a fresh empty stack.
     */
    public static Stack<String> getActStack() {
        if (isActStackValid) {
            return actStack;
        } else {
            return new Stack<>();
        }
    }

    public static void addHTTPListener(HTTPListener listener) {
        httpListener.add(listener);
    }

    public static void removeHTTPListener(HTTPListener listener) {
        httpListener.remove(listener);
    }

    public static void onExecute(Call call) {
        for (HTTPListener listener : httpListener) {
            listener.onExecute(call);
        }
    }

    /**
     * A 401 records the token the request was sent with before the listeners are notified, so they
     * can already see it through getLastExpiredToken.
     */
    public static void onResponse(Call call, Response response, int failedCount, long cost) {
        if (response.code() == 401) {
            Request request = response.request();
            lastExpiredToken = request.header(INSTANCE.tokenHeader);
        }
        for (HTTPListener listener : httpListener) {
            listener.onResponse(call, response, failedCount, cost);
        }
    }

    public static void onFailure(Call call, Exception e) {
        for (HTTPListener listener : httpListener) {
            listener.onFailure(call, e);
        }
    }

    /**
     * Expects ampersand-separated key=value pairs. For example,
     * "x=1&y=2&z=3&urlTemplate=t&pixelRatio=2&prefetch=1" gives x 1, y 2, z 3, pixelRatio 2.0,
     * isPrefetch true and parsed true. A missing key, a pair without '=' or a non-numeric value
     * throws, which is caught. The fields set before the throw are kept, and parsed stays false.
     */
    public static TileData parseTileData(String encodedUrl) {
        TileData tileData = new TileData();
        try {
            Map<String, String> map = new HashMap<>();
            String[] params = encodedUrl.split("&");
            for (String param : params) {
                String[] kv = param.split("=");
                map.put(kv[0], kv[1]);
            }
            tileData.x = Integer.parseInt(map.get("x"));
            tileData.y = Integer.parseInt(map.get("y"));
            tileData.z = Integer.parseInt(map.get("z"));
            tileData.urlTemplate = map.get("urlTemplate");
            tileData.pixelRatio = Float.parseFloat(map.get("pixelRatio"));
            tileData.isPrefetch = map.get("prefetch").equals("1");
            tileData.parsed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tileData;
    }

    void removeUnusedCacheData(int maxAge) {
        // Delegates the maximum age from the config to the file source's cache cleanup.
        FileSource.removeUnusedCacheData(maxAge);
    }

    static void saveBundle(String identity, Bundle bundle) {
        // A second save under the same identity replaces the first bundle.
        bundles.put(identity, bundle);
    }

    static Bundle popBundle(String identity) {
        // Returns the bundle and removes it, so a second call with the same identity gives null.
        return bundles.remove(identity);
    }

    public static void setAttributionOnClickListener(AttributionOnClickListener listener) {
        // A single listener slot; setting it again replaces the previous listener, and null clears
        // it.
        attributionOnClickListener = listener;
    }

    static public AttributionOnClickListener getAttributionOnClickListener() {
        return attributionOnClickListener;
    }

    /**
     * No longer has any effect.
     * @param isEnable  ignored.
     */
    @Deprecated
    public static void setStyleForceUpdateEnabled(boolean isEnable) {
    }
}
