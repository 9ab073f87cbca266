package mh.matka.screen

import android.os.Bundle
import android.view.View
import android.widget.GridLayout
import android.widget.TextView

import mh.matka.R

/**
 * The game types of one market: its name and time, then a rate box (type, min-max) for each type
 * that the market's rates endpoint serves, two a row. Subclasses supply the market and the path.
 */
abstract class GameTypeBase : BaseActivity() {

    protected abstract val marketName: String
    protected abstract val marketTime: String
    protected abstract val ratesApiPath: String

    private lateinit var gridTypes: GridLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_game_type)

        // Both values are read here in onCreate, so a subclass's backing data must be set before
        // the screen starts.
        findViewById<TextView>(R.id.tvMarketName).text = marketName
        findViewById<TextView>(R.id.tvMarketTime).text = marketTime
        findViewById<View>(R.id.backBt).setOnClickListener { finish() }
        gridTypes = findViewById(R.id.gridTypes)

        getGameTypes()
    }

    private fun getGameTypes() {
        getJson(ratesApiPath) { json ->
            val arr = json.getJSONArray("data")
            // Cleared before adding, so a repeated reply replaces the boxes instead of appending
            // to them.
            gridTypes.removeAllViews()
            for (i in 0 until arr.length()) {
                // Entries that are not JSON objects are skipped.
                val item = arr.optJSONObject(i) ?: continue
                val box = layoutInflater.inflate(R.layout.item_rate_box, gridTypes, false)
                // game_type is used when present; type is the fallback.
                box.findViewById<TextView>(R.id.tvType).text =
                    item.optString("game_type", item.optString("type"))
                // For example, min_value 10 and max_value 1000 show as "10-1000".
                box.findViewById<TextView>(R.id.tvRange).text =
                    item.optString("min_value") + "-" + item.optString("max_value")
                gridTypes.addView(box)
            }
        }
    }
}
