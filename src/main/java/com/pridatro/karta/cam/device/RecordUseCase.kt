/*
 * Reads and changes a camera's recording over BLE notifications. Command 17 reports the record
 * type, either pushed by the device or fetched with an empty write. Command 18 takes a one-byte
 * start or stop payload, and its reply is parsed by the V1 parsers. The reply then goes through a
 * check that returns the state only on status 0 and otherwise throws StartRecordException or
 * StopRecordException. observeRecordState listens on the same command 18.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.exception.StartRecordException
import com.pridatro.karta.cam.exception.StopRecordException
import com.pridatro.karta.cam.model.RecordStateData
import com.pridatro.karta.cam.model.RecordTypeData
import com.pridatro.karta.cam.model.StartRecordState
import com.pridatro.karta.cam.model.StopRecordState
import com.pridatro.karta.cam.model.parseRecordStateDataV1
import com.pridatro.karta.cam.model.parseRecordTypeDataV1
import com.pridatro.karta.cam.model.parseStartRecordResponseV1
import com.pridatro.karta.cam.model.parseStopRecordResponseV1
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Observable
import io.reactivex.Single

private const val TAG = "RecordUseCaseImpl"

/**
 * Payload bytes for command 18; start is 0x01 and stop is 0x00.
 */
private const val START_RECORD = 0x01.toByte()
private const val STOP_RECORD = 0x00.toByte()

interface RecordUseCase {
    fun observeRecordType(device: OperationDevice): Observable<RecordTypeData>

    fun getRecordType(device: OperationDevice): Single<RecordTypeData>

    fun startRecord(device: OperationDevice): Single<StartRecordState>

    fun stopRecord(device: OperationDevice): Single<StopRecordState>

    fun observeRecordState(device: OperationDevice): Observable<RecordStateData>
}

class RecordUseCaseImpl(val logger: Logger) : RecordUseCase {
    // Command 17 carries the record type.
    override fun observeRecordType(device: OperationDevice): Observable<RecordTypeData> {
        return device.observeNotification(17) {
            parseRecordTypeDataV1(it)
        }
    }

    override fun getRecordType(device: OperationDevice): Single<RecordTypeData> {
        // An empty payload requests the current record type, and the reply is parsed like a pushed
        // command-17 notification.
        return device.writeAndGetNotification(17, byteArrayOf()) {
            parseRecordTypeDataV1(it).apply {
                logger.d(TAG, "observeRecordType $this")
            }
        }
    }

    // Command 18 starts and stops recording.
    override fun startRecord(device: OperationDevice): Single<StartRecordState> {
        return device.writeAndGetNotification(18, byteArrayOf(START_RECORD)) {
            checkStartRecordState(it)
        }
    }

    /**
     * Status 0 returns the parsed state. Status 1 means unsupported (10029) and 2 means a job is
     * already running (10030). Anything else, including an unparseable reply reported as -1, gives
     * 10028.
     */
    internal fun checkStartRecordState(array: ByteArray): StartRecordState {
        val state = parseStartRecordResponseV1(array)
        logger.d(TAG, "observeStartRecordResponse $state")
        val status = state?.status
        if (state != null && status == 0.toByte()) {
            return state
        }
        when (status) {
            1.toByte() -> throw StartRecordException(
                "This device does not support manual record function.",
                1,
                10029
            )
            2.toByte() -> throw StartRecordException(
                "Already has a record job now.",
                2,
                10030
            )
            else -> throw StartRecordException(
                "Start recording failed.",
                status ?: -1,
                10028
            )
        }
    }

    override fun stopRecord(device: OperationDevice): Single<StopRecordState> {
        return device.writeAndGetNotification(18, byteArrayOf(STOP_RECORD)) {
            checkStopRecordData(it)
        }
    }

    /**
     * Status 1 means unsupported (10029) and 3 means no job is running (10030). Other statuses
     * give 10031, and an unparseable reply gives -1.
     */
    internal fun checkStopRecordData(array: ByteArray): StopRecordState {
        val state = parseStopRecordResponseV1(array)
        logger.d(TAG, "observeStopRecordResponse $state")
        val status = state?.status
        // Every branch of the when throws, so past this block state is non-null with status 0.
        if (state == null || status != 0.toByte()) {
            when (status) {
                1.toByte() -> throw StopRecordException(
                    "This device does not support manual record function.",
                    1,
                    10029
                )
                3.toByte() -> throw StopRecordException(
                    "There is no record job now.",
                    3,
                    10030
                )

                else -> throw StopRecordException(
                    "Stop recording failed.",
                    status ?: -1,
                    10031
                )
            }
        }
        // A successful stop must also carry record job data; without it the result is still a
        // failure with code 10031.
        if (state.recordJobData == null) {
            throw StopRecordException(
                "Stop recording failed.",
                -1,
                10031
            )
        }
        return state
    }

    override fun observeRecordState(device: OperationDevice): Observable<RecordStateData> {
        // Subscribes to command 18, the same command that start and stop write to.
        return device.observeNotification(18) {
            parseRecordStateDataV1(it)
        }
    }
}
