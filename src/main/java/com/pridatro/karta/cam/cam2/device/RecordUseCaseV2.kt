package com.pridatro.karta.cam.cam2.device

import com.pridatro.karta.cam.model.RecordStateData
import com.pridatro.karta.cam.model.RecordTaskData
import com.pridatro.karta.cam.model.RecordTypeData
import com.pridatro.karta.cam.model.StartRecordState
import com.pridatro.karta.cam.model.StopRecordState
import com.pridatro.karta.cam.version.OperationDevice

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Record control for a device: task registration, start and stop, task queries, and record type
 * and state streams.
 */
interface RecordUseCaseV2 {

    /**
     * Update a record task while start recording
     * @param device BLE device
     * @param timestampInSeconds when start recording
     * @param taskId unique id of the task
     * @return A [Single] which emits a task id
     */
    fun updateRecordTask(
        device: OperationDevice,
        timestampInSeconds: Long,
        taskId: String
    ): Single<String>


    /**
     * Start recording
     * @param device BLE device
     * @param taskId unique id of the task
     * @return A [Single] which emits the start record state
     */
    fun startRecord(
        device: OperationDevice,
        taskId: String
    ): Single<StartRecordState>

    /**
     * Stop recording
     * @param device BLE device
     * @param taskId unique id of the task
     * @return A [Single] which emits the stop record state
     */
    fun stopRecord(
        device: OperationDevice,
        taskId: String
    ): Single<StopRecordState>

    /**
     * Fetch record tasks
     * @param device BLE device
     * @param taskList task list
     * @return A [Single] which emits the task data list
     */
    fun getRecordTasks(
        device: OperationDevice,
        taskList: List<String>
    ): Single<List<RecordTaskData>>

    /**
     * Fetch Record Type
     * @return A [Single] which emits the record type
     */
    fun getRecordType(
        device: OperationDevice
    ): Single<RecordTypeData>

    /**
     * Watch this device's record type
     * @return A [Observable] that emits this device's record type.
     */
    fun observeRecordType(
        device: OperationDevice
    ): Observable<RecordTypeData>

    /**
     * Watch this device's record state
     * @return A [Observable] that emits this device's record state.
     */
    fun observeRecordState(
        device: OperationDevice
    ): Observable<RecordStateData>

}
