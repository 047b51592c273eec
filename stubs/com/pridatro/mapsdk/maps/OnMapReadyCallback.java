// Stand-in for the map engine's ready callback (engine not in this project).
package com.pridatro.mapsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(GrabMap grabMap);
}
