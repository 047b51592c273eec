/*
 * Binds group-camera queries to numbered device commands: camera type uses 20, group state 21,
 * member hardware 22 and group connection 23. Each observe method passes its command type and
 * matching parser to observeNotification. Each get method passes the same type, a payload and the
 * same parser to writeAndGetNotification. Every parsed value goes through a debug log in doOnNext
 * or doOnSuccess, which leaves the stream unchanged. The logger is the only state the class holds.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.GroupConnectionData
import com.pridatro.karta.cam.model.GroupStateData
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.MemberHardwareData
import com.pridatro.karta.cam.model.parseCameraTypeData
import com.pridatro.karta.cam.model.parseGroupConnectionData
import com.pridatro.karta.cam.model.parseGroupStateData
import com.pridatro.karta.cam.model.parseMemberHardwareData
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice

import io.reactivex.Observable
import io.reactivex.Single

class GroupCameraUseCaseImpl(private val logger: Logger) : GroupCameraUseCase {

    override fun observeCameraType(device: OperationDevice): Observable<CameraTypeData> =
        device.observeNotification(
            20, ::parseCameraTypeData
        ).doOnNext {
            logger.d("GroupCameraUseCaseImpl", "observe, commandType=20, $it")
        }

    /**
     * The get requests for types 20, 21 and 23 send an empty payload; only the member hardware
     * request carries data.
     */
    override fun getCameraType(device: OperationDevice): Single<CameraTypeData> =
        device.writeAndGetNotification(
            20,
            ByteArray(0),
            ::parseCameraTypeData
        ).doOnSuccess {
            logger.d("GroupCameraUseCaseImpl", "get, commandType=20, $it")
        }

    override fun observeGroupState(device: OperationDevice): Observable<GroupStateData> =
        device.observeNotification(
            21, ::parseGroupStateData
        ).doOnNext {
            logger.d("GroupCameraUseCaseImpl", "observe, commandType=21, $it")
        }

    override fun getGroupState(device: OperationDevice): Single<GroupStateData> =
        device.writeAndGetNotification(
            21,
            ByteArray(0),
            ::parseGroupStateData
        ).doOnSuccess {
            logger.d("GroupCameraUseCaseImpl", "get, commandType=21, $it")
        }

    /**
     * The payload is one byte, the position's code, so asking for LEFT writes 0x03 with command
     * type 22.
     */
    override fun getMemberHardware(
        device: OperationDevice,
        position: GroupPosition
    ): Single<MemberHardwareData> =
        device.writeAndGetNotification(
            22,
            byteArrayOf(position.position),
            ::parseMemberHardwareData
        ).doOnSuccess {
            logger.d("GroupCameraUseCaseImpl", "get, commandType=22, $it")
        }

    override fun observeGroupConnection(device: OperationDevice): Observable<GroupConnectionData> =
        device.observeNotification(
            23, ::parseGroupConnectionData
        ).doOnNext {
            logger.d("GroupCameraUseCaseImpl", "observe, commandType=23, $it")
        }

    /**
     * Uses the same command type and parser as observeGroupConnection, so one-off and observed
     * values are parsed the same way.
     */
    override fun getGroupConnection(device: OperationDevice): Single<GroupConnectionData> =
        device.writeAndGetNotification(
            23,
            ByteArray(0),
            ::parseGroupConnectionData
        ).doOnSuccess {
            logger.d("GroupCameraUseCaseImpl", "get, commandType=23, $it")
        }
}
