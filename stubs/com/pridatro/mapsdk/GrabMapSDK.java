// Stand-in for the map engine's SDK entry point (the engine is a native renderer that is not part
// of this project): keeps the application context, the access token and the scribe from the
// configuration, and on first initialisation runs GrabPatch.init as the engine does.
package com.pridatro.mapsdk;

import android.content.Context;

import com.pridatro.glog.GLog;
import com.pridatro.mapsdk.external.GrabPatch;
import com.pridatro.mapsdk.scribe.AnalyticsManagerProvider;
import com.pridatro.mapsdk.utils.SystemUtils;

public final class GrabMapSDK {
    private static volatile GrabMapSDK INSTANCE;

    private final Context appContext;
    private volatile String accessToken;

    private GrabMapSDK(GrabMapConfiguration configuration) {
        this.appContext = configuration.getContext().getApplicationContext();
        this.accessToken = configuration.getAccessToken();
    }

    public static synchronized GrabMapSDK getInstance(GrabMapConfiguration configuration) {
        if (INSTANCE == null) {
            long start = SystemUtils.currentTimeMillis();
            INSTANCE = new GrabMapSDK(configuration);
            MapScribeProvider.setContext(INSTANCE.appContext);
            if (configuration.getGrabMapScribe() != null) {
                MapScribeProvider.setGrabMapScribe(configuration.getGrabMapScribe());
                GLog.setGLogCallback(configuration.getGrabMapScribe());
            }
            GrabPatch.init(INSTANCE.appContext, configuration.getJsonConfig(),
                    AnalyticsManagerProvider.getAnalyticsManager());
            AnalyticsManagerProvider.getAnalyticsManager()
                    .trackGrabMapSDKInitCost(SystemUtils.currentTimeMillis() - start);
        } else if (configuration.getAccessToken() != null) {
            INSTANCE.accessToken = configuration.getAccessToken();
        }
        return INSTANCE;
    }

    public static boolean isInitialized() {
        return INSTANCE != null;
    }

    public static void setAccessToken(String accessToken) {
        if (INSTANCE != null) {
            INSTANCE.accessToken = accessToken;
        }
    }

    public static String getAccessToken() {
        return INSTANCE == null ? null : INSTANCE.accessToken;
    }

    public static Context getApplicationContext() {
        return INSTANCE == null ? null : INSTANCE.appContext;
    }
}
