/*
 * onCreate sets the server address and token in Common before any request, wires five views to
 * their screens, and starts getProfile. onResume redraws the name and wallet from the preferences
 * each time the screen returns. When the profile reply arrives, getProfile stores it and calls
 * showProfile, so the header updates without waiting for a resume.
 */
package mh.matka.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import mh.matka.Common
import mh.matka.R
import mh.matka.galidisawar.GalidisawarActivity
import mh.matka.starline.StarlineActivity

/**
 * The start: sets the server and the saved token, stores the user's profile where the other
 * screens read it, shows the name and the wallet, and opens the markets and the wallet screens.
 */
class MainActivity : BaseActivity() {

    /**
     * Each key is both the field read from the reply's data object and the preference name
     * written. A key absent from the reply is stored as an empty string, replacing its earlier
     * value.
     */
    companion object {
        /** The profile values that the screens read from the preferences. */
        val PROFILE_KEYS = listOf(
            "name", "mobile", "wallet", "min_deposite", "max_deposite", "min_withdraw", "max_withdraw",
            "upi_google", "upi_name", "status", "start_time", "bank_name", "bank_account_number",
            "bank_ifsc_code", "bank_account_holder_name", "upi_phonepe_number", "upi_gpay_number",
            "upi_paytm_number"
        )
    }

    private lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        cmn = Common(this)

        // Set only when empty, so an address already placed in Common is kept.
        if (Common.baseUrl.isEmpty()) Common.baseUrl = getString(R.string.base_url)
        // The token is loaded here, before getProfile sends its request.
        Common.token = cmn.getToken()

        open(R.id.cardStarline, StarlineActivity::class.java)
        open(R.id.cardGalidisawar, GalidisawarActivity::class.java)
        open(R.id.cardMyBids, MyBids::class.java)
        open(R.id.cardFunds, Funds::class.java)
        open(R.id.layWallet, DepositeFund::class.java)

        getProfile()
    }

    override fun onResume() {
        super.onResume()
        showProfile()
    }

    /**
     * Starts the given screen when the view is tapped.
     */
    private fun open(viewId: Int, screen: Class<*>) {
        findViewById<View>(viewId).setOnClickListener { startActivity(Intent(this, screen)) }
    }

    private fun showProfile() {
        findViewById<TextView>(R.id.tvName).text = cmn.preference.getString("name", "")
        findViewById<TextView>(R.id.tvWallet).text = "₹ " + cmn.preference.getString("wallet", "0")
    }

    private fun getProfile() {
        getJson("api/user/profile") { json ->
            if (json.optString("success") != "1") return@getJson
            val data = json.getJSONObject("data")
            val editor = cmn.preference.edit()
            PROFILE_KEYS.forEach { editor.putString(it, data.optString(it)) }
            editor.apply()
            showProfile()
        }
    }
}
