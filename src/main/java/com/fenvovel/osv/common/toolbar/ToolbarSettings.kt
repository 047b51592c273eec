package com.fenvovel.osv.common.toolbar

import androidx.annotation.DrawableRes

/**
 * What the app toolbar shows for a screen.
 *
 * @param title the title, null for none
 * @param navigationIconResId the navigation icon, 0 for none
 */
data class ToolbarSettings(
    val title: String?,
    @DrawableRes val navigationIconResId: Int = 0
)
