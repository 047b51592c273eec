/*
 * Keeps the screen state for three groups of contribution tabs: verify place, edit place, and a
 * default group for every other tab type. Each group has its own title-click and scroll LiveData,
 * its own contribution LiveData, its own map of load results keyed by status, and its own pending
 * job. Loads are routed by status: PENDING starts a background job per group, and any other status
 * is sent as a status/tab pair into one of two channels whose consumers are launched when the view
 * model is built. A separate call decides whether the rewards banner is shown.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.landing.contribution

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.model.toGeoLatLng
import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.usecase.CampaignUseCase
import com.pridatro.karta.poi.usecase.ContributionUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The dispatcher defaults to IO and is used for pending jobs and the rewards check, so tests can
 * pass their own dispatcher.
 */
class ContributionViewModel(
    internal val contributionUseCase: ContributionUseCase,
    private val campaignUseCase: CampaignUseCase,
    private val locationKitManager: LocationKitManager,
    internal val logger: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    companion object {
        internal const val TAG = "ContributionViewModel"
        private const val pageSize = 50
    }

    /**
     * Each tab group has its own job handle, so a pending load in one group never blocks or
     * cancels one in another.
     */
    private var pendingJob: Job? = null
    private var suggestEditPendingJob: Job? = null
    private var verifyPlacePendingJob: Job? = null

    private val _addNewTitleClickPosition = MutableLiveData<Int>()
    val addNewTitleClickPosition: LiveData<Int> = _addNewTitleClickPosition

    private val _addNewScrollChangePosition = MutableLiveData<Int>()
    val addNewScrollChangePosition: LiveData<Int> = _addNewScrollChangePosition

    /**
     * These contribution holders are internal rather than private, so the channel consumer and
     * pending closures built outside this class can publish a position/contribution pair to them.
     */
    internal val _addNewContribution = MutableLiveData<Pair<Int, Contribution>>()
    val addNewContribution: LiveData<Pair<Int, Contribution>> = _addNewContribution

    /**
     * Maps a status code to the last load result recorded for it in the default group; a status
     * that was never set reads back as null.
     */
    private val addNewContributionLoadResults: MutableMap<Int, Int> = mutableMapOf()

    private val _suggestEditTitleClickPosition = MutableLiveData<Int>()
    val suggestEditTitleClickPosition: LiveData<Int> = _suggestEditTitleClickPosition

    private val _suggestEditScrollChangePosition = MutableLiveData<Int>()
    val suggestEditScrollChangePosition: LiveData<Int> = _suggestEditScrollChangePosition

    internal val _suggestEditContribution = MutableLiveData<Pair<Int, Contribution>>()
    val suggestEditContribution: LiveData<Pair<Int, Contribution>> = _suggestEditContribution

    private val suggestEditContributionLoadResults: MutableMap<Int, Int> = mutableMapOf()

    private val _verifyPlaceTitleClickPosition = MutableLiveData<Int>()
    val verifyPlaceTitleClickPosition: LiveData<Int> = _verifyPlaceTitleClickPosition

    private val _verifyPlaceScrollChangePosition = MutableLiveData<Int>()
    val verifyPlaceScrollChangePosition: LiveData<Int> = _verifyPlaceScrollChangePosition

    internal val _verifyPlaceContribution = MutableLiveData<Pair<Int, Contribution>>()
    val verifyPlaceContribution: LiveData<Pair<Int, Contribution>> = _verifyPlaceContribution

    private val verifyPlaceContributionLoadResults: MutableMap<Int, Int> = mutableMapOf()

    /**
     * A conflated channel keeps only the newest unconsumed request, so rapid load calls for
     * different statuses collapse to the last one.
     */
    val contributionChannel = contributionChannel(Channel.CONFLATED)

    /**
     * This channel takes the statuses from loadBuffer, kept apart from the conflated channel above
     * so that a list of statuses is not collapsed into a single request.
     */
    val contributionBufferChannel = contributionChannel(Channel.CONFLATED - 1)

    private val _rewardBannerVisibility = MutableLiveData<Boolean>()
    val rewardBannerVisibility: LiveData<Boolean> = _rewardBannerVisibility

    /**
     * The else branch covers every tab type other than verify and edit, so a new tab type lands in
     * the add-new group unless it is given its own branch. Assigning value directly means the call
     * must come from the main thread.
     */
    fun setTitleClick(position: Int, type: ContributionTabType) {
        when (type) {
            ContributionTabType.VERIFY_PLACE -> _verifyPlaceTitleClickPosition.value = position
            ContributionTabType.EDIT_PLACE -> _suggestEditTitleClickPosition.value = position
            else -> _addNewTitleClickPosition.value = position
        }
    }

    fun setScrollChange(position: Int, type: ContributionTabType) {
        when (type) {
            ContributionTabType.VERIFY_PLACE -> _verifyPlaceScrollChangePosition.value = position
            ContributionTabType.EDIT_PLACE -> _suggestEditScrollChangePosition.value = position
            else -> _addNewScrollChangePosition.value = position
        }
    }

    // Requests sent to the channel are consumed on the main thread.
    private fun contributionChannel(channel: Int) =
        Channel<Pair<Int, ContributionTabType>>(channel).apply {
            // Launching at construction means a consumer is already attached before the first
            // load, and the launch ties its life to viewModelScope.
            viewModelScope.launch(
                Dispatchers.Main,
                block = ContributionViewModelContributionChannelInlinedApplyLambda1(this, this@ContributionViewModel)
            )
        }

    /**
     * Returns null when the status has no recorded result for that tab group.
     */
    internal fun getLoadResult(status: Int, type: ContributionTabType) = when (type) {
        ContributionTabType.VERIFY_PLACE -> verifyPlaceContributionLoadResults[status]
        ContributionTabType.EDIT_PLACE -> suggestEditContributionLoadResults[status]
        else -> addNewContributionLoadResults[status]
    }

    internal fun setLoadResult(status: Int, value: Int, type: ContributionTabType) {
        when (type) {
            ContributionTabType.VERIFY_PLACE -> verifyPlaceContributionLoadResults[status] = value
            ContributionTabType.EDIT_PLACE -> suggestEditContributionLoadResults[status] = value
            else -> addNewContributionLoadResults[status] = value
        }
    }

    /**
     * PENDING never goes through the channel. For example, load(PENDING, VERIFY_PLACE) only starts
     * the verify-place pending job if one is not already running.
     */
    fun load(status: Int, type: ContributionTabType) {
        when (status) {
            ContributionStatus.PENDING.status -> onPending(type)
            else -> contributionChannel.offer(status to type)
        }
    }

    /**
     * Every status in the list is handled in turn, so a list holding PENDING and two other
     * statuses starts one pending job and sends two requests to the buffer channel.
     */
    fun loadBuffer(statuses: List<Int>, type: ContributionTabType) =
        statuses.forEach {
            when (it) {
                ContributionStatus.PENDING.status -> onPending(type)
                else -> contributionBufferChannel.offer(it to type)
            }
        }

    /**
     * Writes 1 into the group's result map before sending the request, so a consumer that reads
     * getLoadResult for this status sees that value and not an earlier one. A PENDING status here
     * goes to the channel, not to onPending.
     */
    fun reload(status: Int, type: ContributionTabType) {
        setLoadResult(status, 1, type)
        contributionChannel.offer(status to type)
    }

    private fun onPending(type: ContributionTabType) {
        when (type) {
            ContributionTabType.VERIFY_PLACE -> {
                // A job that is still active is left running and the request is dropped; a new job
                // starts only when none exists or the last one has finished or been cancelled.
                if (verifyPlacePendingJob == null || verifyPlacePendingJob?.isActive == false) {
                    verifyPlacePendingJob?.cancel()
                    verifyPlacePendingJob = viewModelScope.launch(
                        dispatcher,
                        block = ContributionViewModelOnPendingClosure(this)
                    )
                }
            }
            ContributionTabType.EDIT_PLACE -> {
                if (suggestEditPendingJob == null || suggestEditPendingJob?.isActive == false) {
                    suggestEditPendingJob?.cancel()
                    suggestEditPendingJob = viewModelScope.launch(
                        dispatcher,
                        block = ContributionViewModelOnPendingClosure2(this)
                    )
                }
            }
            else -> {
                if (pendingJob == null || pendingJob?.isActive == false) {
                    pendingJob?.cancel()
                    pendingJob = viewModelScope.launch(
                        dispatcher,
                        block = ContributionViewModelOnPendingClosure3(this)
                    )
                }
            }
        }
    }

    /**
     * Runs on the injected dispatcher, so results are published with postValue.
     */
    fun checkCampaignHasRewards(clientName: String) {
        viewModelScope.launch(dispatcher) {
            // For the KartaView client the banner is hidden at once, with no location lookup and
            // no campaign call.
            if (ClientType.isKartaView(clientName)) {
                _rewardBannerVisibility.postValue(false)
                return@launch
            }
            try {
                val latLng = locationKitManager.lastKnownLocation().toGeoLatLng()
                val isRewardsCampaign = campaignUseCase.isRewardsCampaign(latLng)
                _rewardBannerVisibility.postValue(isRewardsCampaign)
            } catch (exception: Exception) {
                // On any failure the banner value stays as it was; only the message is logged,
                // with fixed text when the exception has none.
                logger.e(TAG, exception.message ?: "checkCampaignHasRewards exception")
            }
        }
    }
}
