/*
 * Keeps each model's last ETag in a private SharedPreferences file, one entry per model under the
 * model name plus "_etag".
 */
package com.pridatro.karta.poi.ml.components

import android.content.Context

class KartaPoiMlSharedPrefImpl(context: Context) : KartaPoiMlSharedPref {
    private val preference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    override fun getEtag(modelName: String): String? {
        // Returns null when no ETag was ever saved for this model name.
        return preference.getString(getEtagKey(modelName), null)
    }

    override fun setEtag(modelName: String, etag: String) {
        // apply() commits in memory at once and writes to disk in the background.
        preference.edit().putString(getEtagKey(modelName), etag).apply()
    }

    /**
     * For example, model name "ocr" gives the key "ocr_etag".
     */
    private fun getEtagKey(modelName: String) = "${modelName}${ETAG_SUFFIX}"

    companion object {
        private const val PREFERENCE_NAME = "7kF31CGFD2"
        private const val ETAG_SUFFIX = "_etag"
    }
}
