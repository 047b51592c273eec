/*
 * Holds a captured main-thread stack trace as text for ANR listeners.
 */
package com.pridatro.stability.watchdog

class ANRError(val anrStack: String)
