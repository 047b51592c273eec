/*
 * Joins event tracking, experiment variable lookup and GLogCallback into one scribe type.
 */
package com.pridatro.mapsdk.scribe;

import com.pridatro.glog.GLogCallback;

public interface GrabMapScribe extends MapTracker, MapExperiment, GLogCallback {
}
