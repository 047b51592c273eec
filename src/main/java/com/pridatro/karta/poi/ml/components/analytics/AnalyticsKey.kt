/*
 * Holds the string names for analytics states, events and parameter keys, which the tracker
 * combines into each event.
 */
package com.pridatro.karta.poi.ml.components.analytics

object AnalyticsKey {
    /**
     * States group events; ML covers loading and errors, SUBMISSION covers results for a photo.
     */
    object State {
        const val GEO_POI_CROWDSOURCING_ML = "GEO_POI_CROWDSOURCING_ML"
        const val GEO_POI_CROWDSOURCING_SUBMISSION = "GEO_POI_CROWDSOURCING_SUBMISSION"
    }

    object Event {
        const val ML_INITIALISATION = "ML_INITIALISATION"
        const val IMAGE_ML_RESPONSE = "IMAGE_ML_RESPONSE"
        const val ML_ERROR = "ML_ERROR"
    }

    /**
     * Mostly parameter keys, but IMAGE_QUALITY and OCR are sent as values of ML_TYPE.
     */
    object Param {
        const val NAME = "NAME"
        const val PROCESSING_TIME = "PROCESSING_TIME"
        const val PHOTO_REFERENCE_ID = "PHOTO_REFERENCE_ID"
        const val ML_TYPE = "ML_TYPE"
        const val PROCESSING_START_TIMESTAMP = "PROCESSING_START_TIMESTAMP"
        const val ML_RESPONSE_VALUE = "ML_RESPONSE_VALUE"
        const val STATUS_CODE = "STATUS_CODE"
        const val STATUS_MESSAGE = "STATUS_MESSAGE"
        const val IMAGE_ML_RESPONSE_STRING = "IMAGE_ML_RESPONSE_STRING"

        const val IMAGE_QUALITY = "IMAGE_QUALITY"
        const val OCR = "OCR"
    }
}
