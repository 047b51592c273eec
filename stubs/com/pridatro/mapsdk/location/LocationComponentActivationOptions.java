// Stand-in for the map engine's location component activation options (engine not in this
// project).
package com.pridatro.mapsdk.location;

import android.content.Context;

import com.pridatro.android.core.location.LocationEngine;
import com.pridatro.android.core.location.LocationEngineRequest;
import com.pridatro.mapsdk.maps.Style;

public class LocationComponentActivationOptions {
    private final Context context;
    private final Style style;
    private final LocationEngine locationEngine;
    private final LocationEngineRequest locationEngineRequest;
    private final LocationComponentOptions locationComponentOptions;

    private LocationComponentActivationOptions(Builder builder) {
        context = builder.context;
        style = builder.style;
        locationEngine = builder.locationEngine;
        locationEngineRequest = builder.locationEngineRequest;
        locationComponentOptions = builder.locationComponentOptions;
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(context, style);
    }

    public Context context() {
        return context;
    }

    public Style style() {
        return style;
    }

    public LocationEngine locationEngine() {
        return locationEngine;
    }

    public LocationEngineRequest locationEngineRequest() {
        return locationEngineRequest;
    }

    public LocationComponentOptions locationComponentOptions() {
        return locationComponentOptions;
    }

    public static class Builder {
        private final Context context;
        private final Style style;
        private LocationEngine locationEngine;
        private LocationEngineRequest locationEngineRequest;
        private LocationComponentOptions locationComponentOptions;

        public Builder(Context context, Style style) {
            this.context = context;
            this.style = style;
        }

        public Builder locationEngine(LocationEngine locationEngine) {
            this.locationEngine = locationEngine;
            return this;
        }

        public Builder locationEngineRequest(LocationEngineRequest request) {
            this.locationEngineRequest = request;
            return this;
        }

        public Builder locationComponentOptions(LocationComponentOptions options) {
            this.locationComponentOptions = options;
            return this;
        }

        public LocationComponentActivationOptions build() {
            if (style == null) {
                throw new IllegalArgumentException("Style in LocationComponentActivationOptions is null. Make sure the "
                        + "Style object isn't null. Wait for the map to fully load before passing the Style "
                        + "object to LocationComponentActivationOptions.");
            }
            if (!style.isFullyLoaded()) {
                throw new IllegalArgumentException("Style in LocationComponentActivationOptions isn't fully loaded. Wait "
                        + "for the map to fully load before passing the Style object to "
                        + "LocationComponentActivationOptions.");
            }
            return new LocationComponentActivationOptions(this);
        }
    }
}
