/*
 * Function object that accepts an upload jobs response and discards it unused.
 */
package com.pridatro.karta.cam.ui.viewmodel

import com.pridatro.karta.cam.network.response.UploadJobsResponse

object UploadViewModelQueryUploadJobClosure3 : (UploadJobsResponse) -> Unit {
    override fun invoke(response: UploadJobsResponse) {
        // Response is ignored
    }
}
