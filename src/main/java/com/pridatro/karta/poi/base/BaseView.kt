package com.pridatro.karta.poi.base

import android.view.Menu
import android.view.MenuItem
import dagger.Lazy

/**
 * A screen part that a [BaseActivity] shows in its root view group, one at a time.
 */
interface BaseView<VM : BaseViewModel> {

    /** The layout the view inflates through [BaseActivity.display]. */
    val layout: Int

    val viewModelProvider: Lazy<VM>

    /** Made on first use by the injected provider. */
    val viewModel: VM
        get() = viewModelProvider.get()

    fun show()

    fun hide()

    fun dismiss()

    /**
     * @return true when the view handled back itself, false to let the activity go back
     */
    fun back(): Boolean = false

    fun resume() = Unit

    fun onCreateOptionsMenu(menu: Menu): Boolean = false

    fun onOptionsItemSelected(item: MenuItem): Boolean = false
}
