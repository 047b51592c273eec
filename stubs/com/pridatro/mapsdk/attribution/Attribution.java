// Stand-in for the map engine's map data attribution (engine not in this project).
package com.pridatro.mapsdk.attribution;

public class Attribution {
    private final String title;
    private final String url;

    public Attribution(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Attribution)) return false;
        Attribution other = (Attribution) o;
        return title.equals(other.title) && url.equals(other.url);
    }

    @Override
    public int hashCode() {
        return 31 * title.hashCode() + url.hashCode();
    }
}
