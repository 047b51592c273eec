/*
 * Restore-flag byte values, each sent as the single payload byte of a reset write.
 */
@file:JvmName("ResetUseCaseKt")

package com.pridatro.karta.cam.device

const val RESET_WIFI: Byte = 0

const val RESET_APN: Byte = 1
