// Stand-in for the map engine's map controller (engine not in this project). It keeps the camera,
// padding, style, markers and circles that callers set and gives them back, answers projection
// from its camera, and calls the camera, click, marker and style callbacks. It renders nothing; the
// MapView it belongs to shows a plain background.
package com.pridatro.mapsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pridatro.android.gestures.MoveGestureDetector;
import com.pridatro.mapsdk.annotations.Circle;
import com.pridatro.mapsdk.annotations.CircleOptions;
import com.pridatro.mapsdk.annotations.Marker;
import com.pridatro.mapsdk.annotations.MarkerOptions;
import com.pridatro.mapsdk.camera.CameraPosition;
import com.pridatro.mapsdk.camera.CameraUpdate;
import com.pridatro.mapsdk.camera.CameraUpdateFactory;
import com.pridatro.mapsdk.geometry.LatLng;
import com.pridatro.mapsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GrabMap {
    public static final double MINIMUM_ZOOM = 0;
    public static final double MAXIMUM_ZOOM = 25.5;

    private final MapView mapView;
    private final UiSettings uiSettings;
    private final Projection projection;
    private final LocationComponent locationComponent;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private final int[] padding = new int[4];
    private final double minZoom;
    private final double maxZoom;

    private Style style;
    private Style.OnStyleLoaded styleLoadedCallback;
    private final List<Style.OnStyleLoaded> awaitingStyle = new ArrayList<>();

    private final List<Marker> markers = new ArrayList<>();
    private final List<Marker> selectedMarkers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private long nextAnnotationId;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowCloseListener onInfoWindowCloseListener;
    private OnMarkerClickListener onMarkerClickListener;
    private View infoWindow;

    private final List<OnCameraMoveStartedListener> cameraMoveStartedListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveListener> cameraMoveListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();
    private final List<OnMoveListener> moveListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapLongClickListener> mapLongClickListeners = new CopyOnWriteArrayList<>();

    private boolean destroyed;

    GrabMap(MapView mapView, UiSettings uiSettings, GrabMapOptions options) {
        this.mapView = mapView;
        this.uiSettings = uiSettings;
        this.projection = new Projection(this);
        this.locationComponent = new LocationComponent(this);
        this.minZoom = options.getMinZoomPreference();
        this.maxZoom = options.getMaxZoomPreference();
    }

    // view

    int getWidth() {
        int width = mapView.getWidth();
        return width > 0 ? width : mapView.getResources().getDisplayMetrics().widthPixels;
    }

    int getHeight() {
        int height = mapView.getHeight();
        return height > 0 ? height : mapView.getResources().getDisplayMetrics().heightPixels;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    void onDestroy() {
        destroyed = true;
        locationComponent.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        awaitingStyle.clear();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    int[] getPadding() {
        return padding.clone();
    }

    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
                Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(bitmap));
        mainHandler.post(() -> callback.onSnapshotReady(bitmap));
    }

    // camera

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    double getMinZoomLevel() {
        return minZoom;
    }

    double getMaxZoomLevel() {
        return maxZoom;
    }

    private CameraPosition clamp(CameraPosition position) {
        double zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        return new CameraPosition(position.target, zoom, position.tilt, position.bearing);
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, null);
    }

    public void easeCamera(CameraUpdate update) {
        easeCamera(update, 300, null);
    }

    /** The stand-in does not animate: the camera takes its end position at once. */
    public void easeCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, callback);
    }

    /** As easeCamera: the camera takes its end position at once. */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, null);
    }

    private void applyCamera(CameraUpdate update, int reason, CancelableCallback callback) {
        CameraPosition next = clamp(update.getCameraPosition(this));
        for (OnCameraMoveStartedListener listener : cameraMoveStartedListeners) {
            listener.onCameraMoveStarted(reason);
        }
        cameraPosition = next;
        for (OnCameraMoveListener listener : cameraMoveListeners) {
            listener.onCameraMove();
        }
        mapView.invalidate();
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            if (callback != null) {
                callback.onFinish();
            }
            for (OnCameraIdleListener listener : cameraIdleListeners) {
                listener.onCameraIdle();
            }
        });
    }

    /** A drag on the view: moves the camera by the pixel distance, as a user gesture. */
    void scrollBy(MoveGestureDetector detector, float dx, float dy, boolean begin, boolean end) {
        if (begin) {
            for (OnMoveListener listener : moveListeners) {
                listener.onMoveBegin(detector);
            }
            for (OnCameraMoveStartedListener listener : cameraMoveStartedListeners) {
                listener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_API_GESTURE);
            }
        }
        if (dx != 0 || dy != 0) {
            PointF centre = projection.toScreenLocation(cameraPosition.target);
            LatLng target = projection.fromScreenLocation(new PointF(centre.x + dx, centre.y + dy));
            cameraPosition = new CameraPosition(target, cameraPosition.zoom, cameraPosition.tilt,
                    cameraPosition.bearing);
            for (OnMoveListener listener : moveListeners) {
                listener.onMove(detector);
            }
            for (OnCameraMoveListener listener : cameraMoveListeners) {
                listener.onCameraMove();
            }
        }
        if (end) {
            for (OnMoveListener listener : moveListeners) {
                listener.onMoveEnd(detector);
            }
            for (OnCameraIdleListener listener : cameraIdleListeners) {
                listener.onCameraIdle();
            }
        }
    }

    // style

    public void setStyle(String url) {
        setStyle(new Style.Builder().fromUrl(url), null);
    }

    public void setStyle(String url, Style.OnStyleLoaded callback) {
        setStyle(new Style.Builder().fromUrl(url), callback);
    }

    public void setStyle(Style.Builder builder) {
        setStyle(builder, null);
    }

    /** Replaces the style; it loads on the main thread's next turn (a plain background). */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        if (style != null) {
            style.clear();
        }
        style = builder.build();
        styleLoadedCallback = callback;
        mapView.loadStyle(style);
    }

    /**
     * Called by the view when a style has loaded: style callback first, then waiting callers. False
     * when the style was replaced meanwhile.
     */
    boolean onStyleLoaded(Style loaded) {
        if (loaded != style || destroyed) {
            return false;
        }
        loaded.onLoaded();
        if (styleLoadedCallback != null) {
            Style.OnStyleLoaded callback = styleLoadedCallback;
            styleLoadedCallback = null;
            callback.onStyleLoaded(loaded);
        }
        List<Style.OnStyleLoaded> waiting = new ArrayList<>(awaitingStyle);
        awaitingStyle.clear();
        for (Style.OnStyleLoaded callback : waiting) {
            callback.onStyleLoaded(loaded);
        }
        return true;
    }

    /** Calls back at once when a style has loaded, else once it has. */
    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        if (style != null && style.isFullyLoaded()) {
            onStyleLoaded.onStyleLoaded(style);
        } else {
            awaitingStyle.add(onStyleLoaded);
        }
    }

    public Style getStyle() {
        return style != null && style.isFullyLoaded() ? style : null;
    }

    // loading listeners, kept by the view

    public void addOnDidFinishLoadingMapListener(MapView.OnDidFinishLoadingMapListener listener) {
        mapView.addOnDidFinishLoadingMapListener(listener);
    }

    public void removeOnDidFinishLoadingMapListener(MapView.OnDidFinishLoadingMapListener listener) {
        mapView.removeOnDidFinishLoadingMapListener(listener);
    }

    public void addOnDidFinishLoadingStyleListener(MapView.OnDidFinishLoadingStyleListener listener) {
        mapView.addOnDidFinishLoadingStyleListener(listener);
    }

    public void removeOnDidFinishLoadingStyleListener(MapView.OnDidFinishLoadingStyleListener listener) {
        mapView.removeOnDidFinishLoadingStyleListener(listener);
    }

    public void addOnDidFailLoadingMapListener(MapView.OnDidFailLoadingMapListener listener) {
        mapView.addOnDidFailLoadingMapListener(listener);
    }

    public void removeOnDidFailLoadingMapListener(MapView.OnDidFailLoadingMapListener listener) {
        mapView.removeOnDidFailLoadingMapListener(listener);
    }

    // camera and gesture listeners

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListeners.add(listener);
    }

    public void removeOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListeners.remove(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void removeOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.remove(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.remove(listener);
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void removeOnMoveListener(OnMoveListener listener) {
        moveListeners.remove(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    public void addOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListeners.add(listener);
    }

    public void removeOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListeners.remove(listener);
    }

    /** A tap on the view: a marker under it first, else the map click listeners. */
    boolean onTap(PointF point) {
        Marker tapped = markerAt(point);
        if (tapped != null) {
            boolean handled = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(tapped);
            if (!handled) {
                selectMarker(tapped);
            }
            return true;
        }
        if (!selectedMarkers.isEmpty()) {
            deselectMarkers();
        }
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : mapClickListeners) {
            if (listener.onMapClick(latLng)) {
                return true;
            }
        }
        return false;
    }

    boolean onLongTap(PointF point) {
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapLongClickListener listener : mapLongClickListeners) {
            if (listener.onMapLongClick(latLng)) {
                return true;
            }
        }
        return false;
    }

    private Marker markerAt(PointF point) {
        float slop = 24 * mapView.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.getVisibility()) {
                continue;
            }
            PointF at = projection.toScreenLocation(marker.getPosition());
            if (Math.abs(at.x - point.x) <= slop && Math.abs(at.y - point.y) <= slop) {
                return marker;
            }
        }
        return null;
    }

    // markers

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        marker.setId(nextAnnotationId++);
        marker.setGrabMap(this);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public List<Marker> addMarkers(List<? extends MarkerOptions> markerOptionsList) {
        List<Marker> added = new ArrayList<>();
        for (MarkerOptions options : markerOptionsList) {
            added.add(addMarker(options));
        }
        return added;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void removeMarker(Marker marker) {
        if (selectedMarkers.contains(marker)) {
            deselectMarker(marker);
        }
        markers.remove(marker);
        mapView.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        this.onInfoWindowCloseListener = listener;
    }

    /** Selects one marker (deselecting others) and shows the adapter's info window over it. */
    public void selectMarker(Marker marker) {
        if (selectedMarkers.contains(marker)) {
            return;
        }
        deselectMarkers();
        selectedMarkers.add(marker);
        if (infoWindowAdapter != null) {
            View view = infoWindowAdapter.getInfoWindow(marker);
            if (view != null) {
                infoWindow = view;
                PointF at = projection.toScreenLocation(marker.getPosition());
                mapView.showInfoWindow(view, at);
            }
        }
    }

    public void deselectMarker(Marker marker) {
        if (!selectedMarkers.remove(marker)) {
            return;
        }
        if (infoWindow != null) {
            mapView.hideInfoWindow(infoWindow);
            infoWindow = null;
        }
        if (onInfoWindowCloseListener != null) {
            onInfoWindowCloseListener.onInfoWindowClose(marker);
        }
    }

    private void deselectMarkers() {
        for (Marker marker : new ArrayList<>(selectedMarkers)) {
            deselectMarker(marker);
        }
    }

    // circles

    public Circle addCircle(CircleOptions circleOptions) {
        Circle circle = circleOptions.getCircle();
        circle.setId(nextAnnotationId++);
        circle.setGrabMap(this);
        circles.add(circle);
        mapView.invalidate();
        return circle;
    }

    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    public void removeCircle(Circle circle) {
        circles.remove(circle);
        mapView.invalidate();
    }

    // callback types

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMoveListener {
        void onMoveBegin(MoveGestureDetector detector);

        void onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        boolean onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
