// Stand-in for the map engine's scribe holder (engine not in this project): the scribe set through
// GrabMapConfiguration, or an EmptyGrabMapScribe, and the application context.
package com.pridatro.mapsdk;

import android.content.Context;

import com.pridatro.mapsdk.scribe.EmptyGrabMapScribe;
import com.pridatro.mapsdk.scribe.GrabMapScribe;

public final class MapScribeProvider {
    private static volatile GrabMapScribe grabMapScribe = new EmptyGrabMapScribe();
    private static volatile Context context;

    private MapScribeProvider() {
    }

    public static GrabMapScribe getGrabMapScribe() {
        return grabMapScribe;
    }

    public static Context getContext() {
        return context;
    }

    static void setGrabMapScribe(GrabMapScribe scribe) {
        grabMapScribe = scribe;
    }

    static void setContext(Context appContext) {
        context = appContext;
    }
}
