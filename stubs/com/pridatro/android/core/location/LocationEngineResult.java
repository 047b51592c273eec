// Stand-in for the map engine's location result (engine not in this project): one or more fixes,
// newest last.
package com.pridatro.android.core.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationEngineResult {
    private final List<Location> locations;

    private LocationEngineResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    public static LocationEngineResult create(Location location) {
        List<Location> locations = new ArrayList<>();
        if (location != null) {
            locations.add(location);
        }
        return new LocationEngineResult(locations);
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
