package com.fenvovel.osv.common.toolbar

import android.view.View
import androidx.appcompat.widget.Toolbar

/**
 * The app toolbar, set up for each screen from its [ToolbarSettings]; a screen without settings
 * hides it.
 */
class KVToolbar(private val toolbar: Toolbar) {

    fun updateToolbar(settings: ToolbarSettings?) {
        if (settings == null) {
            toolbar.visibility = View.GONE
            return
        }
        toolbar.visibility = View.VISIBLE
        // A null title clears the previous screen's title.
        toolbar.title = settings.title
        // An icon id of 0 clears the icon, so a screen without one doesn't keep the previous
        // screen's icon.
        if (settings.navigationIconResId != 0) {
            toolbar.setNavigationIcon(settings.navigationIconResId)
        } else {
            toolbar.navigationIcon = null
        }
    }
}
