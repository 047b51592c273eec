// Stand-in for the map engine's executors (engine not in this project): one background thread for
// disk work.
package com.pridatro.mapsdk;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MapExecutors {
    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "GrabMap-DiskIO");
        thread.setDaemon(true);
        return thread;
    });

    private MapExecutors() {
    }

    public static Executor diskIO() {
        return DISK_IO;
    }
}
