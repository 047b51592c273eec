/*
 * Checks the order of a MapView's load callbacks and how GrabLocaleManager sets label text on
 * chosen layers. The test gets the map, sets a style from a URL inside getMapAsync and adds three
 * layers in the style callback. It asserts the callback order and that a map-view load event was
 * tracked. It then targets two layers with a vi-VN GrabLocaleManager, switches the country code
 * from VN to SG, and checks each layer's text-field.
 */
package com.pridatro.mapsdk.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.pridatro.mapsdk.MapSdkTestSupport;
import com.pridatro.mapsdk.maps.GrabMap;
import com.pridatro.mapsdk.maps.GrabMapOptions;
import com.pridatro.mapsdk.maps.MapView;
import com.pridatro.mapsdk.maps.Style;
import com.pridatro.mapsdk.scribe.MapScribeConstants;
import com.pridatro.mapsdk.style.layers.LineLayer;
import com.pridatro.mapsdk.style.layers.SymbolLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrabLocaleManagerMapTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void mapGetsReadyLoadsStyleAndLocaleManagerSetsLabelTextOnTargetLayers() {
        MapSdkTestSupport.RecordingScribe scribe = MapSdkTestSupport.init(context);
        List<String> calls = new ArrayList<>();
        MapView mapView = new MapView(context, new GrabMapOptions());
        mapView.addOnDidFinishLoadingStyleListener(() -> calls.add("style-listener"));
        mapView.addOnDidFinishLoadingMapListener(() -> calls.add("map-loaded"));
        GrabMap[] ready = new GrabMap[1];
        mapView.getMapAsync(map -> {
            ready[0] = map;
            map.setStyle(new Style.Builder().fromUrl("https://maps.example/style.json"), style -> {
                calls.add("style-loaded:" + style.getUri());
                style.addLayer(new SymbolLayer("poi-label", "composite"));
                style.addLayer(new SymbolLayer("road-label", "composite"));
                style.addLayer(new LineLayer("road", "composite"));
            });
        });
        shadowOf(Looper.getMainLooper()).idle();

        // The setStyle callback is expected to run before the style-finished listener, and both
        // before the map-loaded listener, even though the listeners were added first.
        assertEquals("[style-loaded:https://maps.example/style.json, style-listener, map-loaded]", calls.toString());
        assertTrue(scribe.eventKeys.contains(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_VIEW_LOAD));

        GrabLocaleManager localeManager = new GrabLocaleManager(ready[0], "vi-VN");
        // road is named here but is a LineLayer, and road-label is a SymbolLayer left out of the
        // list. The asserts expect neither to get a text-field; only poi-label does.
        localeManager.setTargetLayers("poi-label,road");
        localeManager.setCountryCode("VN");
        Style style = ready[0].getStyle();
        assertEquals("{name}", style.getLayer("poi-label").getProperty("text-field").getValue());
        assertNull(style.getLayer("road-label").getProperty("text-field"));
        assertNull(style.getLayer("road").getProperty("text-field"));

        // With VN the label is {name} alone. With SG it becomes {name_en} and {name} split by a
        // newline, so changing the country code rewrites a layer that was already set.
        localeManager.setCountryCode("SG");
        assertEquals("{name_en}\n{name}", style.getLayer("poi-label").getProperty("text-field").getValue());
    }
}
