/*
 * Tests the fund screens against the server from AppTest: My Bids and Funds navigation, UPI
 * deposits, withdrawals by UPI number or bank, the passbook, bank details, support, and the
 * maintenance and payment pages. Screen inputs come from profile() preferences written before
 * launch. Posted requests are checked by reading the server's wallet history over plain HTTP. The
 * validation tests depend on order: each sets one field, taps submit and expects the message of
 * the first rule that fails.
 */
package mh.matka

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import mh.matka.galidisawar.GalidisawarBidHistoryActivity
import mh.matka.galidisawar.GalidisawarResultHistory
import mh.matka.screen.BankDetails
import mh.matka.screen.BidHistory
import mh.matka.screen.DepositeFund
import mh.matka.screen.Funds
import mh.matka.screen.GameResultHistory
import mh.matka.screen.MainActivity
import mh.matka.screen.MaintenanceUpdateActivity
import mh.matka.screen.MyBids
import mh.matka.screen.Passbook
import mh.matka.screen.PaymentWebViewActivity
import mh.matka.screen.Support
import mh.matka.screen.WithdrawFund
import mh.matka.starline.StarlineBidHistoryActivity
import mh.matka.starline.StarlineResultHistory
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class WalletTest : AppTest() {

    private fun field(activity: Activity, id: Int): EditText = activity.findViewById(id)

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** The stand-in's fund requests, newest last. */
    private fun history(): List<JSONObject> {
        // Fetches the history endpoint directly, without the app's token, and keeps its data array
        // in server order.
        val rows = JSONObject(URL(server.baseUrl() + "api/wallet/history").readText()).getJSONArray("data")
        return (0 until rows.length()).map { rows.getJSONObject(it) }
    }

    /** Clicks each view and checks the screen it starts (and an extra of that intent, where given). */
    private fun assertOpens(activity: Activity, screens: List<Triple<Int, Class<*>, String?>>) {
        // The third element is the Passbook type extra expected on the intent, or null where none
        // should be set.
        for ((id, type, passbookType) in screens) {
            click(activity, id)
            val intent = nextStarted()!!
            assertEquals(type.name, intent.component!!.className)
            // Withdraw history and deposit history both open Passbook and are told apart only by
            // this extra.
            assertEquals(passbookType, intent.getStringExtra(Passbook.EXTRA_TYPE))
        }
    }

    @Test
    fun myBidsShowsTheWalletAndOpensEachScreen() {
        // The balance shows straight after launch, with no wait on the server, so it comes from
        // this preference.
        profile("wallet" to "750")
        val screen = launch(MyBids::class.java)
        assertEquals("₹ 750", text(screen.window.decorView, R.id.walletBalance))
        assertOpens(screen, listOf(R.id.bidHistory to BidHistory::class.java, R.id.winningHistory to GameResultHistory::class.java,
            R.id.starlineBidHistory to StarlineBidHistoryActivity::class.java, R.id.starlineResultHistory to StarlineResultHistory::class.java,
            R.id.jackpotBidHistory to GalidisawarBidHistoryActivity::class.java, R.id.jackpotResultHistory to GalidisawarResultHistory::class.java,
            R.id.layWallet to DepositeFund::class.java, R.id.passbook to Passbook::class.java, R.id.ll_more_game to MainActivity::class.java,
            R.id.funds to Funds::class.java, R.id.support to Support::class.java).map { Triple(it.first, it.second, null) })
    }

    @Test
    fun fundsShowsTheWalletAndOpensEachScreen() {
        profile("wallet" to "750")
        val screen = launch(Funds::class.java)
        assertEquals("₹ 750", text(screen.window.decorView, R.id.walletBalance))
        assertOpens(screen, listOf(Triple(R.id.cardAddFund, DepositeFund::class.java, null),
            Triple(R.id.cardWithdrawFund, WithdrawFund::class.java, null), Triple(R.id.cardWithdrawHistory, Passbook::class.java, "withdraw"),
            Triple(R.id.carddepositeHistory, Passbook::class.java, "deposit"), Triple(R.id.cardBankDetail, BankDetails::class.java, null),
            Triple(R.id.my_bids, MyBids::class.java, null), Triple(R.id.passbook, Passbook::class.java, null),
            Triple(R.id.support, Support::class.java, null), Triple(R.id.ll_more_game, MainActivity::class.java, null),
            Triple(R.id.layWallet, DepositeFund::class.java, null)))
    }

    private fun deposit(): DepositeFund {
        // Sets the limits and payee that the deposit screen reads at start: deposits of 100 to
        // 50000 into a wallet of 5000.
        profile("min_deposite" to "100", "max_deposite" to "50000", "upi_google" to "matka.pay@okbank", "upi_name" to "Matka Pay", "wallet" to "5000")
        return launch(DepositeFund::class.java)
    }

    @Test
    fun depositChecksTheAmount() {
        val screen = deposit()
        // Each amount breaks one rule: empty, below the 100 minimum, or above the 50000 maximum.
        for ((amount, toast) in listOf("" to "Enter valid amount", "50" to "Minimum deposit is 100", "60000" to "Maximum deposit is 50000")) {
            field(screen, R.id.etAmount).setText(amount)
            click(screen, R.id.submitBtn)
            assertEquals(toast, toastText())
        }
        // No rejected amount may start the UPI app.
        assertEquals(null, shadowOf(screen).nextStartedActivityForResult)
    }

    @Test
    fun quickAmountsFillTheField() {
        val screen = deposit()
        // rs500 shows 100, the stored minimum deposit.
        assertEquals("100", text(screen.window.decorView, R.id.rs500))
        val filled = listOf(R.id.rs500, R.id.rs1000, R.id.rs5000, R.id.rs10000).map {
            click(screen, it)
            field(screen, R.id.etAmount).text.toString()
        }
        // The four buttons fill 100, 500, 1000 and 2000 into the amount field, each replacing the
        // earlier value.
        assertEquals(listOf("100", "500", "1000", "2000"), filled)
    }

    /** Pays [amount] and answers the UPI app's [reply] (null: the payment was cancelled). */
    private fun pay(screen: DepositeFund, amount: String, reply: String?): Intent {
        field(screen, R.id.etAmount).setText(amount)
        click(screen, R.id.submitBtn)
        val chooser = shadowOf(screen).nextStartedActivityForResult.intent
        // A reply is passed as the response extra, the way a UPI app returns it; null also selects
        // RESULT_CANCELED.
        val data = reply?.let { Intent().putExtra("response", it) }
        // The result is delivered against the same chooser intent the screen started for a result,
        // so the screen's result handler runs.
        shadowOf(screen).receiveResult(chooser, if (reply == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        return chooser
    }

    @Test
    fun validAmountOpensTheUpiChooser() {
        val chooser = pay(deposit(), "500", null)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val upi: Uri = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.data!!
        assertEquals("upi://pay", upi.scheme + "://" + upi.authority)
        assertEquals(listOf("matka.pay@okbank", "Matka Pay", "500.00", "INR"), listOf("pa", "pn", "am", "cu").map { upi.getQueryParameter(it) })
        // With no response, the screen toasts a cancelled transaction.
        assertEquals("Transaction canceled", toastText())
    }

    @Test
    fun successfulPaymentPostsTheDepositAndShowsTheNewWallet() {
        val screen = deposit()
        // A SUCCESS status posts a deposit, and the new balance, 5000 + 500 = 5500, is both shown
        // and stored.
        pay(screen, "500", "Status=SUCCESS&txnId=T1")
        awaitToast("Amount added to your wallet")
        assertEquals("₹ 5500", text(screen.window.decorView, R.id.tvAvailableBalance))
        assertEquals("5500", prefs.getString("wallet", null))
        val posted = history().last()
        // The remark carries the txnId from the response, and trans_detail repeats the status.
        assertEquals(listOf("SUCCESS", "500", "UPI deposit, txn T1"), listOf(posted["trans_detail"], posted["points"], posted["remark"]))
    }

    @Test
    fun submittedPaymentPostsOther() {
        pay(deposit(), "300", "Status=SUBMITTED")
        awaitToast("Deposit request received")
        // SUBMITTED posts with trans_detail OTHER and status 0.
        assertEquals(listOf("OTHER", "0"), history().last().let { listOf(it["trans_detail"], it["status"]) })
    }

    @Test
    fun failedPaymentPostsNothing() {
        pay(deposit(), "300", "Status=FAILURE")
        assertEquals("Transaction failed", toastText())
        // Posting a deposit would show a loading dialog first, so the absence of any dialog shows
        // nothing was posted.
        assertNull(ShadowDialog.getLatestDialog()) // postDeposit shows its loading dialog first
    }

    @Test
    fun findContactOpensTheMaintenanceScreen() {
        // Two triggers, a maintenance flag and a newer app version, each open the maintenance
        // screen with their own screenType and the contact number.
        for ((change, screenType) in listOf(("mant_status" to "1") to "mant_status", ("app_version" to "2.0") to "appveriosn")) {
            server.section("contact").put(change.first, change.second)
            launch(DepositeFund::class.java)
            var started: Intent? = null
            // nextStarted() removes the intent it returns, so the intent is kept in started for
            // the checks below.
            idleUntil("maintenance screen") { started = nextStarted(); started != null }
            assertEquals(MaintenanceUpdateActivity::class.java.name, started!!.component!!.className)
            assertEquals(screenType, started!!.getStringExtra("screenType"))
            assertEquals("+91 99999 11111", started!!.getStringExtra("call"))
            // Resetting the flag keeps the version case that follows from also being a maintenance
            // case.
            server.section("contact").put("mant_status", "0")
        }
    }

    @Test
    fun depositMessageShowsItsCard() {
        val card = deposit().findViewById<View>(R.id.cardDepositMessage)
        // Passes once the deposit message card turns visible after its request; otherwise
        // idleUntil fails on timeout.
        idleUntil("deposit message") { card.visibility == View.VISIBLE }
    }

    private fun withdraw(): WithdrawFund {
        // Limits of 500 to 20000 from a wallet of 5000, with a PhonePe number and a GPay number
        // stored for prefilling.
        profile("wallet" to "5000", "min_withdraw" to "500", "max_withdraw" to "20000", "upi_phonepe_number" to "9876500001", "upi_gpay_number" to "9876500002")
        return launch(WithdrawFund::class.java)
    }

    @Test
    fun withdrawChecksInTheCodesOrder() {
        val screen = withdraw()
        // The balance is raised to 30000 after launch. For 25000 to reach the maximum check
        // instead of the balance check, the screen must read the stored wallet at submit time.
        profile("wallet" to "30000")
        // Each step changes one input from the step before and expects the next rule in turn:
        // amount, balance, minimum, maximum, UPI number, then the bank fields in form order.
        val steps = listOf(
            { field(screen, R.id.etAmount).setText("") } to "Enter Amount",
            { field(screen, R.id.etAmount).setText("31000") } to "Insufficient wallet balance",
            { field(screen, R.id.etAmount).setText("100") } to "Minimum withdraw is ₹500",
            { field(screen, R.id.etAmount).setText("25000") } to "Maximum withdraw is ₹20000",
            { field(screen, R.id.etAmount).setText("1000"); field(screen, R.id.etUpiNumber).setText("") } to "Enter UPI number",
            { field(screen, R.id.etUpiNumber).setText("12345") } to "Enter valid 10-digit number",
            { click(screen, R.id.rowBank) } to "Enter Bank Name",
            { field(screen, R.id.etBankName).setText("SBI") } to "Enter Account Number",
            { field(screen, R.id.etBankAccount).setText("123") } to "Enter IFSC Code",
            { field(screen, R.id.etBankIfsc).setText("SBIN0001") } to "Enter Account Holder Name")
        for ((step, toast) in steps) {
            step()
            click(screen, R.id.tvrequestWithdraw)
            assertEquals(toast, toastText())
        }
    }

    @Test
    fun methodRowsSwitchSectionsHintsAndNumbers() {
        val screen = withdraw()
        val upi = field(screen, R.id.etUpiNumber)
        // PhonePe is selected at start, prefilled with its stored number.
        assertEquals("9876500001", upi.text.toString())
        click(screen, R.id.rowGooglePay)
        assertEquals(listOf("Enter GPay Number", "9876500002"), listOf(upi.hint.toString(), upi.text.toString()))
        val label = screen.findViewById<android.widget.TextView>(R.id.tvGooglePayLabel)
        assertEquals(ContextCompat.getColor(app, R.color.theme_green), label.currentTextColor)
        click(screen, R.id.rowBank)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.sectionUpi, R.id.sectionBank).map { screen.findViewById<View>(it).visibility })
        // Only the selected row's label is theme green, so leaving GPay greys its label.
        assertEquals(ContextCompat.getColor(app, R.color.gray_dark), label.currentTextColor)
        click(screen, R.id.rowPaytm)
        // Paytm has no stored number, so the field is cleared rather than keeping the previous
        // one.
        assertEquals(listOf("Enter Paytm Number", ""), listOf(upi.hint.toString(), upi.text.toString()))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.sectionUpi).visibility)
    }

    private fun submitWithdraw(screen: WithdrawFund, amount: String): JSONObject {
        field(screen, R.id.etAmount).setText(amount)
        click(screen, R.id.tvrequestWithdraw)
        awaitToast("Withdraw request submitted")
        assertEquals("", field(screen, R.id.etAmount).text.toString())
        return history().last()
    }

    @Test
    fun upiWithdrawalReachesTheStandIn() {
        val screen = withdraw()
        val posted = submitWithdraw(screen, "1000")
        // A UPI withdrawal sends the method name, the number as upi_id and a remark built from
        // both. The shown wallet drops by 5000 - 1000 = 4000.
        assertEquals(listOf("phonepe", "9876500001", "Withdrawal by PhonePe: 9876500001"), listOf(posted["payment_mode"], posted["upi_id"], posted["remark"]))
        assertEquals("", field(screen, R.id.etUpiNumber).text.toString())
        assertEquals("₹ 4000", text(screen.window.decorView, R.id.tvAvailableBalance))
    }

    @Test
    fun bankWithdrawalReachesTheStandIn() {
        val screen = withdraw()
        click(screen, R.id.rowBank)
        listOf(R.id.etBankName to "SBI", R.id.etBankAccount to "123", R.id.etBankIfsc to "SBIN0001", R.id.etBankHolderName to "Ravi")
            .forEach { field(screen, it.first).setText(it.second) }
        val posted = submitWithdraw(screen, "700")
        // A bank withdrawal sends an empty upi_id and puts every bank field into the
        // pipe-separated remark.
        assertEquals(listOf("bank", "", "Withdrawal by Bank | Bank: SBI | Account: 123 | IFSC: SBIN0001 | Holder: Ravi"),
            listOf(posted["payment_mode"], posted["upi_id"], posted["remark"]))
        assertEquals("", field(screen, R.id.etBankName).text.toString())
        // 5000 - 700 leaves 4300, which is stored back to the wallet preference.
        assertEquals("4300", prefs.getString("wallet", null))
    }

    @Test
    fun withdrawToastsTheStandInsRefusal() {
        val screen = withdraw()
        // With 9000 stored the app's own check passes, so the toast shown is the server's refusal
        // message.
        profile("wallet" to "9000")
        field(screen, R.id.etAmount).setText("6000")
        click(screen, R.id.tvrequestWithdraw)
        awaitToast("Amount exceeds your wallet balance")
    }

    @Test
    fun passbookRowsShowStatusAndReceipt() {
        val screen = launch(Passbook::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil("passbook") { list.adapter!!.itemCount == 3 }
        val looks = (0..2).map { row ->
            val status = item(list, row).findViewById<android.widget.TextView>(R.id.status)
            // Records each row's status text, the tint behind it and whether its receipt button
            // shows.
            Triple(status.text.toString(), status.backgroundTintList!!.defaultColor, item(list, row).findViewById<View>(R.id.btnViewReceipt).visibility)
        }
        val color = { id: Int -> ContextCompat.getColor(app, id) }
        // Only the deposited row offers a receipt; the pending and rejected rows hide it.
        assertEquals(listOf(Triple("Deposited", color(R.color.green), View.VISIBLE), Triple("Pending", color(R.color.yellow), View.GONE),
            Triple("Rejected", color(R.color.red), View.GONE)), looks)

        // The withdraw type narrows the list to withdrawals and changes the title.
        val withdrawals = launch(Passbook::class.java, Intent(app, Passbook::class.java).putExtra(Passbook.EXTRA_TYPE, "withdraw"))
        val rows = withdrawals.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil("withdrawals") { rows.adapter!!.itemCount == 2 }
        assertEquals("Withdraw History", text(withdrawals.window.decorView, R.id.tvTitle))
    }

    @Test
    fun bankDetailsAreSavedAndPrefilledInWithdraw() {
        val screen = launch(BankDetails::class.java)
        click(screen, R.id.btSave)
        // Saving with every field empty stops at the first one, the bank name.
        assertEquals("Enter Bank Name", toastText())
        listOf(R.id.etBankName to "SBI", R.id.etBankAccount to "123", R.id.etBankIfsc to "SBIN0001", R.id.etBankHolderName to "Ravi")
            .forEach { field(screen, it.first).setText(it.second) }
        click(screen, R.id.btSave)
        awaitToast("Bank details saved")
        assertEquals("SBIN0001", prefs.getString("bank_ifsc_code", null))
        // The details go both to local preferences and to the server's profile, and a new withdraw
        // screen prefills its bank fields from them.
        assertEquals("SBIN0001", server.section("profile").getString("bank_ifsc_code"))
        assertEquals("Ravi", field(launch(WithdrawFund::class.java), R.id.etBankHolderName).text.toString())
    }

    @Test
    fun supportCallsAndMessagesItsNumbers() {
        val screen = launch(Support::class.java)
        // The numbers arrive from the contact request, and the message text filling in marks that
        // the request has returned.
        idleUntil("numbers") { text(screen.window.decorView, R.id.tvMessage).isNotEmpty() }
        click(screen, R.id.btCall)
        val call = nextStarted()!!
        // The call button opens the dialer with the number as stored; the chat button sets a
        // package and an https link built from the other number's digits.
        assertEquals(listOf(Intent.ACTION_DIAL, "+91 99999 11111"), listOf(call.action, call.data!!.schemeSpecificPart))
        click(screen, R.id.btWhatsapp)
        val chat = nextStarted()!!
        assertEquals(listOf("com.whatsapp", "https://wa.me/919999922222"), listOf(chat.getPackage(), chat.data.toString()))
    }

    @Test
    fun maintenanceScreenShowsItsTwoTexts() {
        fun message(vararg extras: Pair<String, String>): String {
            val intent = Intent(app, MaintenanceUpdateActivity::class.java)
            extras.forEach { intent.putExtra(it.first, it.second) }
            return text(launch(MaintenanceUpdateActivity::class.java, intent).window.decorView, R.id.tvMessage)
        }
        // Maintenance shows the message extra; the update type, given no message, shows the app's
        // own update string.
        assertEquals("Back at 6 AM", message("screenType" to "mant_status", "message" to "Back at 6 AM"))
        assertEquals(app.getString(R.string.app_update_message), message("screenType" to "appveriosn"))
    }

    @Test
    fun paymentPageOpensTheUrlWithJavaScript() {
        val intent = Intent(app, PaymentWebViewActivity::class.java).putExtra("payment_url", server.baseUrl() + "pay")
        val webView = launch(PaymentWebViewActivity::class.java, intent).findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        // The payment page turns JavaScript on and loads exactly the payment_url extra.
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals(server.baseUrl() + "pay", shadowOf(webView).lastLoadedUrl)
    }
}
