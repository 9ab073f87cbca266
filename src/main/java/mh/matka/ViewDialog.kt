package mh.matka

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * The loading dialog shown while a request runs: a spinner on a transparent window that the user
 * cannot dismiss; hideDialog closes it.
 */
class ViewDialog(private val activity: Activity) {

    private var dialog: Dialog? = null

    fun showDialog() {
        // Each call builds a new Dialog and keeps only that one, so hideDialog dismisses the
        // latest dialog shown.
        dialog = Dialog(activity).apply {
            setCancelable(false)
            setContentView(ProgressBar(activity))
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }
    }

    fun hideDialog() {
        // Does nothing if showDialog was never called.
        dialog?.dismiss()
    }
}
