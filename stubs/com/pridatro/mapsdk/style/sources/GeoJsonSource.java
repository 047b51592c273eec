// Stand-in for the map engine's GeoJSON source (engine not in this project): keeps the features it
// is given (mapbox-sdk-geojson types) and gives them back.
package com.pridatro.mapsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.pridatro.mapsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {
    private volatile FeatureCollection featureCollection = FeatureCollection.fromFeatures(new ArrayList<Feature>());

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        setGeoJson(feature);
    }

    public GeoJsonSource(String id, Geometry geometry) {
        super(id);
        setGeoJson(geometry);
    }

    public GeoJsonSource(String id, String geoJson) {
        super(id);
        setGeoJson(geoJson);
    }

    public void setGeoJson(FeatureCollection features) {
        featureCollection = features != null ? features
                : FeatureCollection.fromFeatures(new ArrayList<Feature>());
    }

    public void setGeoJson(Feature feature) {
        featureCollection = FeatureCollection.fromFeatures(Collections.singletonList(feature));
    }

    public void setGeoJson(Geometry geometry) {
        setGeoJson(Feature.fromGeometry(geometry));
    }

    /** Accepts a FeatureCollection, a Feature or a bare geometry as JSON. */
    public void setGeoJson(String json) {
        if (json.contains("\"FeatureCollection\"")) {
            setGeoJson(FeatureCollection.fromJson(json));
        } else if (json.contains("\"Feature\"")) {
            setGeoJson(Feature.fromJson(json));
        } else {
            setGeoJson(Feature.fromJson("{\"type\":\"Feature\",\"geometry\":" + json + "}"));
        }
    }

    /** The features held; a filter expression is not applied by this stand-in and must be null. */
    public List<Feature> querySourceFeatures(Expression filter) {
        if (filter != null) {
            throw new UnsupportedOperationException("filters are not evaluated by the map stand-in");
        }
        List<Feature> features = featureCollection.features();
        return features == null ? new ArrayList<Feature>() : new ArrayList<>(features);
    }
}
