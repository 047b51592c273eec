/*
 * RecyclerView adapter that renders leaderboard rankings, one row per entry, showing place,
 * accepted count and name. The row whose position equals currentUserPosition gets a tinted
 * background. Callers replace items and currentUserPosition directly, and neither assignment
 * notifies the RecyclerView, so the caller must call notifyDataSetChanged afterwards, as
 * LeaderBoardView does.
 */
package com.pridatro.karta.poi.presentation.landing.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.repo.network.model.Ranking

class LeaderBoardAdapter : RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder>() {

    var items: List<Ranking> = listOf()
    /**
     * -1 means no row is highlighted. The match is by position value, so every row carrying that
     * position is tinted.
     */
    var currentUserPosition: Int = -1

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.item_leader_board, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) =
        viewHolder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val container = view.findViewById<View>(R.id.leader_board_item_container_view)
        private val score = view.findViewById<TextView>(R.id.leader_board_score_text)
        private val name = view.findViewById<TextView>(R.id.leader_board_name_text)
        private val position = view.findViewById<TextView>(R.id.leader_board_place_text)

        fun bind(ranking: Ranking) {
            // Rows are recycled, so bind sets the background every time, transparent included.
            // Otherwise a reused row that was once highlighted would keep its tint.
            val colorRes = if (ranking.position == currentUserPosition)
                R.color.color_D9FCDE else android.R.color.transparent

            val color = ContextCompat.getColor(container.context, colorRes)
            container.setBackgroundColor(color)
            position.text = ranking.position.toString()
            score.text = ranking.accepted.toString()
            name.text = ranking.name
        }
    }

}
