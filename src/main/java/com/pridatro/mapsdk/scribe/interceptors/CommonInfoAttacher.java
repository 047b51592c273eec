/*
 * Adds shared app, device and page properties to each event it sees, and never blocks one. App
 * version and device figures come from the AppInfoManager provider on the first call and are
 * cached in fields. The current page name and page stack are read from GrabPatch on every call,
 * and formatPageStack flattens the stack.
 */
package com.pridatro.mapsdk.scribe.interceptors;

import com.pridatro.mapsdk.external.GrabPatch;
import com.pridatro.mapsdk.scribe.AppInfoManager;
import com.pridatro.mapsdk.scribe.AppInfoProvider;
import com.pridatro.mapsdk.scribe.ScribeInterceptor;
import com.pridatro.mapsdk.utils.DeviceUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

public class CommonInfoAttacher implements ScribeInterceptor {

    private final String sdkName = "0.9.5.0";

    protected int appVersionCode = -1;
    protected String appVersionName;
    DeviceUtil.LEVEL deviceLevel = DeviceUtil.LEVEL.UN_KNOW;
    int deviceCoreNum = 0;
    float deviceMemoryGB = 0;

    static final String KEY_APP_VERSION_NAME = "vname";
    static final String KET_APP_VERSION_CODE = "vcode";

    static final String KEY_SDK_VERSION_NAME = "sdkname";

    static final String DEVICE_LEVEL = "device_level";
    static final String CPU_CORE_NUMS = "cpu_core";
    static final String MEMORY_SIZE = "memory_size";
    static final String PAGE_NAME_KEY = "page_name";
    static final String PAGE_STACK_KEY = "page_stack";

    @Override
    public boolean shouldProceed(String eventId, Map<String, Object> properties) {
        AppInfoProvider appInfoProvider = AppInfoManager.getAppInfoProvider();
        // The cache check uses only the version name. If the provider returns a null or empty
        // name, all five values are fetched again on the next call.
        if (this.appVersionName == null || this.appVersionName.isEmpty()) {
            this.appVersionCode = appInfoProvider.appVersionCode();
            this.appVersionName = appInfoProvider.appVersionName();
            deviceLevel = appInfoProvider.deviceLevel();
            deviceCoreNum = appInfoProvider.deviceCoreNum();
            deviceMemoryGB = appInfoProvider.deviceMemoryGB();
        }

        // Writes into the caller's map, so properties must be non-null and mutable; any existing
        // entries under these keys are overwritten.
        properties.put(KEY_APP_VERSION_NAME, this.appVersionName);
        properties.put(KET_APP_VERSION_CODE, this.appVersionCode);
        properties.put(KEY_SDK_VERSION_NAME, sdkName);
        properties.put(DEVICE_LEVEL, deviceLevel.getTag());
        properties.put(CPU_CORE_NUMS, deviceCoreNum);
        properties.put(MEMORY_SIZE, deviceMemoryGB);
        properties.put(PAGE_NAME_KEY, GrabPatch.getCurrentPageName());
        properties.put(PAGE_STACK_KEY, formatPageStack(GrabPatch.getActStack()));

        // Always true, because this interceptor only enriches the event.
        return true;
    }


    /**
     * Joins the entries in the Stack's iteration order, oldest push first, putting a slash after
     * each one. A stack pushed with "Home" then "Map" gives "Home/Map/", and an empty stack gives
     * "".
     */
    String formatPageStack(Stack<String> acts) {
        String stackString = "";
        if (!acts.isEmpty()) {
            for (String act:acts) {
                stackString += act + "/";
            }
        }
        return stackString;
    }
}
