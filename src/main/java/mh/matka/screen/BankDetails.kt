/*
 * The fields map drives all three steps. onCreate uses it to fill each EditText from the
 * preference with the same key, and validateAndSave reads the views back in map order.
 * saveBankDetails sends the resulting values as POST parameters and, on success, writes them as
 * preferences. Adding a field on this side therefore takes one new map entry and a matching view
 * id in activity_bank_details.
 */
package mh.matka.screen

import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog

import org.json.JSONException
import org.json.JSONObject

/**
 * The bank account that WithdrawFund prefills: the four fields, filled from the same preferences,
 * checked as WithdrawFund checks them, then saved on the server and in the preferences.
 */
class BankDetails : BaseActivity() {

    private lateinit var cmn: Common

    /** Preference and request key -> the field and the toast shown when it is empty. */
    private val fields = linkedMapOf(
        "bank_name" to (R.id.etBankName to "Enter Bank Name"),
        "bank_account_number" to (R.id.etBankAccount to "Enter Account Number"),
        "bank_ifsc_code" to (R.id.etBankIfsc to "Enter IFSC Code"),
        "bank_account_holder_name" to (R.id.etBankHolderName to "Enter Account Holder Name")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_bank_details)
        cmn = Common(this)

        for ((key, field) in fields) {
            findViewById<EditText>(field.first).setText(cmn.preference.getString(key, ""))
        }
        findViewById<View>(R.id.backBt).setOnClickListener { finish() }
        findViewById<View>(R.id.btSave).setOnClickListener { validateAndSave() }
    }

    private fun validateAndSave() {
        // Values are trimmed before both the empty check and the save. Whitespace alone therefore
        // counts as missing, and " 1234 " is sent and stored as "1234".
        val values = fields.mapValues { findViewById<EditText>(it.value.first).text.toString().trim() }
        // linkedMapOf keeps insertion order, and mapValues preserves it, so the first empty field
        // in form order wins. With the bank name filled and the account number blank, only "Enter
        // Account Number" is shown.
        val missing = fields.entries.firstOrNull { values[it.key].isNullOrEmpty() }
        if (missing != null) {
            cmn.showToast(missing.value.second)
        } else {
            saveBankDetails(values)
        }
    }

    private fun saveBankDetails(values: Map<String, String>) {
        val viewDialog = ViewDialog(this)
        viewDialog.showDialog()
        val url = Common.baseUrl + "api/user/bank-details"

        val request = object : StringRequest(Method.POST, url,
            Response.Listener { response ->
                viewDialog.hideDialog()
                Common.logApi("POST", url, response = response)
                try {
                    val json = JSONObject(response)
                    // Preferences change only when the server answers success "1". Otherwise the
                    // form keeps its text, and the server's msg toast below appears in both cases.
                    if (json.optString("success") == "1") {
                        val editor = cmn.preference.edit()
                        values.forEach { (key, value) -> editor.putString(key, value) }
                        editor.apply()
                    }
                    cmn.showToast(json.optString("msg"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast(getString(R.string.parsing_error))
                }
            },
            Response.ErrorListener { error ->
                viewDialog.hideDialog()
                cmn.showToast(Common.parseErrorMessage(error))
            }
        ) {
            // The same trimmed map is sent as form parameters, keyed by the preference names.
            override fun getParams(): Map<String, String> {
                Common.logApi("POST", url, params = values)
                return values
            }

            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }
        Common.requestQueue(applicationContext).add(request)
    }
}
