// Stand-in for the map engine's move gesture detector (gestures library not in this project): the
// focal point and last distance of a drag on the map view.
package com.pridatro.android.gestures;

import android.content.Context;
import android.graphics.PointF;

public class MoveGestureDetector {
    private final PointF focalPoint = new PointF();
    private float lastDistanceX;
    private float lastDistanceY;

    public MoveGestureDetector(Context context) {
    }

    public void update(float focalX, float focalY, float distanceX, float distanceY) {
        focalPoint.set(focalX, focalY);
        lastDistanceX = distanceX;
        lastDistanceY = distanceY;
    }

    public PointF getFocalPoint() {
        return focalPoint;
    }

    public float getLastDistanceX() {
        return lastDistanceX;
    }

    public float getLastDistanceY() {
        return lastDistanceY;
    }
}
