package com.pridatro.karta.poi.model

/**
 * One contributed place: its name, the reason shown for its status, the status code and the
 * caption about its images.
 */
data class ContributionItemDetail(
    val poiName: String = "",
    val reason: String? = null,
    val status: Int = 0,
    val image: String? = null
) {
    /** The place name as the list shows it. */
    val poi: String = poiName

    /** The second line under the reason: the images caption. */
    val otherReason: String? = image
}
