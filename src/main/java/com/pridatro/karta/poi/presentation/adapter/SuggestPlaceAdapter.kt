/*
 * Shows a fixed list of suggested places in a RecyclerView. Each row is inflated from one item
 * layout and filled with the item's icon, title and subtitle. A tap on a row passes that row's
 * item to the callback given at construction.
 */
package com.pridatro.karta.poi.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridatro.karta.poi.R

class SuggestPlaceAdapter(
    private val suggestsPlace: List<SuggestPlace>,
    private val onItemClickListener: (SuggestPlace) -> Unit
) : RecyclerView.Adapter<SuggestPlaceAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.suggest_place_item_icon)
        private val title: TextView = view.findViewById(R.id.suggest_place_item_title)
        private val subTitle: TextView = view.findViewById(R.id.suggest_place_item_subtitle)

        /**
         * The item is read from the list by position on every bind, so a recycled holder shows
         * whichever item it is bound to next.
         */
        internal fun bind(position: Int) {
            with(suggestsPlace[position]) {
                this@ViewHolder.image.setImageResource(this.image)
                this@ViewHolder.title.setText(this.title)
                this@ViewHolder.subTitle.setText(this.subTitle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_karta_bottom_sheet_suggest_place, parent, false)
        val view = ViewHolder(itemLayout)
        // The listener is set once per created holder and looks up the item by the holder's
        // current adapter position at click time, because holders are reused for different rows.
        itemLayout.setOnClickListener { onItemClickListener.invoke(suggestsPlace[view.adapterPosition]) }
        return view
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = suggestsPlace.size
}
