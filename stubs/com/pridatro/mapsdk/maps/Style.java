// Stand-in for the map engine's style (engine not in this project): keeps the sources, layers and
// images the code adds, in order, and gives them back. Nothing is drawn from it.
package com.pridatro.mapsdk.maps;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.pridatro.mapsdk.external.StyleBugFixHelper;
import com.pridatro.mapsdk.style.layers.CannotAddLayerException;
import com.pridatro.mapsdk.style.layers.Layer;
import com.pridatro.mapsdk.style.sources.CannotAddSourceException;
import com.pridatro.mapsdk.style.sources.Source;
import com.pridatro.mapsdk.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {
    private final Builder builder;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private boolean fullyLoaded;

    Style(Builder builder) {
        this.builder = builder;
    }

    /** Called by the map once the style has loaded. */
    void onLoaded() {
        fullyLoaded = true;
    }

    void clear() {
        fullyLoaded = false;
        sources.clear();
        layers.clear();
        images.clear();
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    public String getUri() {
        return builder.styleUri;
    }

    // sources

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            throw new CannotAddSourceException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
        StyleBugFixHelper.getInstance().onAddSource(source.getId());
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    public boolean removeSource(String sourceId) {
        for (Layer layer : layers) {
            if (sourceId.equals(layer.getSourceId())) {
                // A source in use by a layer stays, as in the engine.
                return false;
            }
        }
        boolean removed = sources.remove(sourceId) != null;
        if (removed) {
            StyleBugFixHelper.getInstance().onRemoveSource(sourceId);
        }
        return removed;
    }

    // layers

    public void addLayer(Layer layer) {
        if (getLayer(layer.getId()) != null) {
            throw new CannotAddLayerException("Layer " + layer.getId() + " already exists");
        }
        layers.add(layer);
    }

    private int indexOf(String layerId) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getId().equals(layerId)) {
                return i;
            }
        }
        return -1;
    }

    public Layer getLayer(String id) {
        int index = indexOf(id);
        return index < 0 ? null : layers.get(index);
    }

    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public boolean removeLayer(String layerId) {
        int index = indexOf(layerId);
        if (index < 0) {
            return false;
        }
        layers.remove(index);
        return true;
    }

    // images

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public void addImage(String name, Drawable drawable) {
        images.put(name, BitmapUtils.getBitmapFromDrawable(drawable));
    }

    public Bitmap getImage(String id) {
        return images.get(id);
    }

    public void removeImage(String name) {
        images.remove(name);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {
        private String styleUri;

        public Builder fromUrl(String url) {
            this.styleUri = url;
            return this;
        }

        Style build() {
            return new Style(this);
        }
    }
}
