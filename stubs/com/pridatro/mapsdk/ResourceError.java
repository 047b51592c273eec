// Stand-in for the map engine's resource error (engine not in this project): a resource that could
// not be loaded, by url and reason.
package com.pridatro.mapsdk;

public class ResourceError {
    public final String url;
    public final String reason;

    public ResourceError(String url, String reason) {
        this.url = url;
        this.reason = reason;
    }
}
