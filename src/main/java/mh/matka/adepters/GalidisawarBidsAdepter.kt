/*
 * Binds a list of galidisawar bid records to RecyclerView rows. onCreateViewHolder inflates
 * item_gali_bid, and ViewHolder looks up its six text views once per row view. onBindViewHolder
 * then copies the record at the position into those views and sends both digits through showDigit.
 * The adapter keeps a reference to the caller's list and reads it at bind time, so changes to that
 * list show after a notify.
 */
package mh.matka.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mh.matka.R
import mh.matka.models.GaliBidResultModel

/**
 * Lists galidisawar bids: game name, game type, the left and right digit (each shown only where
 * set), points and date.
 */
class GalidisawarBidsAdepter(
    private val itemList: List<GaliBidResultModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) : RecyclerView.Adapter<GalidisawarBidsAdepter.ViewHolder>() {

    interface ClickAdepterListener {
        fun deleteClicked(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gali_bid, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemList[position]
        holder.gameName.text = data.game_name
        holder.gameType.text = data.game_type
        showDigit(holder.leftDigit, "Left", data.left_digit)
        showDigit(holder.rightDigit, "Right", data.right_digit)
        // Points arrive as a string and are shown as they are after the rupee sign, so "50"
        // becomes "₹50".
        holder.points.text = "₹${data.points}"
        holder.date.text = data.date
    }

    /**
     * Visibility is set in both branches, so a recycled row whose digit was hidden shows it again
     * when the next bid has one. A left-only bid with left "4" and right "" shows just "Left: 4".
     */
    private fun showDigit(view: TextView, label: String, digit: String) {
        view.visibility = if (digit.isEmpty()) View.GONE else View.VISIBLE
        view.text = "$label: $digit"
    }

    override fun getItemCount(): Int = itemList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameName: TextView = itemView.findViewById(R.id.gameName)
        val gameType: TextView = itemView.findViewById(R.id.gameType)
        val leftDigit: TextView = itemView.findViewById(R.id.leftDigit)
        val rightDigit: TextView = itemView.findViewById(R.id.rightDigit)
        val points: TextView = itemView.findViewById(R.id.points)
        val date: TextView = itemView.findViewById(R.id.date)
    }
}
