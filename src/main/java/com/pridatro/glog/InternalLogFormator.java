package com.pridatro.glog;

import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Default formatter: builds a timestamped, tagged log line and hands it to the callback.
 */
class InternalLogFormator extends AbsLogFormator {

    /**
     * Fixed label added to every formatted line, whatever tag the caller passes.
     */
    private static final String GLOG_CUSTOM_TAG = "GrabMap_Log";

    /**
     * SimpleDateFormat is not thread-safe, so every use of this shared instance must hold its
     * lock. It uses the default time zone and prints milliseconds plus a numeric offset such as
     * +0800.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    /**
     * These String labels hide the int constants of the same name inherited from
     * GLoggerDefinition. In this class the bare name means the String, so the int levels must be
     * written qualified.
     */
    public static final String VERBOSE = "VERBOSE";
    public static final String DEBUG = "DEBUG";
    public static final String INFO = "INFO";
    public static final String WARN = "WARN";
    public static final String ERROR = "ERROR";

    /**
     * Send a message at the VERBOSE level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message The message you would like logged.
     */
    @Override
    public void v(final String tag, String message) {
        // Uses GLoggerDefinition.VERBOSE for the int level; a bare VERBOSE here would resolve to
        // the String label and not compile.
        log(tag, GLoggerDefinition.VERBOSE, message);
    }

    /**
     * Send a message at the VERBOSE level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message The message you would like logged.
     * @param throwable An exception to log.
     */
    @Override
    public void v(String tag, String message, Throwable throwable) {
        log(tag, GLoggerDefinition.VERBOSE, message, throwable);
    }

    /**
     * Send a message at the VERBOSE level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message Format string for {@link String#format(String, Object...)}.
     * @param args    Optional arguments referenced in {@code message} to be formatted into
     *                the message logged.
     */
    @Override
    public void v(String tag, String message, Object... args) {
        // The message is formatted before the empty check in log, so formatting errors surface
        // even for messages that would later be dropped.
        log(tag, GLoggerDefinition.VERBOSE, formatLogArgs(message, args));
    }

    /**
     * Send a message at the DEBUG level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message The message you would like logged.
     */
    @Override
    public void d(String tag, String message) {
        log(tag, GLoggerDefinition.DEBUG, message);
    }

    /**
     * Send a message at the DEBUG level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message The message you would like logged.
     * @param throwable An exception to log.
     */
    @Override
    public void d(String tag, String message, Throwable throwable) {
        log(tag, GLoggerDefinition.DEBUG, message, throwable);
    }

    /**
     * Send a message at the DEBUG level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message Format string for {@link String#format(String, Object...)}.
     * @param args    Optional arguments referenced in {@code message} to be formatted into
     *                the message logged.
     */
    @Override
    public void d(String tag, String message, Object... args) {
        log(tag, GLoggerDefinition.DEBUG, formatLogArgs(message, args));
    }

    /**
     * Send a message at the INFO level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message The message you would like logged.
     */
    @Override
    public void i(String tag, String message) {
        log(tag, GLoggerDefinition.INFO, message);
    }

    /**
     * Send a message at the INFO level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message The message you would like logged.
     * @param throwable An exception to log.
     */
    @Override
    public void i(String tag, String message, Throwable throwable) {
        log(tag, GLoggerDefinition.INFO, message, throwable);
    }

    /**
     * Send a message at the INFO level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message Format string for {@link String#format(String, Object...)}.
     * @param args    Optional arguments referenced in {@code message} to be formatted into
     *                the message logged.
     */
    @Override
    public void i(String tag, String message, Object... args) {
        log(tag, GLoggerDefinition.INFO, formatLogArgs(message, args));
    }

    /**
     * Send a message at the WARN level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message The message you would like logged.
     */
    @Override
    public void w(String tag, String message) {
        log(tag, GLoggerDefinition.WARN, message);
    }

    /**
     * Send a message at the WARN level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message The message you would like logged.
     * @param throwable An exception to log.
     */
    @Override
    public void w(String tag, String message, Throwable throwable) {
        log(tag, GLoggerDefinition.WARN, message, throwable);
    }

    /**
     * Send a message at the WARN level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message Format string for {@link String#format(String, Object...)}.
     * @param args    Optional arguments referenced in {@code message} to be formatted into
     *                the message logged.
     */
    @Override
    public void w(String tag, String message, Object... args) {
        log(tag, GLoggerDefinition.WARN, formatLogArgs(message, args));
    }

    /**
     * Send a message at the ERROR level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message The message you would like logged.
     */
    @Override
    public void e(String tag, String message) {
        log(tag, GLoggerDefinition.ERROR, message);
    }

    /**
     * Send a message at the ERROR level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message The message you would like logged.
     * @param throwable An exception to log.
     */
    @Override
    public void e(String tag, String message, Throwable throwable) {
        log(tag, GLoggerDefinition.ERROR, message, throwable);
    }

    /**
     * Send a message at the ERROR level.
     *
     * @param tag     Used to identify the source of a log message.
     * @param message Format string for {@link String#format(String, Object...)}.
     * @param args    Optional arguments referenced in {@code message} to be formatted into
     *                the message logged.
     */
    @Override
    public void e(String tag, String message, Object... args) {
        log(tag, GLoggerDefinition.ERROR, formatLogArgs(message, args));
    }

    private static String formatLogArgs(String message, Object... args) {
        // With null or no arguments the message is returned as is, so a literal % is kept. With
        // arguments, an invalid pattern throws IllegalFormatException.
        return args != null && args.length > 0 ?  String.format(Locale.getDefault(), message, args) : message;
    }

    private static String getStackTraceString(Throwable thr) {
        // 256 is only the starting capacity; the writer grows for longer traces.
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        // The flush is needed before reading the buffer. A null throwable throws
        // NullPointerException here.
        thr.printStackTrace(pw); pw.flush();
        return sw.toString();
    }

    /**
     * Builds the formatted log line, tagged with {@value GLOG_CUSTOM_TAG}.
     * @param tag     Used to identify the source of a log message.
     * @param logLevel The log level, VERBOSE/DEBUG/INFO/WARN/ERROR.
     * @param message The log message.
     */
    public static String customGrabMapLog(String tag, String logLevel, String message) {
        String time;
        // Lock the shared formatter, since log calls may come from any thread.
        synchronized(DATE_FORMAT) {
            time = DATE_FORMAT.format(new Date());
        }
        int pid = android.os.Process.myPid();
        // Produces, for example, "<time> [pid=1234] [GrabMap_Log] [main] [DEBUG] MyTag-hello". The
        // thread name is the caller's thread.
        return new StringBuilder()
                .append(time)
                .append(" ")
                .append("[pid="+pid+"]")
                .append(" [" + GLOG_CUSTOM_TAG + "] ")
                .append("[")
                .append(Thread.currentThread().getName())
                .append("] ")
                .append("[")
                .append(logLevel)
                .append("] ")
                .append(tag)
                .append("-")
                .append(message).toString();
    }

    private void log(String tag, int level, String message, Throwable throwable) {
        // A null message appends as "null", so lines carrying a stack trace are never empty and
        // never dropped.
        final StringBuilder builder = new StringBuilder()
                .append(message)
                .append("\n")
                .append(getStackTraceString(throwable));
        // The trace is part of the message, so it goes through the same level formatting and
        // callback.
        log(tag, level, builder.toString());

    }

    /**
     * Formats the message for its level (unknown levels as DEBUG) and passes it to the callback.
     * Empty messages are ignored.
     * @param logTag  a comment tagged to the source of the logged message.
     * @param logType the type of the logged messages, DEBUG, INFO, ERROR, etc.
     * @param message the logged message
     */
    @Override
    public void log(String logTag, int logType, String message) {
        // Null and "" are dropped before formatting, so the callback never sees them.
        if (TextUtils.isEmpty(message)) return;
        String formattedLog;
        // Only the label differs between branches; the line layout is the same for every level.
        switch (logType) {
            case GLoggerDefinition.VERBOSE:
                formattedLog = customGrabMapLog(logTag, VERBOSE, message);
                break;
            case GLoggerDefinition.DEBUG:
                formattedLog = customGrabMapLog(logTag, DEBUG, message);
                break;
            case GLoggerDefinition.INFO:
                formattedLog = customGrabMapLog(logTag, INFO, message);
                break;
            case GLoggerDefinition.WARN:
                formattedLog = customGrabMapLog(logTag, WARN, message);
                break;
            case GLoggerDefinition.ERROR:
                formattedLog = customGrabMapLog(logTag, ERROR, message);
                break;
            default:
                // Unrecognised levels are labelled DEBUG rather than rejected.
                formattedLog = customGrabMapLog(logTag, DEBUG, message);
                break;
        }

        if (logCallback != null) {
            // The callback gets the original int level, not the one used for the label, plus the
            // fully formatted line. Without a callback the line is discarded.
            logCallback.log(logTag, logType, formattedLog);
        }

    }

}
