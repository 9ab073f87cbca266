/*
 * Binds withdraw request records into rows showing date, optional time, a rupee-prefixed amount,
 * the remark and a colored status badge. A receipt button appears only when the record has a
 * receipt URL. That button opens showReceiptDialog, which loads the image with Glide into a
 * dp-sized ImageView inside an AlertDialog.
 */
package mh.matka.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import mh.matka.R
import mh.matka.models.WithdrawRequestModel

/**
 * The Activity supplies resources, display density, the Glide context and the dialog owner;
 * clickEvent is stored as given.
 */
class WithdrawRequestAdepter(private val itemList: List<WithdrawRequestModel>, private val context: Activity, private val clickEvent: ClickAdepterListener) :
    RecyclerView.Adapter<WithdrawRequestAdepter.ViewHolder>() {

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val reqDate: TextView = itemView.findViewById(R.id.reqDate)
        val reqTime: TextView = itemView.findViewById(R.id.reqTime)
        val status: TextView = itemView.findViewById(R.id.status)
        val amount: TextView = itemView.findViewById(R.id.amount)
        val remarks: TextView = itemView.findViewById(R.id.remarks)
        val btnViewReceipt: LinearLayout = itemView.findViewById(R.id.btnViewReceipt)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.raw_withdraw_requests, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.reqDate.text = item.date
        // An empty time hides the view, and the else branch makes it visible again, since a
        // recycled holder may have been hidden by an earlier row.
        if (item.time.isEmpty())
            holder.reqTime.visibility = View.GONE
        else {
            holder.reqTime.visibility = View.VISIBLE
            holder.reqTime.text = item.time
        }
        holder.amount.text = "₹${item.points}"
        holder.remarks.text = item.remark

        // The click listener is attached only when the button is shown, and it captures this row's
        // receipt URL.
        if (item.receiptImage.isEmpty()) {
            holder.btnViewReceipt.visibility = View.GONE
        } else {
            holder.btnViewReceipt.visibility = View.VISIBLE
            holder.btnViewReceipt.setOnClickListener { showReceiptDialog(item.receiptImage) }
        }

        // Maps "0" to Pending in yellow, "1" to Deposited in green and "-1" to Rejected in red.
        // Any other value matches no branch, so the badge keeps the text and tint it already had.
        when (item.status) {
            "0" -> {
                holder.status.text = "Pending"
                holder.status.backgroundTintList = context.resources.getColorStateList(R.color.yellow, null)
            }
            "1" -> {
                holder.status.text = "Deposited"
                holder.status.backgroundTintList = context.resources.getColorStateList(R.color.green, null)
            }
            "-1" -> {
                holder.status.text = "Rejected"
                holder.status.backgroundTintList = context.resources.getColorStateList(R.color.red, null)
            }

        }
    }

    /**
     * The image spans the dialog width at 320dp tall with 12dp padding. Glide shows loadingimage
     * while fetching and not_image_found if the load fails. The Close button has a null listener,
     * so it only dismisses the dialog.
     */
    private fun showReceiptDialog(url: String) {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320))
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setPadding(dp(12), dp(12), dp(12), dp(12))

        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.loadingimage)
            .error(R.drawable.not_image_found)
            .into(imageView)

        AlertDialog.Builder(context)
            .setTitle("Payment Receipt")
            .setView(imageView)
            .setPositiveButton("Close", null)
            .show()
    }

    /**
     * Converts dp to pixels by multiplying by screen density and truncating toward zero. For
     * example, at density 2.75, dp(320) gives 880 and dp(12) gives 33.
     */
    private fun dp(value: Int): Int {
        return (value * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Callback for a delete action on a row, identified by its adapter position.
     */
    interface ClickAdepterListener{
        fun deleteClicked(position:Int);
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
