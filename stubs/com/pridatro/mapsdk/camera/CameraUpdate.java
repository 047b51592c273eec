// Stand-in for the map engine's camera update (engine not in this project): computes the camera
// position that results from applying it to a map.
package com.pridatro.mapsdk.camera;

import com.pridatro.mapsdk.maps.GrabMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(GrabMap grabMap);
}
