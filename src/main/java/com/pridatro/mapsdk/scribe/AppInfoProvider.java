/*
 * Abstracts where app version and device capability values come from, so callers depend only on
 * these five methods.
 */
package com.pridatro.mapsdk.scribe;

import com.pridatro.mapsdk.utils.DeviceUtil;

/**
 * 获取当前apk及设备相关信息
 */
public interface AppInfoProvider {
    int appVersionCode();

    String appVersionName();

    DeviceUtil.LEVEL deviceLevel();

    int deviceCoreNum();

    float deviceMemoryGB();
}
