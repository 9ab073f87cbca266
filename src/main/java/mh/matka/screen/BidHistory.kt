/*
 * Supplies ListScreenBase with the main-market bid endpoint and a title. It also gives a parser
 * that copies ten string fields of each JSON row into a BidHistoryModel, and a PlayedBidsAdepter
 * over the shared row list.
 */
package mh.matka.screen

import androidx.recyclerview.widget.RecyclerView

import mh.matka.adepters.PlayedBidsAdepter
import mh.matka.models.BidHistoryModel

import org.json.JSONObject

/** The user's main-market bids; StarlineBidHistoryActivity sets the starline path. */
open class BidHistory : ListScreenBase<BidHistoryModel>() {

    override val listApiPath: String = "api/bid/history"
    override val screenTitle: String = "Bid History"

    /**
     * optString returns an empty string for a missing key, so an absent field shows blank instead
     * of failing the row.
     */
    override fun parseRow(obj: JSONObject) = BidHistoryModel().apply {
        game_name = obj.optString("game_name")
        game_type = obj.optString("game_type")
        session = obj.optString("session")
        open_digit = obj.optString("open_digit")
        close_digit = obj.optString("close_digit")
        open_pana = obj.optString("open_pana")
        close_pana = obj.optString("close_pana")
        points_action = obj.optString("points_action")
        date = obj.optString("date")
        time = obj.optString("time")
    }

    /**
     * The adapter receives the base class's list itself, so refilling that list and notifying is
     * enough to redraw.
     */
    override fun createAdapter(rows: List<BidHistoryModel>): RecyclerView.Adapter<*> =
        PlayedBidsAdepter(rows, this, object : PlayedBidsAdepter.ClickAdepterListener {
            override fun deleteClicked(position: Int) {}
        })
}
