/*
 * Backs the gap road selection screen: it loads road coverage for the gap's task, submits the
 * chosen road segments with the gap type and note, and runs a tutorial through Compose state.
 * Coverage arrives through an Rx stream posted to LiveData. Submit results and re-login requests
 * go out as LiveData, while internet errors go out as Compose state; the screen observes all of
 * them. The tutorial is a small state machine on tooltipData, moved by onFtueNextStep and the map
 * click handlers, with ftueRevert and ftueSubmit marking the later revert and submit steps.
 * resetState returns the tutorial flags to their start, and finishFtue ends the tutorial and
 * stores that it was completed.
 */
package com.fenvovel.osv.report.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvovel.osv.data.datastore.PreferencesDataStore.DebugKeys
import com.fenvovel.osv.data.datastore.PreferencesDataStore.GapJustificationKeys
import com.fenvovel.osv.data.segment.datasource.local.CoverageLocalDataSource
import com.fenvovel.osv.recorder.score.RoadCoverage
import com.fenvovel.osv.report.fragment.model.GapJustificationParcelizeData
import com.fenvovel.osv.report.model.GapTooltipData
import com.fenvovel.osv.report.network.GapJustificationNetworkHandler
import com.fenvovel.osv.utils.Log
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GapRoadSelectionViewModel(
    private val gapParcelizeData: GapJustificationParcelizeData,
    private val gapJustificationNetworkHandler: GapJustificationNetworkHandler,
    coverageLocalDataSource: CoverageLocalDataSource,
    private val dataStore: DataStore<Preferences>
) : ViewModel() {

    private companion object {
        private const val SINGLE_SELECTION_THRESHOLD = 1
    }

    /**
     * Holds the coverage subscription so that onCleared can dispose of it when the view model is
     * cleared.
     */
    private val disposables = CompositeDisposable()

    private val mutableRoadCoverage = MutableLiveData<List<RoadCoverage>>()
    val roadCoverage: LiveData<List<RoadCoverage>> = mutableRoadCoverage

    private val mutableShouldReLogin = MutableLiveData<Boolean>()
    val shouldReLogin: LiveData<Boolean> = mutableShouldReLogin

    val isLoaderVisible: MutableState<Boolean> = mutableStateOf(false)
    val isInternetError: MutableState<Boolean> = mutableStateOf(false)

    private val mutableSubmitResponse = MutableLiveData<Boolean>()
    val submitResponse: LiveData<Boolean> = mutableSubmitResponse

    /**
     * True while the tutorial runs; it is set only by the preferences check in init and cleared by
     * finishFtue.
     */
    val isFtue = mutableStateOf(false)
    val tooltipData = mutableStateOf(GapTooltipData.HIDDEN)
    /**
     * ftueRevert and ftueSubmit flag the revert and submit tutorial steps, and ftueSubmit only
     * becomes true in onRevert.
     */
    val ftueRevert = mutableStateOf(false)
    val ftueSubmit = mutableStateOf(false)
    val ftueIsRoadSelected = mutableStateOf(false)

    init {
        val observer = coverageLocalDataSource.getCoverage(gapParcelizeData.taskParcelizeData.id)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        // Both subscription and delivery run on the io scheduler, so results go through postValue;
        // errors are only logged and leave roadCoverage unset.
        disposables.add(observer.subscribe({ result -> mutableRoadCoverage.postValue(result) }, { error: Throwable? ->
            Log.d(
                "TaskUtils", "findWithLocations. " + "Status: error. " + "Message: ${error?.message}"
            )
        }))
        // first() takes a single preferences snapshot, so the check runs once and later preference
        // changes do not restart the tutorial; FTUE_ENABLED defaults to true when it was never
        // written.
        viewModelScope.launch {
            // The tutorial starts unless it was already finished, or when forced by the debug setting
            dataStore.data.map { preferences ->
                val enableFtue = preferences[GapJustificationKeys.FTUE_ENABLED] ?: true
                val ftueDebugStatus = preferences[DebugKeys.GAP_FTUE_ALWAYS_ENABLE] ?: false
                if (enableFtue || ftueDebugStatus) {
                    isFtue.value = true
                    tooltipData.value = GapTooltipData.SINGLE_TAP
                }
            }.first()
        }
    }

    fun resetState() {
        mutableShouldReLogin.value = false
        isInternetError.value = false
        // In the tutorial the tooltip goes back to its first step, SINGLE_TAP; otherwise it stays
        // hidden.
        tooltipData.value = if (isFtue.value) GapTooltipData.SINGLE_TAP else GapTooltipData.HIDDEN
        ftueRevert.value = false
        ftueSubmit.value = false
        ftueIsRoadSelected.value = false
    }

    fun submitGapJustification(context: Context, roadSegments: List<List<List<Double>>>) {
        // The loader stays visible until one of the two callbacks below clears it.
        isLoaderVisible.value = true
        gapJustificationNetworkHandler.submitGapJustification(context,
            gapParcelizeData.taskParcelizeData.id,
            gapParcelizeData.gapType,
            roadSegments,
            gapParcelizeData.gapNote,
            {
                isLoaderVisible.value = false
                mutableSubmitResponse.postValue(true)
            },
            { nwError ->
                isLoaderVisible.value = false
                // Errors are told apart only by exact message text: the internet text raises the
                // internet flag, the token text asks for a re-login, and any other message reports
                // the submit as failed with false.
                when {
                    nwError.message == "No Internet error" -> {
                        isInternetError.value = true
                    }

                    nwError.message == "Cannot refresh token, relogin" -> {
                        mutableShouldReLogin.postValue(true)
                    }

                    else -> {
                        Log.d("TaskUtils", "submitGapJustification. Status: error. Message: ${nwError.message}")
                        mutableSubmitResponse.postValue(false)
                    }
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun onFtueNextStep() {
        if (isFtue.value) {
            // Example trace: SINGLE_TAP moves to SINGLE_TAP_MORE and marks a road selected, then
            // SINGLE_TAP_MORE hides the tooltip and turns on ftueRevert.
            when (tooltipData.value) {
                GapTooltipData.SINGLE_TAP -> handleSingleTap()
                GapTooltipData.LONG_TAP -> {
                    tooltipData.value = GapTooltipData.HIDDEN
                    ftueIsRoadSelected.value = true
                    if (!ftueRevert.value && !ftueSubmit.value) {
                        ftueRevert.value = true
                    }
                }

                GapTooltipData.SINGLE_TAP_MORE -> handleSingleTapMore()
                // The too-far hint resumes the step the user was on: with a road already selected
                // it finishes selection, otherwise it repeats the first-road step.
                GapTooltipData.LONG_TAP_TOO_FAR -> {
                    if (ftueIsRoadSelected.value) {
                        handleSingleTapMore()
                    } else {
                        handleSingleTap()
                    }
                }

                else -> {}
            }
        } else if (tooltipData.value != GapTooltipData.HIDDEN) {
            // Outside the tutorial, any visible tooltip is simply dismissed.
            tooltipData.value = GapTooltipData.HIDDEN
        }
    }

    fun onRevert() {
        ftueRevert.value = false
        // Moves the tutorial from the revert step to the submit step; while ftueSubmit stays true,
        // handleSingleTapMore cannot raise the revert step again.
        ftueSubmit.value = true
        tooltipData.value = GapTooltipData.HIDDEN
    }

    fun finishFtue(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The write runs on the IO dispatcher in the caller's lifecycle scope, while the flags
            // below change at once without waiting for it.
            dataStore.edit { preferences ->
                preferences[GapJustificationKeys.FTUE_ENABLED] = false
            }
        }
        ftueRevert.value = false
        isFtue.value = false
    }

    fun displayLongTapTooltip() {
        tooltipData.value = GapTooltipData.LONG_TAP
    }

    fun displayLongTapTooFarTooltip() {
        tooltipData.value = GapTooltipData.LONG_TAP_TOO_FAR
    }

    /**
     * A road was selected by a long tap: in the tutorial, the next step asks for more roads.
     */
    fun onLongMapClick() {
        // A long tap counts as the first selection from any of the early tooltips, so the tutorial
        // moves to SINGLE_TAP_MORE even if the long-tap hint was never shown.
        if (isFtue.value && tooltipData.value in listOf(GapTooltipData.SINGLE_TAP, GapTooltipData.LONG_TAP, GapTooltipData.LONG_TAP_TOO_FAR)) {
            handleSingleTap()
        }
    }

    /**
     * A connected road was added by a tap: in the tutorial, the selection step is done.
     */
    fun onMapClick() {
        if (isFtue.value && tooltipData.value == GapTooltipData.SINGLE_TAP_MORE) {
            handleSingleTapMore()
        }
    }

    private fun handleSingleTap() {
        tooltipData.value = GapTooltipData.SINGLE_TAP_MORE
        ftueIsRoadSelected.value = true
    }

    private fun handleSingleTapMore() {
        tooltipData.value = GapTooltipData.HIDDEN
        // The revert step is raised only while neither revert nor submit has been reached, so
        // after onRevert it stays off until resetState clears both flags.
        if (!ftueRevert.value && !ftueSubmit.value) {
            ftueRevert.value = true
        }
    }
}
