/*
 * Spinner position codes for security types and their minimum password lengths.
 */
@file:JvmName("WifiAddNetworkViewModelKt")

package com.pridatro.karta.cam.ui.viewmodel

const val NONE = 0
const val WEP = 1
const val WPA = 2
const val WEP_MIN_PASSWORD_LENGTH = 1
const val WPA_MIN_PASSWORD_LENGTH = 8
