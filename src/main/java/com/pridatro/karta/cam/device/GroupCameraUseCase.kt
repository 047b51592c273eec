/*
 * Declares the group-camera queries, each taking the OperationDevice to talk to, and a helper that
 * decodes a position byte. Camera type, group connection and group state each come both as a
 * one-shot Single and as an Observable. Member hardware is only a Single, chosen by a
 * GroupPosition.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.GroupConnectionData
import com.pridatro.karta.cam.model.GroupStateData
import com.pridatro.karta.cam.model.MemberHardwareData
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Observable
import io.reactivex.Single

interface GroupCameraUseCase {

    fun getCameraType(device: OperationDevice): Single<CameraTypeData>

    fun getGroupConnection(device: OperationDevice): Single<GroupConnectionData>

    fun getGroupState(device: OperationDevice): Single<GroupStateData>

    /**
     * The position picks which member's hardware is asked for; parsePosition maps raw bytes to
     * these positions.
     */
    fun getMemberHardware(device: OperationDevice, position: GroupPosition): Single<MemberHardwareData>

    fun observeCameraType(device: OperationDevice): Observable<CameraTypeData>

    fun observeGroupConnection(device: OperationDevice): Observable<GroupConnectionData>

    fun observeGroupState(device: OperationDevice): Observable<GroupStateData>
}

private const val TAG = "GroupCameraUseCaseImpl"

/**
 * Maps a raw position byte to its [GroupPosition], or null when the value is unknown.
 */
fun parsePosition(position: Byte): GroupPosition? {
    // toInt() sign-extends, so bytes from 0x80 up become negative and fall to null, like 4 and
    // above. For example, 2 gives BACK and 7 gives null.
    return when (position.toInt()) {
        0 -> GroupPosition.FRONT
        1 -> GroupPosition.RIGHT
        2 -> GroupPosition.BACK
        3 -> GroupPosition.LEFT
        else -> null
    }
}
