/*
 * Holds feature flags and tuning values, and can only be built through the nested Builder because
 * the constructor is private. Builder.build passes its fields into the constructor, and
 * isMlEnabled is then derived once from the two ML flags.
 */
package com.pridatro.karta.poi.bridge.experiment

class ExperimentalVariables private constructor(
    val isMissingPlacesEnabled: Boolean = false,
    val isPhotoMandatoryEnabled: Boolean = false,
    val isHeatMapEnabled: Boolean = false,
    val isMockGPSCheckEnabled: Boolean = false,
    val isAutoRefreshSearchAreaEnabled: Boolean = false,
    val isPhotoFromGalleryEnabled: Boolean = true,
    val isHomeAddNewPlaceEnabled: Boolean = false,
    val isEditPlaceEnabled: Boolean = false,
    val acceptedRadiusMeters: Double = 0.0,
    var imageCompressionPercentage: Double = 0.0,
    var wifiScanCount: Int = 0,
    val grabMapStyleURL: String? = null,
    var isImageQualityMlEnabled: Boolean = false,
    var isOcrMlEnabled: Boolean = false,
    var isEditPlaceMapToggleEnabled: Boolean = false,
    var isMakerCheckerEnabled: Boolean = false,
    var disableMLFeedback: Boolean = false,
) {


    /**
     * This is computed only at construction, so later changes to isImageQualityMlEnabled or
     * isOcrMlEnabled do not update it; for example, false and true give true.
     */
    var isMlEnabled: Boolean = isImageQualityMlEnabled || isOcrMlEnabled

    /**
     * The caller sets the mutable fields and then calls build; wifiScanCount and grabMapStyleURL
     * are not in Builder, so built objects start with 0 and null.
     */
    class Builder {
        var isMissingPlacesEnabled = false
        var isPhotoMandatoryEnabled = false
        var isHeatMapEnabled = false
        var isMockGPSCheckEnabled = false
        var isAutoRefreshSearchAreaEnabled = false
        var isPhotoFromGalleryEnabled = true // Default
        var isHomeAddNewPlaceEnabled = false
        var isEditPlaceEnabled = false
        var acceptedRadiusMeters = 0.0
        var imageCompressionPercentage = 0.0
        var isImageQualityMlEnabled = false
        var isOcrMlEnabled = false
        var isEditPlaceMapToggleEnabled = false
        var isMakerCheckerEnabled = false
        var disableMLFeedback = false


        fun build(): ExperimentalVariables {
            // The first ten arguments are positional, so their order must match the constructor's
            // parameter order; the rest are passed by name.
            return ExperimentalVariables(
                isMissingPlacesEnabled,
                isPhotoMandatoryEnabled,
                isHeatMapEnabled,
                isMockGPSCheckEnabled,
                isAutoRefreshSearchAreaEnabled,
                isPhotoFromGalleryEnabled,
                isHomeAddNewPlaceEnabled,
                isEditPlaceEnabled,
                acceptedRadiusMeters,
                imageCompressionPercentage,
                isImageQualityMlEnabled = isImageQualityMlEnabled,
                isOcrMlEnabled = isOcrMlEnabled,
                isEditPlaceMapToggleEnabled = isEditPlaceMapToggleEnabled,
                isMakerCheckerEnabled = isMakerCheckerEnabled,
                disableMLFeedback = disableMLFeedback
            )
        }
    }
}
