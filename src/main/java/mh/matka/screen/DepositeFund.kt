/*
 * Runs the wallet deposit screen: it shows the stored user name, mobile and wallet balance, a list
 * of randomly generated recent-deposit rows that refreshes every ten seconds, and a server notice
 * (or sends the user to a maintenance or update screen). The user types or quick-picks an amount,
 * which is checked against stored minimum and maximum limits and sent to a UPI app through a
 * chooser. The UPI result string is parsed, and a success or pending status is posted to the
 * wallet deposit endpoint, whose reply updates the stored wallet value and the summary. The
 * binding and cmn must be set in onCreate before any other method runs. The recent-deposit loop
 * only runs between onResume and onPause.
 */
package mh.matka.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.net.URLDecoder
import kotlin.text.Charsets
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.databinding.ActivityDepositeFundBinding
import org.json.JSONException
import org.json.JSONObject

class DepositeFund : BaseActivity() {

    /**
     * Inflated in onCreate; every other method reads views through it, so none may run before
     * onCreate assigns it.
     */
    private lateinit var binding: ActivityDepositeFundBinding
    private lateinit var cmn: Common
    /**
     * Tied to the main looper so the runnable can touch views. The runnable reposts itself every
     * 10 seconds, which makes a loop that only stops when onPause removes its callbacks.
     */
    private val recentDepositsHandler = Handler(Looper.getMainLooper())
    private val recentDepositsRunnable = object : Runnable {
        override fun run() {
            addAnimatedRecentDeposit()
            recentDepositsHandler.postDelayed(this, 10000)
        }
    }

    /**
     * cmn must be assigned before initViews and initTouchEvents, because both read preferences
     * through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDepositeFundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        cmn = Common(this)

        initViews()
        initTouchEvents()
        loadContactData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just in onCreate, so a wallet value changed while the screen
        // was paused shows up when the user returns.
        updateAccountSummary()
        // Rebuilds the list from scratch so it holds exactly MAX_RECENT_ITEMS rows before the
        // animated loop adds more.
        seedRecentDeposits()
        // The first animated row appears 10 seconds after resume. onPause removes the runnable, so
        // repeated resumes do not stack extra loops.
        recentDepositsHandler.postDelayed(recentDepositsRunnable, 10_000)
    }

    override fun onPause() {
        super.onPause()
        recentDepositsHandler.removeCallbacks(recentDepositsRunnable)
    }

    private fun seedRecentDeposits() {
        binding.llRecentDeposits.removeAllViews()
        repeat(MAX_RECENT_ITEMS) {
            binding.llRecentDeposits.addView(createRecentDepositRow())
        }
    }

    /**
     * Adds a new row at the top, starting invisible and 40 px higher, then fades and slides it
     * into place over 350 ms. With the cap of 4, the fifth row triggers a 250 ms fade of the
     * bottom row. That row is removed only in the end action, so the list briefly holds five
     * children.
     */
    private fun addAnimatedRecentDeposit() {
        val row = createRecentDepositRow().apply {
            alpha = 0f
            translationY = -40f
        }
        binding.llRecentDeposits.addView(row, 0)
        row.animate().alpha(1f).translationY(0f).setDuration(350).start()

        if (binding.llRecentDeposits.childCount > MAX_RECENT_ITEMS) {
            val oldest = binding.llRecentDeposits.getChildAt(binding.llRecentDeposits.childCount - 1)
            oldest.animate().alpha(0f).setDuration(250).withEndAction {
                binding.llRecentDeposits.removeView(oldest)
            }.start()
        }
    }

    /**
     * Builds one row from random values. The amount is one of seven fixed sums, and the balance is
     * a random 500 to 15000 plus that amount. For example, amount 1000 and base 7200 show "Wallet
     * Balance: ₹8200" and "+₹1000". The row is inflated without attaching it, so the caller
     * chooses where it goes.
     */
    private fun createRecentDepositRow(): View {
        val amountOptions = listOf(500, 1000, 1500, 2000, 2500, 3000, 5000)
        val amount = amountOptions.random()
        val balance = (500..15000).random() + amount
        val row = layoutInflater.inflate(R.layout.item_recent_deposit, binding.llRecentDeposits, false)
        row.findViewById<TextView>(R.id.tvRdName).text = generateMaskedNumber()
        row.findViewById<TextView>(R.id.tvRdBalance).text = "Wallet Balance: ₹$balance"
        row.findViewById<TextView>(R.id.tvRdAmount).text = "+₹$amount"
        return row
    }

    /**
     * Produces a two-digit prefix from 70 to 99, five X characters and a zero-padded three-digit
     * suffix. For example, prefix 84 and suffix 7 give "84XXXXX007".
     */
    private fun generateMaskedNumber(): String {
        val prefix = (70..99).random()
        val suffix = String.format("%03d", (0..999).random())
        return "${prefix}XXXXX$suffix"
    }

    /**
     * Fetches screen settings with a GET request and acts only when "success" reads "1" and a
     * "data" object exists. Otherwise the response is silently ignored.
     */
    private fun loadContactData() {
        val queue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/user/find-contact"
        val stringRequest = object : StringRequest(
            Method.GET,
            url,
            Response.Listener { response ->
                Common.logApi("GET", url, response = response)
                try {
                    val res = JSONObject(response)
                    if (res.optString("success") != "1") return@Listener
                    val data = res.optJSONObject("data") ?: return@Listener

                    val mantStatus = data.optString("mant_status")
                    val mantMessage = data.optString("mant_message")
                    val version = data.optString("app_version")
                    val supportCall = data.optString("call_support")
                    val supportWhatsapp = data.optString("what_support")
                    val message = data.optString("deposit_message", "")

                    // The order matters: maintenance wins over a version mismatch, and both win
                    // over showing the deposit message. Only the last two branches change the
                    // notice card's visibility.
                    if (mantStatus == "1") {
                        val intent = Intent(this, MaintenanceUpdateActivity::class.java)
                        intent.putExtra("screenType", "mant_status")
                        intent.putExtra("message", mantMessage)
                        intent.putExtra("call", supportCall)
                        intent.putExtra("whatsapp", supportWhatsapp)
                        startActivity(intent)
                    } else if (version != getAppVersionInfo(this).versionName) {
                        val intent = Intent(this, MaintenanceUpdateActivity::class.java)
                        intent.putExtra("screenType", "appveriosn")
                        intent.putExtra("call", supportCall)
                        intent.putExtra("whatsapp", supportWhatsapp)
                        startActivity(intent)
                    } else if (message.isNotEmpty()) {
                        binding.cardDepositMessage.visibility = View.VISIBLE
                        val webSettings = binding.webView.settings
                        webSettings.javaScriptEnabled = true
                        webSettings.domStorageEnabled = true
                        webSettings.loadWithOverviewMode = true
                        webSettings.useWideViewPort = true
                        webSettings.defaultTextEncodingName = "utf-8"
                        binding.webView.webViewClient = WebViewClient()
                        val htmlData = """
<html>
<head>
    <meta name="viewport" content="width=device-width, initial-scale=1.0">
    <style>body { font-family: sans-serif; padding: 8px; margin: 0; } h6 { margin-bottom: 0; }</style>
</head>
<body>$message</body>
</html>""".trimIndent()
                        binding.webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null)
                    } else {
                        binding.cardDepositMessage.visibility = View.GONE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show()
            }
        ) {
            // Every request to the app's own API carries Common.authHeaders(); the same applies to
            // the deposit POST below.
            override fun getHeaders(): Map<String, String> = Common.authHeaders()
        }

        stringRequest.retryPolicy = DefaultRetryPolicy(
            5000,           // 5 seconds timeout
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        queue.add(stringRequest)
    }

    private fun initViews() {
        // The limits are read once, when the screen is created, so later preference changes are
        // not seen until the activity is recreated. The default "0" means no minimum.
        val minDeposit = cmn.preference.getString("min_deposite", "0")!!.toInt()
        val maxDeposit = cmn.preference.getString("max_deposite", "0")!!.toInt()

        cmn.printLog("min deposit: $minDeposit   max deposit: $maxDeposit")
        updateAccountSummary()

        // Each tap re-reads the amount field and validates it against the limits captured above.
        binding.submitBtn.setOnClickListener {

            validateAndPay(
                minAmount = minDeposit,
                maxAmount = maxDeposit,
                upiKey = "upi_phone",
                packageName = "com.phonepe.app"
            )
        }
    }

    private fun validateAndPay(
        minAmount: Int,
        maxAmount: Int,
        upiKey: String,
        packageName: String
    ) {

        val amountStr = binding.etAmount.text.toString()

        // An empty field stops here. Every other string goes on to the integer conversion.
        if (amountStr.isEmpty()) {
            cmn.showToast("Enter valid amount")
            return
        }

        val amount = amountStr.toInt()

        if (amount < minAmount) {
            cmn.showToast("Minimum deposit is $minAmount")
            return
        }

        // A maximum of 0 turns the upper check off. For example, with min 100 and max 0, an amount
        // of 50000 passes, while 50 fails the minimum check.
        if (maxAmount > 0 && amount > maxAmount) {
            cmn.showToast("Maximum deposit is $maxAmount")
            return
        }

        // Passes the typed text with ".00" appended, so "500" becomes "500.00" for the UPI "am"
        // parameter.
        payUsingUpi("$amountStr.00")
    }

    private fun payUsingUpi(
        amount: String,
    ) {

        try {
            val upiId = cmn.preference.getString("upi_google", "") ?: ""
            val name = cmn.preference.getString("upi_name", "") ?: ""

            val uri = Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", name)
                .appendQueryParameter("tn", "Payment")
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR")
                .build()
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
            }

            // Wrapping the intent in a chooser lets the user pick any installed UPI app. Launching
            // through upiPaymentLauncher brings the outcome back to its callback.
            val chooser = Intent.createChooser(intent, "Pay with")
            upiPaymentLauncher.launch(chooser)

        } catch (e: ActivityNotFoundException) {
            cmn.showToast("No UPI app found")
        } catch (e: Exception) {
            cmn.showToast("Unable to start UPI payment")
            e.printStackTrace()
        }

    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires. RESULT_OK with a
     * non-empty "response" extra is parsed; RESULT_OK without it counts as failed; any other code
     * is reported as canceled.
     */
    private val upiPaymentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == RESULT_OK) {

                val response = result.data?.getStringExtra("response")

                if (!response.isNullOrEmpty()) {
                    parseUpiResponse(response)
                } else {
                    Toast.makeText(this, "Transaction failed", Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(this, "Transaction canceled", Toast.LENGTH_SHORT).show()
            }
        }


    private fun generateRandomOrderId(): String {
        val timestamp = System.currentTimeMillis()
        val random = (1000..9999).random()
        return "ORDER$timestamp$random"
    }

    private fun createOrderApi(
        customerMobile: String,
        customerName: String,
        userToken: String,
        amount: Float,
        orderId: String,
        redirectUrl: String,
        remark1: String,
        remark2: String
    ) {

        val apiUrl = "https://pay0.shop/api/create-order"

        val stringRequest = object : StringRequest(
            Method.POST,
            apiUrl,
            Response.Listener { response ->

                Log.e("TAG", "createOrderApi Response: $response")
                try {
                    val json = JSONObject(response)
                    val status = json.optBoolean("status", false)
                    val message = json.optString("message", "Unknown error")
                    val result = json.optJSONObject("result")
                    val paymentUrl = result?.optString("payment_url", "") ?: ""

                    if (status && paymentUrl.isNotEmpty()) {
                        val payAmount = String.format("%.2f", amount)
                        openPaymentPage(paymentUrl, orderId, userToken, payAmount)
                    } else {
                        Toast.makeText(this@DepositeFund, message, Toast.LENGTH_SHORT).show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@DepositeFund, "Invalid server response", Toast.LENGTH_SHORT)
                        .show()
                }
            },
            Response.ErrorListener { error ->
                val errorMsg = if (error.networkResponse != null) {
                    "Error Code: ${error.networkResponse.statusCode} \nResponse: ${
                        String(error.networkResponse.data, Charsets.UTF_8)
                    }"
                } else {
                    "Error: ${error.message}"
                }
                Log.e("TAG", errorMsg)
                Toast.makeText(this@DepositeFund, errorMsg, Toast.LENGTH_LONG).show()
            }
        ) {
            override fun getParams(): Map<String, String> = mapOf(
                "customer_mobile" to customerMobile,
                "customer_name" to customerName,
                "user_token" to userToken,
                "amount" to amount.toString(),
                "order_id" to orderId,
                "redirect_url" to redirectUrl,
                "remark1" to remark1,
                "remark2" to remark2
            )
        }

        val requestQueue = Common.requestQueue(this)
        requestQueue.add(stringRequest)
    }

    private fun openPaymentPage(paymentUrl: String, orderId: String, uid: String, amount: String) {
        val intent = Intent(this, PaymentWebViewActivity::class.java).apply {
            putExtra("payment_url", paymentUrl)
            putExtra("order_id", orderId)
            putExtra("user_token", uid)
            putExtra("amount", amount)
        }
        startActivity(intent)
    }

    /**
     * Turns the UPI app's query-style reply into a status and transaction id, and posts a deposit
     * only for success or pending.
     */
    private fun parseUpiResponse(response: String) {
        Log.e("UPI", "Raw response: $response")
        if (response.isBlank()) {
            Toast.makeText(this, "No response received", Toast.LENGTH_SHORT).show()
            return
        }

        // URL-decode the response, keeping the raw text if decoding fails
        val decoded = try {
            // Decoding happens before splitting. An encoded "&" or "=" inside a value therefore
            // becomes a real separator and changes how the pairs split.
            URLDecoder.decode(response, "UTF-8")
        } catch (e: Exception) {
            response
        }

        // Split into key-value pairs
        val responseData = decoded.split("&")
            .mapNotNull {
                // A limit of 2 keeps any "=" inside the value. Pieces without "=" are dropped, and
                // for duplicate keys toMap keeps the last one.
                val parts = it.split("=", limit = 2)
                if (parts.size == 2) parts[0].trim() to parts[1].trim() else null
            }
            .toMap()

        Log.d("UPI", "Parsed map: $responseData")
        // Find status key (case-insensitive)
        val statusValue =
            responseData.entries.firstOrNull { it.key.equals("Status", ignoreCase = true) }?.value
                ?: "FAILURE"
        // Takes whichever of txnId or txnRef comes first in the map's insertion order. If neither
        // exists it is empty, and postDeposit then omits txn_id.
        val txnId =
            responseData.entries.firstOrNull { it.key.equals("txnId", ignoreCase = true) || it.key.equals("txnRef", ignoreCase = true) }?.value
                ?: ""
        Log.d("UPI", "Transaction Status: $statusValue  txnId: $txnId")
        // For example, "Status=SUCCESS&txnId=T1" parses to {Status=SUCCESS, txnId=T1} and calls
        // postDeposit("SUCCESS", "T1"). "status=pending" posts "OTHER" with no txn_id.
        when {
            statusValue.equals("SUCCESS", ignoreCase = true) -> {
                Toast.makeText(this, "Transaction successful", Toast.LENGTH_SHORT).show()
                postDeposit("SUCCESS", txnId)
            }

            // Both SUBMITTED and PENDING are sent to the server as the single status "OTHER".
            statusValue.equals("SUBMITTED", ignoreCase = true) || statusValue.equals(
                "PENDING",
                ignoreCase = true
            ) -> {
                Toast.makeText(this, "Transaction pending", Toast.LENGTH_SHORT).show()
                postDeposit("OTHER", txnId)
            }


            else -> {
                Toast.makeText(this, "Transaction failed", Toast.LENGTH_SHORT).show()
            }
        }
    }


    private fun initTouchEvents() {

        binding.backBt.setOnClickListener {
            finish()
        }

        // The first quick-pick chip is relabelled with the stored minimum and fills that value.
        // The other three fill 500, 1000 and 2000, whatever their layout labels say.
        val minDeposit = cmn.preference.getString("min_deposite", "0")!!.toInt()
        binding.rs500.text = minDeposit.toString()

        val quickAmounts = listOf(
            binding.rs500 to minDeposit.toString(),
            binding.rs1000 to "500",
            binding.rs5000 to "1000",
            binding.rs10000 to "2000"
        )

        quickAmounts.forEach { (view, amount) ->
            view.setOnClickListener {
                binding.etAmount.setText(amount)
                // Moves the cursor to the end of the inserted text so further typing appends to
                // it.
                binding.etAmount.setSelection(amount.length)
            }
        }

        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Only switches the button background, peach when the field is blank and green
            // otherwise. The click is never disabled, so validateAndPay handles empty input.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    binding.submitBtn.setBackgroundResource(R.drawable.bg_pill_button_peach)
                } else {
                    binding.submitBtn.setBackgroundResource(R.drawable.bg_pill_button_green)
                }
            }
        })
    }

    /**
     * A missing or blank name or mobile shows "--", and a missing wallet shows "0". The same
     * wallet value fills both the header and the body balance.
     */
    private fun updateAccountSummary() {
        val userName = cmn.preference.getString("name", "--")?.ifBlank { "--" }
        val userMobile = cmn.preference.getString("mobile", "--")?.ifBlank { "--" }
        val walletAmount = cmn.preference.getString("wallet", "0") ?: "0"

        binding.tvUserName.text = userName
        binding.tvUserMobile.text = userMobile
        binding.tvAvailableBalance.text = "₹ $walletAmount"
        binding.tvHeaderBalanceAmount.text = "₹$walletAmount"
    }


    /**
     * The progress dialog is shown before the request and hidden first thing in both the success
     * and error listeners, so it closes however the request ends.
     */
    private fun postDeposit(status: String, txnId: String = "") {
        val progressDialog = ViewDialog(this)
        progressDialog.showDialog()
        // Read here, on the main thread, as the request is made; getParams runs on Volley's thread.
        val amount = binding.etAmount.text.toString()
        val queue = Common.requestQueue(applicationContext)
        val postRequest = object : StringRequest(
            Method.POST, Common.baseUrl + "api/wallet/deposit",
            { response ->
                progressDialog.hideDialog()
                Common.logApi("POST", Common.baseUrl + "api/wallet/deposit", response = response)
                try {
                    val res = JSONObject(response)
                    // getString throws if "success" is absent. The catch below then shows the
                    // parsing-error text instead of a result.
                    val success = res.getString("success") == "1"
                    if (success) {
                        val msg = res.optString("msg")
                        cmn.showToast(msg)
                        // Clears the amount only on success; a failed reply leaves the amount in
                        // the field.
                        binding.etAmount.setText("")
                        val data = res.optJSONObject("data")
                        data?.let {
                            val wallet = it.optString("wallet")
                            if (wallet.isNotEmpty()) {
                                // Only a non-empty wallet value overwrites the stored one. The
                                // following updateAccountSummary call then shows it on screen.
                                cmn.preference.edit().putString("wallet", wallet)
                                    .apply()
                            }
                        }
                        updateAccountSummary()
                    } else {
                        // Falls back to "Failed" only when "data" is missing. If "data" exists but
                        // has no "msg", optString yields an empty toast.
                        cmn.showToast(res.optJSONObject("data")?.optString("msg") ?: "Failed")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast(getString(R.string.parsing_error))
                }
            },
            { error ->
                progressDialog.hideDialog()
                val msg = Common.parseErrorMessage(error, "Network error")
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }
        ) {
            // Volley calls this when it builds the body, so it uses only values captured earlier
            // (amount, status, txnId) and touches no views.
            override fun getParams(): Map<String, String> {
                val map = mutableMapOf(
                    "amount" to amount, "trans_detail" to status
                )
                // Sent only when the UPI reply carried an id.
                if (txnId.isNotEmpty()) map["txn_id"] = txnId
                Common.logApi("POST", Common.baseUrl + "api/wallet/deposit", params = map)
                return map
            }

            override fun getHeaders(): Map<String, String> = Common.authHeaders()
        }

        postRequest.retryPolicy = DefaultRetryPolicy(
            0,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(postRequest)
    }

    companion object {
        /**
         * Sets how many rows the seed fills in and the count above which addAnimatedRecentDeposit
         * fades out the bottom row.
         */
        private const val MAX_RECENT_ITEMS = 4
    }
}
