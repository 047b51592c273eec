package com.pridatro.karta.cam.version.v2

import com.pridatro.karta.cam.model.RecordTaskData
import com.pridatro.karta.cam.model.UpgradeFirmwareData
import com.pridatro.karta.cam.model.UpgradeStatusData
import com.pridatro.karta.cam.model.UploadProgressData
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Calls of KartaCam2: record tasks, image counts per trip and task, uploads of tasks run by the
 * camera, and firmware upgrade.
 */
interface KartaCamV2Device {

    fun getRecordTasks(taskList: List<String>): Single<List<RecordTaskData>>

    fun updateRecordTask(timestampInSeconds: Long, taskId: String): Single<String>

    fun getTripImgNumber(tripId: String): Single<Int>

    fun getTaskImgNumber(taskId: String): Single<Int>

    fun observeTripImageNumber(intervalInSeconds: Long, tripId: String): Observable<Int>

    fun observeTaskImageNumber(intervalInSeconds: Long, taskId: String): Observable<Int>

    fun startUploadTasks(taskList: List<String>): Completable

    fun stopUpload(): Completable

    fun getUploadProgress(): Single<UploadProgressData>

    fun observeUploadProgress(updateIntervalInSeconds: Long): Observable<UploadProgressData>

    fun getUpgradeFirmwareData(): Maybe<UpgradeFirmwareData>

    fun observeUpgradeFirmwareData(): Observable<UpgradeFirmwareData>

    fun getUpgradeStatus(): Single<UpgradeStatusData>

    fun observeUpgradeStatus(): Observable<UpgradeStatusData>

    fun startUpgrade(): Completable
}
