package com.pridatro.karta.cam.cam2.device

import com.pridatro.karta.cam.model.UpgradeFirmwareData
import com.pridatro.karta.cam.model.UpgradeStatusData
import com.pridatro.karta.cam.version.OperationDevice

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Each call talks to the camera through the given OperationDevice for that call.
 */
interface UpgradeUseCaseV2 {
  /**
   * Request the latest firmware information from the camera.
   *
   * @return A Maybe that emits the firmware data, or completes empty when both the firmware
   * version and the release notes are empty
   */
  fun getUpgradeFirmwareData(device: OperationDevice): Maybe<UpgradeFirmwareData>

  /**
   * Get current camera firmware data and emit any change to the data.
   *
   * @return An observable that emits every firmware data notification received from the camera
   */
  fun observeUpgradeFirmwareData(device: OperationDevice): Observable<UpgradeFirmwareData>

  /**
   * Get current camera firmware upgrading status
   *
   * @return A Single that will emit the upgrading status
   */
  fun getUpgradeStatus(device: OperationDevice): Single<UpgradeStatusData>

  /**
   * Get current camera firmware upgrading status and emit any change to the data.
   *
   * @return An observable that emits every upgrading status notification received from the camera
   */
  fun observeUpgradeStatus(device: OperationDevice): Observable<UpgradeStatusData>

  /**
   * Start upgrading camera firmware.
   *
   * @throws UpgradeException when the response is empty or reports a failure status
   * @return A Completable that completes if the camera accepts the upgrade, otherwise an error is raised
   */
  fun startUpgrade(device: OperationDevice): Completable

}
