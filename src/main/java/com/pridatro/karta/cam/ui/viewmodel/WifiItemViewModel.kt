/*
 * Sealed base type for Wi-Fi list items; WifiRegularItemViewModel extends it.
 */
package com.pridatro.karta.cam.ui.viewmodel

sealed class WifiItemViewModel
