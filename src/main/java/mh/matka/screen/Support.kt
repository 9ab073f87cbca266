/*
 * onCreate sets up activity_support and then calls load, which subclasses may override. The
 * default load fetches the contact numbers and passes them to show, which fills the message and
 * binds the two buttons.
 */
package mh.matka.screen

import android.os.Bundle
import android.view.View
import android.widget.TextView

import mh.matka.R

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
        getJson("api/user/find-contact") { json ->
            val data = json.getJSONObject("data")
            val call = data.optString("call_support")
            val whatsapp = data.optString("what_support")
            // The same two numbers feed both the message text and the buttons, so the numbers the
            // user reads are the ones dialled or opened.
            show("Call: $call\nWhatsApp: $whatsapp", call, whatsapp)
        }
    }

    /** Shows the message and points Call and WhatsApp at the numbers. */
    protected fun show(message: String, call: String, whatsapp: String) {
        findViewById<TextView>(R.id.tvMessage).text = message
        findViewById<View>(R.id.btCall).setOnClickListener { callSupport(call) }
        findViewById<View>(R.id.btWhatsapp).setOnClickListener { openWhatsapp(whatsapp) }
    }
}
