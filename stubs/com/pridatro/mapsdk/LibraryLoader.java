// Stand-in for the map engine's native library loader type (engine not in this project).
package com.pridatro.mapsdk;

public abstract class LibraryLoader {
    public abstract void load(String name) throws Throwable;
}
