/*
 * Turns a wifi scan into a flat map of analytics params. It builds four parallel strings, one each
 * for BSSID, RSSI, frequency and connected flag. Entries at the same position describe the same
 * access point. Location params are added only when a location is given.
 */
package com.pridatro.karta.poi.component.analytic

import com.pridatro.karta.poi.component.analytic.eventbuilder.ParamKey
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.usecase.wifi.PoiWifiPointResult

object AnalyticsUtil {

    /**
     * Builds analytics params from wifi scan results, each value joined by the wifi data separator.
     */
    fun buildWifiInformationString(
        scanResults: List<PoiWifiPointResult>,
        connectedBSSID: String?,
        location: GeoLatLng?
    ): Map<String, Any> {
        val result = HashMap<String, Any>()
        val sepName = ParamKey.WIFI_DATA_SEPARATOR.toString()

        val bssidItem = StringBuilder()
        val rssiItem = StringBuilder()
        val frequencyItem = StringBuilder()
        val isConnectedItem = StringBuilder()

        // The separator goes before every entry except the first. Two results with levels -40 and
        // -70 give RSSI "-40;-70". An empty list leaves all four values as empty strings.
        for ((index, scanResult) in scanResults.withIndex()) {
            if (index > 0) {
                bssidItem.append(sepName)
                rssiItem.append(sepName)
                frequencyItem.append(sepName)
                isConnectedItem.append(sepName)
            }
            bssidItem.append(scanResult.BSSID)
            rssiItem.append(scanResult.level)
            frequencyItem.append(scanResult.frequency)
            // Appends the comparison result as the text true or false, so the connected access
            // point shows at its own position in the list.
            isConnectedItem.append(scanResult.BSSID == connectedBSSID)
        }

        result[ParamKey.PARAM_BSSID] = bssidItem.toString()
        result[ParamKey.PARAM_RSSI] = rssiItem.toString()
        result[ParamKey.PARAM_WIFI_FREQUENCY] = frequencyItem.toString()
        result[ParamKey.PARAM_WIFI_IS_CONNECTED] = isConnectedItem.toString()

        // When location is null, both LAT_LONG and LOCATION_ACCURACY are left out of the map
        // entirely. LAT_LONG is a single "lat, lon" string, while accuracy is stored as its raw
        // value.
        location?.let {
            result[ParamKey.PARAM_LAT_LONG] = "${it.latitude}, ${it.longitude}"
            result[ParamKey.PARAM_LOCATION_ACCURACY] = it.accuracy
        }

        return result
    }
}
