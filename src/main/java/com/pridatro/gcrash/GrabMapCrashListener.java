package com.pridatro.gcrash;

/**
 * Receives crashes matched to a component; crashType is JAVA_CRASH or NATIVE_CRASH.
 */
public interface GrabMapCrashListener {
    int JAVA_CRASH = 0;
    int NATIVE_CRASH = 1;

    /*
     * crashInfo is the parsed tombstone as a JSON string, containing
     * among others "Crash type" and "backtrace".
     */
    void onCrashCallBack(int crashType, String crashInfo);
}
