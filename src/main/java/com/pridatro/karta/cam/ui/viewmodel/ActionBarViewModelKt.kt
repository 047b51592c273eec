/*
 * Declares a log tag constant that is visible only inside this file.
 */
@file:JvmName("ActionBarViewModelKt")

package com.pridatro.karta.cam.ui.viewmodel

private const val TAG = "ActionBarViewModel"
