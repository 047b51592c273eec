/*
 * Function object that accepts any Throwable and drops it silently.
 */
package com.pridatro.karta.cam.ui.viewmodel

object UploadViewModelQueryUploadJobSingleClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Error is ignored
    }
}
