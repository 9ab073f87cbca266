/*
 * Lists played bids, one row per BidHistoryModel, showing game name, type, session, amount and
 * date/time, plus up to four optional number fields. RecyclerView inflates row_played in
 * onCreateViewHolder, and onBindViewHolder copies one model into the cached views. Each optional
 * value sits in its own LinearLayout, which is shown or hidden per row.
 */
package mh.matka.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mh.matka.R
import mh.matka.models.BidHistoryModel

class PlayedBidsAdepter(
    private val itemList: List<BidHistoryModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) : RecyclerView.Adapter<PlayedBidsAdepter.ViewHolder>() {
    /**
     * Callback contract taking a row's adapter position; the caller passes an implementation as
     * clickEvent.
     */
    interface ClickAdepterListener {
        fun deleteClicked(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_played, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemList[position]
        holder.gameName.text =  data.game_name
        holder.gameType.text = data.game_type
        // Concatenating with an empty string turns session into text whatever its declared type
        // is.
        holder.session.text =  ""+ data.session

        // Render open digit
        if (data.open_digit != "NA" && data.open_digit.isNotEmpty()){
            holder.open_digit.text =  data.open_digit
            holder.layOpenDigit.visibility = View.VISIBLE
        }else{
            holder.layOpenDigit.visibility = View.GONE
        }

        // Render close digit
        if (data.close_digit != "NA" && data.close_digit.isNotEmpty()){
            holder.close_digit.text = data.close_digit
            holder.layoutCloseDigit.visibility = View.VISIBLE
        }else{
            holder.layoutCloseDigit.visibility = View.GONE
        }

        // Render open panna
        if (data.open_pana != "NA" && data.open_pana.isNotEmpty()){
            holder.openPana.text =  data.open_pana
            holder.layOpenPana.visibility = View.VISIBLE
        }else{
            holder.layOpenPana.visibility = View.GONE
        }

        // Render close panna
        if (data.close_pana != "NA" && data.close_pana.isNotEmpty()){
            holder.closePana.text =  data.close_pana
            holder.layClosePana.visibility = View.VISIBLE
        }else{
            holder.layClosePana.visibility = View.GONE
        }

        holder.bidAmount.text = data.points_action
        holder.tranDate.text = data.date + ", Time:- " + data.time
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Looks up every child view once, when the row is created, so onBindViewHolder only sets text
     * and visibility. The four LinearLayout fields are the containers toggled for the optional
     * values, and the TextViews inside them hold those values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameName: TextView = itemView.findViewById(R.id.gameName)
        val gameType: TextView = itemView.findViewById(R.id.gameType)
        val openPana: TextView = itemView.findViewById(R.id.openPana)
        val closePana: TextView = itemView.findViewById(R.id.closePana)
        val open_digit: TextView = itemView.findViewById(R.id.open_digit)
        val close_digit: TextView = itemView.findViewById(R.id.close_digit)
        val tranDate: TextView = itemView.findViewById(R.id.tranDate)
        val bidAmount: TextView = itemView.findViewById(R.id.bidAmount)
        val session: TextView = itemView.findViewById(R.id.session)
        val layOpenDigit: LinearLayout = itemView.findViewById(R.id.layOpenDigit)
        val layoutCloseDigit: LinearLayout = itemView.findViewById(R.id.layoutCloseDigit)
        val layOpenPana: LinearLayout = itemView.findViewById(R.id.layOpenPana)
        val layClosePana: LinearLayout = itemView.findViewById(R.id.layClosePana)
    }
}
