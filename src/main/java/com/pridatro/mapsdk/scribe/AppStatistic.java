/*
 * Keeps per-resource-type counts of sent, succeeded, failed and cancelled requests in one
 * singleton. sendStatistic reports the counts through the AnalyticsManager and then zeroes them,
 * so each report covers the time since the previous one. Every increment and the report are
 * synchronized on the instance, so no increment can fall between building the map and clearing it.
 */
package com.pridatro.mapsdk.scribe;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求操作应用统计指标类
 */
public class AppStatistic {
    /**
     * The index given to the req methods selects a label: 0 is "unknown" and 3 is "tile".
     * generateValueMap then builds keys such as "tile_s".
     */
    static final String[] KEYS = {"unknown", "style", "source", "tile", "glyphs", "spriteImage", "spriteJSON", "image"};

    int[] sendCount;
    int[] successCount;
    int[] failCount;
    int[] cancelledCount;

    AnalyticsManager analyticsManager;

    private static AppStatistic statistic = new AppStatistic();

    private AppStatistic() {
        sendCount = new int[KEYS.length];
        successCount = new int[KEYS.length];
        failCount = new int[KEYS.length];
        cancelledCount = new int[KEYS.length];

        // The manager is captured once at construction, so a later
        // AnalyticsManagerProvider.setAnalyticsManager does not affect this singleton.
        analyticsManager = AnalyticsManagerProvider.getAnalyticsManager();
    }

    public static AppStatistic getInstance() {
        return statistic;
    }

    public synchronized void reqSend(int index) {
        // An index at or past the array length is ignored. A negative index throws
        // ArrayIndexOutOfBoundsException.
        if (index >= sendCount.length) {
            return;
        }
        sendCount[index]++;
    }

    public synchronized void reqSuccess(int index) {
        if (index >= successCount.length) {
            return;
        }
        successCount[index]++;
    }

    public synchronized void reqFail(int index) {
        if (index >= failCount.length) {
            return;
        }
        failCount[index]++;
    }

    public synchronized void reqCancelled(int index) {
        if (index >= cancelledCount.length) {
            return;
        }
        cancelledCount[index]++;
    }

    public synchronized void sendStatistic() {
        analyticsManager.trackAppStatistic(generateValueMap());
        cleanCount();
    }

    /**
     * Has no lock of its own; sendStatistic calls it while holding the instance lock.
     */
    Map<String, Object> generateValueMap() {
        Map<String, Object> map = new HashMap<>();

        for (int i = 0; i < KEYS.length; i++) {
            map.put(KEYS[i] + "_f", failCount[i]);
            map.put(KEYS[i] + "_s", successCount[i]);
            map.put(KEYS[i] + "_c", cancelledCount[i]);
            map.put(KEYS[i] + "_se", sendCount[i]);
        }

        return map;
    }

    void cleanCount() {
        for (int i = 0; i < KEYS.length; i++) {
            failCount[i] = 0;
            successCount[i] = 0;
            cancelledCount[i] = 0;
            sendCount[i] = 0;
        }
    }
}
