/*
 * Binds a list of GalidisawarModel entries to market cards in a RecyclerView. Each bind first
 * checks the shared "status" preference: "0" shows every card as closed. Otherwise the card is
 * running only when the item's game_status is "1". A running card blinks and opens
 * GalidisawarGameTypeActivity, and a closed card opens a close dialog. The chart and game-type
 * screens get the selected item through static fields set just before startActivity, not through
 * intent extras.
 */
package mh.matka.adepters

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

import mh.matka.Common
import mh.matka.R
import mh.matka.galidisawar.GalidisawarChartActivity
import mh.matka.galidisawar.GalidisawarGameTypeActivity
import mh.matka.models.GalidisawarModel
import mh.matka.utils.MarketInfoDialogHelper

class GalidisawarMarketAdepter(private val itemList: List<GalidisawarModel>, private val context: Activity) :
    RecyclerView.Adapter<GalidisawarMarketAdepter.ViewHolder>() {

    /**
     * Looks up every child view once per holder, so that later binds only assign values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val marketName: TextView = itemView.findViewById(R.id.marketName)
        val marketStatus: TextView = itemView.findViewById(R.id.marketStatus)
        val marketId: TextView = itemView.findViewById(R.id.marketId)
        val marketIcon: ImageView = itemView.findViewById(R.id.marketIcon)
        val viewAccent: View = itemView.findViewById(R.id.viewAccent)
        val infoIcon: View = itemView.findViewById(R.id.infoIcon)
        val ll_chart: LinearLayout = itemView.findViewById(R.id.ll_chart)

        val lvCloseTime: LinearLayout = itemView.findViewById(R.id.lvCloseTime)
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val tvTime2: TextView = itemView.findViewById(R.id.tvTime2)
        val playBar: LinearLayout = itemView.findViewById(R.id.playBar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_galidisawar_card, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.tvTime.text = item.games_name
        // The close-time row and the second time label are hidden on every bind, whatever the
        // item.
        holder.lvCloseTime.visibility = View.GONE

        holder.marketId.setOnClickListener {
            // The name goes in a static field before the chart screen starts, because the intent
            // carries no extras.
            GalidisawarChartActivity.gameName = item.games_name
            context.startActivity(Intent(context, GalidisawarChartActivity::class.java))
        }

        holder.infoIcon.setOnClickListener {
            // Uses the same rule as the status branches below: the shared status must not be "0"
            // and game_status must be "1".
            val isRunning = item.game_status == "1" && Common(context).preference.getString("status", "") != "0"
            MarketInfoDialogHelper.show(context, item.games_name, isRunning,
                if (isRunning) "Running for Today" else "Closed for Today", item.close_time, false)
        }

        // A recycled holder's blink stops here; only the running branch starts it again.
        holder.marketStatus.clearAnimation()
        try {
            // Normalises the stored start time: spaces are trimmed, runs of whitespace become one
            // space, and the text is upper-cased. " 5:00   am" becomes "5:00 AM". A missing key
            // gives "5:00 AM".
            val startTimeRaw = Common(context).preference.getString("start_time", "5:00 AM")
                ?.trim()?.replace("\\s+".toRegex(), " ")?.uppercase(Locale.ENGLISH) ?: "5:00 AM"

            // A time with no AM/PM marker is treated as morning, so "6:30" becomes "6:30 AM".
            val startTime = when {
                startTimeRaw.contains("AM") || startTimeRaw.contains("PM") -> startTimeRaw
                else -> "$startTimeRaw AM"
            }

            // The shared status is checked first, so "0" closes every market even when its
            // game_status is "1".
            if (Common(context).preference.getString("status", "") == "0") {
                Log.d("TAG", "status: " + Common(context).preference.getString("status", ""))
                // Each status branch sets its own click listener, which replaces the listener a
                // recycled holder kept from its last item.
                holder.itemView.setOnClickListener { showCloseDialog(item) }
                holder.marketStatus.text = "Closed for Today"
                holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
                holder.viewAccent.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                holder.playBar.setBackgroundResource(R.drawable.bg_pill_gray_button)
            } else if (item.game_status == "1") {
                holder.marketStatus.text = "Running for Today"
                holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
                holder.viewAccent.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_green))
                holder.playBar.setBackgroundResource(R.drawable.bg_pill_button_green)
                // The blink runs only for running markets.
                val anim = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.blink)
                holder.marketStatus.startAnimation(anim)
                holder.itemView.setOnClickListener {
                    // The model is handed over through a static field that is assigned before the
                    // activity starts.
                    GalidisawarGameTypeActivity.galidisawarModel = item
                    context.startActivity(Intent(context, GalidisawarGameTypeActivity::class.java))
                }
            } else {
                holder.itemView.setOnClickListener { showCloseDialog(item) }
                holder.marketStatus.text = "Closed for Today"
                holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
                holder.viewAccent.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                holder.playBar.setBackgroundResource(R.drawable.bg_pill_gray_button)
            }

        } catch (e: DateTimeParseException) {
            // If the status logic throws, the card falls back to the closed colours and text.
            Log.e("TimeError", "Error parsing time: ${e.message}")
            e.printStackTrace()
            holder.marketStatus.text = "Closed for Today"
            holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.viewAccent.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
            holder.playBar.setBackgroundResource(R.drawable.bg_pill_gray_button)
        } catch (e: Exception) {
            Log.e("AppError", "Unexpected error: ${e.message}")
            e.printStackTrace()
            holder.marketStatus.text = "Closed for Today"
            holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.viewAccent.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
            holder.playBar.setBackgroundResource(R.drawable.bg_pill_gray_button)
        }

        // When an item has no result digits, the placeholder "***_*" is shown.
        holder.marketId.text = item.digit.ifEmpty { "***_*" }
        holder.tvTime2.visibility = View.GONE
    }

    override fun getItemCount(): Int = itemList.size

    private fun getCurrentDate(): String {
        val c: Date = Calendar.getInstance().time
        println("DATE crntTime => $c")
        // Formats dates as day-month-year, using the device's default locale for the month name.
        val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        val formattedDate = df.format(c)
        Log.d("DATE", "getCurrentDate: $formattedDate")
        return formattedDate
    }

    /**
     * Opens a dialog for a closed market. It shows the market name and puts the item's close_time
     * in the open-result field, with the close title and close time hidden.
     */
    fun showCloseDialog(item: GalidisawarModel) {
        val builder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.close_dialog, null)
        builder.setView(dialogView)
        builder.setCancelable(true)

        val dialog: AlertDialog = builder.create()
        // create() has already made the window, so it is not null here. The transparent background
        // lets the layout's own shape show through.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val marketName: TextView = dialogView.findViewById(R.id.marketName)
        val openResultTime: TextView = dialogView.findViewById(R.id.openResultTime)
        val tcCloseTitle: TextView = dialogView.findViewById(R.id.tcCloseTt)
        val closeResultTime: TextView = dialogView.findViewById(R.id.closeResultTime)
        val btClose: TextView = dialogView.findViewById(R.id.btClose)

        tcCloseTitle.visibility = View.GONE
        closeResultTime.visibility = View.GONE
        marketName.text = item.games_name
        openResultTime.text = item.close_time
        // The dialog can also be dismissed with back or an outside tap, because it was made
        // cancelable.
        btClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }
}
