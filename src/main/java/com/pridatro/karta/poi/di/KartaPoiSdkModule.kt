/*
 * Dagger module that turns the host's configuration and Android context into the SDK-wide object
 * graph: logging, analytics, token access, preferences, the local database and its DAOs, JSON,
 * networking, repositories and location. Every binding carries @KartaPoiScope, so each is created
 * once per component and shared by all consumers. Networking and location come from separate
 * Dagger components. The module packs its own bindings into a dependencies object, builds the
 * child component from it, and re-exposes the child's products here. Data flows Gson, token
 * provider, logger and client name into the Retrofit component, then into two Retrofit instances,
 * then API interfaces, then repositories.
 */
package com.pridatro.karta.poi.di

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.api.KartaPOIConfiguration
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.AnalyticsEvent
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.component.analytic.tracker.QEMTrackerImpl
import com.pridatro.karta.poi.component.db.DatabaseProvider
import com.pridatro.karta.poi.component.db.PoiDatabase
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao
import com.pridatro.karta.poi.component.db.dao.PlaceDao
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.di.provider.DaggerLocationProviderComponent
import com.pridatro.karta.poi.di.provider.DaggerRetrofitClientProviderComponent
import com.pridatro.karta.poi.di.provider.LocationProviderComponent
import com.pridatro.karta.poi.di.provider.LocationProviderDependencies
import com.pridatro.karta.poi.di.provider.RetrofitClientProviderComponent
import com.pridatro.karta.poi.di.provider.RetrofitClientProviderDependencies
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.CrowdsourcingRepoImpl
import com.pridatro.karta.poi.repo.FileRepo
import com.pridatro.karta.poi.repo.FileRepoImpl
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.repo.GeoCollectionRepoImpl
import com.pridatro.karta.poi.repo.network.api.BaseApi
import com.pridatro.karta.poi.repo.network.api.CrowdsourcingApi
import com.pridatro.karta.poi.repo.network.api.FileApi
import com.pridatro.karta.poi.repo.network.api.GeoCollectionApi
import com.pridatro.karta.poi.repo.network.api.GrabViewApi
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences
import com.pridatro.karta.poi.util.KartaPoiSharedPreferencesImpl
import com.pridatro.location.LocationKit

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

@Module
class KartaPoiSdkModule(private val context: Context, private val configuration: KartaPOIConfiguration) {

    @KartaPoiScope
    @Provides
    @Named("ClientTypeName")
    fun provideClientName(): String = configuration.clientType.path

    @KartaPoiScope
    @Provides
    fun provideLogger(): Logger = configuration.logger

    /**
     * Wraps the configuration's analytics kit in a small Analytic adapter. The kit is read from
     * the configuration on each track call.
     */
    @KartaPoiScope
    @Provides
    fun provideAnalytic(): Analytic = object : Analytic {
        override fun track(analyticsEvent: AnalyticsEvent) {
            configuration.kartaPOIAnalyticsKit.track(analyticsEvent)
        }
    }

    @KartaPoiScope
    @Provides
    fun tokenProvider(): AccessTokenProvider = configuration.tokenProvider

    @KartaPoiScope
    @Provides
    fun provideExperimentalVariables(): ExperimentalVariables = configuration.experimentalVariables

    @KartaPoiScope
    @Provides
    fun provideSharedPreference(): KartaPoiSharedPreferences = KartaPoiSharedPreferencesImpl(context)

    @KartaPoiScope
    @Provides
    fun provideDatabase(): PoiDatabase = DatabaseProvider.get(context)

    /**
     * The DAOs come from the scoped PoiDatabase, so the repositories and the worker modules all
     * get DAOs of the same database instance.
     */
    @KartaPoiScope
    @Provides
    fun providePlaceDao(db: PoiDatabase): PlaceDao = db.placeDao()

    @KartaPoiScope
    @Provides
    fun providePlaceAssetsDao(db: PoiDatabase): PlaceAssetsDao = db.placeAssetsDao()

    @KartaPoiScope
    @Provides
    fun provideGson(): Gson = GsonBuilder().create()

    /**
     * Bridges bindings from this graph into the interface the Retrofit child component declares as
     * its dependencies. The child cannot see this module's bindings otherwise.
     */
    @KartaPoiScope
    @Provides
    fun provideRetrofitClientProviderDependencies(gson: Gson, tokenProvider: AccessTokenProvider, logger: Logger, @Named("ClientTypeName") clientName: String): RetrofitClientProviderDependencies {
        return object : RetrofitClientProviderDependencies {
            override fun gson(): Gson = gson

            override fun networkCredentials(): AccessTokenProvider = tokenProvider

            override fun logger(): Logger = logger

            override fun provideClientName() : String = clientName
        }
    }

    /**
     * Scoped, so one child component serves this graph. Both the plain and the image-upload
     * Retrofit therefore come from the same instance.
     */
    @KartaPoiScope
    @Provides
    fun provideRetrofitClientProviderComponent(dependency: RetrofitClientProviderDependencies): RetrofitClientProviderComponent {
        return DaggerRetrofitClientProviderComponent.factory()
            .build(dependency)
    }

    @KartaPoiScope
    @Provides
    fun provideRetrofit(dependency: RetrofitClientProviderComponent): Retrofit {
        return dependency.retrofit()
    }

    /**
     * A second Retrofit, told apart only by the "IMAGE_UPLOAD_RETROFIT" qualifier. FileApi is
     * created from this one, while the crowdsourcing, geo-collection and GrabView APIs use the
     * unqualified Retrofit.
     */
    @KartaPoiScope
    @Provides
    @Named("IMAGE_UPLOAD_RETROFIT")
    fun provideFileRetrofit(dependency: RetrofitClientProviderComponent): Retrofit {
        return dependency.fileRetrofit()
    }

    @KartaPoiScope
    @Provides
    fun provideCrowdsourcingApi(retrofit: Retrofit): CrowdsourcingApi {
        return retrofit.create(CrowdsourcingApi::class.java)
    }

    @KartaPoiScope
    @Provides
    fun provideGeoCollectionApi(retrofit: Retrofit): GeoCollectionApi {
        return retrofit.create(GeoCollectionApi::class.java)
    }

    @KartaPoiScope
    @Provides
    fun provideGrabViewApi(retrofit: Retrofit): GrabViewApi {
        return retrofit.create(GrabViewApi::class.java)
    }

    /**
     * BaseApi takes dagger.Lazy arguments. Here they are anonymous wrappers around instances that
     * already exist, so nothing is deferred: both APIs are built before BaseApi.
     */
    @KartaPoiScope
    @Provides
    fun provideCollectionApi(@Named("ClientTypeName") clientName: String, grabViewApi: GrabViewApi, geoCollectionApi: GeoCollectionApi): BaseApi {
        return BaseApi(clientName, object : Lazy<GrabViewApi> {
            override fun get(): GrabViewApi {
                return grabViewApi
            }

        }, object : Lazy<GeoCollectionApi> {
            override fun get(): GeoCollectionApi {
                return geoCollectionApi
            }

        })
    }

    /**
     * The crowdsourcing and geo-collection repositories receive the same scoped client name,
     * PlaceDao and QEMTracker. Each repository's arguments are passed positionally in its
     * constructor's order.
     */
    @KartaPoiScope
    @Provides
    fun provideCrowdsourcingRepo(
        @Named("ClientTypeName") clientName: String,
        crowdsourcingApi: CrowdsourcingApi,
        qemTracker: QEMTracker,
        placeDao: PlaceDao
    ): CrowdsourcingRepo {
        return CrowdsourcingRepoImpl(clientName, crowdsourcingApi, qemTracker, placeDao)
    }

    @KartaPoiScope
    @Provides
    fun provideGeoCollectionRepo(
        baseApi: BaseApi,
        placeDao: PlaceDao,
        @Named("ClientTypeName") clientName: String,
        qemTracker: QEMTracker
    ): GeoCollectionRepo {
        return GeoCollectionRepoImpl(baseApi, placeDao, clientName, qemTracker)
    }

    @KartaPoiScope
    @Provides
    fun provideFileApi(@Named("IMAGE_UPLOAD_RETROFIT") retrofit: Retrofit): FileApi {
        return retrofit.create(FileApi::class.java)
    }

    @KartaPoiScope
    @Provides
    fun provideFileRepo(fileApi: FileApi, qemTracker: QEMTracker): FileRepo {
        return FileRepoImpl(fileApi, qemTracker)
    }

    @KartaPoiScope
    @Provides
    fun provideLocationKit(): LocationKit {
        return configuration.locationKit
    }

    /**
     * Same bridging pattern as the Retrofit dependencies. It hands the module's Context, the
     * scoped Logger and the host's LocationKit to the location child component.
     */
    @KartaPoiScope
    @Provides
    fun provideLocationProviderDependencies(locationKit: LocationKit, logger: Logger): LocationProviderDependencies {
        return object : LocationProviderDependencies {
            override fun context(): Context {
                return context
            }

            override fun logManager(): Logger {
                return logger
            }

            override fun locationKit(): LocationKit {
                return locationKit
            }

        }
    }

    @KartaPoiScope
    @Provides
    fun provideLocationProviderComponent(dependency: LocationProviderDependencies): LocationProviderComponent {
        return DaggerLocationProviderComponent.factory().build(dependency)
    }

    /**
     * LocationKitManager is not built here but taken from the location child component, which owns
     * how it is constructed.
     */
    @KartaPoiScope
    @Provides
    fun provideLocationKitManager(locationProviderComponent: LocationProviderComponent): LocationKitManager {
        return locationProviderComponent.locationKitManager()
    }

    /**
     * QEMTracker wraps the scoped Analytic, so its events end up in the configuration's analytics
     * kit. It is shared by the crowdsourcing, geo-collection and file repositories.
     */
    @KartaPoiScope
    @Provides
    fun provideQEMTracker(analytic: Analytic): QEMTracker = QEMTrackerImpl(analytic)
}
