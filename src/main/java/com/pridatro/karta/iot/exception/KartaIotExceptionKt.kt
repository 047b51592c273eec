@file:JvmName("KartaIotExceptionKt")

package com.pridatro.karta.iot.exception

/**
 * Error codes of the IoT layer; the dashcam SDK maps each onto its own 1xxxx code.
 */
const val NOT_SUPPORT_BLE = 50001
const val BLE_OFF = 50002
const val NO_LOCATION_PERMISSION = 50003
const val NO_CONNECTION = 50004
const val GATT_CLOSE = 50005
const val NO_SERVICE = 50006
const val NO_CHARACTERISTIC = 50007
const val KEY_NOT_INIT = 50008
const val TIMEOUT = 50009
const val SCAN_START_FAILED = 50010
const val NO_DEVICE_FOUND = 50013
const val CONNECT_GATT_FAILED = 50014
const val CONNECT_SERVICE_FAILED = 50015
const val ENABLE_NOTIFICATION_FAILED = 50016
const val VERSION_INCOMPATIBLE = 50017
const val READ_FINISH_FAILED = 50018
const val COMMAND_INVALID = 50019
const val WRITE_SET_VALUE_FAILED = 50020
const val NO_BLUETOOTH_SCAN_PERMISSION = 50022
const val NO_BLUETOOTH_CONNECT_PERMISSION = 50023

/**
 * The code of a [KartaIotException], or null for any other error.
 */
fun getKartaIotErrorCode(throwable: Throwable?): Int? = (throwable as? KartaIotException)?.errorCode

fun createNotSupportBleException() = KartaIotException("Bluetooth LE is not supported", NOT_SUPPORT_BLE)

fun createBleOffException() = KartaIotException("Bluetooth is off", BLE_OFF)

fun createLocationPermissionException() =
    KartaIotException("Location permission is not granted", NO_LOCATION_PERMISSION)

fun createBluetoothScanPermissionException() =
    KartaIotException("Bluetooth scan permission is not granted", NO_BLUETOOTH_SCAN_PERMISSION)

fun createBluetoothConnectPermissionException() =
    KartaIotException("Bluetooth connect permission is not granted", NO_BLUETOOTH_CONNECT_PERMISSION)

fun createNoConnectException() = KartaIotException("Device is not connected", NO_CONNECTION)

fun createGattCloseException() = KartaIotException("GATT is closed", GATT_CLOSE)

fun createServiceException() = KartaIotException("Service not found", NO_SERVICE)

fun createCharacteristicException() = KartaIotException("Characteristic not found", NO_CHARACTERISTIC)

fun createKeyInitException() = KartaIotException("Encryption key is not initialised", KEY_NOT_INIT)

fun createConnectTimeoutException() = KartaIotException("Connect timeout", TIMEOUT)

fun createOperationTimeoutException() = KartaIotException("Operation timeout", TIMEOUT)

fun createStartScanException() = KartaIotException("Failed to start scan", SCAN_START_FAILED)

fun createScanTimeoutException() = KartaIotException("No device found before scan timeout", NO_DEVICE_FOUND)

fun createConnectGattException() = KartaIotException("Failed to connect GATT", CONNECT_GATT_FAILED)

fun createConnectServiceException() = KartaIotException("Failed to discover services", CONNECT_SERVICE_FAILED)

fun createEnableNotificationException() =
    KartaIotException("Failed to enable notification", ENABLE_NOTIFICATION_FAILED)

fun createVersionIncompatibleException(communicationVersion: Byte) =
    KartaIotException("Communication version $communicationVersion is incompatible", VERSION_INCOMPATIBLE)

fun createReadFinishException() = KartaIotException("Read failed", READ_FINISH_FAILED)

fun createCommandInvalidException(message: String = "Command invalid") =
    KartaIotException(message, COMMAND_INVALID)

fun createWriteSetValueException() = KartaIotException("Failed to write characteristic value", WRITE_SET_VALUE_FAILED)
