package com.pridatro.mapsdk.scribe.metrics.smoothness;

import android.os.SystemClock;

/**
 * Jank from the gaps between frames: each updateFps marks one frame. A frame is a jank when its gap
 * is more than twice the mean of the three gaps before it and longer than JANK_MS, and a big jank
 * when it is also longer than BIG_JANK_MS. The stutter value is the time spent in janks over the
 * time measured, from the first frame to the last (or to stop).
 */
public class Stutter {
    static final long JANK_MS = 84;
    static final long BIG_JANK_MS = 125;
    private static final int HISTORY = 3;

    private final long[] history = new long[HISTORY];
    private int historySize;
    /**
     * -1 means unset; all times are in milliseconds.
     */
    private long firstFrameAt = -1;
    private long lastFrameAt = -1;
    private long stoppedAt = -1;
    private long jankTime;
    private int jankCount;
    private int bigJankCount;

    public void updateFps() {
        onFrame(SystemClock.uptimeMillis());
    }

    synchronized void onFrame(long now) {
        // The first frame starts the measurement; there is no gap yet.
        if (lastFrameAt < 0) {
            firstFrameAt = now;
            lastFrameAt = now;
            stoppedAt = -1;
            return;
        }
        // For the first frame after stop, the pause is added to the start and no gap is taken.
        // Example: start 1000, stop 5000, frame 8000 moves the start to 4000.
        if (stoppedAt >= 0) {
            firstFrameAt += now - stoppedAt;
            lastFrameAt = now;
            stoppedAt = -1;
            return;
        }
        long gap = now - lastFrameAt;
        lastFrameAt = now;
        stoppedAt = -1;
        // Three earlier gaps are needed, so the first three gaps are only recorded.
        if (historySize == HISTORY) {
            // Example: gaps of 16, 17 and 18 give a mean of 17. A gap of 90 is then a jank, and a
            // gap of 130 is a big jank.
            long mean = (history[0] + history[1] + history[2]) / HISTORY;
            if (gap > 2 * mean && gap > JANK_MS) {
                jankCount++;
                jankTime += gap;
                if (gap > BIG_JANK_MS) {
                    bigJankCount++;
                }
            }
            // A jank's gap joins the history too, which raises the mean for the next frames.
            System.arraycopy(history, 1, history, 0, HISTORY - 1);
            history[HISTORY - 1] = gap;
        } else {
            history[historySize++] = gap;
        }
    }

    public void stop() {
        stop(SystemClock.uptimeMillis());
    }

    synchronized void stop(long now) {
        // A stop before any frame is ignored.
        if (lastFrameAt >= 0) {
            stoppedAt = now;
        }
    }

    public synchronized float getStutterValue() {
        if (firstFrameAt < 0) {
            return 0f;
        }
        long end = stoppedAt >= 0 ? stoppedAt : lastFrameAt;
        long total = end - firstFrameAt;
        // Example: 300 ms of janks over 10,000 ms measured gives 0.03.
        return total <= 0 ? 0f : (float) jankTime / total;
    }

    public synchronized int jankCount() {
        return jankCount;
    }

    public synchronized int bigJankCount() {
        return bigJankCount;
    }

    public synchronized void reset() {
        historySize = 0;
        firstFrameAt = -1;
        lastFrameAt = -1;
        stoppedAt = -1;
        jankTime = 0;
        jankCount = 0;
        bigJankCount = 0;
    }
}
