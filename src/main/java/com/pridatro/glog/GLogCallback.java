package com.pridatro.glog;

/**
 * Interface definition for a callback to be invoked when log routing is preformed.
 */
public interface GLogCallback {

  /**
   * Called when log routing is performed. This method will be fired when the
   * {@link GLog} is writing the logs.
   *
   * @param logTag  a comment tagged to the source of the logged message.
   * @param logType the type of the logged messages, DEBUG, INFO, ERROR, etc.
   * @param message the logged message
   */
  void log(String logTag, int logType, String message);
}
