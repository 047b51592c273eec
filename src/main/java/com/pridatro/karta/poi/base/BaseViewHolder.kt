package com.pridatro.karta.poi.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder that binds its item itself when the adapter asks it to.
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * No position or item is passed in, so the holder must already hold what it shows.
     */
    abstract fun bind()
}
