package com.pridatro.karta.poi.component.view.popup

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pridatro.karta.poi.component.view.popup.view.PopUpAlign
import com.pridatro.karta.poi.component.view.popup.view.PopUpGravity
import com.pridatro.karta.poi.component.view.popup.view.PopUpListener
import com.pridatro.karta.poi.component.view.popup.view.PopUpView

/**
 * Shows a [PopUpView] in the activity's content frame next to a view: on the side [gravity]
 * names, aligned to the start, centre or end of that view.
 */
abstract class AnchoredPopUpTools<T : AnchoredPopUpTools<T>>(protected val activity: Activity) {

    private var pointView: View? = null
    private var gravity = PopUpGravity.TOP
    private var align = PopUpAlign.CENTER
    protected var text: String = ""
    protected var listener: PopUpListener? = null

    /**
     * Each subclass names itself as T, so the setters return the subclass and a chain keeps its
     * own methods.
     */
    @Suppress("UNCHECKED_CAST")
    private fun self() = this as T

    /** With no view the pop-up stays at the top left of the content frame. */
    fun pointView(view: View?): T = self().also { pointView = view }

    fun position(gravity: PopUpGravity): T = self().also { this.gravity = gravity }

    fun align(align: PopUpAlign): T = self().also { this.align = align }

    fun text(text: String): T = self().also { this.text = text }

    protected abstract fun create(): PopUpView

    fun show(): PopUpView {
        val popUp = create()
        popUp.setText(text)
        popUp.setListener(listener)
        // The content frame is the parent; wrap-content params size the pop-up to its content.
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popUp.display(content, params)
        // Hidden until placed, so it does not flash at the frame's top left before it is measured.
        popUp.visibility = View.INVISIBLE
        // The pop-up is placed once it is measured, since its place depends on its size.
        popUp.post { place(popUp, content) }
        return popUp
    }

    private fun place(popUp: PopUpView, content: View) {
        val anchor = pointView
        if (anchor != null) {
            // Both positions are in window coordinates, so the difference is the anchor's offset
            // inside the content frame, which the pop-up's x and y are relative to.
            val anchorXY = IntArray(2).also { anchor.getLocationInWindow(it) }
            val contentXY = IntArray(2).also { content.getLocationInWindow(it) }
            val x = anchorXY[0] - contentXY[0]
            val y = anchorXY[1] - contentXY[1]
            // Align acts along the side gravity leaves free. E.g. anchor x 100, width 80, pop-up
            // width 120, CENTER: 100 + (80 - 120) / 2 = 80.
            val alignedX = when (align) {
                PopUpAlign.START -> x
                PopUpAlign.CENTER -> x + (anchor.width - popUp.width) / 2
                PopUpAlign.END -> x + anchor.width - popUp.width
            }
            val alignedY = when (align) {
                PopUpAlign.START -> y
                PopUpAlign.CENTER -> y + (anchor.height - popUp.height) / 2
                PopUpAlign.END -> y + anchor.height - popUp.height
            }
            // The pop-up touches the anchor's edge from outside; TOP puts its bottom at the
            // anchor's top.
            when (gravity) {
                PopUpGravity.TOP -> { popUp.x = alignedX.toFloat(); popUp.y = (y - popUp.height).toFloat() }
                PopUpGravity.BOTTOM -> { popUp.x = alignedX.toFloat(); popUp.y = (y + anchor.height).toFloat() }
                PopUpGravity.LEFT -> { popUp.x = (x - popUp.width).toFloat(); popUp.y = alignedY.toFloat() }
                PopUpGravity.RIGHT -> { popUp.x = (x + anchor.width).toFloat(); popUp.y = alignedY.toFloat() }
            }
        }
        // Without an anchor it is still shown, at the frame's top left.
        popUp.visibility = View.VISIBLE
    }
}

/**
 * A snackbar pop-up across the bottom of the screen, or at the height [point] gives. An alert
 * stays until closed; any other closes itself after [DURATION_MS].
 */
class SnackBarTools private constructor(private val activity: Activity) {

    private var alert = false
    private var point: Int? = null
    private var text: String = ""

    fun alert(alert: Boolean) = apply { this.alert = alert }

    /** The y position on screen the snackbar is shown at. */
    fun point(y: Int) = apply { point = y }

    fun text(text: String) = apply { this.text = text }

    fun show(): PopUpView {
        val popUp = com.pridatro.karta.poi.component.view.popup.view.PopUpSnackbarView(activity)
        popUp.setText(text)
        popUp.setAlert(alert)
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val y = point
        if (y == null) {
            params.gravity = Gravity.BOTTOM
        } else {
            params.gravity = Gravity.TOP
            val contentXY = IntArray(2).also { content.getLocationOnScreen(it) }
            // The point is a screen y; subtracting the frame's screen top gives the margin, never
            // below 0. E.g. point 500, frame top 80: margin 420.
            params.topMargin = maxOf(0, y - contentXY[1])
        }
        popUp.display(content, params)
        if (!alert) {
            // This close is posted even if the pop-up is closed first; close() then does nothing.
            Handler(Looper.getMainLooper()).postDelayed({ popUp.close() }, DURATION_MS)
        }
        return popUp
    }

    companion object {
        /**
         * How long a non-alert snackbar stays before closing itself.
         */
        const val DURATION_MS = 3000L

        fun on(activity: Activity) = SnackBarTools(activity)
    }
}

/**
 * A tooltip bubble pointing at a view; a tap closes it.
 */
class TooltipsTools private constructor(activity: Activity) : AnchoredPopUpTools<TooltipsTools>(activity) {

    /**
     * Sets the one listener, which also gets hide and remove events.
     */
    fun onDisplay(listener: PopUpListener) = apply { this.listener = listener }

    override fun create(): PopUpView =
        com.pridatro.karta.poi.component.view.popup.view.PopUpTooltipView(activity).apply {
            // A second tap during the exit animation is ignored by close().
            setOnClickListener { close() }
        }

    companion object {
        fun on(activity: Activity) = TooltipsTools(activity)
    }
}

/**
 * A title bubble over a map marker, springing in; [greyOut] shows it dimmed.
 */
class MarkerSpringTools private constructor(activity: Activity) : AnchoredPopUpTools<MarkerSpringTools>(activity) {

    private var greyOut = false

    fun greyOut(greyOut: Boolean) = apply { this.greyOut = greyOut }

    /**
     * Sets the same listener as the other tools: display, hide and remove events.
     */
    fun animation(listener: PopUpListener) = apply { this.listener = listener }

    override fun create(): PopUpView =
        com.pridatro.karta.poi.component.view.popup.view.PopUpMarkerView(activity).apply {
            // Alpha covers the whole view, so bubble and text dim together.
            alpha = if (greyOut) GREY_OUT_ALPHA else 1f
        }

    companion object {
        private const val GREY_OUT_ALPHA = 0.5f

        fun on(activity: Activity) = MarkerSpringTools(activity)
    }
}
