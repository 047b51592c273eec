package com.fenvovel.osv.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * The app's toolbar at the top of the main screen, set up for each screen by
 * [com.fenvovel.osv.common.toolbar.KVToolbar].
 */
class AppToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle) :
    Toolbar(context, attrs, defStyleAttr)
