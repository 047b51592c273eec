/*
 * Log tag for the location correction use case's debug messages.
 */
package com.pridatro.location.wifi.correction

internal const val TAG = "LocationCorrectionUsecaseImpl"
