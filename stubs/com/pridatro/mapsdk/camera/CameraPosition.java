// Stand-in for the map engine's camera position (engine not in this project).
package com.pridatro.mapsdk.camera;

import com.pridatro.mapsdk.geometry.LatLng;

public final class CameraPosition {
    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CameraPosition)) return false;
        CameraPosition other = (CameraPosition) o;
        return (target == null ? other.target == null : target.equals(other.target))
                && zoom == other.zoom && tilt == other.tilt && bearing == other.bearing;
    }

    @Override
    public int hashCode() {
        return (target == null ? 0 : target.hashCode()) * 31 + Double.hashCode(zoom) * 17
                + Double.hashCode(tilt) * 7 + Double.hashCode(bearing);
    }

    @Override
    public String toString() {
        return "Target: " + target + ", Zoom:" + zoom + ", Bearing:" + bearing + ", Tilt:" + tilt;
    }

    public static final class Builder {
        private LatLng target;
        private double zoom = -1;
        private double tilt = -1;
        private double bearing = -1;

        public Builder() {
        }

        public Builder(CameraPosition previous) {
            if (previous != null) {
                target = previous.target;
                zoom = previous.zoom;
                tilt = previous.tilt;
                bearing = previous.bearing;
            }
        }

        public Builder target(LatLng location) {
            this.target = location;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder tilt(double tilt) {
            this.tilt = Math.max(0, Math.min(60, tilt));
            return this;
        }

        public Builder bearing(double bearing) {
            double direction = bearing;
            while (direction >= 360) direction -= 360;
            while (direction < 0) direction += 360;
            this.bearing = direction;
            return this;
        }

        /** Values left unset (-1) are taken from the current camera when the update is applied. */
        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
