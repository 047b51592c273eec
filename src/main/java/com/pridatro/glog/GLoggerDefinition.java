package com.pridatro.glog;

/**
 * Defines methods on this interfaces for the GLog implementation.
 */
public interface GLoggerDefinition {

  /**
   * Levels rise from 2 to 6, the same values as android.util.Log priorities. The default formatter
   * writes any other value with the DEBUG label but passes the original number on to the callback.
   */
  int VERBOSE = 2;
  int DEBUG = 3;
  int INFO = 4;
  int WARN = 5;
  /**
   * ERROR is the highest level. Code comparing levels relies on this ascending order, so keep the
   * values increasing if levels are added.
   */
  int ERROR = 6;

  /**
   * Send a message at the VERBOSE level.
   * @param tag Used to identify the source of a log message.
   * @param message The message you would like logged.
   */
  void v(String tag, String message);

  /**
   * Send a message at the VERBOSE level.
   *
   * @param tag     Used to identify the source of a log message.
   * @param message The message you would like logged.
   * @param throwable An exception to log.
   */
  void v(String tag, String message, Throwable throwable);

  /**
   * Send a message at the VERBOSE level.
   * @param tag Used to identify the source of a log message.
   * @param message Format string for {@link String#format(String, Object...)}.
   * @param args   Optional arguments referenced in {@code message} to be formatted into
   *               the message logged.
   */
  void v(String tag, String message, Object... args);

  /**
   * Send a message at the DEBUG level.
   * @param tag Used to identify the source of a log message.
   * @param message The message you would like logged.
   */
  void d(String tag, String message);

  /**
   * Send a message at the DEBUG level.
   *
   * @param tag       Used to identify the source of a log message.
   * @param message   The message you would like logged.
   * @param throwable An exception to log.
   */
  void d(String tag, String message, Throwable throwable);

  /**
   * Send a message at the DEBUG level.
   * @param tag Used to identify the source of a log message.
   * @param message Format string for {@link String#format(String, Object...)}.
   * @param args   Optional arguments referenced in {@code message} to be formatted into
   *               the message logged.
   */
  void d(String tag, String message, Object... args);

  /**
   * Send a message at the INFO level.
   * @param tag Used to identify the source of a log message.
   * @param message The message you would like logged.
   */
  void i(String tag, String message);

  /**
   * Send a message at the INFO level.
   *
   * @param tag       Used to identify the source of a log message.
   * @param message   The message you would like logged.
   * @param throwable An exception to log.
   */
  void i(String tag, String message, Throwable throwable);

  /**
   * Send a message at the INFO level.
   * @param tag Used to identify the source of a log message.
   * @param message Format string for {@link String#format(String, Object...)}.
   * @param args   Optional arguments referenced in {@code message} to be formatted into
   *               the message logged.
   */
  void i(String tag, String message, Object... args);

  /**
   * Send a message at the WARN level.
   * @param tag Used to identify the source of a log message.
   * @param message The message you would like logged.
   */
  void w(String tag, String message);

  /**
   * Send a message at the WARN level.
   *
   * @param tag       Used to identify the source of a log message.
   * @param message   The message you would like logged.
   * @param throwable An exception to log.
   */
  void w(String tag, String message, Throwable throwable);

  /**
   * Send a message at the WARN level.
   * @param tag Used to identify the source of a log message.
   * @param message Format string for {@link String#format(String, Object...)}.
   * @param args  Optional arguments referenced in {@code message} to be formatted into
   *               the message logged.
   */
  void w(String tag, String message, Object... args);

  /**
   * Send a message at the ERROR level.
   * @param tag Used to identify the source of a log message.
   * @param message The message you would like logged.
   */
  void e(String tag, String message);

  /**
   * Send a message at the ERROR level.
   *
   * @param tag       Used to identify the source of a log message.
   * @param message   The message you would like logged.
   * @param throwable An exception to log.
   */
  void e(String tag, String message, Throwable throwable);

  /**
   * Send a message at the ERROR level.
   * @param tag Used to identify the source of a log message.
   * @param message Format string for {@link String#format(String, Object...)}.
   * @param args   Optional arguments referenced in {@code message} to be formatted into
   *               the message logged.
   */
  void e(String tag, String message, Object... args);
}
