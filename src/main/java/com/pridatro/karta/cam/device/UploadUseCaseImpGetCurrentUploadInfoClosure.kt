/*
 * Returns the upload info unchanged and discards the Boolean argument paired with it.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.UploadInfoData

internal object UploadUseCaseImpGetCurrentUploadInfoClosure : (UploadInfoData, Boolean) -> UploadInfoData {
    override fun invoke(data: UploadInfoData, ignored: Boolean) = data
}
