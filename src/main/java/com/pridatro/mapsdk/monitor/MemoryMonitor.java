/*
 * Samples this process's total PSS on a background timer while monitoring is active, and reports
 * the average of the samples when monitoring stops. Each public method except setOpen does nothing
 * unless setOpen(true) was called first. start creates the timer once and clears earlier samples.
 * stop ends sampling and sends one event with the average and the sample count. destroy cancels
 * the timer, so a later start creates a new one. The class is a lazily created singleton, and the
 * samples live in a static list in MemoryTracker.
 */
package com.pridatro.mapsdk.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.pridatro.mapsdk.MapScribeProvider;
import com.pridatro.mapsdk.common.log.Logger;
import com.pridatro.mapsdk.scribe.MapScribeConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MemoryMonitor {
    /**
     * Sampling period in milliseconds for the timer below; the first sample is taken with no
     * delay.
     */
    private static final int COLLECT_INTERNAL = 15000;
    private static final int SECOND = 1000;
    private volatile boolean start;
    private ActivityManager activityManager;
    private volatile static MemoryMonitor sInstance;
    private Timer timer;
    private volatile boolean isOpen = false;
    private static final String TAG = "MemoryMonitor";


    private MemoryMonitor() {
    }

    public static MemoryMonitor getInstance() {
        if (sInstance == null) {
            synchronized (MemoryMonitor.class) {
                if (sInstance == null) {
                    sInstance = new MemoryMonitor();
                }
            }
        }
        return sInstance;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public void start(Context context) {
        if (!isOpen) {
            return;
        }
        // Assigned before the started check, so getMemory uses an ActivityManager from the latest
        // context passed in.
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (start) {
            return;
        }
        start = true;
        if (timer == null) {
            // A daemon timer does not keep the process alive. Once created, it keeps firing across
            // stop and start, and only the start flag decides whether a sample is recorded.
            timer = new Timer("MemoryMonitor-Timer", true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (start) {
                        MemoryTracker.mark(getMemory());
                    }
                }
            }, 0, COLLECT_INTERNAL);
        }
        MemoryTracker.reset();
    }

    public void stop() {
        if (!isOpen) {
            return;
        }

        if (!start) {
            return;
        }
        start = false;
        Logger.i(TAG, "stop");
        MemoryTracker.doTrack();
    }

    public void destroy() {
        if (!isOpen) {
            return;
        }
        start = false;
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

    }

    private long getMemory() {
        int[] pids = new int[]{android.os.Process.myPid()};
        Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(pids);

        if (memoryInfoArray.length > 0) {
            // getTotalPss reports kilobytes, so the average sent by doTrack is also in kilobytes.
            return memoryInfoArray[0].getTotalPss();
        }
        return 0;
    }

    private static class MemoryTracker {
        private static List<Long> memoryValueList = new ArrayList<>();

        public static void reset() {
            memoryValueList.clear();
        }

        public static void mark(long value) {
            memoryValueList.add(value);
        }

        public static void doTrack() {
            long totalMemory = 0;
            for (int i = 0; i < memoryValueList.size(); i++) {
                totalMemory += memoryValueList.get(i);
            }
            if (memoryValueList.size() > 0) {
                // Integer average: samples 100000 and 120001 give 110000 with a count of 2. With
                // no samples, nothing is sent.
                long avgMemory = totalMemory / memoryValueList.size();
                MapScribeProvider.getGrabMapScribe().track(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_MEMORY_VALUE,
                        MapScribeConstants.EventValues.MapMemoryValue.values(avgMemory, memoryValueList.size()));
            }
        }
    }
}
