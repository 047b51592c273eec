// Stand-in for the map engine's error when a layer id is already in the style (engine not in this
// project).
package com.pridatro.mapsdk.style.layers;

public class CannotAddLayerException extends RuntimeException {
    public CannotAddLayerException(String message) {
        super(message);
    }
}
