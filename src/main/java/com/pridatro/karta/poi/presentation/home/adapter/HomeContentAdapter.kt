/*
 * Shows a fixed list of home feed cards in a RecyclerView and reports taps through two callbacks.
 * onCreateViewHolder inflates a row and wires both the whole row and its info view to the
 * callbacks, looking up the card only when the tap happens. onBindViewHolder then fills the row's
 * image, texts and badges from the card at that position.
 */
package com.pridatro.karta.poi.presentation.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridatro.karta.poi.R

internal class HomeContentAdapter(private val contents: List<HomeContent>,
                                  private val contentListener: (HomeContent) -> Unit,
                                  private val infoListener: (HomeContent) -> Unit) : RecyclerView.Adapter<HomeContentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_kartapoi_home_content, parent, false)
        val viewHolder = ViewHolder(view)
        with(view) {
            // The position is read at tap time, not at creation, so a recycled holder reports the
            // card it currently shows.
            setOnClickListener { contentListener(contents[viewHolder.adapterPosition]) }
            findViewById<View>(R.id.home_content_info).setOnClickListener { infoListener(contents[viewHolder.adapterPosition]) }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = contents.size

    internal inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val homeContentImage = view.findViewById<ImageView>(R.id.home_content_image)
        private val homeContentTitle = view.findViewById<TextView>(R.id.item_home_content_title)
        private val homeContentSubTitle = view.findViewById<TextView>(R.id.item_home_content_subtitle)
        private val homeContentInfo = view.findViewById<View>(R.id.home_content_info)
        private val homeContentComingSoon = view.findViewById<View>(R.id.home_content_coming_soon)
        private val homeContentNew = view.findViewById<View>(R.id.home_content_new)

        internal fun bind(position: Int) {
            contents[position].run {
                homeContentImage.setImageResource(image)
                homeContentTitle.setText(title)
                homeContentSubTitle.setText(subTitle)
                // Each flag sets its own badge: ADD_NEW_PLACE shows only the info view, while
                // VERIFY_PLACE shows only the coming soon badge.
                homeContentInfo.visibility = getVisibility(info)
                homeContentComingSoon.visibility = getVisibility(comingSoon)
                homeContentNew.visibility = getVisibility(new)
            }

        }

        /**
         * Hidden badges use GONE rather than INVISIBLE, so they take no layout space.
         */
        private fun getVisibility(isVisible: Boolean) = if (isVisible) View.VISIBLE else View.GONE


    }
}
