/*
 * Measures the UI thread's frame rate while running: a Choreographer frame callback posts itself
 * again each frame, hands the frame time in milliseconds to the Stutter, and counts frames in a
 * window of at least one second. Each closed window gives one fps sample to AverageFPS. start and
 * stop switch the running flag and add or remove the callback on the main thread.
 */
package com.pridatro.mapsdk.scribe.metrics.smoothness;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

/**
 * UI thread frame rate: between start and stop every frame the Choreographer draws is counted and
 * fed to the stutter, and each full second gives one fps sample.
 */
public class UIAverageFPS {
    private static final long ONE_SECOND_NANOS = 1_000_000_000L;

    private final AverageFPS averageFPS = new AverageFPS();
    private final Stutter stutter = new Stutter();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;
    private long windowStartNanos = -1;
    private int framesInWindow;

    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (!running) {
                return;
            }
            onFrame(frameTimeNanos);
            // Choreographer runs a posted callback once, so each frame posts it again for the next
            // one.
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    void onFrame(long frameTimeNanos) {
        stutter.onFrame(frameTimeNanos / 1_000_000L);
        if (windowStartNanos < 0) {
            windowStartNanos = frameTimeNanos;
            framesInWindow = 0;
            return;
        }
        framesInWindow++;
        long elapsed = frameTimeNanos - windowStartNanos;
        if (elapsed >= ONE_SECOND_NANOS) {
            // For example, 60 frames over 1.002 s give 60 / 1.002 ≈ 59.9 fps; the closing frame
            // starts the next window with no frames counted.
            averageFPS.mark((float) (framesInWindow * (double) ONE_SECOND_NANOS / elapsed));
            windowStartNanos = frameTimeNanos;
            framesInWindow = 0;
        }
    }

    /**
     * Frames are counted on the main thread, whichever thread calls this.
     */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        // If stop runs before this posted task does, running is false and no callback is
        // registered.
        mainHandler.post(() -> {
            if (running) {
                // The window restarts, so the time spent stopped does not become part of a window.
                windowStartNanos = -1;
                Choreographer.getInstance().postFrameCallback(frameCallback);
            }
        });
    }

    public void stop() {
        running = false;
        stutter.stop();
        mainHandler.post(() -> Choreographer.getInstance().removeFrameCallback(frameCallback));
    }

    public float getAverageFPS() {
        return averageFPS.getAvgFPS();
    }

    public int getFpsCount() {
        return averageFPS.getCount();
    }

    public Stutter getStutter() {
        return stutter;
    }

    public void reset() {
        averageFPS.reset();
        stutter.reset();
        windowStartNanos = -1;
        framesInWindow = 0;
    }
}
