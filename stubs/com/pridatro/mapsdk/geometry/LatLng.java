// Stand-in for the map engine's geographic coordinate (engine not in this project).
package com.pridatro.mapsdk.geometry;

public class LatLng {
    private double latitude;
    private double longitude;
    private double altitude;

    public LatLng(double latitude, double longitude) {
        setLatitude(latitude);
        setLongitude(longitude);
    }

    public LatLng(double latitude, double longitude, double altitude) {
        this(latitude, longitude);
        this.altitude = altitude;
    }

    public LatLng(android.location.Location location) {
        this(location.getLatitude(), location.getLongitude(), location.getAltitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        if (Double.isNaN(latitude)) {
            throw new IllegalArgumentException("latitude must not be NaN");
        }
        if (Math.abs(latitude) > 90.0) {
            throw new IllegalArgumentException("latitude must be between -90 and 90");
        }
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        if (Double.isNaN(longitude)) {
            throw new IllegalArgumentException("longitude must not be NaN");
        }
        if (Double.isInfinite(longitude)) {
            throw new IllegalArgumentException("longitude must not be infinite");
        }
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(other.latitude, latitude) == 0
                && Double.compare(other.longitude, longitude) == 0
                && Double.compare(other.altitude, altitude) == 0;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(latitude) * 31 + Double.doubleToLongBits(longitude);
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "LatLng [latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + "]";
    }
}
