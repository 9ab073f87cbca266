/*
 * Gathers helpers around one Activity: its private preference file, a custom toast, log output and
 * today's date strings. The companion holds process-wide state that every caller shares: the base
 * URL, the bearer token, a store status flag and one Volley queue. saveToken is the only method
 * here that writes both the in-memory token and the stored one. authHeaders, isTokenExpired and
 * logApi all read the in-memory token, so it has to be set before requests are built.
 */
package mh.matka

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import org.json.JSONException
import org.json.JSONObject

class Common(var ctx: Activity) {

    /**
     * The preference file is looked up again on every access, so the value always reflects the
     * current file and is never cached in this object.
     */
    val preference: SharedPreferences
        get() = ctx.getSharedPreferences("mhmatkas", Context.MODE_PRIVATE)

    /**
     * The in-memory token changes at once, while apply() writes the preference to disk in the
     * background.
     */
    fun saveToken(t: String) {
        token = t
        preference.edit().putString("token", t).apply()
    }

    /**
     * Reads only the stored value, not the companion field, and gives an empty string when nothing
     * was saved.
     */
    fun getToken(): String {
        return preference.getString("token", "") ?: ""
    }

    fun showToast(text: String) {

        val inflater =
            LayoutInflater.from(ctx)

        val layout: View = inflater.inflate(
            R.layout.custom_toast, null
        )


        val toastText =
            layout.findViewById<TextView>(R.id.toast_text)
        toastText.text = text

        val toast = Toast(ctx)

        toast.duration = Toast.LENGTH_SHORT

        toast.view = layout
        // The toast is centred horizontally and raised 100 pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 100)
        toast.show()

    }

    fun printLog(text: String) {
        Log.e("log --", text)
    }

    /**
     * Gives the first day of today's month in yyyy-MM-dd form, so the day part is always 01.
     */
    fun getFirstDateOfCurrentMonth(): String {
        return LocalDate.now().withDayOfMonth(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    fun getCurrentDate(): String {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    companion object {
        var baseUrl: String = ""
        var token: String = ""
        var playstoreStatus: Int = 1
        private var queue: RequestQueue? = null

        /** The app's one request queue, started on first use and kept, with its threads, for the app's life. */
        fun requestQueue(context: Context): RequestQueue =
            queue ?: Volley.newRequestQueue(context.applicationContext).also { queue = it }

        /**
         * A new map is built on each call, so callers can add their own headers. With no token the
         * map comes back empty.
         */
        fun authHeaders(): MutableMap<String, String> = mutableMapOf<String, String>().apply {
            if (token.isNotEmpty()) put("Authorization", "Bearer $token")
        }

        /**
         * The "msg" field of a JSON error body is used. With no response body, a body that is not
         * JSON, or an empty "msg", the fallback is returned instead.
         */
        fun parseErrorMessage(error: VolleyError, fallback: String = "Something went wrong. Please try again."): String {
            return try {
                val body = error.networkResponse?.data?.let { String(it, Charsets.UTF_8) } ?: return fallback
                JSONObject(body).optString("msg").ifEmpty { fallback }
            } catch (e: JSONException) { fallback }
        }

        // Decodes the JWT payload and compares its "exp" claim with the current time
        fun isTokenExpired(): Boolean {
            if (token.isEmpty()) return true
            // Any failure while decoding counts as expired. This includes bad Base64, a payload
            // that is not JSON, or a missing "exp".
            return try {
                val parts = token.split(".")
                if (parts.size != 3) return true
                // Turns base64url into standard Base64 and pads it to a multiple of four. A
                // 10-character segment gets (4 - 2) % 4 = 2 '=' signs, and a 12-character one gets
                // (4 - 0) % 4 = 0.
                val padded = parts[1].replace('-', '+').replace('_', '/').let {
                    it + "=".repeat((4 - it.length % 4) % 4)
                }
                val payload = String(Base64.decode(padded, Base64.DEFAULT), Charsets.UTF_8)
                val exp = JSONObject(payload).getLong("exp")
                // "exp" is in seconds, so milliseconds are divided by 1000. A time equal to exp is
                // not yet expired.
                System.currentTimeMillis() / 1000 > exp
            } catch (e: Exception) { true }
        }

        fun logApi(method: String, url: String, params: Map<String, String>? = null, body: String? = null, response: String? = null) {
            val line = "─".repeat(60)
            Log.d("API_LOG", "\n$line")
            Log.d("API_LOG", "  ➤  $method  $url")
            if (token.isNotEmpty()) Log.d("API_LOG", "  🔑 Token: ${token.take(30)}...")
            if (!params.isNullOrEmpty()) {
                Log.d("API_LOG", "  📤 Params:")
                params.forEach { (k, v) -> Log.d("API_LOG", "       $k = $v") }
            }
            if (!body.isNullOrEmpty()) Log.d("API_LOG", "  📦 Body: $body")
            if (!response.isNullOrEmpty()) Log.d("API_LOG", "  📥 Response: $response")
            Log.d("API_LOG", "$line\n")
        }
    }

}
