/*
 * Plays back a file written by the camera recorder on a map set through initialise. replay parses
 * each non-empty line as a page on the disk IO executor, queues the samples, then moves to the
 * handler's thread. There startSimulate applies one sample per step, each after that sample's
 * recorded delay, until the queue runs out, the map is destroyed or stop is called.
 */
package com.pridatro.mapsdk.external;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridatro.mapsdk.MapExecutors;
import com.pridatro.mapsdk.camera.CameraPosition;
import com.pridatro.mapsdk.geometry.LatLng;
import com.pridatro.mapsdk.maps.GrabMap;
import com.pridatro.mapsdk.utils.FileUtils;

import java.util.LinkedList;

public class CameraReplayer {
    final        Gson                     gson                    = new Gson();
    final        Context                  context;
    final        Handler                  handler;
    final        LinkedList<CameraWrapper> cameraWrappers          = new LinkedList<>();
    GrabMap grabMap;
    Runnable runnable;
    boolean                               isReplaying;
    long                                  lastTime                = 0;
    /**
     * Constructs a new CameraReplayer.
     */
    public CameraReplayer(Context context, Handler mainHandler) {
        this.context = context;
        this.handler = mainHandler;
    }

    public void initialise(GrabMap grabMap) {
        this.grabMap = grabMap;
    }

    public void replay(String path) {
        validateState("replay");
        isReplaying = true;
        MapExecutors.diskIO().execute(() -> {
            String[] contentLines = getContentLines(path);
            for (int i = 0; i < contentLines.length; i++) {
                if (TextUtils.isEmpty(contentLines[i])) {
                    continue;
                }
                CameraWrapperPage page = gson.fromJson(contentLines[i], CameraWrapperPage.class);
                // Samples from all pages join one queue in file order; the page start timestamps
                // play no part in timing.
                cameraWrappers.addAll(page.cameraWrapperList);
            }

            // If stop ran while the file was loading, the parsed samples are dropped instead of
            // played.
            handler.post(() -> {
                if (isReplaying) {
                    startSimulate();
                } else {
                    cameraWrappers.clear();
                }
            });
        });
    }

    public void stop() {
        isReplaying = false;
        cameraWrappers.clear();
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public boolean isReplaying() {
        return isReplaying;
    }

    void startSimulate() {
        // Ends the chain and clears isReplaying when nothing is left or the map is gone, so an
        // empty file finishes at once.
        if (cameraWrappers.size() == 0 || grabMap == null || grabMap.isDestroyed()) {
            isReplaying = false;
            return;
        }
        CameraWrapper cameraWrapper = cameraWrappers.pollFirst();

        final CameraPosition position = new CameraPosition.Builder()
                .target((new LatLng(cameraWrapper.latitude, cameraWrapper.longitude)))
                .tilt(cameraWrapper.tilt)
                .zoom(cameraWrapper.zoom)
                .bearing(cameraWrapper.bearing)
                .build();
        lastTime = cameraWrapper.relativeTime;

        // Each step schedules the next, so delays add up: delays of 0, 100 and 250 apply positions
        // at 0, 100 and 350 ms after playback starts.
        runnable = () -> {
            if (grabMap == null || grabMap.isDestroyed()) {
                return;
            }
            grabMap.setCameraPosition(position);
            startSimulate();
        };

        // Kept in runnable so stop can remove the pending step from the handler.
        handler.postDelayed(runnable, cameraWrapper.delay);
    }

    void validateState(String methodName) {
        if (grabMap == null) {
            throw new IllegalStateException(String.format("Calling %s before the replayer is initialised.", methodName));
        }
    }

    String[] getContentLines(String path) {
        return FileUtils.getContentLines(this.context, path);
    }
}
