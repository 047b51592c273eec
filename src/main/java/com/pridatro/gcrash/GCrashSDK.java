/*
 * Keeps one process-wide instance that registers itself with GCrash as both the Java and native
 * crash callback, then routes each crash to registered component filters. Filters can be
 * registered only after initialize, which must run on the main thread. Registration refuses empty
 * names, repeated names, and package or native-library names that overlap a registered filter. On
 * a crash, the tombstone message is parsed to JSON and its crash type picks the match: Java
 * crashes compare the top stack frames with package names, and native crashes compare the
 * backtrace text with library names.
 */
package com.pridatro.gcrash;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.pridatro.glog.GLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class GCrashSDK implements ICrashCallback {
    private final static String TAG = "GCrash";
    private final static String CRASH_JAVA = "java";
    private final static String CRASH_NATIVE = "native";
    /**
     * Number of leading stack frames searched for a Java crash; frames from index 8 onward are
     * ignored.
     */
    private final static int STACKTRACE_TOP_THREE = 8;
    /**
     * Volatile so the double-checked test in initialize sees a fully built instance.
     */
    private static volatile GCrashSDK sInstance;
    private final List<AbsGCrashComponentFilter> gCrashComponentFilters;

    private GCrashSDK(Context context) {
        this.gCrashComponentFilters = new ArrayList<>();
        // Throws off the main thread before GCrash.init runs; initialize then leaves sInstance
        // null, so a later call tries again.
        checkOnMainThread();
        GCrash.init(context, new GCrash.InitParameters()
                .setNativeCallback(this)
                .setJavaCallback(this));
    }

    /**
     * Double-checked locking means only the first call constructs the instance; later calls return
     * at once and their context is ignored.
     */
    public static void initialize(Context context) {
        if (sInstance == null) {
            synchronized (GCrashSDK.class) {
                if (sInstance == null) {
                    sInstance = new GCrashSDK(context);
                }
            }
        }
    }

    private static void checkOnMainThread() {
        // Looper.myLooper() is null on a thread with no looper, so such threads fail the check
        // too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            RuntimeException e = new RuntimeException(String.format(
                    " should happen on the UI thread."));
            throw e;
        }
    }

    /**
     * Returns false without storing the filter when the SDK is not initialized or the filter fails
     * checkComponentCrashGetterRightful; true means it was added.
     */
    public static boolean registerGCrashComponentFilter(AbsGCrashComponentFilter gCrashComponetFilter) {
        if (sInstance == null) {
            GLog.w(TAG,
                    "registerGCrashComponentFilter fail, because you have not " +
                            "called GCrashSDK.initialize(Context context) first.");
            return false;
        }

        boolean isRightful = sInstance.checkComponentCrashGetterRightful(gCrashComponetFilter);
        if (isRightful) {
            sInstance.gCrashComponentFilters.add(gCrashComponetFilter);
        }
        return isRightful;
    }

    /**
     * Returns true whenever initialized, even if the filter was never registered; ArrayList.remove
     * finds the filter by equals.
     */
    public static boolean unRegisterGCrashComponentFilter(AbsGCrashComponentFilter gCrashComponentFilter) {
        if (sInstance == null) {
            GLog.w(TAG,
                    "unRegisterGCrashComponentFilter fail, because you have not " +
                            "called GCrashSDK.initialize(Context context) first.");
            return false;
        }
        synchronized (sInstance.gCrashComponentFilters) {
            if (!sInstance.gCrashComponentFilters.isEmpty()) {
                sInstance.gCrashComponentFilters.remove(gCrashComponentFilter);
            }
        }
        return true;
    }

    /**
     * Accepts a filter only if its name is non-empty and it shares no name, package or native
     * library with any registered filter. An empty package or library entry also rejects it, but
     * only once a registered filter lists such names.
     */
    private boolean checkComponentCrashGetterRightful(final IComponentCrashGetter componentCrashGetter) {

        if (TextUtils.isEmpty(componentCrashGetter.componentName())) {
            return false;
        }

        synchronized (gCrashComponentFilters) {
            for (IComponentCrashGetter per : gCrashComponentFilters) {

                if (componentCrashGetter.componentName().equals(per.componentName())) {
                    String msg = "[Warnning from Gcrash Monitor] "
                            + "more than one component named :"
                            + componentCrashGetter.componentName();
                    GLog.e(TAG, msg);
                    return false;
                }

                if (null != per.packageNames()
                        && per.packageNames().length > 0
                        && null != componentCrashGetter.packageNames()
                        && componentCrashGetter.packageNames().length > 0) {
                    // Matching is by substring of the bracketed list text, not by whole entries.
                    // With registered {"com.foo.bar"} the text is "[com.foo.bar]", so a new
                    // "com.foo" is rejected.
                    String perPackageNames = Arrays.toString(per.packageNames()).trim();
                    for (String str : componentCrashGetter.packageNames()) {
                        if (TextUtils.isEmpty(str)) {
                            return false;
                        }
                        if (perPackageNames.contains(str)) {
                            String msg = "[Warnning from Gcrash Monitor] "
                                    + "more than one component contains "
                                    + "package named :" + str
                                    + ", two different component named:"
                                    + componentCrashGetter.componentName() + ","
                                    + per.componentName();
                            GLog.e(TAG, msg);
                            return false;
                        }
                    }
                }

                if (null != per.nativeLibNames()
                        && per.nativeLibNames().length > 0
                        && null != componentCrashGetter.nativeLibNames()
                        && componentCrashGetter.nativeLibNames().length > 0) {
                    // Same substring rule as for package names, applied to native library names.
                    String perNativeLibNames = Arrays.toString(per.nativeLibNames()).trim();
                    for (String str : componentCrashGetter.nativeLibNames()) {
                        if (TextUtils.isEmpty(str)) {
                            return false;
                        }
                        if (perNativeLibNames.contains(str)) {
                            String msg = "[Warnning from Gcrash Monitor] "
                                    + "more than one component contains "
                                    + "native libs named :" + str
                                    + ", two different component named:"
                                    + componentCrashGetter.componentName() + ","
                                    + per.componentName();
                            GLog.e(TAG, msg);
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    @Override
    public void onCrash(String message, StackTraceElement[] stackTraceElements) throws Exception {
        // JSONObject.getString throws when a key is missing, so a tombstone without "Crash type"
        // passes a JSONException up to the caller.
        JSONObject jsonObject = new JSONObject(TombstoneParser.parse(message));
        String crashType = jsonObject.getString("Crash type");
        String jsonOutput = jsonObject.toString();
        // Set when any filter receives the crash; an empty filter list or an unknown crash type
        // leaves it false.
        boolean matched = false;
        for (AbsGCrashComponentFilter crashComponentFilter : gCrashComponentFilters) {
            if (CRASH_JAVA.equals(crashType)) {
                if (crashComponentFilter.packageNames() == null) {
                    continue;
                }
                frames:
                for (int i = 0; i < stackTraceElements.length && i < STACKTRACE_TOP_THREE; i++) {
                    String stackString = stackTraceElements[i].toString();
                    for (String packageName : crashComponentFilter.packageNames()) {
                        // One filter is called at most once per crash, on the first matching frame.
                        if (stackString.contains(packageName)) {
                            crashComponentFilter.onCrashCallBack(crashComponentFilter.JAVA_CRASH, jsonOutput);
                            matched = true;
                            break frames;
                        }
                    }
                }
            } else if (CRASH_NATIVE.equals(crashType)) {
                // Read inside the loop, so with no filters registered the backtrace key is never
                // looked up.
                String backTrace = jsonObject.getString("backtrace");
                if (TextUtils.isEmpty(backTrace)) {
                    GLog.e(TAG, "native crash occurs, but backtrace is null, crashInfo:" + jsonOutput);
                    // Returns from onCrash entirely, skipping the remaining filters and the
                    // no-match log below.
                    return;
                }
                if (crashComponentFilter.nativeLibNames() == null) {
                    continue;
                }
                for (String nativeLibName : crashComponentFilter.nativeLibNames()) {
                    if (backTrace.contains(nativeLibName)) {
                        crashComponentFilter.onCrashCallBack(crashComponentFilter.NATIVE_CRASH, jsonOutput);
                        matched = true;
                        // Stops at the first matching library so each filter is called at most
                        // once per crash.
                        break;
                    }
                }
            }
        }
        if (!matched) {
            GLog.e(TAG, "crash occurs, no AbsGCrashComponentFilter can match this crash, crashInfo:" + jsonOutput);
        }
    }
}
