package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.GroupConnectionData
import com.pridatro.karta.cam.model.GroupStateData
import com.pridatro.karta.cam.model.MemberHardwareData
import com.pridatro.karta.cam.version.OperationDevice

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Each get call returns a Single that completes with one reply; each observe call returns an
 * Observable of pushed notifications.
 */
interface GroupCameraUseCase {
    fun observeCameraType(device: OperationDevice): Observable<CameraTypeData>

    fun getCameraType(device: OperationDevice): Single<CameraTypeData>

    fun observeGroupState(device: OperationDevice): Observable<GroupStateData>

    fun getGroupState(device: OperationDevice): Single<GroupStateData>

    /**
     * The position selects which group member's hardware data is requested.
     */
    fun getMemberHardware(device: OperationDevice, position: GroupPosition): Single<MemberHardwareData>

    fun observeGroupConnection(device: OperationDevice): Observable<GroupConnectionData>

    fun getGroupConnection(device: OperationDevice): Single<GroupConnectionData>
}

/**
 * This constant is private to this file and unused here; the implementation passes its tag strings
 * literally.
 */
private const val TAG = "GroupCameraUseCaseImpl"

/**
 * Maps a raw position byte to its [GroupPosition], or null when the value is unknown.
 */
fun parsePosition(position: Byte): GroupPosition? {
    // Codes outside 0..3 return null instead of throwing, so callers must handle unknown
    // positions.
    return when (position.toInt()) {
        0 -> GroupPosition.FRONT
        1 -> GroupPosition.RIGHT
        2 -> GroupPosition.BACK
        3 -> GroupPosition.LEFT
        else -> null
    }
}
