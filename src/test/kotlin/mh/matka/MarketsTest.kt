/*
 * Checks the galidisawar and starline market lists against the two markets the server returns: the
 * first is running and the second is closed. marketList() launches a list and waits for both rows.
 * looks() reads each row's status text, its colour and the fill of its play pill.
 * assertGameTypes() follows the intent from the last tap into the game type screen. Other tests
 * cover the info dialog, the rates grid and dialog, the chart opened from the result digit, and
 * the notification switches.
 */
package mh.matka

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import mh.matka.galidisawar.GalidisawarActivity
import mh.matka.galidisawar.GalidisawarChartActivity
import mh.matka.galidisawar.GalidisawarGameTypeActivity
import mh.matka.screen.StarChartActivity
import mh.matka.starline.StarlineActivity
import mh.matka.starline.StarlineGameTypeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class MarketsTest : AppTest() {

    private fun color(id: Int) = ContextCompat.getColor(app, id)

    /**
     * The pill's colour is read from its GradientDrawable fill; the cast fails if the background
     * is any other drawable.
     */
    private fun pillColor(view: View) = (view.background as GradientDrawable).color!!.defaultColor

    /**
     * Every dialog checked here must be an AppCompat AlertDialog, whose decor view holds the
     * custom layout.
     */
    private fun latestDialogView(): View = (ShadowDialog.getLatestDialog() as AlertDialog).window!!.decorView

    private fun <T : android.app.Activity> marketList(type: Class<T>): Pair<T, RecyclerView> {
        val activity = launch(type)
        val list = activity.findViewById<RecyclerView>(R.id.rvGame)
        idleUntil("markets") { list.adapter!!.itemCount == 2 }
        return activity to list
    }

    /** The market row's status, its colour and the colour of its play pill (running first, then closed). */
    private fun looks(list: RecyclerView, pill: (View) -> View) = (0..1).map {
        val row = item(list, it)
        val status = row.findViewById<TextView>(R.id.marketStatus)
        Triple(status.text.toString(), status.currentTextColor, pillColor(pill(row)))
    }

    /** The game type screen that the tapped market started: its market, time and last of three rate boxes. */
    private fun assertGameTypes(type: Class<out android.app.Activity>, name: String, time: String, lastBox: List<String>) {
        // nextStarted() must still hold the intent from the market tap. This helper is therefore
        // called right after the click, before anything else starts an activity.
        val screen = launch(type, nextStarted()).window.decorView
        val grid = screen.findViewById<android.widget.GridLayout>(R.id.gridTypes)
        // The three rate boxes come from the rates request; only the last one is compared, by its
        // texts, name then rate.
        idleUntil("game types") { grid.childCount == 3 }
        assertEquals(listOf(name, time), listOf(text(screen, R.id.tvMarketName), text(screen, R.id.tvMarketTime)))
        assertEquals(lastBox, texts(grid.getChildAt(2)))
    }

    @Test
    fun galidisawarMarketsShowRunningAndClosed() {
        val (_, list) = marketList(GalidisawarActivity::class.java)
        assertEquals(
            listOf(Triple("Running for Today", color(R.color.green), color(R.color.theme_green)),
                Triple("Closed for Today", color(R.color.red), color(R.color.gray))),
            looks(list) { it.findViewById(R.id.playBar) })
        assertEquals("45", text(item(list, 0), R.id.marketId))
        // The card's first shown line is the market's name, with no empty title above it.
        assertEquals("DISAWAR", texts(item(list, 0)).first())
        assertEquals(listOf("i"), texts(item(list, 0).findViewById(R.id.infoIcon)))
        // The closed market shows asterisks in place of its result.
        assertEquals("***_*", text(item(list, 1), R.id.marketId))
        // Only the presence of an animation on the running status is checked.
        assertNotNull(item(list, 0).findViewById<View>(R.id.marketStatus).animation)
    }

    @Test
    fun storedStatusZeroClosesEveryMarket() {
        // A stored status of 0 overrides each market's own state. Every row then reads closed, a
        // tap starts nothing, and the info dialog opens instead.
        profile("status" to "0")
        val (_, list) = marketList(GalidisawarActivity::class.java)
        assertEquals(listOf("Closed for Today", "Closed for Today"), looks(list) { it.findViewById(R.id.playBar) }.map { it.first })
        item(list, 0).performClick()
        assertNull(nextStarted())
        assertEquals("DISAWAR", text(latestDialogView(), R.id.marketName))
    }

    @Test
    fun galidisawarRatesGridHasTwoBoxesARow() {
        val (activity, _) = marketList(GalidisawarActivity::class.java)
        val grid = activity.findViewById<LinearLayout>(R.id.containerLayout)
        idleUntil("rates") { grid.childCount == 2 }
        // Rows take two boxes each, so the last row holds the single box left over.
        assertEquals(listOf(2, 1), (0..1).map { (grid.getChildAt(it) as LinearLayout).childCount })
        assertEquals(listOf("Left Digit", "10-95", "Right Digit", "10-95"), texts(grid.getChildAt(0)))
    }

    @Test
    fun runningGalidisawarMarketOpensItsGameTypes() {
        val (_, list) = marketList(GalidisawarActivity::class.java)
        item(list, 0).performClick()
        assertGameTypes(GalidisawarGameTypeActivity::class.java, "DISAWAR", "Close time: 5:00 AM", listOf("Jodi Digit", "10-950"))
    }

    @Test
    fun closedGalidisawarMarketShowsItsCloseTime() {
        val (_, list) = marketList(GalidisawarActivity::class.java)
        item(list, 1).performClick()
        val dialog = latestDialogView()
        assertEquals("GALI", text(dialog, R.id.marketName))
        assertEquals("11:30 PM", text(dialog, R.id.openResultTime))
        // A galidisawar market shows one result time, so the close time line is hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.closeResultTime).visibility)
    }

    @Test
    fun infoIconShowsStatusInItsColour() {
        val (_, list) = marketList(GalidisawarActivity::class.java)
        for ((position, expected) in listOf(0 to ("Running for Today" to R.color.green), 1 to ("Closed for Today" to R.color.red))) {
            item(list, position).findViewById<View>(R.id.infoIcon).performClick()
            val status = latestDialogView().findViewById<TextView>(R.id.marketStatus)
            assertEquals(expected.first, status.text.toString())
            assertEquals(color(expected.second), status.currentTextColor)
        }
        // After the loop, the latest dialog belongs to the closed market, whose time reads 11:30
        // PM.
        assertEquals("11:30 PM", text(latestDialogView(), R.id.tvTime))
    }

    @Test
    fun resultDigitOpensTheChart() {
        val (_, list) = marketList(GalidisawarActivity::class.java)
        item(list, 0).findViewById<View>(R.id.marketId).performClick()
        assertEquals(GalidisawarChartActivity::class.java.name, nextStarted()!!.component!!.className)
        // The chart learns its market from the static gameName, which is set before the activity
        // starts.
        assertEquals("DISAWAR", GalidisawarChartActivity.gameName)
    }

    @Test
    fun notificationSwitchesStoreTheirSetting() {
        FirebaseApp.initializeApp(app)
        for ((type, key) in listOf(GalidisawarActivity::class.java to "galidisawar_notif_enabled", StarlineActivity::class.java to "starline_notif_enabled")) {
            val switch = launch(type).findViewById<SwitchCompat>(R.id.notifSwitch)
            switch.performClick()
            // Each switch starts on, and one click turns it off, stored in the settings
            // preferences under the screen's own key. The default read here is true, so a missing
            // key would fail.
            assertFalse(app.getSharedPreferences("settings", 0).getBoolean(key, true))
        }
    }

    @Test
    fun starlineSlotsFollowTheSameRules() {
        val (_, list) = marketList(StarlineActivity::class.java)
        assertEquals(
            listOf(Triple("Running for Today", color(R.color.green), color(R.color.theme_green)),
                Triple("Closed for Today", color(R.color.red), color(R.color.gray))),
            looks(list) { it.findViewById<View>(R.id.marketIcon).parent as View })
        assertEquals("10:00 AM", text(item(list, 0), R.id.tvTime))
        assertEquals(listOf("i"), texts(item(list, 0).findViewById(R.id.infoIcon)))

        item(list, 1).performClick()
        // Tapping the closed slot opens the info dialog with its open result time.
        assertEquals("11:00 AM", text(latestDialogView(), R.id.openResultTime))

        item(list, 0).findViewById<View>(R.id.marketId).performClick()
        // Starline's result digit opens the shared StarChartActivity.
        assertEquals(StarChartActivity::class.java.name, nextStarted()!!.component!!.className)

        item(list, 0).performClick()
        assertGameTypes(StarlineGameTypeActivity::class.java, "STARLINE 10 AM", "Open time: 10:00 AM", listOf("Double Pana", "10-2800"))
    }

    @Test
    fun starlineRatesDialogListsTheRates() {
        val (activity, _) = marketList(StarlineActivity::class.java)
        activity.findViewById<View>(R.id.cardStarlineRates).performClick()
        // The rates dialog appears only after a request completes, so the test waits for it.
        idleUntil("rates dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        // Each rate is one line of name, stake and payout, and the lines are joined by newlines.
        assertEquals("Single Digit : 10Rs ka 95Rs\nSingle Pana : 10Rs ka 1400Rs\nDouble Pana : 10Rs ka 2800Rs",
            text(latestDialogView(), android.R.id.message))
    }
}
