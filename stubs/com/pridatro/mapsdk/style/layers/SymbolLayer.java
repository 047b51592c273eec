// Stand-in for the map engine's symbol layer (engine not in this project): keeps its properties.
package com.pridatro.mapsdk.style.layers;

public class SymbolLayer extends Layer {
    public SymbolLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public SymbolLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
