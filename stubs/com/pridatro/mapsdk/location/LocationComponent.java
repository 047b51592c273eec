// Stand-in for the map engine's location component (engine not in this project): once activated it
// asks its LocationEngine (given none, the device's own GPS provider through the platform
// LocationManager) for the last and the updated positions, keeps the newest, and in a tracking
// camera mode moves the map's camera to it. It draws no puck.
package com.pridatro.mapsdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.pridatro.android.core.location.LocationEngine;
import com.pridatro.android.core.location.LocationEngineCallback;
import com.pridatro.android.core.location.LocationEngineRequest;
import com.pridatro.android.core.location.LocationEngineResult;
import com.pridatro.mapsdk.camera.CameraPosition;
import com.pridatro.mapsdk.camera.CameraUpdateFactory;
import com.pridatro.mapsdk.geometry.LatLng;
import com.pridatro.mapsdk.maps.GrabMap;

public final class LocationComponent {
    private static final long DEFAULT_INTERVAL_MILLIS = 1000;

    private final GrabMap grabMap;
    private LocationEngine locationEngine;
    private LocationEngineRequest locationEngineRequest;
    private LocationManager locationManager;
    private boolean activated;
    private boolean enabled;
    private boolean updating;
    private int cameraMode = CameraMode.NONE;
    private int renderMode = RenderMode.NORMAL;
    private Location lastKnownLocation;

    private final LocationEngineCallback<LocationEngineResult> callback =
            new LocationEngineCallback<LocationEngineResult>() {
                @Override
                public void onSuccess(LocationEngineResult result) {
                    Location location = result == null ? null : result.getLastLocation();
                    if (location != null) {
                        onLocation(location);
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                }
            };

    private final LocationListener deviceListener = this::onLocation;

    public LocationComponent(GrabMap grabMap) {
        this.grabMap = grabMap;
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        locationEngine = options.locationEngine();
        locationEngineRequest = options.locationEngineRequest() != null ? options.locationEngineRequest()
                : new LocationEngineRequest.Builder(DEFAULT_INTERVAL_MILLIS)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY).build();
        activated = true;
        if (locationEngine != null) {
            locationEngine.getLastLocation(callback);
        } else {
            locationManager = (LocationManager) options.context().getSystemService(Context.LOCATION_SERVICE);
            try {
                Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (last != null) {
                    onLocation(last);
                }
            } catch (SecurityException ignored) {
                // Without the location permission the device gives no position.
            }
        }
        updateEngine();
    }

    public boolean isLocationComponentActivated() {
        return activated;
    }

    private void checkActivated() {
        if (!activated) {
            throw new IllegalStateException("The LocationComponent has to be activated with one of the "
                    + "LocationComponent#activateLocationComponent overloads before any other methods are invoked.");
        }
    }

    public void setLocationComponentEnabled(boolean isEnabled) {
        checkActivated();
        enabled = isEnabled;
        updateEngine();
    }

    public boolean isLocationComponentEnabled() {
        checkActivated();
        return enabled;
    }

    private void updateEngine() {
        if (locationEngine == null && locationManager == null) {
            return;
        }
        if (enabled && !updating && !grabMap.isDestroyed()) {
            updating = true;
            if (locationEngine != null) {
                locationEngine.requestLocationUpdates(locationEngineRequest, callback, Looper.getMainLooper());
            } else {
                try {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            locationEngineRequest.getInterval(), 0, deviceListener, Looper.getMainLooper());
                } catch (SecurityException ignored) {
                    updating = false;
                }
            }
        } else if (!enabled && updating) {
            removeUpdates();
        }
    }

    private void removeUpdates() {
        updating = false;
        if (locationEngine != null) {
            locationEngine.removeLocationUpdates(callback);
        } else {
            locationManager.removeUpdates(deviceListener);
        }
    }

    public void setCameraMode(int cameraMode) {
        checkActivated();
        this.cameraMode = cameraMode;
        if (lastKnownLocation != null) {
            followLocation(lastKnownLocation);
        }
    }

    public int getCameraMode() {
        checkActivated();
        return cameraMode;
    }

    public void setRenderMode(int renderMode) {
        checkActivated();
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        checkActivated();
        return renderMode;
    }

    /** The newest fix the engine gave, or null (also before activation). */
    public Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    private void onLocation(Location location) {
        lastKnownLocation = location;
        followLocation(location);
    }

    private void followLocation(Location location) {
        if (enabled && CameraMode.isTracking(cameraMode) && !grabMap.isDestroyed()) {
            CameraPosition.Builder builder = new CameraPosition.Builder().target(new LatLng(location));
            if (cameraMode == CameraMode.TRACKING_GPS_NORTH) {
                builder.bearing(0);
            } else if (cameraMode == CameraMode.TRACKING_GPS && location.hasBearing()) {
                builder.bearing(location.getBearing());
            }
            grabMap.moveCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
        }
    }

    public void onDestroy() {
        if (updating) {
            removeUpdates();
        }
    }
}
