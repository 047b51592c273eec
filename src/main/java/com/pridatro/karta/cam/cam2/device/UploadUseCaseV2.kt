package com.pridatro.karta.cam.cam2.device

import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.version.OperationDevice

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Contract for controlling operations related to uploading camera data
 */
interface UploadUseCaseV2 {
  /**
   * Start a new upload trip for the given custom time range.
   *
   * @return A Completable that completes when the camera accepts the request and errors otherwise
   */
  fun startUploadCustomDates(device: OperationDevice, startTimeUtcInSecond: Long, endTimeUtcInSecond: Long):
    Completable

  /**
   * Send task list to the device
   *
   * @return a Completable that completes if command success and throws exception otherwise
   */
  fun startUploadTasks(device: OperationDevice, taskList: List<String>): Completable

  /**
   * Stop the current trip upload operation in progress if any.
   *
   * @return A Completable that completes when the camera accepts the request and errors otherwise
   */
  fun stopUpload(device: OperationDevice): Completable

  /**
   * Get current upload information from the camera.
   *
   * @return A Single that emits the latest upload information and errors otherwise
   */
  fun getUploadProgress(device: OperationDevice): Single<UploadProgressData>

  /**
   * Get and observe current upload progress data from the camera.
   *
   * @return An observable that emits upload progress data
   */
  fun observeUploadProgress(device: KartaCamDevice, updateIntervalInSeconds: Long):
    Observable<UploadProgressData>
}
