// Stand-in for the map engine's style source (engine not in this project).
package com.pridatro.mapsdk.style.sources;

public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
