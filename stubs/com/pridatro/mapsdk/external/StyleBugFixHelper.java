// Stand-in for the map engine's style source action log (engine not in this project): while open
// (GrabPatch's trackSource), keeps the last source ids added to and removed from styles, which
// crash events carry.
package com.pridatro.mapsdk.external;

import java.util.ArrayDeque;
import java.util.Deque;

public final class StyleBugFixHelper {
    private static final StyleBugFixHelper INSTANCE = new StyleBugFixHelper();
    private static final int MAX_ENTRIES = 20;
    private static final String ADD_SOURCE_LOG_KEY = "add_source_log";
    private static final String REMOVE_SOURCE_LOG_KEY = "remove_source_log";

    private volatile boolean open;
    private final Deque<String> addSourceLog = new ArrayDeque<>();
    private final Deque<String> removeSourceLog = new ArrayDeque<>();

    private StyleBugFixHelper() {
    }

    public static StyleBugFixHelper getInstance() {
        return INSTANCE;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void onAddSource(String sourceId) {
        record(addSourceLog, sourceId);
    }

    public void onRemoveSource(String sourceId) {
        record(removeSourceLog, sourceId);
    }

    private void record(Deque<String> log, String sourceId) {
        if (!open) {
            return;
        }
        synchronized (log) {
            log.addLast(sourceId);
            while (log.size() > MAX_ENTRIES) {
                log.removeFirst();
            }
        }
    }

    public String getAddSourceActionLogKey() {
        return ADD_SOURCE_LOG_KEY;
    }

    public String getRemoveSourceActionLogKey() {
        return REMOVE_SOURCE_LOG_KEY;
    }

    public String getAddSourceActionLogContent() {
        return join(addSourceLog);
    }

    public String getRemoveSourceActionLogContent() {
        return join(removeSourceLog);
    }

    private static String join(Deque<String> log) {
        synchronized (log) {
            return String.join(",", log);
        }
    }
}
