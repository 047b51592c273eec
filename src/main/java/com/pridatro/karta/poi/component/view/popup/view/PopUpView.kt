package com.pridatro.karta.poi.component.view.popup.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.view.popup.animation.FadePopUpAnimation
import com.pridatro.karta.poi.component.view.popup.animation.PopUpAnimation

/**
 * A bubble drawn behind the content that [setupView] inflates. It is put on screen by the pop-up
 * tools, which place it, and leaves with [close] (animated) or [removeNow].
 */
abstract class PopUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bubbleRect = RectF()
    private val cornerRadius = context.resources.getDimension(R.dimen.popup_corner_radius)
    private var popUpAnimation: PopUpAnimation = FadePopUpAnimation()
    private var listener: PopUpListener? = null
    private var closing = false

    init {
        // FrameLayout skips onDraw by default; without this the bubble would not be drawn.
        setWillNotDraw(false)
        // This runs inside the base constructor, before subclass properties are initialised, so
        // setupView must not rely on them.
        setupView()
    }

    /** Inflates the content into this view and returns it. */
    abstract fun setupView(): View

    abstract fun setText(text: String)

    fun setColor(color: Int) {
        bubblePaint.color = color
        postInvalidate()
    }

    fun setPopUpAnimation(animation: PopUpAnimation) {
        popUpAnimation = animation
    }

    fun setListener(listener: PopUpListener?) {
        this.listener = listener
    }

    /**
     * Adds the pop-up to [parent] and runs the enter animation.
     */
    fun display(parent: ViewGroup, params: ViewGroup.LayoutParams) {
        parent.addView(this, params)
        // The listener hears of display before the enter animation starts.
        listener?.onDisplay(this)
        popUpAnimation.animateEnter(this) {}
    }

    /**
     * Runs the exit animation, then takes the pop-up off the screen.
     */
    fun close() {
        // A second close, or one on a pop-up never added or already removed, does nothing.
        if (closing || parent == null) return
        closing = true
        listener?.onHide(this)
        popUpAnimation.animateExit(this) { removeNow() }
    }

    /**
     * Takes the pop-up off the screen without animation.
     */
    fun removeNow() {
        // When detached this returns early, so onRemove fires at most once per add.
        val parentView = parent as? ViewGroup ?: return
        parentView.removeView(this)
        listener?.onRemove(this)
    }

    override fun onDraw(canvas: Canvas) {
        bubbleRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, bubblePaint)
        // The bubble is drawn first, so the children appear over it.
        super.onDraw(canvas)
    }

    companion object {
        /**
         * This is a colour resource id, not a colour value; resolve it before passing it to
         * setColor.
         */
        val DEFAULT_BUBBLE_COLOR = R.color.color_1A1A1A
    }
}
