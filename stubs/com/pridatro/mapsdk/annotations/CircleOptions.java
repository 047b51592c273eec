// Stand-in for the map engine's circle options (engine not in this project).
package com.pridatro.mapsdk.annotations;

import com.pridatro.mapsdk.geometry.LatLng;

public class CircleOptions {
    private LatLng center;
    private float radius;
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;
    private int alignmentType;

    /** Sets the centre of the circle. */
    public CircleOptions add(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(float radiusMeters) {
        this.radius = radiusMeters;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public CircleOptions alignmentType(int alignmentType) {
        this.alignmentType = alignmentType;
        return this;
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

    public Circle getCircle() {
        return new Circle(this);
    }
}
