/*
 * Receives a crash message with its stack frames and may throw.
 */
package com.pridatro.gcrash;

public interface ICrashCallback {
    void onCrash(String message, StackTraceElement[] stackTraceElements) throws Exception;
}
