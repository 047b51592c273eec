package com.fenvovel.osv.report.model

/**
 * Model class that represents a Gap justification's issue item
 *
 * @param iconId the id of the icon to be displayed in the ui
 * @param titleId the id of the String title to be displayed in the ui
 * @param descriptionMessageId the id of the String message description to be displayed in the ui
 * @param gapJustificationType optional - the item type composed from the above values
 */
data class GapJustificationIssueItem(val iconId: Int,
                                     val titleId: Int,
                                     val descriptionMessageId: Int,
                                     val gapJustificationType: GapJustificationType? = null)
