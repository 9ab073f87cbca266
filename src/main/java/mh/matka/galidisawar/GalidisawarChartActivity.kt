/*
 * Shows one game's result chart as a four-column grid. The endpoint is chartApiPath, which a
 * subclass may override, and the game is the companion's gameName, which must be set before the
 * screen resumes. Every onResume clears itemList and sends a GET. Each row of a "data" or "result"
 * array becomes a StarResultModel, with fallbacks for the date and the number fields. Failures are
 * only logged, not shown to the user.
 */
package mh.matka.galidisawar

import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import androidx.recyclerview.widget.GridLayoutManager
import java.util.ArrayList
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.adepters.StarChartAdepter
import mh.matka.databinding.ActivityGalidisawarChartBinding
import mh.matka.models.StarResultModel
import mh.matka.screen.BaseActivity
import org.json.JSONException
import org.json.JSONObject

open class GalidisawarChartActivity : BaseActivity() {

    /** The chart endpoint; StarChartActivity serves the starline chart through it. */
    protected open val chartApiPath: String = "api/games/galidisawar/chart"

    private lateinit var binding: ActivityGalidisawarChartBinding
    private lateinit var cmn: Common
    private lateinit var adapter: StarChartAdepter

    private val itemList: ArrayList<StarResultModel> = ArrayList()

    companion object {
        // This is shared by all instances and must be assigned before fetchChartData reads it, or
        // lateinit throws. It is URL-encoded into the query.
        lateinit var gameName: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        binding = ActivityGalidisawarChartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        cmn = Common(this)

        setupUI()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here reloads the chart each time the screen comes back to the foreground, not
        // just on creation.
        fetchChartData()
    }

    private fun setupUI() {
        binding.backBt.setOnClickListener { finish() }
    }

    private fun setupRecyclerView() {
        adapter = StarChartAdepter(
            itemList,
            this,
            object : StarChartAdepter.ClickAdepterListener {
                // Chart cells can't be deleted, so the callback does nothing.
                override fun deleteClicked(position: Int) {}
            }
        )
        binding.recyclerview.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerview.adapter = adapter
    }

    private fun fetchChartData() {
        // The grid is emptied before the call, so a failed reload shows no old rows.
        itemList.clear()
        adapter.notifyDataSetChanged()

        val progressDialog = ViewDialog(this)
        progressDialog.showDialog()

        val url =
            Common.baseUrl + chartApiPath + "?game=" + Uri.encode(gameName)

        val stringRequest = object : StringRequest(
            Method.GET,
            url,
            Response.Listener { response ->
                progressDialog.hideDialog()
                // Only the base path is logged, without the game query.
                Common.logApi("GET", Common.baseUrl + chartApiPath, response = response)
                try {
                    Log.d("STAR_CHART_RESPONSE", response)
                    val json = JSONObject(response)

                    val resultArray = json.optJSONArray("data") ?: json.optJSONArray("result")

                    if (resultArray != null) {
                        for (i in 0 until resultArray.length()) {
                            val obj = resultArray.optJSONObject(i) ?: continue
                            val openDigit = obj.optString("open_digit")
                            val closeDigit = obj.optString("close_digit")

                            val model = StarResultModel().apply {
                                game_name = obj.optString("game_name")
                                // An empty or missing "date" falls back to "result_date".
                                result_date = obj.optString("date").ifEmpty {
                                    obj.optString("result_date")
                                }
                                // A non-empty open_number is used as given; otherwise it is built
                                // from panna and digit, so open_panna "123" and open_digit "6"
                                // give "123-6", and without a digit just the panna remains.
                                // close_number follows the same rule.
                                open_number = obj.optString("open_number").ifEmpty {
                                    if (openDigit.isNotEmpty()) "${obj.optString("open_panna")}-$openDigit"
                                    else obj.optString("open_panna")
                                }
                                close_number = obj.optString("close_number").ifEmpty {
                                    if (closeDigit.isNotEmpty()) "${obj.optString("close_panna")}-$closeDigit"
                                    else obj.optString("close_panna")
                                }
                            }
                            itemList.add(model)
                        }
                        // The notify call happens only when an array was found; otherwise the grid
                        // stays as cleared before the request.
                        adapter.notifyDataSetChanged()
                    } else {
                        Log.e("STAR_CHART_ERROR", "Result array is null")
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    Log.e("STAR_CHART_JSON_ERROR", "Parsing error: ${e.localizedMessage}")
                }
            },
            Response.ErrorListener { error ->
                progressDialog.hideDialog()
                error.printStackTrace()
                Log.e("STAR_CHART_REQUEST_ERROR", "Volley error: ${error.message}")
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }

        // This sets an initial timeout of 0 and one retry, and the 1.0 multiplier keeps the
        // timeout unchanged between attempts.
        stringRequest.retryPolicy = DefaultRetryPolicy(0, 1, 1.0f)
        val queue: RequestQueue = Common.requestQueue(this)
        queue.add(stringRequest)
    }
}
