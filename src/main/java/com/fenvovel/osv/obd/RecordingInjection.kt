/*
 * Each function builds one object from exactly the arguments it is given, so callers assemble the
 * chains themselves. A GridsLoader feeds provideMapViewRecordingFactory, and a
 * GapJustificationNetworkHandler feeds both the justification factory and the road-select factory.
 * Every function except the coverage source calls a constructor, so each call returns a new
 * object.
 */
package com.fenvovel.osv.obd

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.segment.database.dao.CoverageDao
import com.fenvovel.osv.data.segment.database.dao.SegmentDao
import com.fenvovel.osv.data.segment.datasource.local.CoverageLocalDataSource
import com.fenvovel.osv.data.segment.datasource.local.SegmentLocalDataSource
import com.fenvovel.osv.data.sequence.datasource.local.SequenceLocalDataSource
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.location.LocationService
import com.fenvovel.osv.map.viewmodel.GridsLoader
import com.fenvovel.osv.map.viewmodel.recording.MapViewModelRecordingFactory
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandler
import com.fenvovel.osv.recorder.KartaCamRecorderManager
import com.fenvovel.osv.recorder.persistence.kartacam.KartaCamPersistenceManager
import com.fenvovel.osv.report.fragment.model.GapJustificationParcelizeData
import com.fenvovel.osv.report.network.GapJustificationNetworkHandler
import com.fenvovel.osv.report.usecase.GapJustificationUseCase
import com.fenvovel.osv.report.usecase.GapJustificationUseCaseDeprecated
import com.fenvovel.osv.report.viewmodel.GapJustificationViewModelFactory
import com.fenvovel.osv.report.viewmodel.GapJustificationViewModelFactoryDeprecated
import com.fenvovel.osv.report.viewmodel.GapRoadSelectViewModelFactory
import com.fenvovel.osv.tasks.usecases.FetchAssignedTasksUseCase
import com.fenvovel.osv.tasks.usecases.TaskRecordingUseCase
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.KartaCamViewRecordingModelFactory
import okhttp3.OkHttpClient

/*
 * The dependencies of the recording screen (recorder, dashcam recording controls, recording map,
 * gap justification), provided through [Injection] as extensions so that [Injection] itself needs
 * none of the recording classes.
 */

fun Injection.provideKartaCamRecordingPersistence(sequenceLocalDataSource: SequenceLocalDataSource, locationLocalDataSource: LocationLocalDataSource,
                                        segmentLocalDataSource: SegmentLocalDataSource): KartaCamPersistenceManager =
    KartaCamPersistenceManager(sequenceLocalDataSource, locationLocalDataSource, segmentLocalDataSource)

/**
 * cameraType and recorder may be null. All eight arguments go to the factory in the same order.
 */
fun Injection.provideKartaCamRecordingViewModelFactory(cameraType: DeviceType?, kartaCam: KartaCam, userRepository: UserRepository, recorder: KartaCamRecorderManager?,
                                             segmentLocalDataSource: SegmentLocalDataSource, locationLocalDataSource: LocationLocalDataSource,
                                             taskRecordingUseCase: TaskRecordingUseCase, appPrefs: ApplicationPreferences): KartaCamViewRecordingModelFactory =
    KartaCamViewRecordingModelFactory(cameraType, kartaCam, userRepository, recorder, segmentLocalDataSource, locationLocalDataSource, taskRecordingUseCase, appPrefs)

/**
 * The handler built here is the only dependency of the justification factory and one of the four
 * dependencies of the road-select factory.
 */
fun Injection.provideGapJustificationNetworkHandler(gapJustificationUseCase: GapJustificationUseCase, genericHandler: GenericJarvisApiErrorHandler,
                                          userRepository: UserRepository): GapJustificationNetworkHandler =
    GapJustificationNetworkHandler(gapJustificationUseCase, genericHandler, userRepository)

/**
 * Takes nothing but the network handler, so all of its dependencies come through that object.
 */
fun Injection.provideGapJustificationViewModelFactory(gapJustificationNetworkHandler: GapJustificationNetworkHandler): GapJustificationViewModelFactory =
    GapJustificationViewModelFactory(gapJustificationNetworkHandler)

/**
 * The suppression covers the deprecated use case and factory named here. Unlike the newer factory,
 * this one takes the use case, error handler, location service and user repository directly, with
 * no network handler.
 */
@Suppress("DEPRECATION")
fun Injection.provideGapJustificationViewModelFactoryDeprecated(gapJustificationUseCaseDeprecated: GapJustificationUseCaseDeprecated, genericHandler: GenericJarvisApiErrorHandler,
                                                      locationService: LocationService, userRepository: UserRepository): GapJustificationViewModelFactoryDeprecated =
    GapJustificationViewModelFactoryDeprecated(gapJustificationUseCaseDeprecated, genericHandler, locationService, userRepository)

/**
 * Combines the parcelled gap data with the network handler, the coverage source and a preferences
 * DataStore.
 */
fun Injection.provideGapRoadSelectViewModelFactory(gapParcelizeData: GapJustificationParcelizeData, gapJustificationNetworkHandler: GapJustificationNetworkHandler,
                                         coverageLocalDataSource: CoverageLocalDataSource, dataStore: DataStore<Preferences>): GapRoadSelectViewModelFactory =
    GapRoadSelectViewModelFactory(gapParcelizeData, gapJustificationNetworkHandler, coverageLocalDataSource, dataStore)

/**
 * The loader gets the partner error handler along with the task fetch and the local task store.
 * Each MapViewModelJarvis built over it disposes it in onCleared.
 */
fun Injection.provideGridsLoader(fetchAssignedTasksUseCase: FetchAssignedTasksUseCase, errorHandler: GenericJarvisApiErrorHandler,
                       taskLocalDataSource: TaskLocalDataSource): GridsLoader =
    GridsLoader(fetchAssignedTasksUseCase, errorHandler, taskLocalDataSource)

/**
 * Both clients share a type, so their order matters: the first is for the map's API calls and the
 * second is for marker images, as MapViewModel documents.
 */
fun Injection.provideMapViewRecordingFactory(gridsLoader: GridsLoader, okHttpClient: OkHttpClient, markerOkHttpClient: OkHttpClient,
                                   locationLocalDataSource: LocationLocalDataSource, appPrefs: ApplicationPreferences): MapViewModelRecordingFactory =
    MapViewModelRecordingFactory(gridsLoader, okHttpClient, markerOkHttpClient, locationLocalDataSource, appPrefs)

/**
 * Unlike the other functions, this one goes through CoverageLocalDataSource.getInstance instead of
 * a constructor. RecordingActivity.getRecorder calls it with the database's coverage and segment
 * DAOs.
 */
fun Injection.provideCoverageLocalDataSource(coverageDao: CoverageDao, segmentDao: SegmentDao): CoverageLocalDataSource =
    CoverageLocalDataSource.getInstance(coverageDao, segmentDao)
