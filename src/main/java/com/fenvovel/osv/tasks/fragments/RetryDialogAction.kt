/*
 * Wraps a dialog callback as a function object that simply forwards the dialog to onRetry.
 */
package com.fenvovel.osv.tasks.fragments

import com.fenvovel.osv.common.dialog.KVDialog

class RetryDialogAction(private val onRetry: (KVDialog) -> Unit ): (KVDialog) -> Unit {
    override fun invoke(dialog: KVDialog) {
        onRetry.invoke(dialog)
    }
}
