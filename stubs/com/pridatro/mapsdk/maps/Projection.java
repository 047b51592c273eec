// Stand-in for the map engine's projection (engine not in this project): web-Mercator with 512 px
// tiles, answered from the map's camera (target at the padded view centre, zoom, bearing) and the
// view size.
package com.pridatro.mapsdk.maps;

import android.graphics.PointF;

import com.pridatro.mapsdk.camera.CameraPosition;
import com.pridatro.mapsdk.geometry.LatLng;
import com.pridatro.mapsdk.geometry.LatLngBounds;
import com.pridatro.mapsdk.geometry.VisibleRegion;

public class Projection {
    static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.051128779806604;

    private final GrabMap grabMap;

    Projection(GrabMap grabMap) {
        this.grabMap = grabMap;
    }

    private static double worldSize(double zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    private static double[] project(LatLng latLng, double zoom) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latLng.getLatitude()));
        double size = worldSize(zoom);
        double x = (latLng.getLongitude() + 180.0) / 360.0 * size;
        double sin = Math.sin(Math.toRadians(lat));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    private static LatLng unproject(double x, double y, double zoom) {
        double size = worldSize(zoom);
        double lng = x / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, lat));
        return new LatLng(lat, lng);
    }

    private double[] centre() {
        int[] padding = grabMap.getPadding();
        float width = grabMap.getWidth();
        float height = grabMap.getHeight();
        return new double[]{(padding[0] + width - padding[2]) / 2.0, (padding[1] + height - padding[3]) / 2.0};
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = grabMap.getCameraPosition();
        double[] target = project(camera.target, camera.zoom);
        double[] point = project(location, camera.zoom);
        double dx = point[0] - target[0];
        double dy = point[1] - target[1];
        double angle = Math.toRadians(-camera.bearing);
        double rx = dx * Math.cos(angle) - dy * Math.sin(angle);
        double ry = dx * Math.sin(angle) + dy * Math.cos(angle);
        double[] centre = centre();
        return new PointF((float) (centre[0] + rx), (float) (centre[1] + ry));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = grabMap.getCameraPosition();
        double[] centre = centre();
        double rx = point.x - centre[0];
        double ry = point.y - centre[1];
        double angle = Math.toRadians(camera.bearing);
        double dx = rx * Math.cos(angle) - ry * Math.sin(angle);
        double dy = rx * Math.sin(angle) + ry * Math.cos(angle);
        double[] target = project(camera.target, camera.zoom);
        return unproject(target[0] + dx, target[1] + dy, camera.zoom);
    }

    public VisibleRegion getVisibleRegion() {
        float width = grabMap.getWidth();
        float height = grabMap.getHeight();
        LatLng topLeft = fromScreenLocation(new PointF(0, 0));
        LatLng topRight = fromScreenLocation(new PointF(width, 0));
        LatLng bottomLeft = fromScreenLocation(new PointF(0, height));
        LatLng bottomRight = fromScreenLocation(new PointF(width, height));
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(topLeft).include(topRight).include(bottomLeft).include(bottomRight)
                .build();
        return new VisibleRegion(topLeft, topRight, bottomLeft, bottomRight, bounds);
    }

    /** Largest zoom at which the bounds fit in the view less the given padding. */
    public double zoomToFit(LatLngBounds bounds, int left, int top, int right, int bottom) {
        double[] ne = project(bounds.getNorthEast(), 0);
        double[] sw = project(bounds.getSouthWest(), 0);
        double spanX = Math.max(Math.abs(ne[0] - sw[0]), 1e-9);
        double spanY = Math.max(Math.abs(ne[1] - sw[1]), 1e-9);
        double width = Math.max(1, grabMap.getWidth() - left - right);
        double height = Math.max(1, grabMap.getHeight() - top - bottom);
        double zoom = Math.log(Math.min(width / spanX, height / spanY)) / Math.log(2);
        return Math.max(grabMap.getMinZoomLevel(), Math.min(grabMap.getMaxZoomLevel(), zoom));
    }
}
