/*
 * Fetches the group's first image time from the device, using the group update time. It then lets
 * handleGroupUploadTimeWithFirstTime combine that time with the given range into a pair of times.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.GroupImgRangeData
import io.reactivex.SingleSource

internal class UploadUseCaseImpGetUploadTimeClosure(
    private val device: KartaCamDevice,
    private val groupUpdatedTimeUtc: Long,
    private val uploadUseCase: UploadUseCaseImp,
) : (GroupImgRangeData) -> SingleSource<out Pair<Long, Long>> {

    override fun invoke(range: GroupImgRangeData): SingleSource<out Pair<Long, Long>> =
        device.getGroupImgFirstTime(groupUpdatedTimeUtc)
            .map { firstTime ->
                uploadUseCase.handleGroupUploadTimeWithFirstTime(range, firstTime)
            }
}
