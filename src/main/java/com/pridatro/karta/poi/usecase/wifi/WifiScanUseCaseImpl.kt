/*
 * Polls a Wifi scanner and exposes the strongest access points as shared state. scan runs up to
 * ten polling rounds on the given dispatcher, a minute apart, ranks each round by signal level and
 * writes it into scanResult; result reads that state once.
 */
package com.pridatro.karta.poi.usecase.wifi

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.location.wifi.WifiScanner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*

/**
 * Usecase for retrieving Wifi points, with determined count in [wifiScanCount]
 *
 * Caller should invoke [scan] for triggering wifi search, and afterwards retrieve result
 * [result] as [Flow] holding latest search result
 *
 * If [scan] will not be called or failed, then empty result will be returned
 * e.g [PoiWifiScanResult]
 */
internal class WifiScanUseCaseImpl constructor(

    private val locationManager: LocationKitManager,

    private val logger: Logger,

    private val wifiScanCount: Int = DEFAULT_WIFI_SEARCH_COUNT,

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : WifiScanUseCase {

    companion object {

        private const val DEFAULT_WIFI_SEARCH_COUNT = 5

        private const val MAX_REPEAT_SEARCH_COUNT = 10

        private const val ONE_MINUTE_REPEAT_SEARCH_DELAY = 60 * 1000L // 1 minute \o/
    }

    private val tag = WifiScanUseCase::class.java.simpleName

    private val wifiScanner: WifiScanner = locationManager.getWifiScanner()

    // Starts empty, so result has a value before any round finishes.
    private val scanResult: MutableStateFlow<PoiWifiScanResult> = MutableStateFlow(PoiWifiScanResult())

    override suspend fun scan() {

        flow {

            repeat(MAX_REPEAT_SEARCH_COUNT) {

                // Each round is emitted before the delay, so the first result lands at once and
                // scan suspends about ten minutes overall.
                emit(wifiScanner.getScanResult())

                delay(ONE_MINUTE_REPEAT_SEARCH_DELAY)
            }

        }.flowOn(dispatcher)
            .catch {
                logger.d(tag, it.localizedMessage ?: "Wifi search exception")
                // A scanner exception ends the polling loop, and this empty list becomes the last
                // stored result.
                emit(emptyList())
            }
            .map {
                // Non-positive counts fall back to five; for example, a count of 2 over levels
                // -40, -70 and -55 keeps -40 and -55.
                val primaryOffset = if (wifiScanCount > 0) wifiScanCount else DEFAULT_WIFI_SEARCH_COUNT

                it.sortedByDescending {
                    it.level
                }.take(primaryOffset).map { poiWifiPoint ->
                    poiWifiPoint.toPoiWifiPointResult()
                }
            }.map { input ->
                PoiWifiScanResult(scan = input)
            }.catch {
                logger.d(tag, it.localizedMessage ?: "Wifi scan result exception")
                emit(PoiWifiScanResult())
            }.collect { poiWifiScanResult ->
                scanResult.value = poiWifiScanResult
            }

    }

    override fun result(): Flow<PoiWifiScanResult> {

        // take(1) delivers only the current value and completes, so later rounds need another
        // call.
        return scanResult
            .take(1)
            .catch {
                emit(PoiWifiScanResult())
            }

    }
}
