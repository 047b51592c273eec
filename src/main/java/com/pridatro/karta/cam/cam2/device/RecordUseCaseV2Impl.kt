/*
 * Builds byte payloads for recording commands on an OperationDevice, sends them, and turns the
 * device's notification replies into RecordTypeData, StartRecordState, StopRecordState, task
 * strings or RecordTaskData. Non-zero status bytes in those replies become typed exceptions. Start
 * and stop both write a one-byte flag, a one-byte length and the task id bytes with 18, and
 * observeRecordState listens on that same 18. startRecord arms its response listener before the
 * write goes out, while the other requests pass a parser lambda to writeAndGetNotification. Every
 * public call logs success and failure through the injected logger without changing the stream.
 */
package com.pridatro.karta.cam.cam2.device

import com.pridatro.karta.cam.cam2.model.parseRecordTypeDataV2
import com.pridatro.karta.cam.cam2.model.parseStartRecordDataV2
import com.pridatro.karta.cam.cam2.model.parseStopRecordDataV2
import com.pridatro.karta.cam.device.setTimeout
import com.pridatro.karta.cam.exception.StartRecordException
import com.pridatro.karta.cam.exception.StopRecordException
import com.pridatro.karta.cam.exception.UpdateRecordException
import com.pridatro.karta.cam.exception.createCommandInvalidException
import com.pridatro.karta.cam.exception.createOperationFailureException
import com.pridatro.karta.cam.model.RecordStateData
import com.pridatro.karta.cam.model.RecordTaskData
import com.pridatro.karta.cam.model.RecordTypeData
import com.pridatro.karta.cam.model.StartRecordState
import com.pridatro.karta.cam.model.StopRecordState
import com.pridatro.karta.cam.model.parseRecordTasks
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.utils.getVariableLengthString
import com.pridatro.karta.cam.version.OperationDevice
import com.pridatro.karta.iot.utils.convert2ByteArray
import io.reactivex.Observable
import io.reactivex.Single
import java.nio.ByteBuffer

private const val TAG = "RecordUseCaseV2Impl"

/**
 * Holds no state besides the logger; each call works only on the device it is given.
 */
class RecordUseCaseV2Impl(
    private val logger: Logger
) : RecordUseCaseV2 {

    /**
     * Sends an empty payload with 17 and parses the reply; observeRecordType below listens on the
     * same 17 for later updates.
     */
    override fun getRecordType(device: OperationDevice):
            Single<RecordTypeData> =
        device.writeAndGetNotification(
            17,
            ByteArray(0),
            { byteArray -> parseRecordTypeDataV2(byteArray) }
        ).doOnSuccess {
            logger.d(TAG, "getRecordType success $it")
        }.doOnError {
            logger.e(TAG, "getRecordType failed $it")
        }

    override fun observeRecordType(device: OperationDevice): Observable<RecordTypeData> =
        device.observeNotification(
            17,
            RecordUseCaseV2ImplObserveRecordTypeClosure
        ).doOnNext {
            logger.d(TAG, "observeRecordType success $it")
        }.doOnError {
            logger.e(TAG, "observeRecordType failed $it")
        }

    override fun startRecord(device: OperationDevice, taskId: String): Single<StartRecordState> {
        // Built before the write and subscribed first, because zipWith subscribes its sources in
        // order, so the listener on 18 is already in place when the start command is written.
        val responseSingle = observeStartRecordResponse(device)

        // Payload: start flag, task id length, task id bytes
        val taskIdByteArray = taskId.run {
            // Buffer size and length byte count the UTF-8 bytes of the task id.
            val idBytes = this.toByteArray()
            val byteBuffer = ByteBuffer.allocate(2 + idBytes.size)
            // Flag 1 marks start; stopRecord writes 0 in this same first byte.
            byteBuffer.put(1.toByte())
            // The length byte holds only 0..255; toByte() keeps the low 8 bits, so a 300-byte id
            // writes 44 here.
            byteBuffer.put(idBytes.size.toByte())
            byteBuffer.put(idBytes)
            byteBuffer.array()
        }
        // The write completes with no value, so toSingleDefault(true) gives zipWith a value to
        // pair with the parsed response.
        val writeSingle =
            device.write(2, 18, taskIdByteArray)
                .toSingleDefault(true)

        // The zipped Single errors if either the write or the response check fails, and the whole
        // chain, logging included, is wrapped by setTimeout(30000L).
        return responseSingle.zipWith(writeSingle, RecordUseCaseV2ImplStartRecordClosure2)
            .doOnSuccess {
                logger.d(TAG, "startRecord success $it")
            }.doOnError {
                logger.e(TAG, "startRecord failed $it")
            }
            .setTimeout(30000L)
    }

    private fun observeStartRecordResponse(device: OperationDevice): Single<StartRecordState> =
        device.observeNotification(18).map {
            // firstOrError takes only the first notification on 18, so later state changes do not
            // affect this call; an exception thrown by the status check errors the whole zip.
            checkStartRecordResponse(parseStartRecordDataV2(it))
        }.firstOrError()

    /**
     * A null state and a null status both reach the it == null branch, since ?. yields null for
     * either. Status 0 returns the state, 1 and 2 get their own codes, and any other value, e.g.
     * 7, throws StartRecordException("Start recording failed.", 7, 10028).
     */
    internal fun checkStartRecordResponse(startRecordState: StartRecordState?): StartRecordState =
        startRecordState?.status.let {
            if (it == null) {
                throw StartRecordException("Start recording failed.", -1, 10028)
            } else {
                when (it) {
                    // The !! cannot fail here, because a non-null status implies a non-null state.
                    0.toByte() -> startRecordState!!
                    1.toByte() -> throw StartRecordException(
                        "The camera is in passive recording mode.",
                        1,
                        10029
                    )
                    2.toByte() -> throw StartRecordException(
                        "The camera has already started recording.",
                        2,
                        10030
                    )
                    else -> throw StartRecordException("Start recording failed.", it, 10028)
                }
            }
        }

    override fun stopRecord(device: OperationDevice, taskId: String): Single<StopRecordState> {
        // Payload: stop flag, task id length, task id bytes
        val taskIdByteArray = taskId.run {
            val idBytes = this.toByteArray()
            val byteBuffer = ByteBuffer.allocate(2 + idBytes.size)
            byteBuffer.put(0.toByte())
            byteBuffer.put(idBytes.size.toByte())
            byteBuffer.put(idBytes)
            byteBuffer.array()
        }

        // Unlike startRecord, the status check runs as the parser passed to
        // writeAndGetNotification rather than through a separately zipped listener.
        return device
            .writeAndGetNotification(18, taskIdByteArray, {
                checkStopRecordResponse(parseStopRecordDataV2(it))
            })
            .doOnSuccess {
                logger.d(TAG, "stopRecord success $it")
            }.doOnError {
                logger.e(TAG, "stopRecord failed $it")
            }
    }

    /**
     * Mirrors the start check. Status 0 returns the state, 1 and 3 map to passive-mode and
     * already-stopped errors, and null or any other value uses 10031; e.g. status 2 throws
     * StopRecordException("Stop recording failed.", 2, 10031).
     */
    internal fun checkStopRecordResponse(stopRecordState: StopRecordState?): StopRecordState =
        stopRecordState?.status.let {
            if (it == null) {
                throw StopRecordException("Stop recording failed.", -1, 10031)
            } else {
                when (it) {
                    0.toByte() -> stopRecordState!!
                    1.toByte() -> throw StopRecordException(
                        "The camera is in passive recording mode.",
                        1,
                        10029
                    )
                    3.toByte() -> throw StopRecordException(
                        "The camera has already stopped recording.",
                        3,
                        10030
                    )
                    else -> throw StopRecordException("Stop recording failed.", it, 10031)
                }
            }
        }

    /**
     * Shares 18 with the start and stop replies but parses with its own closure into
     * RecordStateData.
     */
    override fun observeRecordState(device: OperationDevice): Observable<RecordStateData> =
        device.observeNotification(
            18,
            RecordUseCaseV2ImplObserveRecordStateClosure
        ).doOnNext {
            logger.d(TAG, "observeRecordState $it")
        }.doOnError {
            logger.e(TAG, "observeRecordState failed $it")
        }

    override fun updateRecordTask(
        device: OperationDevice,
        timestampInSeconds: Long,
        taskId: String
    ): Single<String> {
        logger.d(TAG, "updateRecordTask timeStamp = $timestampInSeconds, taskId = $taskId")
        // The payload sent with 34 carries the timestamp and the task id; the reply's first byte
        // is a status, followed by a string on success.
        return device.writeAndGetNotification(
            34,
            createUpdateRecordTaskPayload(timestampInSeconds, taskId),
            {
                checkUpdateRecordTaskResponse(it)
            }
        ).doOnSuccess {
            logger.d(TAG, "updateRecordTask $it")
        }.doOnError {
            logger.e(TAG, "updateRecordTask failed $it")
        }
    }

    // Payload: 8-byte timestamp, task id length, task id bytes
    internal fun createUpdateRecordTaskPayload(timestampInSeconds: Long, taskId: String): ByteArray {
        // For taskId "abc" the buffer is 3 + 8 + 1 = 12 bytes: timestamp bytes at indexes 0..7,
        // the length 3 at index 8 and the id at 9..11.
        val idBytes = taskId.toByteArray()
        val byteBuffer =
            ByteBuffer.allocate(idBytes.size + 8 + 1)
        // Requires convert2ByteArray to yield exactly 8 bytes, the space reserved, because
        // ByteBuffer.put throws BufferOverflowException when the source exceeds the remaining
        // room.
        byteBuffer.put(timestampInSeconds.convert2ByteArray())
        byteBuffer.put(idBytes.size.toByte())
        // As in startRecord, the size counts the UTF-8 bytes of the id.
        byteBuffer.put(idBytes)

        return byteBuffer.array()
    }

    /**
     * An empty reply, or status 0 whose string read from offset 1 comes back null, both give
     * "Command is invalid" with 10025. Statuses 1 and 2 have fixed codes, and any other status,
     * e.g. 9, gives "Update record task id failed" with 9 and 10036.
     */
    internal fun checkUpdateRecordTaskResponse(byteArray: ByteArray): String {
        if (byteArray.size < 1) {
            throw UpdateRecordException("Command is invalid", -1, 10025)
        }
        return when (byteArray[0]) {
            0.toByte() -> byteArray.getVariableLengthString(1)
                ?: throw UpdateRecordException("Command is invalid", -1, 10025)
            1.toByte() -> throw UpdateRecordException(
                "The device is in passive recording mode",
                1,
                10029
            )
            2.toByte() -> throw UpdateRecordException(
                "The device is not recording now",
                2,
                10036
            )
            else -> throw UpdateRecordException(
                "Update record task id failed",
                byteArray[0],
                10036
            )
        }
    }

    override fun getRecordTasks(
        device: OperationDevice,
        taskList: List<String>
    ): Single<List<RecordTaskData>> {
        // Rejected before any write, so an empty list never reaches the device.
        if (taskList.isEmpty()) {
            return Single.error(createOperationFailureException("Please input task list."))
        }
        // A null from parseRecordTasks is turned into a command-invalid exception inside the
        // parser.
        return device.writeAndGetNotification(
            33,
            createTaskListPayload(taskList),
            { parseRecordTasks(it) ?: throw createCommandInvalidException() }
        ).doOnSuccess {
            logger.d(TAG, "getRecordTasks success $it")
        }.doOnError {
            logger.e(TAG, "getRecordTasks failed $it")
        }
    }
}
