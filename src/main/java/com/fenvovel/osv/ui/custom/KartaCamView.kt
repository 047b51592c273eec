/*
 * Inflates a two-icon layout, sets both icons from XML attributes and consumes every touch.
 */
package com.fenvovel.osv.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenvovel.osv.R

/**
 * Custom view that holds the KartaCam status.
 */
class KartaCamView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var imageView: ImageView

    var statusImageView: ImageView

    init {
        inflate(context, R.layout.karta_cam_status_view, this)
        imageView = findViewById(R.id.kartacam_position_icon)!!
        statusImageView = findViewById(R.id.kartacam_status_icon)!!
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.KartaCamView)
        // Indices 0 and 1 are positions in the KartaCamView styleable array; an unset attribute
        // yields null, which leaves that icon empty.
        imageView.setImageDrawable(styledAttributes.getDrawable(0))
        statusImageView.setImageDrawable(styledAttributes.getDrawable(1))
        // Recycling comes only after both reads, because the array must not be used afterwards.
        styledAttributes.recycle()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true consumes every event, so touches never reach views behind this one.
        return true
    }
}
