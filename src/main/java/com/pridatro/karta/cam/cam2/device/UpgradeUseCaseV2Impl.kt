/*
 * Implements the firmware upgrade contract by talking to an OperationDevice on three numbered
 * characteristics: 36 for firmware data, 37 for upgrade status and 38 to start an upgrade. The get
 * methods and startUpgrade write an empty payload and parse the single reply notification. The
 * observe methods give the same parser to observeNotification. startUpgrade routes its reply
 * through checkStartUpgradeResponse, which turns every status byte except 0x00 into an
 * UpgradeException. The private constants at the end hold the status offset and codes that the
 * check compares against.
 */
@file:JvmName("UpgradeUseCaseV2Kt")

package com.pridatro.karta.cam.cam2.device

import androidx.annotation.VisibleForTesting
import com.pridatro.karta.cam.exception.UpgradeException
import com.pridatro.karta.cam.model.UpgradeFirmwareData
import com.pridatro.karta.cam.model.UpgradeStatusData
import com.pridatro.karta.cam.model.parseUpgradeFirmwareData
import com.pridatro.karta.cam.model.parseUpgradeStatusData
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class UpgradeUseCaseV2Impl constructor(private val logger: Logger) : UpgradeUseCaseV2 {

  override fun getUpgradeFirmwareData(device: OperationDevice): Maybe<UpgradeFirmwareData> = device
    .writeAndGetNotification(
      // firmware data characteristic
      36,
      ByteArray(0),
      { parseUpgradeFirmwareData(it) }
    )
    .flatMapMaybe {
      // A reply whose version and release notes are both empty means there is nothing to report.
      // The Maybe then completes without a value, so doOnSuccess is skipped and doOnComplete logs
      // instead.
      if (it.firmwareVersion.isEmpty() && it.releaseNotes.isEmpty()) {
        Maybe.empty()
      } else {
        Maybe.just(it)
      }
    }
    .doOnSuccess { logger.d(TAG, "getUpgradeFirmwareData success $it") }
    .doOnComplete { logger.d(TAG, "getUpgradeFirmwareData complete") }
    .doOnError { logger.e(TAG, "getUpgradeFirmwareData failed $it") }

  /**
   * Unlike getUpgradeFirmwareData, this applies no filter, so notifications with an empty version
   * and empty release notes are still emitted.
   */
  override fun observeUpgradeFirmwareData(device: OperationDevice): Observable<UpgradeFirmwareData> =
    device
      .observeNotification(
        // firmware data characteristic
        36,
        { parseUpgradeFirmwareData(it) }
      )
      .doOnNext { logger.d(TAG, "observeUpgradeFirmwareData $it") }

  override fun getUpgradeStatus(device: OperationDevice): Single<UpgradeStatusData> = device
    .writeAndGetNotification(
      // upgrade status characteristic
      37,
      ByteArray(0),
      { parseUpgradeStatusData(it) }
    )
    .doOnSuccess { logger.d(TAG, "getUpgradeStatus success $it") }
    .doOnError { logger.e(TAG, "getUpgradeStatus failed $it") }

  override fun observeUpgradeStatus(device: OperationDevice): Observable<UpgradeStatusData> = device
    .observeNotification(
      // upgrade status characteristic
      37,
      { parseUpgradeStatusData(it) }
    )
    .doOnNext { logger.d(TAG, "observeUpgradeStatus $it") }

  /**
   * ignoreElement drops the true returned by checkStartUpgradeResponse, so the caller sees only
   * completion or an error.
   */
  override fun startUpgrade(device: OperationDevice): Completable = device
    .writeAndGetNotification(
      // start upgrade characteristic
      38,
      ByteArray(0),
      { checkStartUpgradeResponse(it) }
    )
    .ignoreElement()
    .doOnComplete { logger.e(TAG, "startUpgrade success") }
    .doOnError { logger.e(TAG, "startUpgrade failed $it") }

  /**
   * Only the first byte is read, and any trailing bytes are ignored. For example, [0x03] raises
   * "Low power" with status 3 and code 10041, while [0x07] falls to the else branch with status 7
   * and code 10036.
   */
  @VisibleForTesting
  internal fun checkStartUpgradeResponse(byteArray: ByteArray) = when {
    // This is checked first so that the index reads below cannot go out of bounds on a zero-length
    // reply. The status is -1 because no byte exists.
    byteArray.isEmpty() -> {
      throw UpgradeException(
        "The response is empty",
        -1,
        10025
      )
    }
    byteArray[START_UPGRADE_RESPONSE_INDEX] == START_UPGRADE_RESPONSE_SUCCESS -> true
    byteArray[START_UPGRADE_RESPONSE_INDEX] == START_UPGRADE_RESPONSE_FAILURE -> {
      throw UpgradeException(
        "Upgrade failed from KC2",
        START_UPGRADE_RESPONSE_FAILURE,
        10036
      )
    }
    byteArray[START_UPGRADE_RESPONSE_INDEX] == START_UPGRADE_NO_NEW_FIRMWARE_FAILURE -> {
      throw UpgradeException(
        "No new firmware version",
        START_UPGRADE_NO_NEW_FIRMWARE_FAILURE,
        10041
      )
    }
    byteArray[START_UPGRADE_RESPONSE_INDEX] == START_UPGRADE_LOW_POWER_FAILURE -> {
      throw UpgradeException(
        "Low power",
        START_UPGRADE_LOW_POWER_FAILURE,
        10041
      )
    }
    byteArray[START_UPGRADE_RESPONSE_INDEX] == START_UPGRADE_NO_INTERNET_FAILURE -> {
      throw UpgradeException(
        "No internet",
        START_UPGRADE_NO_INTERNET_FAILURE,
        10041
      )
    }
    byteArray[START_UPGRADE_RESPONSE_INDEX] == START_UPGRADE_TEMPERATURE_PROTECTION_FAILURE -> {
      throw UpgradeException(
        "Temperature  protection",
        START_UPGRADE_TEMPERATURE_PROTECTION_FAILURE,
        10041
      )
    }
    else -> {
      // An unknown status is reported as a signed byte, so a reply byte of 0xFF appears as -1 in
      // the message and the status.
      val res = byteArray[START_UPGRADE_RESPONSE_INDEX]
      throw UpgradeException(
        "Upgrade failed, status = $res",
        res,
        10036
      )
    }
  }
}

private const val TAG = "UpgradeUseCaseV2Impl"

/**
 * The status is always taken from offset 0 of the reply.
 */
private const val START_UPGRADE_RESPONSE_INDEX = 0

private const val START_UPGRADE_RESPONSE_SUCCESS: Byte = 0x00

private const val START_UPGRADE_RESPONSE_FAILURE: Byte = 0x01

private const val START_UPGRADE_NO_NEW_FIRMWARE_FAILURE: Byte = 0x02

private const val START_UPGRADE_LOW_POWER_FAILURE: Byte = 0x03

private const val START_UPGRADE_NO_INTERNET_FAILURE: Byte = 0x04

private const val START_UPGRADE_TEMPERATURE_PROTECTION_FAILURE: Byte = 0x05
