package com.fenvovel.osv.map.helper.nearby

import com.fenvovel.osv.data.sequence.model.Sequence

/**
 * Listener which will expose events
 * from nearby tap helper to presenter
 * and also to the view
 *
 */
interface ListenerMapNearby {
    /**
     * Event called when nearby sequences were retrieved
     *
     * @param response Nearby sequences returned by the API
     */
    fun onSuccess(response: List<Sequence>)

    /**
     * Event called on error
     */
    fun onError()

    /**
     * Event called when the nearby response is empty
     */
    fun onEmpty()
}
