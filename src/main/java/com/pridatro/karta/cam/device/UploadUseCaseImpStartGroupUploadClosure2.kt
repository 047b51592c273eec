/*
 * Sends the given group job creation request to the device for the captured group id. It returns
 * the device's response source unchanged, one createGroupUploadJob call per request.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.network.request.CreateGroupJobRequest
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import io.reactivex.SingleSource

internal class UploadUseCaseImpStartGroupUploadClosure2(
    private val device: KartaCamDevice,
    private val groupID: Long,
) : (CreateGroupJobRequest) -> SingleSource<out CreateGroupJobResponse> {
    override fun invoke(
        it: CreateGroupJobRequest
    ): SingleSource<out CreateGroupJobResponse> = device.createGroupUploadJob(groupID, it)
}
