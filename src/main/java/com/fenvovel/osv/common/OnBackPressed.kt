package com.fenvovel.osv.common

/**
 * A screen that may consume the back press.
 */
interface OnBackPressed {
    /**
     * @return true when the back press was handled here.
     */
    fun handleBackPressed(): Boolean
}
