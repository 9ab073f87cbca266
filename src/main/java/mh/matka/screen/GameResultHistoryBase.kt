/*
 * Shows, for one chosen day, a list of games with each game's result text. On creation and after
 * each date pick, loadGames fetches the game list and rebuilds resultList and rowIndexByGame. It
 * then sends one chart request per distinct name, and each chart response writes its formatted
 * result into the row found through rowIndexByGame and refreshes only that row. selectedDate is
 * shared state: every request captures the date it was made for, and responses for an older date
 * are dropped. Subclasses supply the two API paths, the title and an optional query suffix.
 */
package mh.matka.screen

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.StringRequest
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.adepters.GameResultHistoryAdepter
import mh.matka.databinding.ActivityGameResultHistoryBinding
import mh.matka.models.GameResultHistoryModel
import org.json.JSONException
import org.json.JSONObject

abstract class GameResultHistoryBase : BaseActivity() {

    private lateinit var binding: ActivityGameResultHistoryBinding
    private lateinit var adapter: GameResultHistoryAdepter
    private lateinit var cmn: Common

    private val resultList = ArrayList<GameResultHistoryModel>()
    /**
     * Maps a game name to its row position in resultList; it is valid only for the list built by
     * the latest games response.
     */
    private val rowIndexByGame = HashMap<String, Int>()
    private var selectedDate: String = ""

    private val isoFmt = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val displayFmt = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    protected abstract val gamesApiPath: String
    protected abstract val chartApiPath: String
    protected abstract val screenTitle: String
    /**
     * Appended right after the encoded game parameter with no separator added, so any leading &
     * must be part of the value itself.
     */
    protected open val chartQuerySuffix: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityGameResultHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        cmn = Common(this)
        binding.tvTitle.text = screenTitle

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = GameResultHistoryAdepter(resultList, this)
        binding.recyclerview.adapter = adapter

        binding.backBt.setOnClickListener { finish() }

        val today = LocalDate.now()
        selectedDate = today.format(isoFmt)
        binding.tvSelectedDate.text = today.format(displayFmt)

        binding.tvSelectedDate.setOnClickListener { showDatePicker() }

        loadGames()
    }

    private fun showDatePicker() {
        val current = LocalDate.parse(selectedDate, isoFmt)
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based while LocalDate months are one-based, hence the minus
        // one; the listener adds it back with month + 1.
        calendar.set(current.year, current.monthValue - 1, current.dayOfMonth)

        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, day ->
                val picked = LocalDate.of(year, month + 1, day)
                selectedDate = picked.format(isoFmt)
                binding.tvSelectedDate.text = picked.format(displayFmt)
                loadGames()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        )
        // Blocks picking any day after the current moment on the device clock.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    private fun loadGames() {
        val dialog = ViewDialog(this)
        dialog.showDialog()

        // Captured so the callback can tell whether the user picked another date while this
        // request was in flight.
        val requestedDate = selectedDate
        val url = Common.baseUrl + gamesApiPath

        val stringRequest = object : StringRequest(
            Method.GET, url,
            StringRequest@{ response ->
                Common.logApi("GET", url, response = response)
                // The dialog is hidden before the stale-date check, so a dropped response still
                // closes the loader this call opened.
                dialog.hideDialog()
                // Ignore a response for a date that is no longer selected
                if (requestedDate != selectedDate) return@StringRequest
                try {
                    val obj = JSONObject(response)
                    // Accepts either key; if neither holds an array, the list is still cleared and
                    // the empty state is shown.
                    val arr = obj.optJSONArray("data") ?: obj.optJSONArray("result")

                    resultList.clear()
                    rowIndexByGame.clear()

                    if (arr != null) {
                        for (i in 0 until arr.length()) {
                            val item = arr.optJSONObject(i) ?: continue
                            val gameName = item.optString("games_name")
                            // optString gives an empty string for a missing key, so items without
                            // a name are skipped and get no row.
                            if (gameName.isNullOrBlank()) continue

                            // Maps name to row position. With a duplicate name the later row wins,
                            // so the earlier row never receives a result. The loop below fetches
                            // once per distinct name.
                            rowIndexByGame[gameName] = resultList.size
                            resultList.add(GameResultHistoryModel().apply {
                                this.gameName = gameName
                            })
                        }
                    }

                    updateEmptyState()
                    adapter.notifyDataSetChanged()

                    // Chart requests start only after all rows exist and the adapter is notified,
                    // so each response can find its row index.
                    for (gameName in rowIndexByGame.keys) {
                        fetchChartResultForGame(gameName, requestedDate)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast(getString(R.string.parsing_error))
                }
            },
            { error ->
                dialog.hideDialog()
                error.printStackTrace()
                cmn.showToast(getString(R.string.check_internet_connection))
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }

        stringRequest.retryPolicy = DefaultRetryPolicy(0, 1, 1.0f)
        // Both request kinds go through the queue from Common, built on the application context
        // rather than the activity.
        Common.requestQueue(applicationContext).add(stringRequest)
    }

    private fun fetchChartResultForGame(gameName: String, requestedDate: String) {
        // Encoded so names with spaces or & keep the query intact; no date is sent, so the loop
        // below picks the row matching requestedDate.
        val encodedGameName = Uri.encode(gameName)
        val url =
            Common.baseUrl + chartApiPath + "?game=" + encodedGameName + chartQuerySuffix

        val stringRequest = object : StringRequest(
            Method.GET, url,
            StringRequest@{ response ->
                Common.logApi("GET", Common.baseUrl + chartApiPath, response = response)
                // Ignore a response for a date that is no longer selected
                if (requestedDate != selectedDate) return@StringRequest
                try {
                    val obj = JSONObject(response)
                    val arr = obj.optJSONArray("data") ?: obj.optJSONArray("result")

                    // This placeholder stays when no row has the requested date or the open panna
                    // is blank.
                    var resultDisplay: String = "***-**-***"

                    if (arr != null) {
                        for (i in 0 until arr.length()) {
                            val item = arr.optJSONObject(i)
                            if (item == null) { continue }
                            if (item.optString("date") != requestedDate) continue

                            // Falls back to the alternate key open_pana when open_panna is missing
                            // or blank; the close side does the same.
                            val openPanna = item.optString("open_panna").ifBlank {
                                item.optString("open_pana")
                            }
                            val openDigit = item.optString("open_digit")
                            val closePanna = item.optString("close_panna").ifBlank {
                                item.optString("close_pana")
                            }
                            val closeDigit = item.optString("close_digit")

                            // Example: open panna 123, open digit 6, close digit 4, close panna
                            // 789 give 123-64-789; with only the open side, 123-6-***. A close
                            // side without an open side still shows the full placeholder.
                            resultDisplay = when {
                                openPanna.isNotBlank() && closePanna.isNotBlank() ->
                                    "$openPanna-$openDigit$closeDigit-$closePanna"
                                openPanna.isNotBlank() -> "$openPanna-$openDigit-***"
                                else -> "***-**-***"
                            }
                            break
                        }
                    }

                    // A missing name means the list was rebuilt without it; the size check guards
                    // against a shorter rebuilt list.
                    val rowIndex = rowIndexByGame[gameName] ?: return@StringRequest
                    if (rowIndex < resultList.size) {
                        resultList[rowIndex].resultDisplay = resultDisplay
                        adapter.notifyItemChanged(rowIndex)
                    }
                } catch (e: JSONException) {
                    // A parse failure leaves the row's earlier text unchanged and shows no toast,
                    // unlike the games request.
                    e.printStackTrace()
                }
            },
            { error -> error.printStackTrace() }
        ) {
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }

        stringRequest.retryPolicy = DefaultRetryPolicy(0, 1, 1.0f)
        Common.requestQueue(applicationContext).add(stringRequest)
    }

    /**
     * Called after each rebuild of resultList, so an empty response shows the not-found view
     * instead of the list.
     */
    private fun updateEmptyState() {
        if (resultList.isEmpty()) {
            binding.notFound.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.GONE
        } else {
            binding.notFound.visibility = View.GONE
            binding.recyclerview.visibility = View.VISIBLE
        }
    }
}
