/*
 * Models a background job's outcome as one of four cases, each with a fixed integer code; only
 * UnknownFail carries a message.
 */
package com.pridatro.karta.poi.component.worker

sealed class InnerStatus(val errorCode: Int, val errorMessage: String? = null) {

    /**
     * Nothing? can only hold null, so this property just gives the data class the one constructor
     * parameter Kotlin requires.
     */
    data class Success(val nothing: Nothing? = null) : InnerStatus(SUCCESS_CODE)
    data class Fail(val nothing: Nothing? = null) : InnerStatus(FAIL_CODE)
    data class CampaignFail(val nothing: Nothing? = null) : InnerStatus(CAMPAIGN_CODE)
    data class UnknownFail(val message: String) : InnerStatus(UNKNOWN_CODE, message)

    companion object {
        const val SUCCESS_CODE = -1
        const val CAMPAIGN_CODE = 1
        const val FAIL_CODE = 2
        const val UNKNOWN_CODE = 3
    }
}
