/*
 * Discards every event and log message. Whatever default the caller gives, boolean experiment
 * lookups return false and string lookups return null, while the base class still runs its
 * interceptors and logging.
 */
package com.pridatro.mapsdk.scribe;

import java.util.Map;

public class EmptyGrabMapScribe extends AbsGrabMapScribe {
  @Override
  public void onTrack(String eventKey, Map<String, String> value) {

  }

  @Override
  public boolean getExperimentVariable(String key, boolean defaultValue) {
    return false;
  }

  @Override
  public String getExperimentVariable(String key, String defaultValue) {
    return null;
  }

  @Override
  public void log(String tag, int priority, String msg) {

  }
}
