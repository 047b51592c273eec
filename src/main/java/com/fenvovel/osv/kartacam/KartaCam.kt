package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.model.CameraTypeData
import com.fenvovel.osv.data.datastore.KartaCamMockedType
import io.reactivex.Completable
import io.reactivex.Observer

/**
 * The app's entry to the connected KartaCam, implemented by [KartaCamManager]; view models and
 * upload handlers take it so that they can be given another one.
 */
interface KartaCam {

    /**
     * Switches to the camera that is connected securely, if any.
     */
    suspend fun resetKartaCamConnection()

    /**
     * Switches to a mocked camera of the given type.
     */
    suspend fun resetMockedDevice(deviceType: KartaCamMockedType)

    suspend fun disconnectDevice(id: String): Completable

    /**
     * Disconnects the connected camera, if any, and forgets it.
     */
    fun clear(): Completable

    fun getDeviceTypeConnected(): CameraTypeData?

    fun isKartaCamRecordingAvailable(): Boolean

    fun isKartaCam2(): Boolean

    fun getConnectedDevice(): KartaDevice

    /**
     * The observer gets the connected device now and each time it changes.
     */
    fun subscribeConnectedDeviceObserver(observer: Observer<KartaDevice>)
}
