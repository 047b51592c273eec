// Stand-in for the map engine's view options (engine not in this project): the options a MapView
// is created with.
package com.pridatro.mapsdk.maps;

public class GrabMapOptions {
    private boolean textureMode;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean quickZoomGesturesEnabled = true;
    private float logoScale = 1f;
    private double minZoom = GrabMap.MINIMUM_ZOOM;
    private double maxZoom = GrabMap.MAXIMUM_ZOOM;

    public GrabMapOptions textureMode(boolean textureMode) {
        this.textureMode = textureMode;
        return this;
    }

    public GrabMapOptions rotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
        return this;
    }

    public GrabMapOptions tiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
        return this;
    }

    public GrabMapOptions quickZoomGesturesEnabled(boolean enabled) {
        this.quickZoomGesturesEnabled = enabled;
        return this;
    }

    public GrabMapOptions logoScale(float scale) {
        this.logoScale = scale;
        return this;
    }

    public GrabMapOptions minZoomPreference(double minZoom) {
        this.minZoom = minZoom;
        return this;
    }

    public GrabMapOptions maxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
        return this;
    }

    public boolean getRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public boolean getTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public float getLogoScale() {
        return logoScale;
    }

    public double getMinZoomPreference() {
        return minZoom;
    }

    public double getMaxZoomPreference() {
        return maxZoom;
    }
}
