// Stand-in for the map engine's circle (engine not in this project): keeps its options.
package com.pridatro.mapsdk.annotations;

import com.pridatro.mapsdk.geometry.LatLng;
import com.pridatro.mapsdk.maps.GrabMap;

public class Circle {
    private long id = -1;
    private GrabMap grabMap;
    private final LatLng center;
    private final float radius;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;
    private final int alignmentType;

    Circle(CircleOptions options) {
        center = options.getCenter();
        radius = options.getRadius();
        strokeWidth = options.getStrokeWidth();
        strokeColor = options.getStrokeColor();
        fillColor = options.getFillColor();
        alignmentType = options.getAlignmentType();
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

    public LatLng getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getAlignmentType() {
        return alignmentType;
    }

    public void remove() {
        if (grabMap != null) {
            grabMap.removeCircle(this);
            grabMap = null;
        }
    }
}
