/*
 * Shows game results in a RecyclerView list, one row per GameResultHistoryModel, with the market
 * name and the result text. The adapter keeps a reference to the list it is given rather than a
 * copy, so the item count and every bind read that same list.
 */
package mh.matka.adepters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mh.matka.R
import mh.matka.models.GameResultHistoryModel

class GameResultHistoryAdepter(
    private val itemList: List<GameResultHistoryModel>,
    private val context: Context,
) : RecyclerView.Adapter<GameResultHistoryAdepter.ViewHolder>() {

    /**
     * Inflates with the parent so layout params resolve, but attachToRoot is false because
     * RecyclerView attaches each row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_game_result_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemList[position]
        holder.marketName.text = data.gameName
        holder.resultText.text = data.resultDisplay
    }

    override fun getItemCount(): Int = itemList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val marketName: TextView = itemView.findViewById(R.id.marketName)
        val resultText: TextView = itemView.findViewById(R.id.resultText)
    }
}
