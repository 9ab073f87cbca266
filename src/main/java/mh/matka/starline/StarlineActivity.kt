/*
 * Shows the Starline market list and the Starline rate table, both fetched from the server with
 * Volley GET requests, and lets the user toggle Starline push notifications. onCreate wires the
 * views first and then starts the market and rate requests, whose responses may arrive in either
 * order. The market list lives in marketList, which the adapter reads, so every reload refills
 * that list and then notifies the adapter. The rate table is rebuilt on each response, and a
 * dialog is shown only when the user asked for the rates by tapping.
 */
package mh.matka.starline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.firebase.messaging.FirebaseMessaging

import mh.matka.Common
import mh.matka.R
import mh.matka.adepters.StarlineMarketAdepter
import mh.matka.models.GameResult
import mh.matka.screen.BaseActivity

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StarlineActivity : BaseActivity() {

    private lateinit var adapter: StarlineMarketAdepter
    private lateinit var rvGame: RecyclerView
    private lateinit var notFound: LinearLayout
    private lateinit var backBt: ImageView
    private lateinit var cardBidHistory: View
    private lateinit var cardWinHistory: View
    private lateinit var cardStarlineRates: TextView
    private lateinit var notifSwitch: SwitchCompat
    private lateinit var containerRates: LinearLayout
    private var swiperefresh: SwipeRefreshLayout? = null
    /**
     * Handed to the adapter by reference in initViews, so getGames must change this same list
     * rather than assign a new one, or the adapter would keep showing the old list.
     */
    var marketList: ArrayList<GameResult> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        setContentView(R.layout.activity_starline)

        initViews()
        // Both requests are queued without waiting for each other; the views they touch are
        // already bound by initViews, which must run first.
        getGames()
        getStarlineRates() // Load rates in background
    }

    private fun initViews() {
        rvGame = findViewById(R.id.rvGame)
        adapter = StarlineMarketAdepter(marketList, this)
        notFound = findViewById(R.id.notFound)
        backBt = findViewById(R.id.backBt)
        cardBidHistory = findViewById(R.id.cardBidHistory)
        cardWinHistory = findViewById(R.id.cardWinHistory)
        cardStarlineRates = findViewById(R.id.cardStarlineRates)
        notifSwitch = findViewById(R.id.notifSwitch)
        containerRates = findViewById(R.id.containerRates)

        rvGame.layoutManager = LinearLayoutManager(this)
        rvGame.adapter = adapter

        backBt.setOnClickListener {
            onBackPressed()
        }

        cardBidHistory.setOnClickListener {
            startActivity(Intent(applicationContext, StarlineBidHistoryActivity::class.java))
        }

        cardWinHistory.setOnClickListener {
            startActivity(Intent(applicationContext, StarlineResultHistory::class.java))
        }

        cardStarlineRates.setOnClickListener {
            getStarlineRates(showDialog = true)
        }

        // Notification Switch Logic
        val prefs = getSharedPreferences("settings", Context.MODE_PRIVATE)
        // With no stored value the switch starts on; it is set before the listener is attached, so
        // this first setting does not write the preference or change the topic subscription.
        notifSwitch.isChecked = prefs.getBoolean("starline_notif_enabled", true)

        // The preference and the Firebase topic change only when the user toggles the switch;
        // nothing in this screen subscribes on launch.
        notifSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefs.edit().putBoolean("starline_notif_enabled", isChecked).apply()
            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic("starline_notifications")
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("starline_notifications")
            }
        }
    }

    /**
     * showDialog is false for the silent load at startup and true when the rates card is tapped;
     * only a tap shows toasts and the summary dialog, while both paths rebuild the on-screen rate
     * boxes.
     */
    private fun getStarlineRates(showDialog: Boolean = false) {
        val queue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/games/starline/rates"

        val request = object : StringRequest(Request.Method.GET, url,
            Response.Listener { response ->
                Common.logApi("GET", url, null, null, response)
                try {
                    val root = JSONObject(response)
                    // Accept either "result" or "data", as an array or a single object
                    val dataArr = when (val res = root.opt("result") ?: root.opt("data")) {
                        is JSONArray -> res
                        is JSONObject -> JSONArray().put(res)
                        else -> JSONArray()
                    }
                    
                    // An empty or missing list leaves the rate boxes from any earlier load in
                    // place, because the views are cleared only after this check.
                    if (dataArr.length() == 0) {
                        if (showDialog) Toast.makeText(this@StarlineActivity, "Rates not available.", Toast.LENGTH_SHORT).show()
                        return@Listener
                    }

                    // The rate boxes on the main screen are always updated
                    containerRates.removeAllViews()
                    // Collects one line per named game for the dialog; an item with an empty game
                    // name still gets a box but no dialog line.
                    val messageBuilder = StringBuilder()
                    
                    // Ten density-independent pixels turned into pixels, for example 20 px at
                    // density 2.0, used as the gap between rows.
                    val marginPx = (10 * resources.displayMetrics.density).toInt()
                    var currentRow: LinearLayout? = null

                    for (i in 0 until dataArr.length()) {
                        val item = dataArr.optJSONObject(i) ?: continue
                        val gameName = item.optString("game_type", item.optString("type", ""))
                        // Each box shows min and max joined by a dash, so min_value "10" and
                        // max_value "95" give "10-95" and the dialog line "Single : 10Rs ka 95Rs"
                        // for a game named Single; max_value falls back to rate_value, and
                        // game_type to type.
                        val rate = item.optString("min_value")
                        val rateValue = item.optString("max_value", item.optString("rate_value", ""))
                        val content = "$rate-$rateValue"

                        if (gameName.isNotEmpty()) {
                            messageBuilder.append("$gameName : ${rate}Rs ka ${rateValue}Rs").append("\n")
                        }

                        // Even indices start a new horizontal row of weight sum 2, so items 0 and
                        // 1 share the first row, item 2 opens a second row with a top margin, and
                        // an odd count leaves the last row with a single box.
                        if (i % 2 == 0) {
                            currentRow = LinearLayout(this@StarlineActivity).apply {
                                orientation = LinearLayout.HORIZONTAL
                                weightSum = 2f
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply { topMargin = if (i == 0) 0 else marginPx }
                            }
                            containerRates.addView(currentRow)
                        }

                        // Inflated against the row for its layout params but not attached, so the
                        // explicit addView below adds it exactly once.
                        val boxView = LayoutInflater.from(this@StarlineActivity).inflate(R.layout.item_rate_box, currentRow, false)
                        boxView.findViewById<TextView>(R.id.tvType).text = gameName
                        boxView.findViewById<TextView>(R.id.tvRange).text = content

                        currentRow?.addView(boxView)
                    }

                    // The dialog pops up only when the user tapped for it
                    if (showDialog) {
                        AlertDialog.Builder(this@StarlineActivity)
                            .setTitle("Starline Game Rates")
                            .setMessage(messageBuilder.toString().trimEnd())
                            .setPositiveButton("OK", null)
                            .show()
                    }

                } catch (e: Exception) {
                    // A parse or view error can leave the rate boxes partly built; a tap is told.
                    e.printStackTrace()
                    if (showDialog) Toast.makeText(this@StarlineActivity, "Failed to load rates.", Toast.LENGTH_SHORT).show()
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                if (showDialog) Toast.makeText(this@StarlineActivity, "Failed to load rates.", Toast.LENGTH_SHORT).show()
            }) {}

        // Five-second initial timeout, with Volley's default retry count and backoff multiplier.
        request.retryPolicy = DefaultRetryPolicy(
            5000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(request)
    }

    /**
     * Public, and it drives the swiperefresh spinner, which each response path turns off again
     * whether it succeeds or fails.
     */
    fun getGames() {
        swiperefresh?.isRefreshing = true
        val requestQueue: RequestQueue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/games/starline"

        val request = object : StringRequest(
            Request.Method.GET,
            url,
            Response.Listener { response ->
                Common.logApi("GET", url, null, null, response)
                try {
                    val jsonObject = JSONObject(response)
                    // Here "data" is tried before "result", the opposite order to the rates
                    // request; a response with neither gives an empty list.
                    val resultArray = jsonObject.optJSONArray("data") ?: jsonObject.optJSONArray("result")

                    // Cleared before the array is checked, so a response without an array empties
                    // the screen and shows the not-found view.
                    marketList.clear()
                    if (resultArray != null) {
                        for (i in 0 until resultArray.length()) {
                            val item = resultArray.getJSONObject(i)
                            val result = GameResult()
                            result.games_name = item.optString("games_name")
                            result.games_name_hindi = item.optString("games_name_hindi")
                            result.open_time = item.optString("open_time")
                            result.market_status = item.optString("market_status")
                            result.digit = item.optString("digit")
                            result.pana = item.optString("pana")
                            result.game_status = item.optString("game_status")
                            marketList.add(result)
                        }
                    }

                    // Exactly one of the not-found view and the list is visible after each
                    // successful parse.
                    if (marketList.isNotEmpty()) {
                        notFound.visibility = View.GONE
                        rvGame.visibility = View.VISIBLE
                    } else {
                        notFound.visibility = View.VISIBLE
                        rvGame.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                    swiperefresh?.isRefreshing = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this@StarlineActivity, "Parsing error", Toast.LENGTH_SHORT).show()
                    swiperefresh?.isRefreshing = false
                }
            },
            Response.ErrorListener { error ->
                Common.logApi("ERR", url, null, null, "ERROR: " + error.message)
                error.printStackTrace()
                // Any Volley error, including a timeout after retries or a server error status,
                // ends up with this same toast.
                Toast.makeText(this@StarlineActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                swiperefresh?.isRefreshing = false
            }) {}

        request.retryPolicy = DefaultRetryPolicy(
            5000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(request)
    }
}
