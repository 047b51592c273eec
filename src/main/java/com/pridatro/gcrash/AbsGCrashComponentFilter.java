/*
 * Base class for component filters, pairing component identity getters with a crash callback that
 * ignores crashes by default.
 */
package com.pridatro.gcrash;

public abstract class AbsGCrashComponentFilter implements IComponentCrashGetter,
        GrabMapCrashListener {
    private final String TAG = "GCrashComponentFilter";

    @Override
    public void onCrashCallBack(int crashType, String crashInfo){
        // Default implementation does nothing.
    }
}
