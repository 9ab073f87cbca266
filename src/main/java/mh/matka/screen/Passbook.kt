/*
 * Feeds ListScreenBase the wallet history endpoint, a title, and a parser into
 * WithdrawRequestModel. The EXTRA_TYPE extra chooses both the query and the title.
 */
package mh.matka.screen

import androidx.recyclerview.widget.RecyclerView

import mh.matka.adepters.WithdrawRequestAdepter
import mh.matka.models.WithdrawRequestModel

import org.json.JSONObject

/**
 * The user's fund requests; opened with EXTRA_TYPE "deposit" or "withdraw" it lists that kind
 * only, otherwise all of them.
 */
class Passbook : ListScreenBase<WithdrawRequestModel>() {

    companion object {
        const val EXTRA_TYPE = "type"
    }

    /**
     * Read from the intent on every access, so the path and the title always follow the extra that
     * started the screen.
     */
    private val type: String? get() = intent.getStringExtra(EXTRA_TYPE)

    /**
     * With "deposit" the path becomes api/wallet/history?type=deposit, and with no extra it stays
     * the plain path. Any other value is passed through as the query, while the title falls back
     * to "Passbook".
     */
    override val listApiPath: String
        get() = "api/wallet/history" + (type?.let { "?type=$it" } ?: "")

    override val screenTitle: String
        get() = when (type) {
            "deposit" -> "Deposit History"
            "withdraw" -> "Withdraw History"
            else -> "Passbook"
        }

    override fun parseRow(obj: JSONObject) = WithdrawRequestModel().apply {
        date = obj.optString("date")
        time = obj.optString("time")
        points = obj.optString("points")
        remark = obj.optString("remark")
        // The JSON key is receipt_image, unlike the model's camel-case property name.
        receiptImage = obj.optString("receipt_image")
        status = obj.optString("status")
    }

    override fun createAdapter(rows: List<WithdrawRequestModel>): RecyclerView.Adapter<*> =
        WithdrawRequestAdepter(rows, this, object : WithdrawRequestAdepter.ClickAdepterListener {
            override fun deleteClicked(position: Int) {}
        })
}
