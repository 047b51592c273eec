/*
 * Reads and writes a stored ETag string for each model name.
 */
package com.pridatro.karta.poi.ml.components

interface KartaPoiMlSharedPref {
    fun getEtag(modelName: String): String?
    fun setEtag(modelName: String, etag: String)
}
