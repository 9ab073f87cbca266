package mh.matka.screen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import mh.matka.Common
import mh.matka.R

import org.json.JSONException
import org.json.JSONObject

/** The base of the app's screens. */
open class BaseActivity : AppCompatActivity() {

    /** This app's package info; its versionName is compared with the server's app_version. */
    fun getAppVersionInfo(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    /**
     * GETs [path] from the server with the auth headers and hands the reply's JSON to [onReply]; an
     * unreadable reply gives the parsing-error toast, a failed request the connection toast.
     * [onDone] runs first either way.
     */
    protected fun getJson(path: String, onDone: () -> Unit = {}, onReply: (JSONObject) -> Unit) {
        val cmn = Common(this)
        val url = Common.baseUrl + path
        val request = object : StringRequest(Method.GET, url,
            Response.Listener { response ->
                onDone()
                Common.logApi("GET", url, response = response)
                try {
                    // JSONExceptions thrown inside onReply, such as one for a missing "data", are
                    // caught here too and show the parsing toast.
                    onReply(JSONObject(response))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast(getString(R.string.parsing_error))
                }
            },
            Response.ErrorListener { error ->
                onDone()
                error.printStackTrace()
                cmn.showToast(getString(R.string.check_internet_connection))
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }
        Common.requestQueue(applicationContext).add(request)
    }

    /** Opens the dialer with the support number. */
    fun callSupport(number: String) {
        // ACTION_DIAL only fills in the number. The user places the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
    }

    /** Opens a WhatsApp chat with the support number, or says that WhatsApp is missing. */
    fun openWhatsapp(number: String) {
        // wa.me takes digits only, so "+1 555 0100" becomes "15550100".
        val formattedNumber = number.replace("+", "").replace(" ", "")
        val whatsappIntent = Intent(Intent.ACTION_VIEW, "https://wa.me/$formattedNumber".toUri())
        // Pinned to the WhatsApp package, so without it startActivity throws
        // ActivityNotFoundException instead of opening a browser.
        whatsappIntent.setPackage("com.whatsapp")
        try {
            startActivity(whatsappIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
        }
    }
}
