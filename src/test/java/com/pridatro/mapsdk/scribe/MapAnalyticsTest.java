/*
 * Checks what AnalyticsManager passes on to the scribe. A map-load event gains common fields, an
 * HTTP cancel event is dropped, and HTTP success events are sampled by the scribeRandomPercentage
 * config. setUp re-runs MapSdkTestSupport.init so each test reads a new RecordingScribe.
 */
package com.pridatro.mapsdk.scribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.pridatro.mapsdk.MapSdkTestSupport;
import com.pridatro.mapsdk.MapSdkTestSupport.RecordingScribe;
import com.pridatro.mapsdk.external.GrabPatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapAnalyticsTest {
    private RecordingScribe scribe;
    private final AnalyticsManager analyticsManager = AnalyticsManagerProvider.getAnalyticsManager();

    @Before
    public void setUp() {
        scribe = MapSdkTestSupport.init(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void mapEventPassesFiltersAndGetsCommonInfo() {
        GrabPatch.saveCurrentPageName("TaskMap");
        analyticsManager.trackMapLoaded(1234);

        Map<String, String> value = scribe.last(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_VIEW_LOAD);
        assertNotNull(value);
        assertEquals("1234", value.get("cost"));
        // sdkname, page_name and device_level are not passed to trackMapLoaded, so the test
        // expects them to be added. page_name comes from saveCurrentPageName above.
        assertEquals("0.9.5.0", value.get("sdkname"));
        assertEquals("TaskMap", value.get("page_name"));
        assertTrue(value.containsKey("device_level"));
    }

    @Test
    public void ignoredEventNeverReachesOnTrack() {
        analyticsManager.trackHttpCancel(3, "/tiles/1/2/3", "cancelled");

        assertFalse(scribe.eventKeys.contains(MapScribeConstants.EventKeys.GRABMAP_HTTP_CANCEL));
    }

    @Test
    public void httpResultsAreSampledByConfiguredPercentage() {
        // At 0 percent no success event may pass and at 100 every one must, which keeps the
        // sampling test deterministic.
        GrabPatch.init(ApplicationProvider.getApplicationContext(), "{\"scribeRandomPercentage\":0}", analyticsManager);
        analyticsManager.trackHttpSuccess("/style.json", 10, 200, 1, false);
        assertFalse(scribe.eventKeys.contains(MapScribeConstants.EventKeys.GRABMAP_HTTP_SUCCESS));

        GrabPatch.init(ApplicationProvider.getApplicationContext(), "{\"scribeRandomPercentage\":100}", analyticsManager);
        analyticsManager.trackHttpSuccess("/style.json", 10, 200, 1, false);
        assertTrue(scribe.eventKeys.contains(MapScribeConstants.EventKeys.GRABMAP_HTTP_SUCCESS));
    }
}
