// Stand-in for the map engine's marker options (engine not in this project).
package com.pridatro.mapsdk.annotations;

import com.pridatro.mapsdk.geometry.LatLng;

public class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;
    private Icon icon;
    private float iconRotateDegree;
    private boolean visibility = true;
    private short zIndex;
    private float anchorX = 0.5f;
    private float anchorY = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions iconRotateDegree(float degree) {
        this.iconRotateDegree = degree;
        return this;
    }

    public MarkerOptions visibility(boolean visibility) {
        this.visibility = visibility;
        return this;
    }

    public MarkerOptions zIndex(short zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions anchorCoord(float x, float y) {
        this.anchorX = x;
        this.anchorY = y;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Icon getIcon() {
        return icon;
    }

    public float getIconRotateDegree() {
        return iconRotateDegree;
    }

    public boolean getVisibility() {
        return visibility;
    }

    public short getZIndex() {
        return zIndex;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public Marker getMarker() {
        if (position == null) {
            throw new InvalidMarkerPositionException();
        }
        return new Marker(this);
    }
}
