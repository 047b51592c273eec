// Stand-in for the map engine's line layer (engine not in this project): keeps its properties.
package com.pridatro.mapsdk.style.layers;

public class LineLayer extends Layer {
    public LineLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public LineLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
