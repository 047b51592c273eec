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

    /**
     * Dagger's Lazy makes the view model on the first get() and returns that same instance on
     * every later call.
     */
    val viewModelProvider: Lazy<VM>

    /** Made on first use by the injected provider. */
    val viewModel: VM
        get() = viewModelProvider.get()

    fun show()

    fun hide()

    fun dismiss()

    /**
     * @return true to let the activity go back, false when the view keeps the screen open (for
     * instance while it asks whether to discard changes)
     */
    fun back(): Boolean = true

    fun resume() = Unit

    /**
     * Returning false adds no menu, which is what a view gets unless it overrides this.
     */
    fun onCreateOptionsMenu(menu: Menu): Boolean = false

    fun onOptionsItemSelected(item: MenuItem): Boolean = false
}
