/*
 * Looks up experiment variables by key, with a caller default for boolean or string values.
 */
package com.pridatro.mapsdk.scribe;

public interface MapExperiment {
  boolean getDefineVariable(String key, boolean defaultValue);

  String getDefineVariable(String key, String defaultValue);
}
