/*
 * Checks how crashes are routed to the recording scribe that MapSdkTestSupport.init returns, after
 * each test installs it. A worker thread throws, and join waits for it to end. The JVM runs the
 * uncaught-exception handler on the dying thread before the thread ends, so the event is in place
 * once join returns. A throw from map SDK code yields a map crash event carrying a JSON tombstone
 * and log files. A throw from plain app code yields no such event.
 */
package com.pridatro.gcrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.pridatro.mapsdk.MapSdkTestSupport;
import com.pridatro.mapsdk.external.CameraRecorder;
import com.pridatro.mapsdk.scribe.MapScribeConstants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashCaptureTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void workerThreadCrashInMapCodeBecomesMapCrashEvent() throws Exception {
        MapSdkTestSupport.RecordingScribe scribe = MapSdkTestSupport.init(context);

        // The recorder is used before initialise, so startRecord throws inside the map SDK.
        Thread worker = new Thread(() -> new CameraRecorder(context).startRecord(), "map-worker");
        worker.start();
        worker.join();

        Map<String, String> event = scribe.last(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_CRASH);
        assertNotNull(event);
        assertEquals("0", event.get("error_type"));
        // error_info holds a JSON string; its keys, including ones with spaces, are read as
        // written.
        JSONObject tombstone = new JSONObject(event.get("error_info"));
        assertEquals("java", tombstone.getString("Crash type"));
        // The tombstone names the thread that crashed, taken from the name given to the Thread.
        assertEquals("map-worker", tombstone.getString("tname"));
        assertTrue(tombstone.getString("java stacktrace").contains("CameraRecorder.validateState"));

        // listFiles gives null when the directory is missing, which the following assert rules
        // out.
        File[] files = GCrash.getLogDir().listFiles();
        assertNotNull(files);
        assertTrue(files.length > 0);
    }

    @Test
    public void crashOutsideEveryComponentReachesNoFilter() throws Exception {
        MapSdkTestSupport.RecordingScribe scribe = MapSdkTestSupport.init(context);

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("app bug");
        }, "app-worker");
        worker.start();
        worker.join();

        // The lambda's stack holds only test code, so no map crash event is recorded.
        assertNull(scribe.last(MapScribeConstants.EventKeys.GRABMAP_STATE_MAP_CRASH));
    }
}
