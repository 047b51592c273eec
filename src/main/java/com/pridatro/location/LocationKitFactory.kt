/*
 * Builds the SDK's single LocationKit and keeps it for the life of the process. The first
 * getInstance call wires permission and status helpers, the native and Play services providers, a
 * cache in SharedPreferences, a Wi-Fi scanner and a correction use case into a
 * GeoLocationProviderImpl and then a LocationKitImpl. It stores that instance and reports how long
 * the wiring took. Later calls return the stored instance and ignore their arguments. One logger
 * and one analytics object are passed to most collaborators.
 */
package com.pridatro.location

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.GsonBuilder
import com.pridatro.location.analytics.AnalyticsEngine
import com.pridatro.location.analytics.LocationKitAnalyticsImpl
import com.pridatro.location.cache.LocationCache
import com.pridatro.location.cache.LocationCacheImpl
import com.pridatro.location.cache.LocationStorageImpl
import com.pridatro.location.config.LocationKitConfig
import com.pridatro.location.corrector.LocationComparator
import com.pridatro.location.corrector.LocationComparatorImpl
import com.pridatro.location.impl.LocationKitImpl
import com.pridatro.location.logger.InternalLoggerImpl
import com.pridatro.location.logger.LoggerImpl
import com.pridatro.location.mobileservices.FusedLocationClientWrapper
import com.pridatro.location.mobileservices.FusedLocationClientWrapperImpl
import com.pridatro.location.mobileservices.PlayServicesAvailableUseCaseImpl
import com.pridatro.location.mobileservices.PlayServicesLocationProviderImpl
import com.pridatro.location.network.LocationCorrectionServiceImpl
import com.pridatro.location.network.NetworkService
import com.pridatro.location.permission.LocationPermission
import com.pridatro.location.permission.LocationPermissionImpl
import com.pridatro.location.provider.GeoLocationProviderImpl
import com.pridatro.location.provider.LocationProvider
import com.pridatro.location.provider.os.NativeLocationProviderImpl
import com.pridatro.location.provider.playservices.PlayServicesAvailableUseCase
import com.pridatro.location.provider.playservices.PlayServicesLocationProvider
import com.pridatro.location.provider.status.LocationProviderStatus
import com.pridatro.location.provider.status.LocationProviderStatusImpl
import com.pridatro.location.util.LocationUtil
import com.pridatro.location.util.LocationUtilImpl
import com.pridatro.location.wifi.WifiScanner
import com.pridatro.location.wifi.WifiScannerImpl
import com.pridatro.location.wifi.correction.LocationCorrectionUsecase
import com.pridatro.location.wifi.correction.LocationCorrectionUsecaseImpl

/**
 * Factory to build or retrieve an instance of LocationKit (SDK).
 */
class LocationKitFactory {

    /**
     * The companion holds the one shared instance, so every caller in the process gets the same
     * LocationKit.
     */
    companion object {
        @Volatile
        private var instance: LocationKit? = null

        /**
         * Gets a instance of LocationKit. If there is no instance, build a new one.
         */
        fun getInstance(
            context: Context,
            analyticsEngine: AnalyticsEngine? = null,
            networkService: NetworkService? = null,
            locationKitConfig: LocationKitConfig = LocationKitConfig()
        ): LocationKit {
            // Double-checked locking: the unlocked read is the fast path, and the lock on
            // LocationKit's class object lets only one thread build. Once built, any later
            // context, analyticsEngine, networkService or config passed in is ignored.
            return instance ?: synchronized(LocationKit::class.java) {
                instance ?: run {
                    // The timer starts before any collaborator is built, so the reported duration
                    // covers the whole wiring.
                    val initializationStart = System.currentTimeMillis()

                    val analytics = LocationKitAnalyticsImpl(analyticsEngine)
                    val internalLogger = InternalLoggerImpl()
                    // The same LoggerImpl, wrapping one InternalLoggerImpl, is handed to every
                    // collaborator that logs.
                    val logger = LoggerImpl(internalLogger)

                    val locationProviderStatus: LocationProviderStatus =
                        LocationProviderStatusImpl(context)
                    val locationUtil: LocationUtil = LocationUtilImpl(context)
                    val locationPermission: LocationPermission = LocationPermissionImpl(context)
                    val nativeLocationProvider: LocationProvider =
                        NativeLocationProviderImpl(context, logger = logger)

                    // This fused client wrapper is used only by the Play services provider built
                    // next.
                    val fusedLocationClientWrapper: FusedLocationClientWrapper =
                        FusedLocationClientWrapperImpl(context)
                    val playServicesLocationProvider: PlayServicesLocationProvider =
                        PlayServicesLocationProviderImpl(
                            context, fusedLocationClientWrapper, analytics, logger
                        )
                    // The cache storage uses the context's default shared preferences.
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                    val locationStorage = LocationStorageImpl(sharedPreferences)
                    val locationCache: LocationCache = LocationCacheImpl(locationStorage, logger)
                    val playServicesAvailableUseCase: PlayServicesAvailableUseCase =
                        PlayServicesAvailableUseCaseImpl(context)
                    // The comparator gets the same config object as the rest of the graph.
                    val locationAccuracyComparator: LocationComparator =
                        LocationComparatorImpl(locationKitConfig)
                    // One scanner instance is shared by the correction use case and
                    // LocationKitImpl, so both work through the same scanner.
                    val wifiScanner: WifiScanner = WifiScannerImpl(
                        context, logger, locationUtil, locationPermission, analytics
                    )

                    // Gson with default settings, handed only to the correction service.
                    val gsonBuilder = GsonBuilder()
                    val gson = gsonBuilder.create()
                    // networkService may be null here, because getInstance defaults it to null.
                    val locationCorrectionUseCase: LocationCorrectionUsecase =
                        LocationCorrectionUsecaseImpl(
                            wifiScanner = wifiScanner,
                            locationCorrectionService = LocationCorrectionServiceImpl(
                                networkService = networkService, gson = gson, logger = logger, analytics = analytics
                            ),
                            locationKitConfig = locationKitConfig,
                            logger = logger,
                            analytics = analytics
                        )

                    // Play services availability is checked once, at build time, and the provider
                    // gets it as a fixed Boolean. LocationKitImpl also gets the use case itself,
                    // so it can run the check again.
                    val isPlayServicesAvailable = playServicesAvailableUseCase.execute()
                    val geolocationProvider = GeoLocationProviderImpl(
                        nativeLocationProvider, playServicesLocationProvider, locationCache,
                        isPlayServicesAvailable, analytics, locationKitConfig, locationAccuracyComparator, locationCorrectionUseCase,
                        logger, analytics
                    )

                    // instantiate locationKit (SDK)
                    val mApplicationLocationKit = LocationKitImpl(
                        locationProviderStatus, geolocationProvider, locationPermission,
                        locationUtil, analytics, wifiScanner, logger, locationKitConfig, playServicesAvailableUseCase
                    )
                    // The instance is stored inside the lock, before the analytics call, so
                    // threads waiting on the lock find it on their second check and do not build
                    // again.
                    instance = mApplicationLocationKit

                    // Elapsed time in milliseconds; for example, a start of 1000 and an end of
                    // 1250 gives 250.
                    val initializationDuration = System.currentTimeMillis() - initializationStart
                    analytics.sendLocationKitInitialisationOk(initializationDuration)

                    // The last expression of run is the value of the synchronized block, which
                    // getInstance returns on this first call.
                    mApplicationLocationKit // return initialized instance of LocationKit
                }
            }
        }
    }
}
