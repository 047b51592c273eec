/*
 * A no-argument callback object that only logs that the first connect succeeded.
 */
package com.fenvovel.osv.kartacam

import com.fenvovel.osv.utils.Log

internal object InitializeSuccessLogger : () -> Unit {
    override fun invoke() {
        Log.d("KartaCamManager", "initialize. first time connect success.")
    }
}
