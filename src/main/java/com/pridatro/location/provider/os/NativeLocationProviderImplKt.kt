/*
 * Holds the log tag used by the native location provider code.
 */
package com.pridatro.location.provider.os

internal const val TAG = "NativeLocationProviderImpl"
