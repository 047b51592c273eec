package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.GroupImgFirstTimeData
import com.pridatro.karta.cam.model.GroupImgNumberData
import com.pridatro.karta.cam.model.GroupImgRangeData
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Single

/**
 * Interface for group image queries on v1 cameras. Each call sends a command to the device and
 * completes with one parsed notification or an error.
 */
private const val TAG = "ImgUseCaseImp"

/**
 * Image use case of karta cam v1.
 */
internal interface ImgUseCaseV1 : ImgUseCaseBase {

    /**
     * Get group image range.
     * The type of returned object [GroupImgRangeData] is for determined group all of members are on.
     */
    fun getGroupImgRange(device: OperationDevice): Single<GroupImgRangeData>

    /**
     * Get group image number.
     * The type of returned object [GroupImgNumberData] is for determined group all of members are on.
     */
    fun getGroupImgNumber(
        device: OperationDevice,
        startUtcTime: Long,
        endUtcTime: Long
    ): Single<GroupImgNumberData>

    /**
     * Get specified member image number.
     * position Specified member's position in group.
     */
    fun getMemberImgNumber(device: OperationDevice, position: GroupPosition): Single<Int>

    /**
     * Get group first image time.
     * @param groupCreatedTime The time of group created time, utc.
     * @return Group first image information, see [GroupImgFirstTimeData].
     */
    fun getGroupFirstImgTime(
        device: OperationDevice,
        groupCreatedTime: Long
    ): Single<GroupImgFirstTimeData>

}
