/*
 * Adapts parseUploadJobStatusData as a function from bytes to nullable status data, returning its
 * result unchanged.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.UploadJobStatusData
import com.pridatro.karta.cam.model.parseUploadJobStatusData

internal object UploadUseCaseImpObserveUploadJobStatusClosure : (ByteArray) -> UploadJobStatusData? {
    override fun invoke(it: ByteArray): UploadJobStatusData? {
        return parseUploadJobStatusData(it)
    }
}
