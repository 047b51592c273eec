/*
 * Shared placeholder text for values not yet known.
 */
@file:JvmName("SettingListItemViewModelKt")

package com.pridatro.karta.cam.ui.viewmodel

const val UNKNOWN_STATE = "--"
