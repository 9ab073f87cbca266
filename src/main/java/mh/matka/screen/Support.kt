package mh.matka.screen

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley

import mh.matka.Common
import mh.matka.R

import org.json.JSONException
import org.json.JSONObject

/** The support numbers from the server, with Call and WhatsApp. */
open class Support : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_support)
        findViewById<View>(R.id.backBt).setOnClickListener { finish() }
        load()
    }

    protected open fun load() {
        val cmn = Common(this)
        val url = Common.baseUrl + "api/user/find-contact"
        val request = object : StringRequest(Method.GET, url,
            Response.Listener { response ->
                Common.logApi("GET", url, response = response)
                try {
                    val data = JSONObject(response).getJSONObject("data")
                    val call = data.optString("call_support")
                    val whatsapp = data.optString("what_support")
                    show("Call: $call\nWhatsApp: $whatsapp", call, whatsapp)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast(getString(R.string.parsing_error))
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                cmn.showToast(getString(R.string.check_internet_connection))
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }
        Volley.newRequestQueue(applicationContext).add(request)
    }

    /** Shows the message and points Call and WhatsApp at the numbers. */
    protected fun show(message: String, call: String, whatsapp: String) {
        findViewById<TextView>(R.id.tvMessage).text = message
        findViewById<View>(R.id.btCall).setOnClickListener { callSupport(call) }
        findViewById<View>(R.id.btWhatsapp).setOnClickListener { openWhatsapp(whatsapp) }
    }
}
