package com.fenvovel.osv.common.model.base

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.fenvovel.osv.common.OnBackPressed
import com.fenvovel.osv.common.toolbar.KVToolbar
import com.fenvovel.osv.common.toolbar.ToolbarSettings

/**
 * Base of the app's screens: each says what the app toolbar shows for it and whether it consumes
 * the back press, and can cover itself with a loading indicator.
 */
abstract class KVBaseFragment : Fragment(), OnBackPressed {

    private var loadingIndicator: FrameLayout? = null

    /**
     * @return the toolbar for this screen, null when the screen hides it.
     */
    abstract fun getToolbarSettings(kvToolbar: KVToolbar): ToolbarSettings?

    override fun handleBackPressed(): Boolean = false

    /**
     * Covers the screen with an indeterminate progress indicator that blocks touches.
     */
    fun showLoadingIndicator() {
        // Nothing is shown before the view exists or when its root isn't a ViewGroup.
        val root = view as? ViewGroup ?: return
        // Repeated calls keep a single indicator.
        if (loadingIndicator != null) return
        loadingIndicator = FrameLayout(root.context).apply {
            // Clickable so that touches stop at the overlay and don't reach the screen beneath it.
            isClickable = true
            addView(ProgressBar(context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        // Added as the root's last child, so it draws above the others.
        root.addView(loadingIndicator, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun hideLoadingIndicator() {
        // Removed from whatever parent it has. With no indicator shown, this does nothing.
        loadingIndicator?.let { (it.parent as? ViewGroup)?.removeView(it) }
        loadingIndicator = null
    }
}
