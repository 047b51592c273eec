/*
 * Declares the dash-camera operations for log sharing and access-point control, each taking the
 * target OperationDevice as a parameter. Every method has a default body that returns an
 * already-failed stream carrying CameraTypeException.createNoKartaDashCamException(). An
 * implementer only overrides what its camera supports, and callers get the failure through onError
 * instead of a thrown exception.
 */
package com.pridatro.karta.cam.version.dash

import com.pridatro.karta.cam.exception.CameraTypeException
import com.pridatro.karta.cam.model.APModeData
import com.pridatro.karta.cam.version.OperationDevice

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface KartaDashCamDevice {

    fun enableLogSharing(device: OperationDevice): Observable<String> {
        return Observable.error(CameraTypeException.createNoKartaDashCamException())
    }

    fun disableLogSharing(device: OperationDevice): Completable {
        return Completable.error(CameraTypeException.createNoKartaDashCamException())
    }

    fun turnOnAP(device: OperationDevice): Single<APModeData> {
        return Single.error(CameraTypeException.createNoKartaDashCamException())
    }

    fun turnOffAP(device: OperationDevice): Completable {
        return Completable.error(CameraTypeException.createNoKartaDashCamException())
    }

    fun configureAP(device: OperationDevice, ssid: String?, password: String?): Single<APModeData> {
        return Single.error(CameraTypeException.createNoKartaDashCamException())
    }
}
