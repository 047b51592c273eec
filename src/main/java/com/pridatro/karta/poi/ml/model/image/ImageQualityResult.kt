/*
 * Lists the quality classes, each paired with a lowercase label used for lookup.
 */
package com.pridatro.karta.poi.ml.model.image

enum class ImageQualityResult(private val label: String) {
    Blurred("blurred"),
    Normal("normal"),
    Overexposed("overexposed"),
    Underexposed("underexposed");

    companion object {
        val labels = values().map { it.label }
        /**
         * Matching is exact and case-sensitive: "blurred" gives Blurred, while "Blurred" or an
         * unknown label gives null.
         */
        fun getByLabel(label: String): ImageQualityResult? = values().firstOrNull { label == it.label }
    }
}
