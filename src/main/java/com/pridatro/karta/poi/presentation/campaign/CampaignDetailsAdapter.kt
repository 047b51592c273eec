/*
 * Shows a numbered list of questions, and tapping one reveals its answer. Titles and values are
 * paired by index. Expanded rows are stored by position so that bind can restore their state when
 * a holder is reused.
 */
package com.pridatro.karta.poi.presentation.campaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.R

class CampaignDetailsAdapter(private val titleStrings: Array<String>, private val valueStrings: Array<String>) : RecyclerView.Adapter<CampaignDetailsAdapter.ViewHolder>() {
    /**
     * Expansion state is kept here rather than in the views, because holders are reused for other
     * positions.
     */
    private val expandedPositions = mutableSetOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_campaign_q_and_a, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = titleStrings.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The lambda runs only on a click, after the fields below have been initialized, so it
            // can read them here.
            view.setOnClickListener {
                expandView.isSelected = !expandView.isSelected
                valueView.visibility = if (valueView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                if (expandView.isSelected) expandedPositions.add(adapterPosition) else expandedPositions.remove(adapterPosition)
            }
        }

        private val indexView = view.findViewById<TextView>(R.id.campaign_q_and_a_index)
        private val titleView = view.findViewById<TextView>(R.id.campaign_q_and_a_title)
        internal val valueView = view.findViewById<TextView>(R.id.campaign_q_and_a_sub_title)
        internal val expandView = view.findViewById<ImageView>(R.id.campaign_q_and_a_expand)

        internal fun bind(position: Int) {
            // Position 0 is shown as 01.
            indexView.text = "0${position + 1}"
            titleView.text = titleStrings[position]
            // valueStrings must be at least as long as titleStrings, because getItemCount counts
            // only titleStrings.
            valueView.text = valueStrings[position]
            val expanded = position in expandedPositions
            expandView.isSelected = expanded
            valueView.visibility = if (expanded) View.VISIBLE else View.GONE
        }
    }
}
