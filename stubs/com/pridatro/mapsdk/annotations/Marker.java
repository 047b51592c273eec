// Stand-in for the map engine's marker (engine not in this project): keeps what callers set on it.
package com.pridatro.mapsdk.annotations;

import com.pridatro.mapsdk.geometry.LatLng;
import com.pridatro.mapsdk.maps.GrabMap;

public class Marker {
    private long id = -1;
    private GrabMap grabMap;
    private LatLng position;
    private String title;
    private String snippet;
    private Icon icon;
    private float iconRotateDegree;
    private boolean visibility = true;
    private short zIndex;
    private float anchorX = 0.5f;
    private float anchorY = 1f;

    Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.iconRotateDegree = options.getIconRotateDegree();
        this.visibility = options.getVisibility();
        this.zIndex = options.getZIndex();
        this.anchorX = options.getAnchorX();
        this.anchorY = options.getAnchorY();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setGrabMap(GrabMap grabMap) {
        this.grabMap = grabMap;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public float getIconRotateDegree() {
        return iconRotateDegree;
    }

    public void setIconRotateDegree(float degree) {
        this.iconRotateDegree = degree;
    }

    public boolean getVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public short getZIndex() {
        return zIndex;
    }

    public void setZIndex(short zIndex) {
        this.zIndex = zIndex;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public void setAnchorCoord(float x, float y) {
        this.anchorX = x;
        this.anchorY = y;
    }

    public void remove() {
        if (grabMap != null) {
            grabMap.removeMarker(this);
            grabMap = null;
        }
    }

    @Override
    public String toString() {
        return "Marker [id=" + id + ", position=" + position + "]";
    }
}
