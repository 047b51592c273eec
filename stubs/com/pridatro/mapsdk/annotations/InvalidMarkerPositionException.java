// Stand-in for the map engine's error for a marker without a position (engine not in this project).
package com.pridatro.mapsdk.annotations;

public class InvalidMarkerPositionException extends RuntimeException {
    public InvalidMarkerPositionException() {
        super("Adding an invalid Marker to a Map. Missing the required position field.");
    }
}
