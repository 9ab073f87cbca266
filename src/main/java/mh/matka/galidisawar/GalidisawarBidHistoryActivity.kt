/*
 * Shows the user's galidisawar bid history for a date range. On creation both date fields are set
 * to the first day of the current month and today, and that range is fetched. Later fetches run
 * only when the filter button is pressed with both dates set. Each fetch clears bidList, sends a
 * GET to the history endpoint, turns each row of a "data" or "result" array into a
 * GaliBidResultModel, and refreshes the adapter that shares that same list.
 */
package mh.matka.galidisawar

import android.app.DatePickerDialog
import android.os.Bundle
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.util.ArrayList
import java.util.Calendar
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.adepters.GalidisawarBidsAdepter
import mh.matka.databinding.ActivityGalidisawarBidHistoryBinding
import mh.matka.models.GaliBidResultModel
import mh.matka.screen.BaseActivity
import androidx.recyclerview.widget.LinearLayoutManager
import org.json.JSONException
import org.json.JSONObject

class GalidisawarBidHistoryActivity : BaseActivity() {

    lateinit var binding: ActivityGalidisawarBidHistoryBinding

    private lateinit var adapter: GalidisawarBidsAdepter
    private lateinit var cmn: Common

    /**
     * This is the same list object the adapter was given, so getRequest changes it in place and
     * then only calls notifyDataSetChanged. Assigning a new list would leave the adapter showing
     * the old one.
     */
    private val bidList: MutableList<GaliBidResultModel> = ArrayList()


    /**
     * These stay empty until a date is set, and the filter button refuses to fetch while either is
     * blank or whitespace.
     */
    var selectedFromDate: String = ""
    var selectedToDate: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalidisawarBidHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        cmn = Common(this)

        // setupUI must run before loadInitialData, because getRequest calls notifyDataSetChanged
        // on the lateinit adapter, which throws if it is not yet assigned.
        setupUI()
        setupListeners()
        loadInitialData()
    }

    private fun setupUI() {
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = GalidisawarBidsAdepter(
            bidList,
            this,
            object : GalidisawarBidsAdepter.ClickAdepterListener {
                // Rows can't be deleted on this screen, so the callback does nothing.
                override fun deleteClicked(position: Int) {}
            }
        )
        binding.recyclerview.adapter = adapter
    }

    private fun setupListeners() {
        binding.backBt.setOnClickListener { finish() }

        // A picked date is stored and shown in its field.
        binding.ivCalander.setOnClickListener {
            showDatePicker { date -> selectedFromDate = date; binding.fromDate.setText(date) }
        }

        binding.ivCalander1.setOnClickListener {
            showDatePicker { date -> selectedToDate = date; binding.toDate.setText(date) }
        }

        binding.btFilter.setOnClickListener {
            if (selectedFromDate.isNotBlank() && selectedToDate.isNotBlank()) {
                getRequest(selectedFromDate, selectedToDate)
            } else {
                cmn.showToast("Please select From & To Date")
            }
        }
    }

    private fun loadInitialData() {
        val firstDate = cmn.getFirstDateOfCurrentMonth()
        val today = cmn.getCurrentDate()
        selectedFromDate = firstDate
        selectedToDate = today
        binding.fromDate.setText(firstDate)
        binding.toDate.setText(today)
        // The first fetch runs at once with the default range, without waiting for the filter
        // button.
        getRequest(firstDate, today)
    }

    private fun showDatePicker(onDateSelected: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        val datePicker = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                val selected = "$year-${(month + 1).toString().padStart(2, '0')}-${dayOfMonth.toString().padStart(2, '0')}"
                onDateSelected(selected)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The upper limit is the current moment, so future days can't be picked, and the dialog
        // opens on today.
        datePicker.datePicker.maxDate = calendar.timeInMillis
        datePicker.show()
    }

    /**
     * Clears the old rows before the call, so a failed request leaves the list empty and not
     * stale. The range goes with the request as from_date and to_date.
     */
    private fun getRequest(fromDate: String, toDate: String) {
        bidList.clear()
        adapter.notifyDataSetChanged()

        val progressDialog = ViewDialog(this)
        progressDialog.showDialog()

        val url = Common.baseUrl + "api/bid/galidisawar/history?from_date=$fromDate&to_date=$toDate"

        val stringRequest = object : StringRequest(
            Method.GET,
            url,
            Response.Listener { response ->
                Common.logApi("GET", url, response = response)
                // The dialog is hidden before parsing, so it closes even when the body fails to
                // parse.
                progressDialog.hideDialog()
                try {
                    val json = JSONObject(response)

                    // The list is read from "data", falling back to "result"; if neither is an
                    // array, nothing is added and the "No data found" toast shows.
                    val resultArray = json.optJSONArray("data") ?: json.optJSONArray("result")

                    if (resultArray != null) {
                        for (i in 0 until resultArray.length()) {
                            // Entries that aren't JSON objects are skipped, and missing keys
                            // become empty strings through optString.
                            val obj = resultArray.optJSONObject(i) ?: continue
                            val model = GaliBidResultModel().apply {
                                bid_id = obj.optString("bid_id")
                                game_name = obj.optString("game_name")
                                game_type = obj.optString("game_type")
                                left_digit = obj.optString("left_digit")
                                right_digit = obj.optString("right_digit")
                                points = obj.optString("points")
                                date = obj.optString("date")
                            }
                            bidList.add(model)
                        }
                    }

                    if (bidList.isEmpty()) {
                        cmn.showToast("No data found")
                    }
                    // This runs even when the list is empty, so the earlier clear is kept on
                    // screen.
                    adapter.notifyDataSetChanged()

                } catch (e: JSONException) {
                    // JSONObject(response) throws when the body isn't a JSON object; the list then
                    // stays empty from the clear at the start.
                    e.printStackTrace()
                    cmn.showToast("Parsing error, please try again.")
                }
            },
            Response.ErrorListener { error ->
                progressDialog.hideDialog()
                error.printStackTrace()
                cmn.showToast("Network error, please try again later.")
            }
        ) {
            // Every request carries the headers from Common.authHeaders().
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }

        // Volley starts with a 5000 ms timeout and allows up to 2 retries, growing the timeout by
        // 1.5 times its value each time: 5000, then 12500, then 31250 ms.
        stringRequest.retryPolicy = DefaultRetryPolicy(5000, 2, 1.5f)
        // Every call uses the app's one request queue.
        val queue: RequestQueue = Common.requestQueue(this)
        queue.add(stringRequest)
    }
}
