/*
 * One recorded camera sample, which Gson writes and reads under the one-letter keys below.
 */
package com.pridatro.mapsdk.external;

import com.google.gson.annotations.SerializedName;
import com.pridatro.mapsdk.camera.CameraPosition;

/**
 * CameraWrapper: use short key name for saving json file
 */
public class CameraWrapper {

    /**
     * Milliseconds from the start of the recorder's current page to this sample.
     */
    @SerializedName("r")
    public long   relativeTime;
    @SerializedName("b")
    public double bearing;
    @SerializedName("t")
    public double tilt;
    @SerializedName("a")
    public double latitude;
    @SerializedName("o")
    public double longitude;
    @SerializedName("z")
    public double zoom;
    /**
     * Milliseconds since the previous recorded move; the replayer waits this long before applying
     * the sample.
     */
    @SerializedName("d")
    public long   delay;

    /**
     * Copies the position's bearing, tilt, zoom and target coordinates; cameraPosition and its
     * target are dereferenced, so both must be non-null.
     */
    public CameraWrapper(long relativeTime, long delay, CameraPosition cameraPosition) {
        this.relativeTime = relativeTime;
        this.bearing = cameraPosition.bearing;
        this.tilt = cameraPosition.tilt;
        this.latitude = cameraPosition.target.getLatitude();
        this.longitude = cameraPosition.target.getLongitude();
        this.zoom = cameraPosition.zoom;
        this.delay = delay;
    }

    public CameraWrapper(long relativeTime, long delay, double bearing, double tilt, double latitude, double longitude, double zoom) {
        this.relativeTime = relativeTime;
        this.delay = delay;
        this.bearing = bearing;
        this.tilt = tilt;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
    }

}
