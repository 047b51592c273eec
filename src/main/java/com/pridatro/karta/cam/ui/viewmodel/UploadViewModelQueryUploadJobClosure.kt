/*
 * Function object that accepts a list of upload jobs and discards it.
 */
package com.pridatro.karta.cam.ui.viewmodel

import com.pridatro.karta.cam.network.response.UploadJob

object UploadViewModelQueryUploadJobClosure : (List<UploadJob>) -> Unit {
    override fun invoke(list: List<UploadJob>) {
        // Result is ignored
    }
}
