/*
 * Supplies the system status bar height, taken from the platform dimen resource, with 0 when that
 * resource is missing. It also finishes the hosting activity on back.
 */
package com.pridatro.karta.cam.qrscan.manual

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import com.pridatro.karta.cam.ui.base.utils.activity

class StatusBarViewModel(application: Application) : AndroidViewModel(application) {

    private val resources get() = getApplication<Application>().resources

    fun statusBarHeight(): Int {
        return resources.getIdentifier("status_bar_height", "dimen", "android")
            .takeIf { it > 0 }?.run {
                resources.getDimensionPixelSize(this)
            } ?: 0
    }

    fun onBackClick(view: View){
        view.activity()?.finish()
    }
}
