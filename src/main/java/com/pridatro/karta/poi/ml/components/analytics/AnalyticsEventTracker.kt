/*
 * Reports ML timings, OCR and image-quality results, and ML errors as analytics events.
 */
package com.pridatro.karta.poi.ml.components.analytics

interface AnalyticsEventTracker {
    fun trackModelLoadTime(name: String, duration: Long)

    fun trackOcrResult(key: String, startTime: Long, duration: Long, result: Map<String, Float>)

    fun trackImageQualityResult(key: String, startTime: Long, duration: Long, result: Map<String, Float>)

    fun trackMlError(model: String, code: Int? = null, message: String? = null)
}
