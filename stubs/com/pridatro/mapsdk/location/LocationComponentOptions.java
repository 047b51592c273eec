// Stand-in for the map engine's location component options (engine not in this project).
package com.pridatro.mapsdk.location;

import android.content.Context;

public class LocationComponentOptions {
    private final Integer foregroundTintColor;
    private final Integer foregroundStaleTintColor;

    private LocationComponentOptions(Builder builder) {
        foregroundTintColor = builder.foregroundTintColor;
        foregroundStaleTintColor = builder.foregroundStaleTintColor;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public Integer foregroundTintColor() {
        return foregroundTintColor;
    }

    public Integer foregroundStaleTintColor() {
        return foregroundStaleTintColor;
    }

    public static final class Builder {
        private Integer foregroundTintColor;
        private Integer foregroundStaleTintColor;

        public Builder foregroundTintColor(Integer color) {
            this.foregroundTintColor = color;
            return this;
        }

        public Builder foregroundStaleTintColor(Integer color) {
            this.foregroundStaleTintColor = color;
            return this;
        }

        public LocationComponentOptions build() {
            return new LocationComponentOptions(this);
        }
    }
}
