package com.pridatro.mapsdk.crash;

import com.pridatro.gcrash.AbsGCrashComponentFilter;
import com.pridatro.mapsdk.scribe.AnalyticsManager;

/**
 * Claims crashes whose top frames are in the map SDK's packages, or whose native backtrace names
 * the map library, and sends each as a map crash event.
 */
public class GrabMapGCrashComponentFilter extends AbsGCrashComponentFilter {
    private static final String COMPONENT_NAME = "GrabMap";
    private static final String[] PACKAGE_NAMES = {"com.pridatro.mapsdk"};
    private static final String[] NATIVE_LIB_NAMES = {"libgrabmap"};

    private final AnalyticsManager analyticsManager;

    public GrabMapGCrashComponentFilter(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    @Override
    public String componentName() {
        return COMPONENT_NAME;
    }

    @Override
    public String[] packageNames() {
        // This returns the shared array itself, so a caller that changes it changes the filter for
        // every caller.
        return PACKAGE_NAMES;
    }

    @Override
    public String[] nativeLibNames() {
        return NATIVE_LIB_NAMES;
    }

    @Override
    public void onCrashCallBack(int crashType, String crashInfo) {
        // crashType and crashInfo go to analytics unchanged.
        analyticsManager.trackMapCrash(crashType, crashInfo);
    }
}
