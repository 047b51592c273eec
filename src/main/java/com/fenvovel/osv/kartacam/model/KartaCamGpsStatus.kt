/*
 * GPS states, each carrying the string resource id for its displayed label.
 */
package com.fenvovel.osv.kartacam.model

import com.fenvovel.osv.R

enum class KartaCamGpsStatus(val status: Int) {
    AVAILABLE(R.string.kartacam_status_available), NO_GPS(R.string.kartacam_status_no_gps), UNKNOWN(R.string.kartacam_status_unknown)
}
