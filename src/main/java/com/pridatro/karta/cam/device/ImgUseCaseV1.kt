package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.GroupImgFirstTimeData
import com.pridatro.karta.cam.model.GroupImgNumberData
import com.pridatro.karta.cam.model.GroupImgRangeData
import com.pridatro.karta.cam.version.OperationDevice

import io.reactivex.Single

/**
 * Adds group-mode queries answered per member position, next to the single-card queries it
 * inherits.
 */
interface ImgUseCaseV1 : ImgUseCase {
    /**
     * To retrieve the first recorded image time in group mode.
     *
     * @param groupCreatedTime group created utc time stamp in seconds
     *
     * @return member position and first recorded image time
     */
    fun getGroupFirstImgTime(
        device: OperationDevice,
        groupCreatedTime: Long
    ): Single<GroupImgFirstTimeData>

    /**
     * Get the image number given start time and end time periods.
     *
     * @param startUtcTime start area time stamp in utc seconds
     * @param endUtcTime end area time stamp in utc seconds
     *
     * @return position -> image number
     */
    fun getGroupImgNumber(
        device: OperationDevice,
        startUtcTime: Long,
        endUtcTime: Long
    ): Single<GroupImgNumberData>

    /**
     * Get all image time ranges of memory cards in different position
     *
     * @return position list -> first recorded image time (inclusive) and last recorded image time (inclusive)
     */
    fun getGroupImgRange(device: OperationDevice): Single<GroupImgRangeData>

    /**
     * Get the image number of the member at the given position.
     *
     * @param position member position
     *
     * @return image number
     */
    fun getMemberImgNumber(
        device: OperationDevice,
        position: GroupPosition
    ): Single<Int>
}
