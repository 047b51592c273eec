/*
 * Runs every tracked event through a fixed chain of interceptors. If no interceptor rejects the
 * event, its parameters are converted to strings and passed to the subclass's onTrack. The
 * constructor builds the chain, and the first interceptor whose shouldProceed returns false drops
 * the event. Experiment variable lookups go to the subclass hooks, and each result is logged.
 */
package com.pridatro.mapsdk.scribe;

import com.pridatro.mapsdk.common.log.Logger;
import com.pridatro.mapsdk.scribe.interceptors.CommonInfoAttacher;
import com.pridatro.mapsdk.scribe.interceptors.EventFilter;
import com.pridatro.mapsdk.scribe.interceptors.RandomFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbsGrabMapScribe implements GrabMapScribe {

  /**
   * Interceptors are consulted in the order the constructor adds them. Both filters therefore run
   * before CommonInfoAttacher, and an event they reject never reaches it.
   */
  final List<ScribeInterceptor> scribeInterceptors = new ArrayList<>();

  public AbsGrabMapScribe() {
    scribeInterceptors.add(new EventFilter());
    scribeInterceptors.add(new RandomFilter());
    scribeInterceptors.add(new CommonInfoAttacher());
  }

  static final String TAG = "GrabMap-Event";

  public abstract void onTrack(String eventKey, Map<String, String> value);

  public abstract boolean getExperimentVariable(String key, boolean defaultValue);

  public abstract String getExperimentVariable(String key, String defaultValue);

  @Override
  public final void track(String eventKey, Map<String, Object> params) {
    for (ScribeInterceptor interceptor : scribeInterceptors) {
      // A single false ends processing, so later interceptors and onTrack are skipped. On this
      // path params is dereferenced for the log message.
      if (!interceptor.shouldProceed(eventKey, params)) {
        Logger.i(TAG, String.format("ignored by %s, %s %s",
            interceptor.getClass().getSimpleName(), eventKey, params.toString()));
        return;
      }
    }
    // Conversion runs after the whole chain, so the string map reflects params as it stands once
    // every interceptor has seen it.
    onTrack(eventKey, convertMapToStringValue(params));
    Logger.i(TAG, "eventName -> " + eventKey + " value:" + params);
  }

  /**
   * Null values are dropped with a warning rather than turned into "null". Any other type than the
   * five accepted ones throws IllegalArgumentException, which leaves track before onTrack runs.
   * For example, {"cost": 12L, "x": null} becomes {"cost": "12"}, and a null map yields an empty
   * map.
   */
  private static Map<String, String> convertMapToStringValue(Map<String, Object> params) {
    Map<String, String> value = new HashMap<>();
    if (params != null) {
      for (Map.Entry<String, Object> entry : params.entrySet()) {
        if (entry.getValue() != null) {
          if (!checkValueObjectTypeLegal(entry.getValue())) {
            throw new IllegalArgumentException("you must set track value type by String/Long/Integer/Float/Boolean");
          }
          value.put(entry.getKey(), String.valueOf(entry.getValue()));
        } else {
          Logger.w(TAG, entry.getKey() + " value is empty");
        }
      }
    }
    return value;
  }

  private static boolean checkValueObjectTypeLegal(Object object) {
    return object instanceof String
        || object instanceof Long
        || object instanceof Integer
        || object instanceof Float
        || object instanceof Boolean;
  }

  @Override
  public final void track(String eventKey) {
    // Passes an empty mutable map rather than null, so interceptors and the log lines always get a
    // real map.
    track(eventKey, new HashMap<String, Object>());
  }

  @Override
  public final boolean getDefineVariable(String variableKey, boolean defaultValue) {
    boolean value = getExperimentVariable(variableKey, defaultValue);
    Logger.i(TAG, "ExperimentVariable -> " + variableKey + " value:" + value);
    return value;
  }

  @Override
  public final String getDefineVariable(String variableKey, String defaultValue) {
    String value = getExperimentVariable(variableKey, defaultValue);
    Logger.i(TAG, "ExperimentVariable -> " + variableKey + " value:" + value);
    return value;
  }
}
