/*
 * Defines the module-wide log tag that PreConditionCheckerImpl passes to its logger.
 */
@file:JvmName("PreConditionCheckerKt")

package com.pridatro.karta.iot.check

internal const val TAG = "PreConditionChecker"
