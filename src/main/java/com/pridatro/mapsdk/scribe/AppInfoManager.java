/*
 * Holds a static AppInfoProvider that starts as an AppInfoProviderImpl. setAppInfoProvider swaps
 * it for all later callers of getAppInfoProvider.
 */
package com.pridatro.mapsdk.scribe;

/**
 * 获取当前apk及设备相关信息
 */
public class AppInfoManager {
    private static AppInfoProvider appInfoProvider = new AppInfoProviderImpl();

    public static AppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }

    public static void setAppInfoProvider(AppInfoProvider appInfoProvider) {
        AppInfoManager.appInfoProvider = appInfoProvider;
    }
}
