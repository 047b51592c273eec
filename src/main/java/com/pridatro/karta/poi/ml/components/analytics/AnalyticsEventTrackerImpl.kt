/*
 * Turns the tracker calls into analytics events by filling an EventBuilder and passing it to
 * Analytic.track. Load timings and errors go under the ML state, while OCR and image-quality
 * results both go through one shared helper under the submission state. Only errors use the QEM
 * event type, and every other event is BUSINESS.
 */
package com.pridatro.karta.poi.ml.components.analytics

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventBuilder
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventType
import java.text.SimpleDateFormat
import java.util.Locale

class AnalyticsEventTrackerImpl(
    private val analytic: Analytic
) : AnalyticsEventTracker {
    override fun trackModelLoadTime(name: String, duration: Long) {
        analytic.track(
            createEventBuilder(
                AnalyticsKey.State.GEO_POI_CROWDSOURCING_ML,
                AnalyticsKey.Event.ML_INITIALISATION
            ).run {
                put(AnalyticsKey.Param.NAME, name)
                put(AnalyticsKey.Param.PROCESSING_TIME, duration)
                build()
            }
        )
    }

    override fun trackOcrResult(key: String, startTime: Long, duration: Long, result: Map<String, Float>) {
        // The OCR tag is sent as the ML_TYPE value, not as a key.
        trackImageModelResult(key, startTime, duration, result, AnalyticsKey.Param.OCR)
    }

    override fun trackImageQualityResult(key: String, startTime: Long, duration: Long, result: Map<String, Float>) {
        trackImageModelResult(key, startTime, duration, result, AnalyticsKey.Param.IMAGE_QUALITY)
    }

    override fun trackMlError(model: String, code: Int?, message: String?) {
        analytic.track(
            createEventBuilder(
                AnalyticsKey.State.GEO_POI_CROWDSOURCING_ML,
                AnalyticsKey.Event.ML_ERROR,
                true
            ).run {
                // Null code or message is left out of the event instead of being sent as an empty
                // value.
                if (code != null) put(AnalyticsKey.Param.STATUS_CODE, code)
                if (message != null) put(AnalyticsKey.Param.STATUS_MESSAGE, message)
                build()
            }
        )
    }

    /**
     * Keeps the state, event and type choice in one place, so passing qem = true is the only way
     * to get a QEM event.
     */
    private fun createEventBuilder(
        state: String,
        event: String,
        qem: Boolean = false
    ) = EventBuilder(
        state = state,
        event = event,
        type = if (qem) EventType.QEM else EventType.BUSINESS
    )

    /**
     * Shared by both image models, with type telling the results apart. The result map goes in as
     * one parameter value, and startTime is formatted as a timestamp string.
     */
    private fun trackImageModelResult(
        key: String,
        startTime: Long,
        duration: Long,
        result: Map<String, Float>,
        type: String
    ) {
        analytic.track(
            createEventBuilder(
                AnalyticsKey.State.GEO_POI_CROWDSOURCING_SUBMISSION,
                AnalyticsKey.Event.IMAGE_ML_RESPONSE
            ).run {
                put(AnalyticsKey.Param.PHOTO_REFERENCE_ID, key)
                put(AnalyticsKey.Param.ML_TYPE, type)
                put(AnalyticsKey.Param.PROCESSING_TIME, duration)
                put(AnalyticsKey.Param.PROCESSING_START_TIMESTAMP, DATE_FORMAT.format(startTime))
                put(AnalyticsKey.Param.ML_RESPONSE_VALUE, result)
                build()
            }
        )
    }

    companion object {
        /**
         * Turns epoch milliseconds into a string such as yyyyMMdd_HHmmss:SSS, using the default
         * locale and time zone.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyyMMdd_HHmmss:SSS", Locale.getDefault())
    }
}
