// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here).
// It answers the app's keys from their in-app defaults, as the real client does before any
// fetched config is activated; only the members the app calls are present.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    /** Remote Config's value for a boolean key that has no default. */
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    /** Remote Config's value for a double key that has no default. */
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
        // Recording stops while the camera charges unless this is turned on.
        defaults.put("recordingWhileCharging", false);
        // Radius, in meters, in which a tapped point is matched to a road of a gap; the matcher's
        // own default radius.
        defaults.put("gapMinDistance", 100.0);
    }

    /**
     * Needs no initialized FirebaseApp here, unlike the real getInstance, which throws
     * IllegalStateException when none is initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        Object value = defaults.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public double getDouble(String key) {
        Object value = defaults.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return DEFAULT_VALUE_FOR_DOUBLE;
            }
        }
        return DEFAULT_VALUE_FOR_DOUBLE;
    }
}
