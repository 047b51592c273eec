/*
 * Declares the scanning contract: find one device by serial number, stream devices matching a
 * pattern or any of several requirements, and stop scanning.
 */
package com.pridatro.karta.iot.scan

import android.app.Application
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.ScanRequirement
import com.pridatro.karta.iot.ScanSettings
import io.reactivex.Observable
import io.reactivex.Single

internal interface Scanner {
    fun scan(application: Application, serialNumber: String, scanSettings: ScanSettings): Single<KartaIotDevice>
    fun scan(application: Application, regex: Regex, scanSettings: ScanSettings): Observable<KartaIotDevice>
    /**
     * Each requirement carries its own pattern and its own scan settings.
     */
    fun scan(application: Application, scanRequirements: List<ScanRequirement>): Observable<KartaIotDevice>
    fun stopScan(application: Application)
}
