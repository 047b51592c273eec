package com.pridatro.karta.poi.ml.repo

/**
 * Names an ML model file and the base URL it is fetched from.
 */
interface ModelRepository {
    fun modelName(): String
    /**
     * The file that modelName names is fetched from this base URL.
     */
    fun modelBaseUrl(): String
}
