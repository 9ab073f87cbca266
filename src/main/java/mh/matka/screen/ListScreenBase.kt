/*
 * onCreate sets up the shared activity_list layout and asks the subclass for an adapter over the
 * private rows list. loadRows then fetches listApiPath once through getJson while a progress
 * dialog shows. The reply's "data" array is parsed row by row with parseRow into that same list,
 * and notifyDataSetChanged redraws it. The adapter must therefore keep the list it was given
 * rather than a copy.
 */
package mh.matka.screen

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog

import org.json.JSONObject

/**
 * A titled list loaded once from one endpoint ("data" array): the bid histories and the passbook.
 * Subclasses supply the path, the title, the row parsing and the adapter.
 */
abstract class ListScreenBase<M> : BaseActivity() {

    protected abstract val listApiPath: String
    protected abstract val screenTitle: String
    protected abstract fun parseRow(obj: JSONObject): M
    protected abstract fun createAdapter(rows: List<M>): RecyclerView.Adapter<*>

    private lateinit var cmn: Common
    private val rows = ArrayList<M>()
    private lateinit var adapter: RecyclerView.Adapter<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_list)
        cmn = Common(this)

        findViewById<TextView>(R.id.tvTitle).text = screenTitle
        findViewById<View>(R.id.backBt).setOnClickListener { finish() }
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter is created while rows is still empty; loadRows fills that list in place
        // later.
        adapter = createAdapter(rows)
        recyclerview.adapter = adapter

        loadRows()
    }

    private fun loadRows() {
        val progressDialog = ViewDialog(this)
        progressDialog.showDialog()
        // onDone hides the dialog on both success and failure, before the reply is parsed.
        getJson(listApiPath, onDone = { progressDialog.hideDialog() }) { json ->
            val arr = json.getJSONArray("data")
            rows.clear()
            for (i in 0 until arr.length()) {
                // Entries that are not objects are skipped, so three items with one null give two
                // rows.
                rows.add(parseRow(arr.optJSONObject(i) ?: continue))
            }
            if (rows.isEmpty()) cmn.showToast("No data found")
            adapter.notifyDataSetChanged()
        }
    }
}
