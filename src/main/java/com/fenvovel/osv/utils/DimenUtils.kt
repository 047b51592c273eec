package com.fenvovel.osv.utils

import android.content.res.Resources

/**
 * Converts dimensions with the screen density.
 */
object DimenUtils {

    /**
     * Uses the system density, e.g. 16 dp is 32 px at density 2.0.
     */
    @JvmStatic
    fun getDp2px(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
