// Stand-in for the map engine's file source (engine not in this project): the map's cache folder
// (<cache dir>/grabmap) and per-resource-type request counts (requests, and requests the cache
// did not cover), read and reset for the cache coverage event.
package com.pridatro.mapsdk.storage;

import android.content.Context;

import com.pridatro.mapsdk.GrabMapSDK;
import com.pridatro.mapsdk.MapExecutors;

import java.io.File;

public final class FileSource {
    /** unknown, style, source, tile, glyph, sprite image, sprite json, image. */
    private static final int RESOURCE_TYPES = 8;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final FileSource INSTANCE = new FileSource();

    private final int[] counts = new int[RESOURCE_TYPES * 2];

    private FileSource() {
    }

    public static FileSource getInstance() {
        return INSTANCE;
    }

    /** Records one request of a resource type; uncovered when the cache could not answer it. */
    public synchronized void countRequest(int resourceType, boolean uncovered) {
        if (resourceType < 0 || resourceType >= RESOURCE_TYPES) {
            resourceType = 0;
        }
        if (uncovered) {
            counts[resourceType * 2]++;
        }
        counts[resourceType * 2 + 1]++;
    }

    /** Pairs per resource type: uncovered count, then request count. */
    public synchronized int[] getRequestCountsAndReset() {
        int[] result = counts.clone();
        java.util.Arrays.fill(counts, 0);
        return result;
    }

    /** Deletes cached files not modified for maxAgeDays days, on the disk thread. */
    public static void removeUnusedCacheData(int maxAgeDays) {
        Context context = GrabMapSDK.getApplicationContext();
        if (context == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "grabmap");
        long cutoff = System.currentTimeMillis() - maxAgeDays * DAY_MILLIS;
        MapExecutors.diskIO().execute(() -> deleteOlderThan(dir, cutoff));
    }

    private static void deleteOlderThan(File dir, long cutoff) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteOlderThan(file, cutoff);
            } else if (file.lastModified() < cutoff) {
                file.delete();
            }
        }
    }
}
