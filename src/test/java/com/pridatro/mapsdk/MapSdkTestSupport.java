/*
 * Sets up the map SDK for Robolectric tests and supplies a scribe that records what the SDK tracks
 * and logs. init builds the SDK singleton only while GrabMapSDK.isInitialized() is false, so only
 * the first call's scribe goes into that configuration. Every call still registers the new scribe
 * with MapScribeProvider and GLog and sets the access token again. Tests read the returned
 * RecordingScribe's public lists, or call last() for the newest value tracked under one key.
 */
package com.pridatro.mapsdk;

import android.content.Context;

import com.pridatro.glog.GLog;
import com.pridatro.mapsdk.scribe.AbsGrabMapScribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Test fixture: initialises the map SDK once per JVM (its state is process-wide) and hands each
 * test a fresh scribe that records what reaches onTrack and log.
 */
public final class MapSdkTestSupport {

    private MapSdkTestSupport() {
    }

    public static RecordingScribe init(Context context) {
        RecordingScribe scribe = new RecordingScribe();
        if (!GrabMapSDK.isInitialized()) {
            GrabMapSDK.getInstance(new GrabMapConfiguration.Builder(context, "test-token")
                    .setGrabMapScribe(scribe)
                    .create());
        }
        // These lines run on every call, unlike the builder above, so tests after the first still
        // get their own scribe registered.
        MapScribeProvider.setGrabMapScribe(scribe);
        GLog.setGLogCallback(scribe);
        GrabMapSDK.setAccessToken("test-token");
        return scribe;
    }

    public static final class RecordingScribe extends AbsGrabMapScribe {
        public final List<String> eventKeys = Collections.synchronizedList(new ArrayList<>());
        public final List<Map<String, String>> eventValues = Collections.synchronizedList(new ArrayList<>());
        public final List<String> logs = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void onTrack(String eventKey, Map<String, String> value) {
            eventKeys.add(eventKey);
            eventValues.add(value);
        }

        /**
         * Each experiment lookup answers with the caller's default, so code under test takes its
         * default branch.
         */
        @Override
        public boolean getExperimentVariable(String key, boolean defaultValue) {
            return defaultValue;
        }

        @Override
        public String getExperimentVariable(String key, String defaultValue) {
            return defaultValue;
        }

        @Override
        public void log(String tag, int priority, String msg) {
            logs.add(msg);
        }

        /**
         * Scans from the end, so a key tracked several times gives its newest value, and null
         * means the key was never tracked. The lock is the synchronized list's own monitor, so
         * onTrack cannot append to eventKeys during the scan.
         */
        public Map<String, String> last(String eventKey) {
            synchronized (eventKeys) {
                for (int i = eventKeys.size() - 1; i >= 0; i--) {
                    if (eventKeys.get(i).equals(eventKey)) {
                        return eventValues.get(i);
                    }
                }
            }
            return null;
        }
    }
}
