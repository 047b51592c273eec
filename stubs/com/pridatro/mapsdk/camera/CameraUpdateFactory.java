// Stand-in for the map engine's camera update factory (engine not in this project). Each update
// computes its target camera from the map's current camera and projection.
package com.pridatro.mapsdk.camera;

import com.pridatro.mapsdk.geometry.LatLng;
import com.pridatro.mapsdk.geometry.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return map -> merge(map.getCameraPosition(), cameraPosition);
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final double zoom) {
        return map -> merge(map.getCameraPosition(),
                new CameraPosition.Builder().target(latLng).zoom(zoom).build());
    }

    public static CameraUpdate zoomTo(final double zoom) {
        return map -> merge(map.getCameraPosition(), new CameraPosition.Builder().zoom(zoom).build());
    }

    /** Fits the bounds in the view less the padding on each side, north up and without tilt. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return map -> {
            double zoom = map.getProjection().zoomToFit(bounds, padding, padding, padding, padding);
            return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
        };
    }

    static CameraPosition merge(CameraPosition current, CameraPosition update) {
        return new CameraPosition(
                update.target != null ? update.target : current.target,
                update.zoom >= 0 ? update.zoom : current.zoom,
                update.tilt >= 0 ? update.tilt : current.tilt,
                update.bearing >= 0 ? update.bearing : current.bearing);
    }
}
