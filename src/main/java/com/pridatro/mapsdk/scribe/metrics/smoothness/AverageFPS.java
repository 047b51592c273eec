package com.pridatro.mapsdk.scribe.metrics.smoothness;

/**
 * Mean of the fps samples marked since the last reset.
 */
public class AverageFPS {
    /**
     * A double total keeps precision over many samples.
     */
    private double total;
    private int count;

    public synchronized void mark(float fps) {
        total += fps;
        count++;
    }

    /**
     * Zero when no sample was marked.
     */
    public synchronized float getAvgFPS() {
        // For example, samples of 60 and 50 give 55.
        return count == 0 ? 0f : (float) (total / count);
    }

    public synchronized int getCount() {
        return count;
    }

    public synchronized void reset() {
        total = 0;
        count = 0;
    }
}
