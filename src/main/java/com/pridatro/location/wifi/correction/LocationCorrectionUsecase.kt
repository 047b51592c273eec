/*
 * Asynchronous contract for correcting a device location; the result, possibly null, arrives later
 * through the callback.
 */
package com.pridatro.location.wifi.correction

import com.pridatro.location.model.Location
import com.pridatro.location.network.dto.LocationCorrectionResponse

interface LocationCorrectionUsecase {
    fun getCorrectedLocation(
        deviceLocation: Location,
        googleCallStats: String,
        callback: (LocationCorrectionResponse?) -> Unit
    )
}
