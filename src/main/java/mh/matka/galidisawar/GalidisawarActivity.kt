/*
 * Shows the Galidisawar market screen: it wires the back button, history cards and a notification
 * toggle, then sends two independent GET requests, one for rates and one for the game list. The
 * rates response is rebuilt into containerLayout as inflated cards laid out two per horizontal
 * row. The games response refills marketList, the same list handed to the adapter in initViews,
 * and then swaps between the list and the not-found view. Each request's callback handles its own
 * parse and network errors with a toast, and the two may complete in either order.
 */
package mh.matka.galidisawar

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.firebase.messaging.FirebaseMessaging
import mh.matka.Common
import mh.matka.R
import mh.matka.adepters.GalidisawarMarketAdepter
import mh.matka.models.GalidisawarModel
import mh.matka.screen.BaseActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GalidisawarActivity : BaseActivity() {

    private lateinit var containerLayout: LinearLayout

    /**
     * Handed to the adapter once in initViews and afterwards only cleared and refilled in place by
     * getGames.
     */
    var marketList = ArrayList<GalidisawarModel>()
    private lateinit var rvGame: RecyclerView
    private lateinit var notFound: LinearLayout
    private lateinit var adapter: GalidisawarMarketAdepter
    private lateinit var backBt: ImageView
    private lateinit var cardBidHistory: View
    private lateinit var cardWinHistory: View
    private lateinit var notifSwitch: SwitchCompat
    private var swiperefresh: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_galidisawar)
        // Must run before the requests, because both callbacks touch lateinit views and the
        // adapter, which would throw if still unassigned.
        initViews()
        getGameRate()
        getGames()
    }

    private fun initViews() {
        containerLayout = findViewById(R.id.containerLayout)
        rvGame = findViewById(R.id.rvGame)
        notFound = findViewById(R.id.notFound)
        // The list is still empty here; it fills when the games response arrives.
        adapter = GalidisawarMarketAdepter(marketList, this)
        backBt = findViewById(R.id.backBt)
        cardBidHistory = findViewById(R.id.cardBidHistory)
        cardWinHistory = findViewById(R.id.cardWinHistory)
        notifSwitch = findViewById(R.id.notifSwitch)
        rvGame.layoutManager = LinearLayoutManager(this)
        rvGame.adapter = adapter

        backBt.setOnClickListener { onBackPressed() }

        cardBidHistory.setOnClickListener {
            startActivity(
                Intent( applicationContext,GalidisawarBidHistoryActivity::class.java)
            )
        }

        cardWinHistory.setOnClickListener {
            startActivity(
                Intent( applicationContext,GalidisawarResultHistory::class.java)
            )
        }

        // Notification toggle setup
        val prefs = getSharedPreferences("settings", MODE_PRIVATE)
        // Defaults to true when the key has never been written.
        val isEnabled = prefs.getBoolean("galidisawar_notif_enabled", true)
        notifSwitch.isChecked = isEnabled

        // Attached after isChecked is set, so restoring the saved state does not fire a write or a
        // topic call.
        notifSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefs.edit().putBoolean("galidisawar_notif_enabled", isChecked).apply()
            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic("galidisawar_notifications")
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("galidisawar_notifications")
            }
        }
    }

    fun getGames() {
        swiperefresh?.isRefreshing = true
        val url = Common.baseUrl+"api/games/galidisawar"
        // Both requests go through the app's one request queue.
        val requestQueue = Common.requestQueue(applicationContext)
        val request: StringRequest = object : StringRequest(
            Request.Method.GET,
            url,
            Response.Listener { response ->
                Common.logApi("GET",url,null,null,response)
                try {
                    val root = JSONObject(response)
                    // Prefers the "data" array and falls back to "result"; if neither holds an
                    // array, arr stays null, the list ends empty and notFound is shown.
                    var arr = root.optJSONArray("data")
                    if (arr == null) arr = root.optJSONArray("result")

                    // Cleared before parsing so a repeated call replaces the markets instead of
                    // appending to them.
                    marketList.clear()
                    arr?.let { a ->
                        for (i in 0 until a.length()) {
                            // Throws JSONException if an element is not an object, which lands in
                            // the catch below.
                            val o = a.getJSONObject(i)
                            val model = GalidisawarModel()
                            // optString yields an empty string for a missing key, so absent fields
                            // become "" instead of failing the parse.
                            model.games_name = o.optString("games_name")
                            model.games_name_hindi = o.optString("games_name_hindi")                            // may be ""
                            model.close_time = o.optString("close_time")
                            model.market_status = o.optString("market_status")

                            model.left_digit = o.optString("left_digit")
                            model.right_digit = o.optString("right_digit")
                            model.game_status = o.optString("game_status")
                            model.digit = o.optString("digit")


                            marketList.add(model)
                        }
                    }

                    if (marketList.isNotEmpty()) {
                        notFound.visibility = View.GONE
                        rvGame.visibility = View.VISIBLE
                    } else {
                        notFound.visibility = View.VISIBLE
                        rvGame.visibility = View.GONE
                    }
                    // The list was mutated in place, so the adapter has to be told to redraw it.
                    adapter.notifyDataSetChanged()
                    swiperefresh?.isRefreshing = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this@GalidisawarActivity, "Parsing error", Toast.LENGTH_SHORT).show()
                    swiperefresh?.isRefreshing = false
                }
            },
            Response.ErrorListener { error ->
                Common.logApi("ERR",url,null,null,"ERROR: " + error.message)
                error.printStackTrace()
                Toast.makeText(this@GalidisawarActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                swiperefresh?.isRefreshing = false
            }
        ) {}

        // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        request.retryPolicy =
            DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        requestQueue.add(request)
    }

    fun getGameRate() {
        swiperefresh?.isRefreshing = true
        val url = Common.baseUrl+"api/games/galidisawar/rates"
        val requestQueue = Common.requestQueue(applicationContext)


        val request: StringRequest = object : StringRequest(
            Request.Method.GET,
            url,
            Response.Listener { response ->
                Common.logApi("GET",url,null,null,response)
                try {
                    val root = JSONObject(response)

                    // Accept either an array or a single object under "data" or "result"
                    var dataElement: Any? = root.opt("data")
                    // opt returns null only for a missing key; a JSON null under "data" comes back
                    // as JSONObject.NULL, skips this fallback and yields an empty array below.
                    if (dataElement == null) dataElement = root.opt("result")
                    // For example, {"data":{"type":"A"}} becomes a one-element array, while a
                    // string or number under "data" gives an empty array and no cards.
                    val arr: JSONArray = when (dataElement) {
                        is JSONArray -> dataElement
                        is JSONObject -> JSONArray().put(dataElement)
                        else -> JSONArray()
                    }

                    // Clearing first keeps a repeated call from stacking a second set of rows.
                    containerLayout.removeAllViews()

                    // Example: at density 2.0 this is 20 px; at 1.5 it is 15, since toInt
                    // truncates.
                    val dp10 = (10 * resources.displayMetrics.density).toInt()  // vertical gap between rows
                    var currentRow: LinearLayout? = null

                    for (i in 0 until arr.length()) {
                        val item = arr.getJSONObject(i)
                        val type = item.optString("type")
                        val minVal = item.optString("min_value")
                        val maxVal = item.optString("max_value")

                        // Start a new row every 2 items
                        if (i % 2 == 0) {
                            currentRow = LinearLayout(this@GalidisawarActivity).apply {
                                orientation = LinearLayout.HORIZONTAL
                                weightSum = 2f
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // Only the first row sits flush with the top; every later row
                                    // gets the dp10 gap.
                                    topMargin = if (i == 0) 0 else dp10
                                }
                            }
                            containerLayout.addView(currentRow)
                        }

                        // Create the card view
                        val card = LayoutInflater.from(this@GalidisawarActivity)
                            .inflate(R.layout.item_rate_box, currentRow, false)

                        card.findViewById<TextView>(R.id.tvType).text = type
                        // Example: min "10" and max "1000" show as "10-1000"; if both keys are
                        // missing the text is just "-".
                        card.findViewById<TextView>(R.id.tvRange).text = "$minVal-$maxVal"

                        // currentRow is set at i == 0 before any card is added, so this call
                        // always has a row.
                        currentRow?.addView(card)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this@GalidisawarActivity, "Parsing error", Toast.LENGTH_SHORT).show()
                } finally {
                    // Runs on both success and a parse failure, so the refresh indicator is
                    // cleared either way.
                    swiperefresh?.isRefreshing = false
                }
            },
            Response.ErrorListener { error ->
                Common.logApi("ERR",url,null,null,"ERROR: " + error.message)
                error.printStackTrace()
                Toast.makeText(this@GalidisawarActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                swiperefresh?.isRefreshing = false
            }
        ) {}
        request.retryPolicy =
            DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        requestQueue.add(request)
    }

}
