/*
 * Provides a single entry point that sets up the camera SDK and sends each Bluetooth connect or
 * auto-reconnect request to one of three per-model managers. The manager is chosen by the camera
 * type derived from the device id. Successful connections are stored in a shared map keyed by
 * device id, and failed ones are removed from it; the same map is passed to the per-model managers
 * on every call. Unbinding goes to the server API first and disconnects over Bluetooth only after
 * the server confirms. A 401 response is turned into a token-expiry event that carries a situation
 * code.
 */
package com.pridatro.karta.cam

import android.Manifest
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH
import android.Manifest.permission.BLUETOOTH_ADMIN
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.app.Application
import androidx.annotation.RequiresPermission
import androidx.annotation.VisibleForTesting
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.getCameraType
import com.pridatro.karta.cam.device.setTimeout
import com.pridatro.karta.cam.exception.KartaCamException
import com.pridatro.karta.cam.exception.createUnbindFailException
import com.pridatro.karta.cam.model.KartaCam2
import com.pridatro.karta.cam.model.KartaDashCam
import com.pridatro.karta.cam.network.api.KartaCamApi
import com.pridatro.karta.iot.KartaIot
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException

object KartaCamManager : BaseKartaCamManager() {

    /**
     * Each connect path writes the device here on success and removes its entry on failure; the
     * map itself, not a copy, is handed to the per-model managers.
     */
    val deviceMap : HashMap<String, KartaCamDevice> = hashMapOf()
    /**
     * A PublishSubject only delivers to current subscribers, so token-expiry events raised before
     * observeTokenExpired is subscribed are not replayed.
     */
    private val tokenExpiredSubject = PublishSubject.create<Int>()

    @JvmOverloads
    fun init(application: Application, authToken: String, @ServerType serverType: Int = 1, isDebug: Boolean = false) {
        initComponent(application, authToken, serverType, isDebug)
        KartaIot.init(application, isDebug)
    }

    @VisibleForTesting
    internal fun inject(api: KartaCamApi) {
        this.api = api
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH)
    fun connectBle(
        deviceId: String,
        scanTimeOut: Long = 30,
        connectTimeOut: Long = 30
    ): Single<KartaCamDevice> {
        val cameraType = getCameraType(deviceId)
        // Logging is skipped while the logger is uninitialised, so connecting does not depend on
        // the logger being set up.
        if (isLoggerInitialized()) {
            logger.d("KartaCamManager", "deviceId = $deviceId, connectBle cameraType = $cameraType")
        }
        // Any camera type other than KartaCam2 or KartaDashCam, including one not recognised,
        // falls through to the V1 path.
        return if (cameraType == KartaCam2) {
            connectKartaCamV2Device(deviceId, scanTimeOut, connectTimeOut)
        } else if (cameraType == KartaDashCam) {
            connectKartaDashCamDevice(deviceId, scanTimeOut, connectTimeOut)
        } else {
            connectKartaCamV1Device(deviceId, scanTimeOut, connectTimeOut)
        }
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH)
    fun disconnectBle(deviceId: String): Completable =
        KartaIot.disconnect(deviceId)

    fun unbindDevice(deviceId: String): Completable {
        // The server must echo back the same deviceId; on a mismatch the Completable fails and the
        // Bluetooth disconnect is never started.
        val unBindDeviceCompletable = api.unbindDevice(
            authToken, deviceId
        ).flatMapCompletable { unbindDeviceResponse ->
            if (unbindDeviceResponse.deviceId != deviceId) {
                throw createUnbindFailException()
            }
            disconnectBle(deviceId)
        }.doOnError {
            // Errors from the API call or the disconnect are checked here with situation 2
            // (TOKEN_EXPIRED_UNBIND). A failure raised later by setTimeout is not, because it
            // comes after this operator in the chain.
            publishTokenExpiredIfNeeded(it, 2)
        }.subscribeOn(Schedulers.io())
        return unBindDeviceCompletable.setTimeout(5 * 1000)
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH)
    fun autoReconnect(deviceId: String): Observable<KartaCamDevice> {
        val cameraType = getCameraType(deviceId)
        return if (cameraType == KartaCam2) {
            autoReconnectV2(deviceId)
        } else if (cameraType == KartaDashCam) {
            autoReconnectDashCam(deviceId)
        } else {
            autoReconnectV1(deviceId)
        }
    }

    /**
     * hide() stops callers from casting the result back to the subject and emitting their own
     * events.
     */
    fun observeTokenExpired(): Observable<Int> = tokenExpiredSubject.hide()

    internal fun publishTokenExpiredIfNeeded(error: Throwable, @CallerFrom situation: Int = 0) {
        // Only an HTTP 401 produces an event; every other error is ignored here and still reaches
        // the caller's own error handler.
        if (error is HttpException && error.code() == 401) {
            tokenExpiredSubject.onNext(situation)
        }
    }

    fun refreshToken(token: String) {
        refreshTokenModule(token)
    }

    @VisibleForTesting
    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, BLUETOOTH_ADMIN, BLUETOOTH, BLUETOOTH_CONNECT, BLUETOOTH_SCAN])
    fun createV1ScanSettings(scanTimeout: Long = 30) = v1Manager.createScanSettings(scanTimeout)

    @VisibleForTesting
    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, BLUETOOTH_ADMIN, BLUETOOTH, BLUETOOTH_CONNECT, BLUETOOTH_SCAN])
    fun createV2ScanSettings(scanTimeout: Long = 30) = v2Manager.createScanSettings(scanTimeout)

    @VisibleForTesting
    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, BLUETOOTH_ADMIN, BLUETOOTH, BLUETOOTH_CONNECT, BLUETOOTH_SCAN])
    fun createDashCamScanSettings(scanTimeout: Long = 30) = dashCamManager.createScanSettings(scanTimeout)

    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, BLUETOOTH_ADMIN, BLUETOOTH, BLUETOOTH_CONNECT, BLUETOOTH_SCAN])
    private fun connectKartaCamV1Device(
        deviceId: String,
        scanTimeOut: Long = 30,
        connectTimeOut: Long = 30
    ): Single<KartaCamDevice> {
        // Removing the entry on error means a failed attempt cannot leave an earlier device object
        // under this id. The V2 and dash-cam paths below follow the same pattern.
        return v1Manager.connectBleDevice(deviceMap, deviceId, scanTimeOut, connectTimeOut)
            .doOnError {
                deviceMap.remove(deviceId)
            }
            .doOnSuccess {
                deviceMap[deviceId] = it
            }
    }

    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, BLUETOOTH_ADMIN, BLUETOOTH, BLUETOOTH_CONNECT, BLUETOOTH_SCAN])
    private fun connectKartaCamV2Device(
        deviceId: String,
        scanTimeOut: Long = 30,
        connectTimeOut: Long = 30
    ): Single<KartaCamDevice> {
        return v2Manager.connectBleDevice(deviceMap, deviceId, scanTimeOut, connectTimeOut)
            .doOnError {
                deviceMap.remove(deviceId)
            }
            .doOnSuccess {
                deviceMap[deviceId] = it
            }
    }

    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, BLUETOOTH_ADMIN, BLUETOOTH, BLUETOOTH_CONNECT, BLUETOOTH_SCAN])
    private fun connectKartaDashCamDevice(
        deviceId: String,
        scanTimeOut: Long = 30,
        connectTimeOut: Long = 30
    ): Single<KartaCamDevice> {
        return dashCamManager.connectBleDevice(deviceMap, deviceId, scanTimeOut, connectTimeOut)
            .doOnError {
                deviceMap.remove(deviceId)
            }
            .doOnSuccess {
                deviceMap[deviceId] = it
            }

    }

    @RequiresPermission(BLUETOOTH)
    private fun autoReconnectV1(deviceId: String): Observable<KartaCamDevice> {
        // The per-model manager receives the shared map, so reconnection can work from the devices
        // stored by earlier connects.
        return v1Manager.autoReconnect(deviceMap, deviceId)
    }

    @RequiresPermission(BLUETOOTH)
    private fun autoReconnectV2(deviceId: String): Observable<KartaCamDevice> {
        return v2Manager.autoReconnect(deviceMap, deviceId)
    }

    @RequiresPermission(BLUETOOTH)
    private fun autoReconnectDashCam(deviceId: String): Observable<KartaCamDevice> {
        return dashCamManager.autoReconnect(deviceMap, deviceId)
    }

    @RequiresPermission(allOf = [ACCESS_FINE_LOCATION, BLUETOOTH_ADMIN, BLUETOOTH, BLUETOOTH_CONNECT, BLUETOOTH_SCAN])
    fun connectBleWithSimplifiedId(
        simplifiedId: String, scanTimeOut: Long = 30, connectTimeOut: Long = 30
    ): Single<KartaCamDevice> {
        // firstOrError takes the first scan result whose serial matches the regex. If the scan
        // completes with no match, it fails with NoSuchElementException.
        val deviceSearcher = KartaIot.scanDevices(
            createSimplifiedIdRegex(simplifiedId), createV2ScanSettings(scanTimeOut)
        ).firstOrError()

        return deviceSearcher
            .onErrorResumeNext { error ->
                if (error is NoSuchElementException) {
                    // An empty scan is reported as a KartaCamException with code 10013 instead of
                    // the raw NoSuchElementException; other errors pass through unchanged.
                    Single.error(KartaCamException("No device found.", 10013))
                } else {
                    Single.error(error)
                }
            }
            .flatMap {
                // The found device is always connected as a V2 camera by its full serial number,
                // so it is also recorded in deviceMap.
                connectKartaCamV2Device(
                    it.serialNumber, scanTimeOut, connectTimeOut
                )
            }
    }

    // Matches serial numbers of the form GKS<digits><simplifiedId><two digits>
    @VisibleForTesting
    internal fun createSimplifiedIdRegex(simplifiedId: String) =
        Regex("GKS[0-9]*$simplifiedId[0-9]{2}")

}

/**
 * Uncommented line left as is.
 */
private const val TAG = "KartaCamManager"

/**
 * Server selectors; ServerType documents these two values for annotated parameters.
 */
internal const val STG_SERVER = 0
/**
 * STG_SERVER is 0 and PRD_SERVER is 1, the values accepted by init's serverType parameter.
 */
internal const val PRD_SERVER = 1

// versions
internal const val KARTACAM_FEATURE_VERSION_1: Byte = 0x01
internal const val KARTACAM_FEATURE_VERSION_2: Byte = 0x02
internal const val KARTACAM_FEATURE_VERSION_3: Byte = 0x03
internal const val KARTACAM_FEATURE_VERSION_4: Byte = 0x04

internal const val KARTACAM_FEATURE_VERSION_5: Byte = 0x05

internal const val KARTACAM_FEATURE_VERSION_6: Byte = 0x06

internal const val KARTACAM_FEATURE_VERSION_7: Byte = 0x07

internal const val KARTACAM_APP_ID: Byte = 0x3B

private const val HTTP_CODE_401 = 401

internal const val GATT_FAILURE_RETRY_CONNECTION_TIMES = 2

// The scan devices timeout
internal const val SCAN_TIMEOUT = 30L

//The connect timeout
internal const val CONNECT_TIMEOUT = 30L

// Token expired cases
internal const val TOKEN_EXPIRED_UNKNOWN = 0

internal const val TOKEN_EXPIRED_CONNECT = 1

/**
 * These are the situation codes emitted by observeTokenExpired. unbindDevice sends 2, and
 * publishTokenExpiredIfNeeded defaults to 0 when no code is given.
 */
internal const val TOKEN_EXPIRED_UNBIND = 2

internal const val TOKEN_EXPIRED_QUERY_DATA_USAGE = 3

internal const val TOKEN_EXPIRED_FOR_UPLOAD_JOB = 4

internal const val TOKEN_EXPIRED_QUERY_GROUP_INFO = 5
