/*
 * Wraps the dash camera's status and hardware commands as Rx streams on an OperationDevice,
 * pairing each command number with a parser and logging each success, emission and error. The two
 * one-shot requests return Single: a write-and-notify for status and a plain read for hardware.
 * The two observe methods return Observable streams of parsed notifications for commands 3 and 9.
 * The class holds no state besides the logger, so its calls need no set order.
 */
@file:JvmName("DashWorkStatusUseCaseKt")

package com.pridatro.karta.cam.dashcam.device

import com.pridatro.karta.cam.cam2.model.parseChangedWorkStateDataV2
import com.pridatro.karta.cam.dashcam.model.parseDashHardwareData
import com.pridatro.karta.cam.dashcam.model.parseDashWorkStatusData
import com.pridatro.karta.cam.model.ChangedWorkStatusData
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Observable
import io.reactivex.Single

private const val TAG = "DashWorkStatusUseCaseImpl"

internal class DashWorkStatusUseCaseImpl(
    private val logger: Logger
) : DashWorkStatusUseCase {

    /**
     * Sends command 3 with an empty payload and parses the reply notification into WorkStatusData,
     * so the subscriber gets a single result or an error.
     */
    override fun getWorkStatusData(device: OperationDevice): Single<WorkStatusData> {
        // command 0x03: work status
        return device.writeAndGetNotification(
            3, ByteArray(0)
        ) { parseDashWorkStatusData(it) }.doOnSuccess {
            logger.d(TAG, "getWorkStatusData success $it")
        }.doOnError {
            logger.e(TAG, "getWorkStatusData failed $it")
        }
    }

    /**
     * Writes nothing itself; it parses each incoming command-3 notification with the same parser
     * that getWorkStatusData uses.
     */
    override fun observeWorkStatusData(device: OperationDevice): Observable<WorkStatusData> {
        // command 0x03: work status
        return device.observeNotification(3) {
            parseDashWorkStatusData(it)
        }.doOnNext {
            logger.d(TAG, "observeWorkStatusData $it")
        }.doOnError {
            logger.e(TAG, "observeWorkStatusData failed $it")
        }
    }

    /**
     * Fetches hardware data with a plain read of command 4 rather than a write followed by a
     * notification.
     */
    override fun getHardwareInfo(device: OperationDevice): Single<HardwareData> {
        // command 0x04: hardware info
        return device.read(4) {
            parseDashHardwareData(it)
        }.doOnSuccess {
            logger.d(TAG, "getHardwareInfo success $it")
        }.doOnError {
            logger.e(TAG, "getHardwareInfo failed $it")
        }
    }

    /**
     * Parses command-9 notifications with the V2 parser from the cam2 model package instead of a
     * dash-specific one.
     */
    override fun observeChangedWorkStatus(device: OperationDevice): Observable<ChangedWorkStatusData> {
        // command 0x09: changed work status
        return device.observeNotification(9) {
            parseChangedWorkStateDataV2(it)
        }.doOnNext {
            logger.d(TAG, "observeChangedWorkStatus $it")
        }.doOnError {
            logger.e(TAG, "observeChangedWorkStatus failed $it")
        }
    }

}
