/*
 * Shows Performance items in two row styles and passes taps to a PerformanceAdapterListener.
 * getItemViewType picks the nudge style for items whose number is 0. onCreateViewHolder inflates
 * the matching layout and gives the holder the list, the listener and the style. bind then fills
 * the two text views from the item at the holder's own adapter position.
 */
package com.pridatro.karta.poi.presentation.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseViewHolder
import com.pridatro.karta.poi.model.Performance

class PerformanceAdapter(private val performances: List<Performance>,
                         private val performanceAdapterListener: PerformanceAdapterListener) : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        private const val NUDGE_TYPE = 0
        private const val NORMAL_TYPE = 1
    }

    override fun getItemViewType(position: Int): Int {
        // A number of 0 gives a nudge row instead of a count; any other value, negatives included,
        // gives the normal row.
        return if (performances[position].number == 0) NUDGE_TYPE else NORMAL_TYPE
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {

        val nudge = viewType == NUDGE_TYPE

        val p_id =
            if (nudge) R.layout.item_kartapoi_home_performance_nudge else R.layout.item_kartapoi_home_performance
        val view = LayoutInflater.from(viewGroup.context).inflate(p_id, viewGroup, false)

        return ViewHolder(view, performances, performanceAdapterListener, nudge)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // The position argument is unused here; the holder reads its own adapterPosition.
        viewHolder.bind()
    }

    override fun getItemCount(): Int {
        return performances.size
    }

    class ViewHolder(view: View,
                     private val performances: List<Performance>,
                     private val performanceAdapterListener: PerformanceAdapterListener,
                     private val nudge: Boolean) : BaseViewHolder(view) {

        private val text1 = view.findViewById<TextView>(R.id.home_performance_text1)
        private val text2 = view.findViewById<TextView>(R.id.home_performance_text2)

        private val homePerformance = view.findViewById<View>(R.id.home_performance)

        init {
            homePerformance.setOnClickListener {
                // Ignores taps while the holder has no position or its position lies past the end
                // of the list.
                if (isValidPosition()) {
                    performanceAdapterListener.onItemClick(performances[adapterPosition])
                }
            }
        }

        override fun bind() {
            if (isValidPosition()) {
                // A nudge row shows title and nudgeSubTitle from this object, while a normal row
                // shows subTitle and the number as text, so 7 appears as "7".
                performances[adapterPosition].title.run {
                    if (nudge) {
                        text1.setText(title)
                        text2.setText(nudgeSubTitle)
                    } else {
                        text1.setText(subTitle)
                        text2.text = performances[adapterPosition].number.toString()
                    }
                }
            }
        }

        private fun isValidPosition() =
            adapterPosition != RecyclerView.NO_POSITION && adapterPosition < performances.size
    }

}
