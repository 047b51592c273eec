// Stand-in for the map engine's device checks (engine not in this project).
package com.pridatro.mapsdk.utils;

import android.os.Build;

public final class AndroidUtils {
    private AndroidUtils() {
    }

    /** Infinix Hot 8 (model X650 and its variants). */
    public static boolean isHot8() {
        String model = Build.MODEL == null ? "" : Build.MODEL.toUpperCase();
        return model.startsWith("INFINIX X650") || model.contains("HOT 8");
    }
}
