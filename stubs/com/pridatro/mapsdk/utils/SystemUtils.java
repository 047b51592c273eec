// Stand-in for the map engine's system utilities (engine not in this project): the wall clock.
package com.pridatro.mapsdk.utils;

public final class SystemUtils {
    private SystemUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
