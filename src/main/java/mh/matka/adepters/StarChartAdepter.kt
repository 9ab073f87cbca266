/*
 * Renders chart rows, each with a date heading, the open and close numbers written one digit per
 * line, and a combined jodi value. onBindViewHolder parses result_date for the heading. It splits
 * open_number and close_number on "-": the part before the dash fills the open and close columns,
 * and the part after feeds jodi.
 */
package mh.matka.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import mh.matka.R
import mh.matka.models.StarResultModel

class StarChartAdepter(
    private val itemList: List<StarResultModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) : RecyclerView.Adapter<StarChartAdepter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_charts, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemList[position]

        // New formatters are built on each bind with the device locale, so weekday and month names
        // follow the device language.
        val sdfParse = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val sdfDay = SimpleDateFormat("EEEE", Locale.getDefault())
        val sdfOut = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

        // A blank or unparseable result_date gives null. The heading then falls back to the raw
        // string, or to "-" when the string is blank.
        val date: Date? = if (data.result_date.isNotBlank()) {
            try {
                sdfParse.parse(data.result_date)
            } catch (_: ParseException) {
                null
            }
        } else {
            null
        }

        // Display day name and formatted date
        holder.date.text = date?.let {
            "${sdfDay.format(it)} (${sdfOut.format(it)})"
        } ?: data.result_date.ifBlank { "-" }

        // split always returns at least one element, so index 0 exists even without a dash. For
        // example, "123-6" puts "1", "2", "3" on separate lines and leaves "6" for jodi.
        val openSplit: List<String> = data.open_number.split("-")
        val closeSplit: List<String> = data.close_number.split("-")

        holder.open.text = openSplit[0].chunked(1).joinToString("\n")
        holder.close.text = closeSplit[0].chunked(1).joinToString("\n")

        // With a dash in both numbers, jodi joins the two second parts, so "6" and "7" give "67".
        // If only the open number has a dash, its part is shown alone. If the open number has no
        // dash, jodi is "*".
        holder.jodi.text = if (openSplit.size > 1 && closeSplit.size > 1) {
            "${openSplit[1]}${closeSplit[1]}"
        } else if (openSplit.size > 1) {
            openSplit[1]
        } else {
            "*"
        }
    }

    override fun getItemCount(): Int = itemList.size


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val close: TextView = itemView.findViewById(R.id.close)
        val jodi: TextView = itemView.findViewById(R.id.jodi)
        val open: TextView = itemView.findViewById(R.id.open)
        val date: TextView = itemView.findViewById(R.id.date)
    }

    interface ClickAdepterListener {
        fun deleteClicked(position: Int)
    }
}
