/*
 * Answers each AppInfoProvider query from the Context that MapScribeProvider holds, fetched again
 * on every call. When no context is set, it returns a fixed fallback instead: 0, an empty string,
 * UN_KNOW or 0f. deviceCoreNum is the only query that never reads the context.
 */
package com.pridatro.mapsdk.scribe;

import android.content.Context;

import com.pridatro.mapsdk.MapScribeProvider;
import com.pridatro.mapsdk.utils.AppUtils;
import com.pridatro.mapsdk.utils.DeviceUtil;

public class AppInfoProviderImpl implements AppInfoProvider {
    @Override
    public int appVersionCode() {
        Context context = MapScribeProvider.getContext();
        int res = 0;

        if (context != null) {
            res = AppUtils.getVersionCode(context);
        }
        return res;
    }

    @Override
    public String appVersionName() {
        Context context = MapScribeProvider.getContext();
        String res = "";

        if (context != null) {
            res = AppUtils.getVersionName(context);
        }
        return res;
    }

    @Override
    public DeviceUtil.LEVEL deviceLevel() {
        Context context = MapScribeProvider.getContext();
        // UN_KNOW is the result whenever the context is null.
        DeviceUtil.LEVEL res = DeviceUtil.LEVEL.UN_KNOW;

        if (context != null) {
            res = DeviceUtil.getDeviceLevel(context);
        }
        return res;
    }

    @Override
    public int deviceCoreNum() {
        // The core count is read without a context, so it does not depend on MapScribeProvider
        // having one set.
        return DeviceUtil.getNumOfCores();
    }

    @Override
    public float deviceMemoryGB() {
        Context context = MapScribeProvider.getContext();
        float res = 0f;

        if (context != null) {
            res = DeviceUtil.getMemoryGB(context);
        }
        return res;
    }
}
