package com.fenvovel.osv.map.helper.nearby

import com.fenvovel.osv.data.sequence.model.NearbySequence
import com.fenvovel.osv.data.sequence.model.details.SequenceDetails
import com.fenvovel.osv.data.sequence.model.details.compression.SequenceDetailsCompressionJpeg
import com.fenvovel.osv.network.KVApi
import com.fenvovel.osv.network.model.photo.ResponseModelV2PhotoWithSequence
import com.fenvovel.osv.utils.Log
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Component responsible for handling retrieving the nearby sequences
 * based on the tap on the map
 *
 * @param api API object access
 */
class MapNearbyHelper(private val api: KVApi, private val isPartner: Boolean) {

    private companion object {
        /**
         * TAG used for logging.
         */
        var TAG: String = MapNearbyHelper::class.java.simpleName
    }

    private var disposable: Disposable? = null

    /**
     * Listener that will expose nearby sequences related events
     * to presenter and view
     */
    var listener: ListenerMapNearby? = null

    /**
     * Flag that is true while the nearby call is in progress
     */
    private var inProgress = AtomicBoolean()

    /**
     * Event called when clicking nearby button
     *
     * @param zoomLevel the zoom level of the map on which tap was called
     * @param longitude current longitude on the map
     * @param latitude current latitude on the map
     */
    fun handleNearbyTap(latitude: Double?, longitude: Double?, zoomLevel: Double?) {
        // A missing coordinate or zoom level is reported as an error without any API call; this
        // path also clears the in-progress flag.
        if (latitude == null || longitude == null || zoomLevel == null) {
            onErrorNearbyUseCase("invalid location or zoomLevel")
        } else if (!inProgress.get()) {
            // Taps arriving while a request is pending are ignored, so at most one nearby call
            // runs at a time.
            inProgress.set(true)
            val V2PhotoWithSequence = api.nearbyPhoto(latitude, longitude, zoomLevel)
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
            // The previous disposable is overwritten here; clear() only disposes the latest
            // subscription.
            disposable = V2PhotoWithSequence.subscribe({ nearbySequencesV2Response ->
                handleNearbySuccess(nearbySequencesV2Response)
            }, { throwable ->
                onErrorNearbyUseCase(throwable.message)
            })
        }
    }

    /**
     * Clears the resources that need to be cleared
     */
    fun clear() {
        // Listener is dropped before disposing, so a result already being delivered on the worker
        // thread reaches no one.
        listener = null
        // Resetting the flag lets a later tap start a new request after clear().
        inProgress.set(false)
        disposable?.dispose()
        disposable = null
    }

    /**
     * Handle nearby sequences request SUCCESS response.
     *
     * @param response The nearby sequences v2 response.
     */
    private fun handleNearbySuccess(response: ResponseModelV2PhotoWithSequence) {
        Log.d(TAG, "onNearbySequencesClick. Status: success.")
        // Cleared before any listener callback, so a listener may trigger a new tap from inside
        // onSuccess/onEmpty/onError.
        inProgress.set(false)
        // 600 means results, 601 means no results; any other code is treated as an error using the
        // API message.
        when (response.status.apiCode) {
            // nearby query succeeded
            600 -> {
                // Photos converted to SequenceObject aka the model on screen.
                val nearbySequencesList = response.result.data.groupBy {
                    // Grouping photos by sequenceId
                    it.sequenceData.id
                }.mapNotNull {
                    // Taking the first photo of each sequence
                    if (it.value.isNotEmpty()) {
                        // Only the first photo of each sequence is kept; it supplies both the
                        // sequence details and the JPEG compression details.
                        it.value[0].sequenceData to it.value[0]
                    } else {
                        // groupBy never yields an empty group, so this branch is only defensive.
                        null
                    }
                }.map {
                    // Transforming each pair to a NearbySequence
                    NearbySequence(
                        UUID.randomUUID().toString(),
                        SequenceDetails.fromResponseModelV2SequenceData(it.first), //transform SequenceData as SequenceDetails object
                        SequenceDetailsCompressionJpeg.fromResponseModelV2SequenceData(it.first, it.second))
                }
                // A 600 response whose data list is empty ends up as an error, not onEmpty.
                if (nearbySequencesList.isNotEmpty()) {
                    Log.d(TAG,
                        "handleNearbySequencesSuccessResponse. Status: success. Nearby sequences size: ${nearbySequencesList.size}")
                    listener?.onSuccess(nearbySequencesList)
                } else {
                    onErrorNearbyUseCase("Empty nearby sequences")
                }
            }
            // nearby query returned no results
            601 -> {
                // onEmpty is reached only through code 601.
                onEmptyNearbyUseCase()
            }
            else -> {
                onErrorNearbyUseCase(response.status.apiMessage)
            }
        }
    }

    /**
     * Handle nearby sequences request EMPTY response.
     */
    private fun onEmptyNearbyUseCase() {
        Log.d(TAG, "onEmptyNearbyUseCase. Status: Empty response")
        listener?.onEmpty()
    }

    /**
     * Handles a nearby sequence request error.
     *
     * @param errorMessage The error message.
     */
    private fun onErrorNearbyUseCase(errorMessage: String?) {
        // The flag is cleared here as well, since errors can come from the validation path or the
        // subscription, not only from the success handler.
        inProgress.set(false)
        Log.d(TAG, "onErrorNearbyUseCase. Status: error. Message: $errorMessage")
        listener?.onError()
    }
}
