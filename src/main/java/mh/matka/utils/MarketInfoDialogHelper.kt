/*
 * Builds and shows a one-off dialog from the market_info_dialog layout. The caller passes every
 * text already formatted, and the helper only picks the status colour and wires the close button.
 */
package mh.matka.utils

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import mh.matka.R

/** The market info dialog of the market lists: name, today's status, result time and a close button. */
object MarketInfoDialogHelper {

    fun show(
        activity: Activity,
        name: String,
        isRunning: Boolean,
        statusText: String,
        time: String,
        cancelable: Boolean
    ) {
        val view = LayoutInflater.from(activity).inflate(R.layout.market_info_dialog, null)
        val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(cancelable).create()
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        view.findViewById<TextView>(R.id.marketName).text = name
        val status = view.findViewById<TextView>(R.id.marketStatus)
        status.text = statusText
        // The colour is green when isRunning is true and red otherwise; statusText itself is never
        // inspected.
        status.setTextColor(ContextCompat.getColor(activity, if (isRunning) R.color.green else R.color.red))
        view.findViewById<TextView>(R.id.tvTime).text = time
        // The close button always dismisses the dialog, so cancelable only governs the back key
        // and outside taps.
        view.findViewById<TextView>(R.id.btClose).setOnClickListener { dialog.dismiss() }

        dialog.show()
    }
}
