/*
 * Checks under Robolectric that CameraRecorder writes camera moves to a file in the app's files
 * folder and that CameraReplayer plays them back on a second map in the same order. The main test
 * moves one map three times while recording and waits for the recorder's pool to finish. It then
 * reads the file's non-empty lines, replays them into a fresh map and collects each position that
 * map's camera-move listener sees. A second test expects startRecord to throw
 * IllegalStateException when initialise was never called.
 */
package com.pridatro.mapsdk.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.pridatro.mapsdk.MapExecutors;
import com.pridatro.mapsdk.MapSdkTestSupport;
import com.pridatro.mapsdk.camera.CameraPosition;
import com.pridatro.mapsdk.camera.CameraUpdateFactory;
import com.pridatro.mapsdk.geometry.LatLng;
import com.pridatro.mapsdk.maps.GrabMap;
import com.pridatro.mapsdk.maps.GrabMapOptions;
import com.pridatro.mapsdk.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraRecorderReplayerTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * The map is read only after the main looper has been idled, where getMapAsync's callback is
     * expected to have run. The one-element array lets the lambda store the map for this method to
     * return.
     */
    private GrabMap newMap() {
        MapView mapView = new MapView(context, new GrabMapOptions());
        GrabMap[] map = new GrabMap[1];
        mapView.getMapAsync(grabMap -> map[0] = grabMap);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static CameraPosition position(double lat, double lng, double zoom, double bearing, double tilt) {
        return new CameraPosition.Builder().target(new LatLng(lat, lng)).zoom(zoom).bearing(bearing).tilt(tilt).build();
    }

    @Test
    public void recordedMovesAreWrittenAsJsonLinesAndReplayedInOrder() throws Exception {
        MapSdkTestSupport.init(context);
        GrabMap recordedMap = newMap();
        CameraRecorder recorder = new CameraRecorder(context);
        recorder.initialise(recordedMap);
        recorder.startRecord();
        List<CameraPosition> moves = new ArrayList<>();
        moves.add(position(1.3, 103.8, 14, 0, 0));
        moves.add(position(1.31, 103.81, 15, 90, 20));
        moves.add(position(1.32, 103.82, 16, 180, 40));
        for (CameraPosition move : moves) {
            recordedMap.moveCamera(CameraUpdateFactory.newCameraPosition(move));
        }
        recorder.stopRecord();
        // Shutting down and awaiting the pool means all work the recorder queued there has ended
        // before the file is read.
        recorder.fixedThreadPool.shutdown();
        assertTrue(recorder.fixedThreadPool.awaitTermination(5, TimeUnit.SECONDS));

        File file = new File(context.getFilesDir(), recorder.recordFileName);
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        // Three moves yield one non-empty line. The test expects that line to hold the second move
        // (1.31, 103.81, zoom 15.0) under the keys "a", "o" and "z".
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).contains("\"a\":1.31,\"o\":103.81,\"z\":15.0"));

        GrabMap replayMap = newMap();
        List<CameraPosition> replayed = new ArrayList<>();
        replayMap.addOnCameraMoveListener(() -> replayed.add(replayMap.getCameraPosition()));
        CameraReplayer replayer = new CameraReplayer(context, new Handler(Looper.getMainLooper()));
        replayer.initialise(replayMap);
        replayer.replay(recorder.recordFileName);
        // The test awaits a task queued on MapExecutors.diskIO() after replay(), and relies on it
        // running only after any disk work that replay() queued before it.
        CountDownLatch loaded = new CountDownLatch(1);
        MapExecutors.diskIO().execute(loaded::countDown);
        assertTrue(loaded.await(20, TimeUnit.SECONDS));
        // The replayer was given a Handler on the main looper, so advancing that looper's clock by
        // ten seconds lets its posted steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // CameraPosition equality over all three moves means the replay must restore zoom, bearing
        // and tilt as well as the target. The replayer must also have stopped by itself.
        assertEquals(moves, replayed);
        assertFalse(replayer.isReplaying());
    }

    @Test(expected = IllegalStateException.class)
    public void recordingBeforeInitialiseIsRefused() {
        new CameraRecorder(context).startRecord();
    }
}
