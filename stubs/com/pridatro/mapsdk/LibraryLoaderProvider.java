// Stand-in for the map engine's library loader provider type (engine not in this project).
package com.pridatro.mapsdk;

public interface LibraryLoaderProvider {
    LibraryLoader getDefaultLibraryLoader();
}
