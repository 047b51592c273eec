/*
 * Provides the seconds-per-hour and seconds-per-minute constants that formatTime divides by. It
 * also provides Application extensions that build SettingsItemViewModel rows from string
 * resources.
 */
@file:JvmName("CameraStatsViewModelKt")

package com.pridatro.karta.cam.ui.viewmodel.stats

import android.app.Application
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.pridatro.karta.cam.ui.viewmodel.SettingsItemViewModel

private const val TAG = "CameraStatsViewModel"
internal const val GET_SETTING_RETRY_DELAY: Long = 3

internal const val HOUR = 60 * 60

internal const val MINUTE = 60

/**
 * The description resource is resolved to text at once. The title-only variants pass an empty
 * description, and the wrap-content one also passes WRAP_CONTENT.
 */
internal fun Application.createItemVM(@StringRes titleId: Int, @StringRes descId: Int) =
        SettingsItemViewModel(this, titleId, getString(descId))

fun Application.createItemVM(@StringRes titleId: Int) = SettingsItemViewModel(this, titleId, "")

fun Application.createWrapContentItemVM(@StringRes titleId: Int) =
        SettingsItemViewModel(this, titleId, "", ViewGroup.LayoutParams.WRAP_CONTENT)
