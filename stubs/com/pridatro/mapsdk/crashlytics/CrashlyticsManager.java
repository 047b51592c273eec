// Stand-in for the map engine's Crashlytics bridge (engine not in this project): when GrabPatch
// enables Crashlytics, sets each key as a Firebase Crashlytics custom key (skipped while no
// FirebaseApp is initialised).
package com.pridatro.mapsdk.crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pridatro.mapsdk.external.GrabPatch;

public final class CrashlyticsManager {
    private CrashlyticsManager() {
    }

    public static void setKeyValue(String key, String value) {
        if (GrabPatch.enableCrashlytics()) {
            try {
                FirebaseCrashlytics.getInstance().setCustomKey(key, value);
            } catch (IllegalStateException noFirebaseApp) {
                // FirebaseApp is not initialised in this process.
            }
        }
    }
}
