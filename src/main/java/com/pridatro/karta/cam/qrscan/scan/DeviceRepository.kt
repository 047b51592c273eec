/*
 * Gathers the devices a KartaIot scan reports into one list and publishes that list as a stream.
 * Subscribing to scan runs the search and appends each device found; observeDevices gives each
 * subscriber the current list at once, then every later one.
 */
package com.pridatro.karta.cam.qrscan.scan

import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.iot.KartaIot
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.ScanRequirement
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.LinkedList

class DeviceRepository {
    /**
     * Seeded with an empty list, so value is never null and the !! in scan holds.
     */
    private val devices = BehaviorSubject.createDefault(LinkedList<KartaIotDevice>())

    fun scan(): Completable {
        return KartaIot.scanDevices(
            listOf(
                ScanRequirement(Regex("GK[0-9]*"), KartaCamManager.createV1ScanSettings()),
                ScanRequirement(Regex("GKS[0-9]*"), KartaCamManager.createV2ScanSettings())
            )
        ).doOnNext {
            // A new copy is pushed instead of changing the held list, so lists already handed out
            // stay as they were; a device reported twice is added twice.
            val list = LinkedList<KartaIotDevice>(devices.value!!)
            list.add(it)
            devices.onNext(list)
        }.ignoreElements()
    }

    fun observeDevices(): Observable<LinkedList<KartaIotDevice>> {
        return devices.hide()
    }
}
