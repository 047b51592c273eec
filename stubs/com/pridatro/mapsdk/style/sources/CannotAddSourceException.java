// Stand-in for the map engine's error when a source id is already in the style (engine not in this
// project).
package com.pridatro.mapsdk.style.sources;

public class CannotAddSourceException extends RuntimeException {
    public CannotAddSourceException(String message) {
        super(message);
    }
}
