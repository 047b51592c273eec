// Stand-in for the map engine's location component (engine not in this project): once activated it
// asks its LocationEngine for the last and the updated positions, keeps the newest, and in a
// tracking camera mode moves the map's camera to it. It draws no puck.
package com.pridatro.mapsdk.location;

import android.location.Location;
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
        if (locationEngine == null) {
            return;
        }
        if (enabled && !updating && !grabMap.isDestroyed()) {
            updating = true;
            locationEngine.requestLocationUpdates(locationEngineRequest, callback, Looper.getMainLooper());
        } else if (!enabled && updating) {
            updating = false;
            locationEngine.removeLocationUpdates(callback);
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
        if (updating && locationEngine != null) {
            locationEngine.removeLocationUpdates(callback);
        }
        updating = false;
    }
}
