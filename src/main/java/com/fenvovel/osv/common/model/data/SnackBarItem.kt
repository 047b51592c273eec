package com.fenvovel.osv.common.model.data

import android.view.View
import androidx.annotation.StringRes

/**
 * A snack bar to show: its title, its duration (0 for the default), and an optional action.
 */
data class SnackBarItem(
    @StringRes val title: Int,
    val duration: Int,
    val actionLabel: String?,
    val actionListener: View.OnClickListener?
)
