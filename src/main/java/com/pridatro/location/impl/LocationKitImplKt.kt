/*
 * Log tag used by LocationKitImpl's debug messages within this package.
 */
package com.pridatro.location.impl

internal const val TAG = "LocationKitImpl"
