/*
 * Binds a list of GameResult entries into starline slot rows, each showing the game name, open
 * time, result digit and a running or closed state. That state comes from two inputs. A shared
 * preference "status" equal to "0" forces every row closed. Otherwise the item's game_status of
 * "1" marks it running. Running rows blink their label and open StarlineGameTypeActivity; closed
 * rows open the dialog built by showCloseDialog. Before each of the two screens starts, the item
 * or its name is handed over through a static setter, since the Intents carry no extras.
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
import mh.matka.models.GameResult
import mh.matka.screen.StarChartActivity
import mh.matka.starline.StarlineGameTypeActivity
import mh.matka.utils.MarketInfoDialogHelper

/**
 * Holds the Activity to start screens, read preferences through Common, resolve strings and
 * colors, and own the dialogs it builds.
 */
class StarlineMarketAdepter(
    private val itemList: List<GameResult>,
    private val context: Activity
) :
    RecyclerView.Adapter<StarlineMarketAdepter.ViewHolder>() {

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val marketName: TextView = itemView.findViewById(R.id.marketName)
        val marketStatus: TextView = itemView.findViewById(R.id.marketStatus)
        val marketId: TextView = itemView.findViewById(R.id.marketId)
        val marketIcon: ImageView = itemView.findViewById(R.id.marketIcon)
        /**
         * Taken as the parent of the icon rather than looked up by id, so the pill background
         * lands on whatever view wraps marketIcon in the layout.
         */
        val playBtn: View = marketIcon.parent as View
        val viewAccent: View = itemView.findViewById(R.id.viewAccent)
        val infoIcon: View = itemView.findViewById(R.id.infoIcon)

        val ll_chart: LinearLayout = itemView.findViewById(R.id.ll_chart)
        val lvCloseTime: LinearLayout = itemView.findViewById(R.id.lvCloseTime)
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val tvTime2: TextView = itemView.findViewById(R.id.tvTime2)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_starline_slot, parent, false)
        return ViewHolder(view)
    }

    /**
     * The three main branches each set the status text, both colors, the button background and the
     * row click listener, because a recycled holder would otherwise keep the previous row's
     * values.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.marketName.text = item.games_name
        // Starline rows have a single time, so the close-time block is always hidden.
        holder.lvCloseTime.visibility = View.GONE

        // The Intent has no extras, so StarChartActivity gets the game name only through the
        // setter called just before it starts.
        holder.marketId.setOnClickListener {
            StarChartActivity.setGameName(item.games_name)
            context.startActivity(Intent(context, StarChartActivity::class.java))
        }

        holder.infoIcon.setOnClickListener {
            // The same test as the binding below, computed at tap time. For example, game_status
            // "1" with preference status "0" gives closed. A missing preference reads as "", which
            // is not "0", so it does not block running.
            val isRunning =
                item.game_status == "1" && Common(context).preference.getString("status", "") != "0"
            MarketInfoDialogHelper.show(
                context,
                item.games_name,
                isRunning,
                if (isRunning) context.getString(R.string.running_for_today) else context.getString(R.string.closed),
                item.open_time,
                false
            )}

        // A recycled holder's blink stops here; only the running branch starts it again.
        holder.marketStatus.clearAnimation()
        try {
            var rawTime = Common(context).preference.getString("start_time", "5:00 AM")
            rawTime =
                rawTime?.trim()?.replace("\\s+".toRegex(), " ")?.uppercase(Locale.ENGLISH) ?: "5:00 AM"

            if (!rawTime.contains("AM") && !rawTime.contains("PM")) rawTime = "$rawTime AM"

            // The global status is checked first and overrides every item. With "0", even a game
            // whose game_status is "1" shows closed and opens the close dialog.
            if (Common(context).preference.getString("status", "") == "0") {
                Log.d("TAG", "status: " + Common(context).preference.getString("status", ""))
                holder.itemView.setOnClickListener {
                    showCloseDialog(item)
                }
                holder.marketStatus.text = context.getString(R.string.closed)
                holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
                holder.viewAccent.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                holder.playBtn.setBackgroundResource(R.drawable.bg_pill_gray_button)
            } else if (item.game_status == "1") {
                holder.marketStatus.text = context.getString(R.string.running_for_today)
                holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
                holder.viewAccent.setBackgroundColor(ContextCompat.getColor(context,R.color.theme_green ))
                holder.playBtn.setBackgroundResource(R.drawable.bg_pill_button_green)

                // The blink is restarted on each bind of a running row; the clearAnimation above
                // stops it when the holder is reused for a closed row.
                val blink = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.blink)
                holder.marketStatus.startAnimation(blink)

                holder.itemView.setOnClickListener {
                    // The selected GameResult reaches the next screen only through this static
                    // setter, so it must run before startActivity.
                    StarlineGameTypeActivity.setGameResult(item)
                    context.startActivity(
                        Intent(
                            context,
                            StarlineGameTypeActivity::class.java
                        )
                    )
                }

            } else {
                holder.itemView.setOnClickListener {
                    showCloseDialog(item)
                }

                holder.marketStatus.text = context.getString(R.string.closed)
                holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
                holder.viewAccent.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                holder.playBtn.setBackgroundResource(R.drawable.bg_pill_gray_button)
            }

        } catch (e: DateTimeParseException) {
            Log.e("TimeError", "Error parsing time: ${e.message}")
            e.printStackTrace()
            holder.marketStatus.text = context.getString(R.string.closed)
            holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.viewAccent.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
            holder.playBtn.setBackgroundResource(R.drawable.bg_pill_gray_button)
        } catch (e: Exception) {
            Log.e("AppError", "Unexpected error: ${e.message}")
            e.printStackTrace()
            holder.marketStatus.text = context.getString(R.string.closed)
            holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.viewAccent.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
            holder.playBtn.setBackgroundResource(R.drawable.bg_pill_gray_button)
        }

        // An empty digit string shows the placeholder "***_*" in place of a result.
        holder.marketId.setText( if (item.digit.isEmpty()) "***_*" else item.digit)
        holder.tvTime.setText(item.open_time)
        holder.tvTime2.visibility = View.GONE
    }

    private fun getCurrentDate(): String {
        val c: Date = Calendar.getInstance().getTime()
        println("DATE crntTime => $c")
        val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        val formattedDate: String = df.format(c)
        Log.d("DATE", "getCurrentDate: $formattedDate")
        return formattedDate
    }

    /**
     * Builds a cancelable dialog from close_dialog filled with the name and open time only. The
     * close-result title and time are hidden, and btClose dismisses it.
     */
    fun showCloseDialog(item: GameResult) {

        val builder = AlertDialog.Builder(context)
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.close_dialog, null)
        builder.setView(dialogView)
        builder.setCancelable(true)

        val dialog = builder.create()
        // The window background is made transparent so only the inflated layout's own background
        // is visible around the content.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val marketName: TextView = dialogView.findViewById(R.id.marketName)
        val openResultTime: TextView = dialogView.findViewById(R.id.openResultTime)
        val tcCloseTitle: TextView = dialogView.findViewById(R.id.tcCloseTt)
        val closeResultTime: TextView = dialogView.findViewById(R.id.closeResultTime)
        val btClose: TextView = dialogView.findViewById(R.id.btClose)

        marketName.text = item.games_name
        openResultTime.text = item.open_time
        tcCloseTitle.visibility = View.GONE
        closeResultTime.visibility = View.GONE

        btClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
