package mh.matka.screen

import android.widget.TextView

import mh.matka.R

/**
 * Started by DepositeFund and WithdrawFund: screenType "mant_status" shows the server's
 * maintenance message, "appveriosn" asks for the newer version; both with the support numbers of
 * the "call" and "whatsapp" extras.
 */
class MaintenanceUpdateActivity : Support() {

    /**
     * Replaces Support's server lookup. Everything comes from the extras, and a missing extra is
     * shown as empty.
     */
    override fun load() {
        // Compared with the literal "appveriosn". Any other value, or none at all, shows
        // maintenance.
        val isUpdate = intent.getStringExtra("screenType") == "appveriosn"
        findViewById<TextView>(R.id.tvTitle).text = if (isUpdate) "Update" else "Maintenance"
        show(
            if (isUpdate) getString(R.string.app_update_message) else intent.getStringExtra("message") ?: "",
            intent.getStringExtra("call") ?: "",
            intent.getStringExtra("whatsapp") ?: ""
        )
    }
}
