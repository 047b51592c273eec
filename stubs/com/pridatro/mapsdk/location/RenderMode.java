// Stand-in for the map engine's location render modes (engine not in this project).
package com.pridatro.mapsdk.location;

public final class RenderMode {
    public static final int NORMAL = 18;
    public static final int COMPASS = 4;
    public static final int GPS = 8;

    private RenderMode() {
    }
}
