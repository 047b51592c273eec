/*
 * Implements a card-style action button whose text label can be collapsed and expanded with a
 * short slide animation. The constructor inflates the layout named by the layout attribute and
 * starts in the expanded state. expand() and collapse() ignore calls that would not change the
 * state. execute() then plays the animation, shows or hides the label and sets the icon's
 * activated state. The card's corner radius is worked out once from the first visible layout, and
 * the expanded flag is put into the saved state.
 */
package com.pridatro.karta.poi.component.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.pridatro.karta.poi.R

class FloatingActionButtonExpandable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Played when expanding, while animRight is played when collapsing.
     */
    private val animLeft = AnimationUtils.loadAnimation(context, R.anim.anim_left)

    private val animRight = AnimationUtils.loadAnimation(context, R.anim.anim_right)

    private val root: View
    private val fabIcon: ImageView
    private val fabContent: TextView
    private val fabCardView: CardView

    private var expanded = true

    init {

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FloatingActionButtonExpandable,
            0,
            0
        )

        val layoutId =
            typedArray.getResourceId(R.styleable.FloatingActionButtonExpandable_layout, DEFAULT_LAYOUT_ID)

        root = LayoutInflater.from(context).inflate(layoutId, this, true)

        fabIcon = root.findViewById(R.id.float_action_btn_icon)
        fabContent = root.findViewById(R.id.float_action_btn_content)
        fabCardView = root.findViewById(R.id.float_action_btn_card_view)

        // The height is unknown until layout, so the radius is computed later in a global-layout
        // callback.
        calculateRadius()
    }

    /**
     * Passing false gives a zero-length animation, so the view jumps straight to its end position.
     */
    fun expand(withAnimation: Boolean = true) {
        if (expanded) return
        expanded = true
        execute(withAnimation)
    }

    fun collapse(withAnimation: Boolean = true) {
        if (!expanded) return
        expanded = false
        execute(withAnimation)
    }

    /**
     * Flips the state without checking it, and is used only when restoring a different saved
     * state.
     */
    private fun toggle(withAnimation: Boolean = true) {
        expanded = !expanded
        execute(withAnimation)
    }

    /**
     * expanded must already hold the new state, because animate() picks the animation from it.
     */
    private fun execute(withAnimation: Boolean = true) {
        animate(this, withAnimation)
        fabContent.visibility = if (expanded) View.VISIBLE else View.GONE
        fabIcon.isActivated = expanded
    }

    private fun animate(v: View, withAnimation: Boolean = true) {
        val animation = if (expanded) animLeft else animRight
        // Keeps the end transform once the animation finishes. Without it, the view would snap
        // back.
        animation.fillAfter = true
        animation.duration = if (withAnimation) TOGGLE_DURATION else 0
        v.startAnimation(animation)
    }

    private fun calculateRadius() {
        fabCardView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener stays registered through layouts while the view is not visible,
                    // then removes itself so the radius is set once. For example, height 56 and
                    // elevation 4 give 56/2 - 8 = 20. Integer division turns a height of 57 into
                    // 28 first.
                    if (visibility == View.VISIBLE) {
                        fabCardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        fabCardView.radius =
                            (height / 2 - resources.getDimensionPixelSize(R.dimen.float_action_btn_card_elevation) * 2).toFloat()
                    }
                }
            })
    }

    /**
     * Returns null when the parent supplies no state, in which case the flag is not saved.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return superState?.run {
            SavedState(superState).also {
                it.expanded = expanded
            }
        }
    }

    /**
     * The toggle runs with the default animation. States that are not a SavedState go unchanged to
     * the parent.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            if (expanded != state.expanded) {
                toggle()
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    class SavedState : BaseSavedState {
        var expanded = false

        constructor(superState: Parcelable) : super(superState)
    }

    companion object {
        /**
         * Animation length in milliseconds when animation is requested.
         */
        private const val TOGGLE_DURATION = 100L

        private const val DEFAULT_LAYOUT_ID = 0
    }
}
