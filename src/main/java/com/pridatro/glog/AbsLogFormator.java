package com.pridatro.glog;

/**
 * All the GLog's logging will pass through this <code>AbsLogFormator</code>.
 * The <code>AbsLogFormator</code> will hold the LogCallback (optional) to route the GLog.
 *
 * <p>Also, this class is offer the custom Log format.
 */
public abstract class AbsLogFormator implements GLogCallback, GLoggerDefinition {

  /**
   * Optional route for formatted log lines. It stays null until a callback is set, and subclasses
   * must check it before use.
   */
  protected GLogCallback logCallback;

  /**
   * Set the LogCallback
   */
  public void setLogCallback(GLogCallback callback) {
    // A null callback turns routing off. The old callback is replaced, not chained.
    logCallback = callback;
  }
}
