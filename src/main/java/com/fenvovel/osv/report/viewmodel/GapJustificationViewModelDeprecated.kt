/*
 * Fetches the incidents of a task's bounding box and submits a gap justification tagged with the
 * device's last known location, for the v1 flow. Each public call first checks connectivity, and
 * if the device is offline it only raises the internet error flag. Otherwise it adds an Rx chain
 * to the shared CompositeDisposable, which onCleared clears. Results reach the UI through LiveData
 * (incidents, reportedIssue) and Compose MutableState flags (loader, internet error, location
 * error). Failures go to the error handler, which either retries the same call after a token
 * refresh, raises the re-login flag or invokes the error callbacks.
 */
package com.fenvovel.osv.report.viewmodel

import android.content.Context
import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.location.LocationService
import com.fenvovel.osv.map.render.model.TaskParcelizeData
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandler
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandlerListener
import com.fenvovel.osv.report.model.ClosedRoadDeprecated
import com.fenvovel.osv.report.network.GapJustificationRequestDeprecated
import com.fenvovel.osv.report.usecase.GapJustificationUseCaseDeprecated
import com.fenvovel.osv.utils.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Deprecated viewModel for gap justification, used for v1.
 */
@Deprecated(message = "Used for v1, for v2 use GapJustificationViewModel")
class GapJustificationViewModelDeprecated(
    private val gapJustificationUseCase: GapJustificationUseCaseDeprecated,
    private val genericJarvisApiErrorHandler: GenericJarvisApiErrorHandler,
    private val locationService: LocationService,
    private var userRepository: UserRepository
) : GapJustificationViewModelInterfaceDeprecated, ViewModel() {

    
    /**
     * Holds a stand-alone stub that previews can use without building the real dependencies.
     */
    companion object {
        /**
         * Provides a preview ViewModel with a no-op implementation.
         * Used for @Composable previews, where a real implementation isn't needed.
         */
        val previewViewModelDeprecated by lazy {
            // The stub keeps its own state objects, and no method writes to them, so every flag in
            // a preview stays false.
            object : GapJustificationViewModelInterfaceDeprecated {
                private val isLoaderVisible: MutableState<Boolean> = mutableStateOf(false)
                private val isInternetError: MutableState<Boolean> = mutableStateOf(false)
                private val isLocationError: MutableState<Boolean> = mutableStateOf(false)
                
                /**
                 * No-op implementation for previews
                 */
                override fun getGapJustification(
                    taskParcelizeData: TaskParcelizeData,
                    context: Context,
                    onSuccess: () -> Unit,
                    onError: () -> Unit
                ) {
                }
                
                override fun isLoaderVisible(): MutableState<Boolean> {
                    return isLoaderVisible
                }
                
                override fun isInternetError(): MutableState<Boolean> {
                    return isInternetError
                }
                
                override fun isLocationError(): MutableState<Boolean> {
                    return isLocationError
                }
                
                /**
                 * No-op implementation for previews
                 */
                override fun resetState() {
                }
                
                /**
                 * No-op implementation for previews
                 */
                override fun submitGapJustification(
                    type: Int,
                    context: Context,
                    note: String?,
                    onSuccess: () -> Unit,
                    onError: () -> Unit
                ) {
                }
            }
        }
    }

    /**
     * Composite disposable for observable subscriptions.
     */
    private val disposables = CompositeDisposable()

    /**
     * Mutable live data for re-login state.
     */
    private val mutableShouldReLogin = MutableLiveData<Boolean>()

    /**
     * Mutable live data for reported issue.
     */
    private val mutableReportedIssue = MutableLiveData<ClosedRoadDeprecated>()

    /**
     * Mutable live data for incidents.
     */
    internal val mutableIncidents = MutableLiveData<List<ClosedRoadDeprecated>>()

    /**
     * Re-login state LiveData.
     */
    val shouldReLogin: LiveData<Boolean> = mutableShouldReLogin

    /**
     * Reported issue LiveData.
     */
    val reportedIssue: LiveData<ClosedRoadDeprecated> = mutableReportedIssue

    /**
     * Incidents LiveData.
     */
    val incidents: LiveData<List<ClosedRoadDeprecated>> = mutableIncidents

    /**
     * State for the loader visibility.
     */
    private val isLoaderVisible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * State for the internet error visibility.
     */
    private val isInternetError: MutableState<Boolean> = mutableStateOf(false)

    /**
     * State for the location error visibility.
     */
    private val isLocationError: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Returns the same MutableState instance on every call, so writes through
     * isLoaderVisible().value reach any composable that reads it.
     */
    override fun isLoaderVisible(): MutableState<Boolean> = isLoaderVisible

    override fun isInternetError(): MutableState<Boolean> = isInternetError

    override fun isLocationError(): MutableState<Boolean> = isLocationError

    /**
     * Clearing the disposables cancels in-flight requests, so their callbacks cannot write state
     * after the ViewModel is gone; the error handler is disposed as well.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        genericJarvisApiErrorHandler.dispose()
    }

    /**
     * Clears the re-login and both error flags before a new attempt; the loader flag is left as it
     * is.
     */
    override fun resetState() {
        mutableShouldReLogin.value = false
        isInternetError().value = false
        isLocationError().value = false
    }

    override fun submitGapJustification(
        type: Int,
        context: Context,
        note: String?,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // When offline, no location request is made and neither onSuccess nor onError is called;
        // only the internet error flag changes.
        if (!NetworkUtils.isInternetAvailable(context)) {
            onInternetError()
            return
        }
        // The location is read on the io scheduler and observed on the main thread, so
        // reportGapJustification and its MutableState writes start on the main thread.
        disposables.add(
            locationService.lastKnownLocation
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { location ->
                        reportGapJustification(
                            location,
                            type,
                            note,
                            onSuccess,
                            onError
                        )
                    },
                    {
                        // A location failure only sets the location flag: onError is not called
                        // and the loader is never shown, because the report request is never
                        // built.
                        onGetLocationError()
                    }
                )
        )
    }

    /**
     * A stored user is a precondition, because the !! on getUserBlocking throws while the chain is
     * being built, before anything subscribes. Results are observed on io, which is why postValue
     * is used and why onSuccess also runs on an io thread.
     */
    override fun getGapJustification(
        taskParcelizeData: TaskParcelizeData,
        context: Context,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        if (!NetworkUtils.isInternetAvailable(context)) {
            onInternetError()
            return
        }
        disposables.add(
            gapJustificationUseCase
                .fetchTaskIncidents(
                    taskParcelizeData.neLat,
                    taskParcelizeData.neLon,
                    taskParcelizeData.swLat,
                    taskParcelizeData.swLon,
                    userRepository.getUserBlocking()!!.id.toLong(),
                    taskParcelizeData.id
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ incidentResponse ->
                    onSuccess()
                    // Keeps the incidents whose isReportedByMe is true or null. For example, flags
                    // of [true, false, null] keep the first and third items.
                    mutableIncidents.postValue(incidentResponse.filter {
                        it.isReportedByMe ?: true
                    })
                }, { throwable ->
                    genericJarvisApiErrorHandler.onError(throwable, object : GenericJarvisApiErrorHandlerListener {
                        // Hides the loader before handing control to the caller's error callback.
                        override fun onError() {
                            onGapJustificationError()
                            onError()
                        }

                        // Runs the whole method again after a token refresh, including the
                        // connectivity check, with the same callbacks.
                        override fun onRefreshTokenSuccess() {
                            getGapJustification(taskParcelizeData, context, onSuccess, onError)
                        }

                        override fun reLogin() {
                            onReLogin()
                        }
                    })
                })
        )
    }

    /**
     * Report a gap from the [location], we have the [type] and note with a [onError] handler.
     */
    private fun reportGapJustification(
        location: Location,
        type: Int,
        note: String?,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // The coordinates are sent as longitude then latitude. For example, a fix at latitude 52.1
        // and longitude 4.3 becomes listOf(4.3, 52.1).
        disposables.add(
            gapJustificationUseCase.reportGapJustification(
                GapJustificationRequestDeprecated(
                    listOf(
                        location.longitude,
                        location.latitude
                    ), note,
                    type
                )
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe runs on the subscribing thread, which is the main thread here
                    // because this method is called from the main-observed location callback.
                    isLoaderVisible().value = true
                }
                .subscribe({ incidentResponse ->
                    isLoaderVisible().value = false
                    onSuccess()
                    // onSuccess runs before the reported issue is posted. A null response still
                    // counts as success but posts nothing.
                    incidentResponse?.let { response -> mutableReportedIssue.postValue(response.result.data) }
                }, { throwable ->
                    genericJarvisApiErrorHandler.onError(throwable, object : GenericJarvisApiErrorHandlerListener {
                        override fun onError() {
                            onGapJustificationError()
                            onError()
                        }

                        override fun onRefreshTokenSuccess() {
                            // Retries with the location already obtained rather than requesting a
                            // new one.
                            reportGapJustification(location, type, note, onSuccess, onError)
                        }

                        override fun reLogin() {
                            onReLogin()
                        }
                    })
                })
        )
    }

    /**
     * Read by the UI through isLocationError(); only resetState sets it back to false.
     */
    private fun onGetLocationError() {
        isLocationError().value = true
    }

    /**
     * Shared by both public calls whenever the connectivity check fails.
     */
    private fun onInternetError() {
        isInternetError().value = true
    }

    /**
     * Fired when the gap justification error.
     */
    internal fun onGapJustificationError() {
        isLoaderVisible().value = false
    }

    /**
     * Fired when the re log in is required.
     */
    internal fun onReLogin() {
        // Observers of shouldReLogin receive true here, and resetState later sets it back to
        // false.
        isLoaderVisible().value = false
        mutableShouldReLogin.value = true
    }
}
