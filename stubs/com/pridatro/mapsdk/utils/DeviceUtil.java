// Stand-in for the map engine's device class utilities (engine not in this project): the device
// level from its core count and memory.
package com.pridatro.mapsdk.utils;

import android.app.ActivityManager;
import android.content.Context;

public final class DeviceUtil {
    private static final float GB = 1024f * 1024f * 1024f;

    public enum LEVEL {
        BEST, HIGH, MIDDLE, LOW, BAD, UN_KNOW;

        public String getTag() {
            return name().toLowerCase();
        }
    }

    private DeviceUtil() {
    }

    public static int getNumOfCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static float getMemoryGB(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return 0f;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem / GB;
    }

    public static LEVEL getDeviceLevel(Context context) {
        float memory = getMemoryGB(context);
        int cores = getNumOfCores();
        if (memory <= 0 || cores <= 0) {
            return LEVEL.UN_KNOW;
        }
        if (memory >= 6 && cores >= 8) {
            return LEVEL.BEST;
        }
        if (memory >= 4 && cores >= 8) {
            return LEVEL.HIGH;
        }
        if (memory >= 3 && cores >= 4) {
            return LEVEL.MIDDLE;
        }
        if (memory >= 2) {
            return LEVEL.LOW;
        }
        return LEVEL.BAD;
    }
}
