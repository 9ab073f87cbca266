/*
 * Lets the user request a wallet withdrawal either to a UPI app number (PhonePe, GPay or Paytm) or
 * to a bank account, and fills the rest of the screen around that form. onCreate inflates the
 * binding, wires the listeners and prefills fields from saved preferences. onResume refreshes the
 * account summary, fetches the contact and maintenance settings again, and restarts a feed of
 * recent-withdrawal rows built from random values; onPause stops that feed. The chosen method
 * lives in isUpiMode and selectedUpiApp: row clicks set them, and the highlighting, remark,
 * validation and request parameters all read them. A submit passes validateAndSubmit before
 * withdrawRequest posts to the server and, on success, clears the form and stores the returned
 * wallet balance.
 */
package mh.matka.screen

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.databinding.ActivityWithdrawFundBinding

import org.json.JSONException
import org.json.JSONObject

@Suppress("DEPRECATION")
class WithdrawFund : BaseActivity() {

    companion object {
        /**
         * Number of rows the recent-withdrawals list holds. Seeding creates exactly this many, and
         * each animated insert trims the list back toward it.
         */
        private const val MAX_RECENT_ITEMS = 4
    }

    private lateinit var binding: ActivityWithdrawFundBinding
    private lateinit var cmn: Common

    /**
     * True while one of the three UPI apps is the chosen method, false for bank transfer. It
     * defaults to UPI, so the first render highlights PhonePe.
     */
    private var isUpiMode = true
    /**
     * Only read while isUpiMode is true. It keeps its last value while bank is chosen, so the
     * field remembers the previous UPI app.
     */
    private var selectedUpiApp = "phonepe" // "phonepe", "gpay", "paytm"

    /**
     * Bound to the main looper, so the runnable can touch views directly.
     */
    private val recentWithdrawalsHandler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself 10 seconds after adding each row, forming a loop that stops only when
     * onPause removes the pending callback. onResume starts it with the same delay.
     */
    private val recentWithdrawalsRunnable = object : Runnable {
        override fun run() {
            addAnimatedRecentWithdrawal()
            recentWithdrawalsHandler.postDelayed(this, 10_000)
        }
    }

    /**
     * The binding must exist before setupUI and prefillSavedDetails touch views, and cmn must
     * exist before either reads preferences. loadContactData also runs in onResume, so a first
     * launch sends the contact request twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawFundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        cmn = Common(this)

        setupUI()
        prefillSavedDetails()
        loadContactData()
    }

    // ---------------- Recent withdrawals ----------------

    private fun seedRecentWithdrawals() {
        // Clears the list before adding, so repeated onResume calls don't stack rows. The list
        // always restarts with MAX_RECENT_ITEMS fresh random rows.
        binding.llRecentWithdrawals.removeAllViews()
        repeat(MAX_RECENT_ITEMS) {
            binding.llRecentWithdrawals.addView(createRecentWithdrawalRow())
        }
    }

    private fun addAnimatedRecentWithdrawal() {
        val row = createRecentWithdrawalRow()
        row.alpha = 0f
        row.translationY = -40f
        // Index 0 puts the new row on top. It starts transparent and shifted 40 pixels up, then
        // animates into place over 350 ms.
        binding.llRecentWithdrawals.addView(row, 0)
        row.animate().alpha(1f).translationY(0f).setDuration(350).start()

        // After the insert the list can hold one row over the limit. The last child fades for 250
        // ms and is removed in the end action, so the count stays above the limit until the fade
        // ends.
        if (binding.llRecentWithdrawals.childCount > MAX_RECENT_ITEMS) {
            val oldest = binding.llRecentWithdrawals.getChildAt(binding.llRecentWithdrawals.childCount - 1)
            oldest.animate().alpha(0f).setDuration(250).withEndAction {
                binding.llRecentWithdrawals.removeView(oldest)
            }.start()
        }
    }

    private fun createRecentWithdrawalRow(): View {
        // The amount is one of the listed presets, and the shown balance adds a random 500..15000
        // on top, so the balance is always larger than the amount. For example, amount 1000 with a
        // draw of 3200 shows "Wallet Balance: ₹4200" and "-₹1000".
        val presetAmounts = listOf(500, 1000, 1500, 2000, 2500, 3000, 5000, 7500, 10000)
        val amount = presetAmounts.random()
        val walletBalance = (500..15000).random() + amount

        // attachToRoot is false: the row gets the container's layout params, but the caller adds
        // it.
        val row = layoutInflater.inflate(R.layout.item_recent_withdrawal, binding.llRecentWithdrawals, false)
        row.findViewById<TextView>(R.id.tvRwName).text = generateMaskedNumber()
        row.findViewById<TextView>(R.id.tvRwBalance).text = "Wallet Balance: ₹$walletBalance"
        row.findViewById<TextView>(R.id.tvRwAmount).text = "-₹$amount"
        return row
    }

    private fun generateMaskedNumber(): String {
        // Produces a ten-character string: two digits from 70..99, five X's, then three
        // zero-padded digits. For example, 85 and 7 give "85XXXXX007".
        val first = (70..99).random()
        val last = String.format("%03d", (0..999).random())
        return "${first}XXXXX${last}"
    }

    // ---------------- UI setup ----------------

    private fun setupUI() {

        binding.backBt.setOnClickListener { finish() }

        // Show min/max labels
        val minWithdraw = cmn.preference.getString("min_withdraw", "0")!!.toIntOrNull() ?: 0
        // Both limits are read from preferences as strings, and missing or non-numeric values
        // become 0. A max of 0 is labelled "No Limit" here, and validateAndSubmit also skips the
        // upper check for it.
        val maxWithdraw = cmn.preference.getString("max_withdraw", "0")!!.toIntOrNull() ?: 0
        binding.tvMinWithdraw.text = getString(R.string.min_withdraw_amount_is) + " ₹" + minWithdraw
        binding.tvMaxWithdraw.text = if (maxWithdraw > 0) {
            getString(R.string.max_withdraw_amount_is) + " ₹" + maxWithdraw
        } else {
            getString(R.string.max_withdraw_amount_is) + " No Limit"
        }

        // Switch the request button background when an amount is typed
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the button's look changes: it stays clickable when the field is empty, and
                // validateAndSubmit reports that case.
                val hasAmount = !s.isNullOrBlank()
                binding.tvrequestWithdraw.setBackgroundResource(
                    if (hasAmount) R.drawable.bg_pill_button_green else R.drawable.bg_pill_button_peach
                )
            }
        })

        binding.tvrequestWithdraw.setOnClickListener { validateAndSubmit() }

        // Rows
        binding.rowPhonePe.setOnClickListener { selectMethod(isUpi = true, app = "phonepe") }
        // Each UPI row passes its own app key, which selectMethod stores and uses for the hint and
        // saved number.
        binding.rowGooglePay.setOnClickListener { selectMethod(isUpi = true, app = "gpay") }
        binding.rowPaytm.setOnClickListener { selectMethod(isUpi = true, app = "paytm") }
        // The bank row passes no app, so selectedUpiApp keeps its previous value.
        binding.rowBank.setOnClickListener { selectMethod(isUpi = false) }

        // Runs before any click, so the default PhonePe row is shown as selected.
        updateMethodSelectionUi() // highlight the initial selection
    }

    /**
     * Saved UPI numbers are kept in separate prefs fields so each app remembers
     * its own number.
     */
    private fun savedUpiNumberFor(app: String): String = when (app) {
        "phonepe" -> cmn.preference.getString("upi_phonepe_number", "")
        "gpay" -> cmn.preference.getString("upi_gpay_number", "")
        "paytm" -> cmn.preference.getString("upi_paytm_number", "")
        else -> ""
    } ?: ""

    /** Pre-fill fields from saved user preferences (only if empty). */
    private fun prefillSavedDetails() {
        // Bank
        fillIfEmpty(binding.etBankName, cmn.preference.getString("bank_name", "") ?: "")
        // Each bank field reads its own preference key, and a null result is treated as an empty
        // string.
        fillIfEmpty(
            binding.etBankAccount,
            cmn.preference.getString("bank_account_number", "") ?: ""
        )
        fillIfEmpty(binding.etBankIfsc, cmn.preference.getString("bank_ifsc_code", "") ?: "")
        fillIfEmpty(
            binding.etBankHolderName,
            cmn.preference.getString("bank_account_holder_name", "") ?: ""
        )

        // UPI number for the currently selected app
        fillIfEmpty(binding.etUpiNumber, savedUpiNumberFor(selectedUpiApp))
    }

    /**
     * Text that is already present is kept. Blank, whitespace-only text counts as empty and is
     * overwritten.
     */
    private fun fillIfEmpty(field: EditText, value: String) {
        if (field.text.isNullOrBlank()) {
            field.setText(value)
        }
    }

    /**
     * The default app argument lets the bank row call this without naming an app. selectedUpiApp
     * changes only when isUpi is true.
     */
    private fun selectMethod(isUpi: Boolean, app: String = selectedUpiApp) {
        isUpiMode = isUpi
        if (isUpi) selectedUpiApp = app

        // Show/hide sections
        binding.sectionUpi.visibility = if (isUpi) View.VISIBLE else View.GONE
        // Exactly one of the two sections is visible at any time.
        binding.sectionBank.visibility = if (isUpi) View.GONE else View.VISIBLE

        // Update hint
        if (isUpi) {
            // Unlike prefillSavedDetails, every UPI selection overwrites the number field, even
            // re-tapping the current app. Anything typed is replaced by that app's saved number,
            // or cleared if none is saved.
            binding.etUpiNumber.hint = when (app) {
                "phonepe" -> "Enter PhonePe Number"
                "gpay" -> "Enter GPay Number"
                "paytm" -> "Enter Paytm Number"
                else -> "Enter UPI Number"
            }
            // Pre-fill with the number last saved for this app (if any)
            binding.etUpiNumber.setText(savedUpiNumberFor(app))
        }

        // Called last so the highlight reflects the state just set.
        updateMethodSelectionUi()
    }

    /** Highlights the selected payment-method row (theme green) and dims the rest. */
    private fun updateMethodSelectionUi() {
        // A UPI row is highlighted only when UPI mode is on and its app matches; the bank row only
        // when UPI mode is off. A background resource of 0 removes the outline.
        val selected = ContextCompat.getColor(this, R.color.theme_green)
        val unselected = ContextCompat.getColor(this, R.color.gray_dark)

        // PhonePe
        binding.rowPhonePeCircle.setBackgroundResource(
            if (isUpiMode && selectedUpiApp == "phonepe") R.drawable.bg_pill_outline_green else 0
        )
        binding.tvPhonePeLabel.setTextColor(
            if (isUpiMode && selectedUpiApp == "phonepe") selected else unselected
        )

        // Google Pay
        binding.rowGooglePayCircle.setBackgroundResource(
            if (isUpiMode && selectedUpiApp == "gpay") R.drawable.bg_pill_outline_green else 0
        )
        binding.tvGooglePayLabel.setTextColor(
            if (isUpiMode && selectedUpiApp == "gpay") selected else unselected
        )

        // Paytm
        binding.rowPaytmCircle.setBackgroundResource(
            if (isUpiMode && selectedUpiApp == "paytm") R.drawable.bg_pill_outline_green else 0
        )
        binding.tvPaytmLabel.setTextColor(
            if (isUpiMode && selectedUpiApp == "paytm") selected else unselected
        )

        // Bank Account
        binding.rowBankCircle.setBackgroundResource(
            if (!isUpiMode) R.drawable.bg_pill_outline_green else 0
        )
        binding.tvBankLabel.setTextColor(if (!isUpiMode) selected else unselected)
    }

    /**
     * Builds the readable remark sent with the request. In bank mode it is the only parameter that
     * carries the bank details, because getParams sends no separate bank fields and an empty
     * upi_id.
     */
    private fun buildRemark(): String {
        return if (isUpiMode) {
            val provider = when (selectedUpiApp) {
                "phonepe" -> "PhonePe"
                "gpay" -> "GPay"
                "paytm" -> "Paytm"
                else -> "UPI"
            }
            val number = binding.etUpiNumber.text.toString().trim()
            "Withdrawal by $provider: $number"
        } else {
            val bankName = binding.etBankName.text.toString().trim()
            val accountNo = binding.etBankAccount.text.toString().trim()
            val ifsc = binding.etBankIfsc.text.toString().trim()
            val holderName = binding.etBankHolderName.text.toString().trim()
            "Withdrawal by Bank | Bank: $bankName | Account: $accountNo | IFSC: $ifsc | Holder: $holderName"
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing a single toast. The amount is
     * tested against balance, minimum and maximum before the payment details, and all three values
     * are read from preferences at the moment of the tap.
     */
    private fun validateAndSubmit() {
        val prefs = cmn.preference

        val amount = binding.etAmount.text.toString().trim()
        val minWithdraw = prefs.getString("min_withdraw", "0")!!.toIntOrNull() ?: 0
        val maxWithdraw = prefs.getString("max_withdraw", "0")!!.toIntOrNull() ?: 0
        val currentBalance = prefs.getString("wallet", "0")!!.toIntOrNull() ?: 0

        // UPI fields
        val upiNumber = binding.etUpiNumber.text.toString().trim()

        // Bank fields
        val bankName = binding.etBankName.text.toString().trim()
        val bankAccount = binding.etBankAccount.text.toString().trim()
        val bankIfsc = binding.etBankIfsc.text.toString().trim()
        val bankHolder = binding.etBankHolderName.text.toString().trim()

        when {
            amount.isEmpty() -> cmn.showToast("Enter Amount")
            // With wallet 800, min 500 and max 0: 600 passes, 900 fails on balance and 300 fails
            // on the minimum.
            amount.toInt() > currentBalance -> cmn.showToast("Insufficient wallet balance")
            amount.toInt() < minWithdraw -> cmn.showToast("Minimum withdraw is ₹$minWithdraw")
            maxWithdraw > 0 && amount.toInt() > maxWithdraw -> cmn.showToast("Maximum withdraw is ₹$maxWithdraw")

            isUpiMode && upiNumber.isEmpty() -> cmn.showToast("Enter UPI number")
            // Only the length of the trimmed text is checked, not its characters.
            isUpiMode && upiNumber.length != 10 -> cmn.showToast("Enter valid 10-digit number")

            // Bank fields only need to be non-empty after trimming.
            !isUpiMode && bankName.isEmpty() -> cmn.showToast("Enter Bank Name")
            !isUpiMode && bankAccount.isEmpty() -> cmn.showToast("Enter Account Number")
            !isUpiMode && bankIfsc.isEmpty() -> cmn.showToast("Enter IFSC Code")
            !isUpiMode && bankHolder.isEmpty() -> cmn.showToast("Enter Account Holder Name")

            else -> withdrawRequest()
        }
    }

    private fun withdrawRequest() {
        // The loading dialog stays up until either listener runs.
        val viewDialog = ViewDialog(this)
        viewDialog.showDialog()
        val url = Common.baseUrl + "api/wallet/withdraw"

        // Both listeners hide the dialog first, so it closes whatever the outcome.
        val stringRequest = object : StringRequest(Method.POST, url, Response.Listener { response ->
            viewDialog.hideDialog()
            Common.logApi("POST", url, response = response)

            try {
                val json = JSONObject(response)
                // The server's msg is shown for both outcomes. Success means the success field
                // equals "1", ignoring case.
                val msg = json.optString("msg")

                cmn.showToast(msg)
                val status = json.optString("success")

                if (status.equals("1", true)) {
                    // Clearing also empties the UPI and bank fields. They are filled again only on
                    // recreation or when a UPI row is selected.
                    clearFields()

                    // Sync wallet balance if the API sends it
                    val dataObj = json.optJSONObject("data")
                    // With no data object or an empty wallet value, the stored balance stays as it
                    // was, and updateAccountSummary shows it unchanged.
                    if (dataObj != null) {
                        val newWallet = dataObj.optString("wallet")
                        if (newWallet.isNotEmpty()) {
                            cmn.preference.edit().putString("wallet", newWallet).apply()
                        }
                    }
                    // Refresh the visible header / available balance
                    updateAccountSummary()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, Response.ErrorListener { error ->
            viewDialog.hideDialog()

            // A null body means no HTTP response reached the client, which the else branch reports
            // as a connection problem. A body that isn't JSON shows "Server error".
            val data = error.networkResponse?.data?.let { String(it, Charsets.UTF_8) }
            Common.logApi("ERR", url, response = "ERROR: " + (data ?: error.message))

            if (data != null) {
                try {
                    val json = JSONObject(data)
                    val msg = json.optString("msg").ifEmpty { "Something went wrong" }
                    cmn.showToast(msg)
                } catch (e: JSONException) {
                    cmn.showToast("Server error")
                }
            } else {
                cmn.showToast("Check your internet connection")
            }
        }) {
            // The values are read when Volley builds the body, not when the request object is
            // created. upi_id carries the untrimmed number, while the remark uses the trimmed one.
            override fun getParams(): Map<String, String> {
                val mode = if (isUpiMode) selectedUpiApp else "bank"
                val upiId = if (isUpiMode) binding.etUpiNumber.text.toString() else ""
                val params = mapOf(
                    "amount" to binding.etAmount.text.toString(),
                    "payment_mode" to mode,
                    "upi_id" to upiId,
                    "remark" to buildRemark()
                )
                Common.logApi("POST", url, params = params)
                return params
            }

            // Authenticated request: send the auth headers.
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }

        // Unlike the contact request, this one passes an initial timeout of 0, with Volley's
        // default retry count and backoff multiplier.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            0,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        // The request goes on the queue supplied by Common.requestQueue for the application
        // context.
        Common.requestQueue(applicationContext).add(stringRequest)
    }

    /**
     * Resetting etAmount fires the TextWatcher, which switches the button back to the peach
     * background.
     */
    private fun clearFields() {
        binding.etAmount.setText("")
        binding.etUpiNumber.setText("")
        binding.etBankName.setText("")
        binding.etBankAccount.setText("")
        binding.etBankIfsc.setText("")
        binding.etBankHolderName.setText("")
    }

    /** Refreshes the account card (name, mobile) and the balance fields
     *  from the latest stored user data. */
    private fun updateAccountSummary() {
        // A missing or blank name or mobile shows "--".
        binding.tvUserName.text = cmn.preference.getString("name", "--")
            ?.let { if (it.isBlank()) "--" else it }
        binding.tvUserMobile.text = cmn.preference.getString("mobile", "--")
            ?.let { if (it.isBlank()) "--" else it }
        // The balance is shown as stored, without formatting, in both the balance field and the
        // header pill.
        val wallet = cmn.preference.getString("wallet", "0") ?: "0"
        binding.tvAvailableBalance.text = "₹ $wallet"

        // Header pill balance
        binding.tvHeaderBalanceAmount.text = "₹$wallet"
    }

    /**
     * Fetches server settings that can send the user away from this screen. The maintenance flag
     * wins over a version mismatch, and only when neither applies are the support buttons wired
     * and the withdrawal message shown. Failures are only printed, so the screen keeps its
     * previous state.
     */
    private fun loadContactData() {
        val queue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/user/find-contact"

        val request = object : StringRequest(Method.GET, url, Response.Listener { response ->

            Common.logApi("GET", url, response = response)
            try {
                val json = JSONObject(response)
                if (json.optString("success") == "1") {
                    // Without a data object the listener returns early, and nothing on screen
                    // changes.
                    val data = json.optJSONObject("data") ?: return@Listener

                    val mantStatus = data.optString("mant_status")
                    val mantMessage = data.optString("mant_message")
                    val appVersion = data.optString("app_version")
                    val call = data.optString("call_support")
                    val whatsapp = data.optString("what_support")
                    val withdrawalMessage = data.optString("withdrawal_message", "")

                    // The maintenance screen is started, but this activity is not finished, so it
                    // stays on the back stack.
                    if (mantStatus == "1") {
                        startActivity(
                            Intent(
                                this@WithdrawFund,
                                MaintenanceUpdateActivity::class.java
                            ).apply {
                                putExtra("screenType", "mant_status")
                                putExtra("message", mantMessage)
                                putExtra("call", call)
                                putExtra("whatsapp", whatsapp)
                            })
                        return@Listener
                    }
                    // Any difference between the server string and the installed versionName opens
                    // the update screen with screenType "appveriosn". That includes a missing
                    // app_version field, which optString returns as an empty string.
                    val currentVersion = getAppVersionInfo(this@WithdrawFund).versionName
                    if (appVersion != currentVersion) {
                        startActivity(
                            Intent(
                                this@WithdrawFund,
                                MaintenanceUpdateActivity::class.java
                            ).apply {
                                putExtra("screenType", "appveriosn")
                                putExtra("call", call)
                                putExtra("whatsapp", whatsapp)
                            })
                        return@Listener
                    }
                    // Call Us Button Click
                    binding.cardCallUs.setOnClickListener { callSupport(call) }

                    // WhatsApp Button Click
                    binding.cardWhatsapp.setOnClickListener { openWhatsapp(whatsapp) }

                    // Show only if a withdrawal message exists
                    if (withdrawalMessage.isNotEmpty()) {
                        // The message is inserted as HTML into the body of a small page whose
                        // viewport tag scales it to the card width. With a null base URL the page
                        // loads as about:blank.
                        binding.cardWithdrawMessage.visibility = View.VISIBLE

                        binding.webView.settings.apply {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            loadWithOverviewMode = true
                            useWideViewPort = true
                            defaultTextEncodingName = "utf-8"
                        }
                        // A plain WebViewClient keeps link navigation inside this WebView instead
                        // of handing it to another app.
                        binding.webView.webViewClient = WebViewClient()

                        binding.webView.loadDataWithBaseURL(
                            null,
                            """
                            <html>
                            <head>
                                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                                <style>body { font-family: sans-serif; padding: 8px; margin: 0; } h6 { margin-bottom: 0; }</style>
                            </head>
                            <body>$withdrawalMessage</body>
                            </html>
                            """.trimIndent(),
                            "text/html",
                            "utf-8",
                            null
                        )
                    } else {
                        // The card is hidden again if a later fetch returns an empty message.
                        binding.cardWithdrawMessage.visibility = View.GONE
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, Response.ErrorListener {
            it.printStackTrace()
        }) {
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }

        // Uses a 5-second timeout and one retry. With multiplier 1 the retry gets 5000 + 5000 × 1
        // = 10000 ms.
        request.retryPolicy = DefaultRetryPolicy(5000, 1, 1f)
        queue.add(request)
    }

    /**
     * Runs on first start and on every return. The first animated row appears 10 seconds after
     * resuming.
     */
    override fun onResume() {
        super.onResume()
        updateAccountSummary()
        loadContactData()
        seedRecentWithdrawals()
        recentWithdrawalsHandler.postDelayed(recentWithdrawalsRunnable, 10_000)
    }

    /**
     * Removing the callback stops the loop, but animations that have already started still finish.
     */
    override fun onPause() {
        super.onPause()
        recentWithdrawalsHandler.removeCallbacks(recentWithdrawalsRunnable)
    }

}
