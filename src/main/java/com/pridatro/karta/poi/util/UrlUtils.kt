package com.pridatro.karta.poi.util

import com.pridatro.karta.poi.bridge.log.Logger
import java.net.URL

/**
 * Class to provide helper methods to manage URIs
 */
class UrlUtils(private val logger: Logger){

    private val TAG = "UrlUtils"

    /**
     * Get host name from the URI passed as parameter
     */
    fun getHostName(urlString: String): String {
        // An empty string comes back unchanged without trying to parse it.
        if (urlString.isNullOrEmpty()) return urlString
        var result: String = urlString
        // If the string is not a valid URL, the failure is logged and the input string itself is
        // returned rather than a host.
        try {
            result = URL(urlString).host
        } catch (e: Exception) {
            logger.e(TAG, e.message.toString())
        }
        return result
    }

    /**
     * Get authority name from the URI passed as parameter
     */
    fun getAuthorityName(urlString: String): String {
        // An empty string comes back unchanged, just as in getHostName.
        if (urlString.isNullOrEmpty()) return urlString
        var result: String = urlString
        try {
            result = URL(urlString).authority
        } catch (e: Exception) {
            logger.e(TAG, e.message.toString())
        }
        return result
    }
}
