/*
 * Defines a contract for showing an error, given either as message text or as a string resource
 * id.
 */
package com.pridatro.karta.cam.ui.base.error

interface ErrorShow {

    fun showError(msg: String)

    fun showError(msgId: Int)

}
