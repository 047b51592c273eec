package com.pridatro.glog;

/**
 * Represents a class used to define a log that allows us record application's behaviour or faults.
 *
 * <p>The priority of the logs is, in order ascending, divided into five levels.
 * <ol>
 * <li>VERBOSE: Used to show verbose messages.</li>
 * <li>DEBUG: Used to show debug action.</li>
 * <li>INFO: Used to show general information.</li>
 * <li>WARN: Used to show warning messages.</li>
 * <li>ERROR: Used to show error messages.</li>
 * </ol>
 *
 * <p>Additionally, the {@link GLoggerDefinition} have parameterized methods that format the
 * message with the given arguments.</p>
 * <code>
 *   GLog.d(TAG, "Show the %s message", "debug")
 * </code>
 * <p>However, {@link #setCustomLogFormator(AbsLogFormator)} can switch to a new log format.</p>
 * <p>Also, {@link #setGLogCallback(GLogCallback)} can set a callback to get the log.<p/>
 */
public class GLog {

  /**
   * All static GLog calls go through this one shared formatter. It starts as the default
   * formatter, which formats each line and hands it to the callback, if one is set.
   */
  private static AbsLogFormator internalLogFormator = new InternalLogFormator();

  /**
   * Set the custom log format, after setting with this method,
   * all logs can be set with the new format.
   */
  public static void setCustomLogFormator(AbsLogFormator formator) {
    // The callback belongs to the formatter instance, so one set before this swap stays with the
    // old formatter. Call this first, then setGLogCallback. A null formatter makes the next
    // logging call throw NullPointerException.
    internalLogFormator = formator;
  }

  /**
   * Set the Log callback, all logs can get it.
   */
  public static void setGLogCallback(GLogCallback logCallback) {
    // Stores the callback on the formatter that is current now. A later setCustomLogFormator does
    // not carry it over.
    internalLogFormator.setLogCallback(logCallback);
  }

  /**
   * Send a message at the VERBOSE level.
   *
   * @param tag     Used to identify the source of a log message.
   * @param message The message you would like logged.
   */
  public static void v(String tag, String message) {
    internalLogFormator.v(tag, message);
  }

  /**
   * Send a message at the VERBOSE level.
   *
   * @param tag     Used to identify the source of a log message.
   * @param message The message you would like logged.
   * @param throwable An exception to log.
   */
  public static void v(String tag, String message, Throwable throwable) {
    // With a Throwable as the third argument, Java picks this overload over the varargs one, so
    // the stack trace is appended and not treated as a format argument.
    internalLogFormator.v(tag, message, throwable);
  }

  /**
   * Send a message at the VERBOSE level.
   */
  public static void v(String tag, String message, Object... args) {
    // Only reached with at least one non-Throwable extra argument, or with an explicit array. An
    // empty or null array logs the message unformatted.
    internalLogFormator.v(tag, message, args);
  }

  /**
   * Send a message at the DEBUG level.
   *
   * @param tag     Used to identify the source of a log message.
   * @param message The message you would like logged.
   */
  public static void d(String tag, String message) {
    internalLogFormator.d(tag, message);
  }

  /**
   * Send a message at the DEBUG level.
   *
   * @param tag       Used to identify the source of a log message.
   * @param message   The message you would like logged.
   * @param throwable An exception to log.
   */
  public static void d(String tag, String message, Throwable throwable) {
    internalLogFormator.d(tag, message, throwable);
  }

  /**
   * Send a message at the DEBUG level.
   */
  public static void d(String tag, String message, Object... args) {
    // Same overload rule as the VERBOSE variant: a lone Throwable goes to the Throwable overload,
    // not here.
    internalLogFormator.d(tag, message, args);
  }

  /**
   * Send a message at the INFO level.
   *
   * @param tag     Used to identify the source of a log message.
   * @param message The message you would like logged.
   */
  public static void i(String tag, String message) {
    internalLogFormator.i(tag, message);
  }

  /**
   * Send a message at the INFO level.
   *
   * @param tag       Used to identify the source of a log message.
   * @param message   The message you would like logged.
   * @param throwable An exception to log.
   */
  public static void i(String tag, String message, Throwable throwable) {
    internalLogFormator.i(tag, message, throwable);
  }

  /**
   * Send a message at the INFO level.
   */
  public static void i(String tag, String message, Object... args) {
    // Format arguments are applied with the default locale, so numbers may render differently per
    // device.
    internalLogFormator.i(tag, message, args);
  }

  /**
   * Send a message at the WARN level.
   *
   * @param tag     Used to identify the source of a log message.
   * @param message The message you would like logged.
   */
  public static void w(String tag, String message) {
    internalLogFormator.w(tag, message);
  }

  /**
   * Send a message at the WARN level.
   *
   * @param tag       Used to identify the source of a log message.
   * @param message   The message you would like logged.
   * @param throwable An exception to log.
   */
  public static void w(String tag, String message, Throwable throwable) {
    internalLogFormator.w(tag, message, throwable);
  }

  /**
   * Send a message at the WARN level.
   */
  public static void w(String tag, String message, Object... args) {
    // A malformed format string with arguments present makes String.format throw inside the call.
    internalLogFormator.w(tag, message, args);
  }

  /**
   * Send a message at the ERROR level.
   *
   * @param tag     Used to identify the source of a log message.
   * @param message The message you would like logged.
   */
  public static void e(String tag, String message) {
    internalLogFormator.e(tag, message);
  }

  /**
   * Send a message at the ERROR level.
   *
   * @param tag       Used to identify the source of a log message.
   * @param message   The message you would like logged.
   * @param throwable An exception to log.
   */
  public static void e(String tag, String message, Throwable throwable) {
    internalLogFormator.e(tag, message, throwable);
  }

  /**
   * Send a message at the ERROR level.
   */
  public static void e(String tag, String message, Object... args) {
    // Like the other levels, an empty resulting message is dropped silently by the default
    // formatter.
    internalLogFormator.e(tag, message, args);
  }

}
