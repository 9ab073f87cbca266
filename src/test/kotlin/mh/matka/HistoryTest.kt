/*
 * Drives the history screens end to end against the local server: bid lists reached from My Bids,
 * the galidisawar date filter, result charts opened from a market row, and the winning history.
 * The helpers launch a screen, idle the main looper until its adapter fills, then compare the
 * laid-out row texts. pick() works the DatePickerDialog that a button opens, and fromMyBids()
 * follows the intent that a My Bids button starts. Expected rows are the fixed data the server
 * returns, with dates counted from today.
 */
package mh.matka

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.util.Locale
import mh.matka.galidisawar.GalidisawarActivity
import mh.matka.galidisawar.GalidisawarBidHistoryActivity
import mh.matka.galidisawar.GalidisawarChartActivity
import mh.matka.screen.GameResultHistory
import mh.matka.screen.MyBids
import mh.matka.screen.StarChartActivity
import mh.matka.starline.StarlineActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HistoryTest : AppTest() {

    private fun list(activity: android.app.Activity): RecyclerView = activity.findViewById(R.id.recyclerview)

    /** Picks [date] in the date picker that [button] opens. */
    private fun pick(button: View, date: LocalDate) {
        button.performClick()
        // The click must open a DatePickerDialog at once; the cast fails the test if a different
        // dialog is the latest.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate takes a zero-based month, so a LocalDate month of 3 is passed as 2.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog delivers the click through its handler
    }

    /** Starts the screen that a My Bids button opens. */
    private fun fromMyBids(button: Int): android.app.Activity {
        launch(MyBids::class.java).findViewById<View>(button).performClick()
        val intent = nextStarted()!!
        // Launches whatever class the intent names, with that same intent, so the screen sees the
        // extras that My Bids put on it.
        return launch(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent)
    }

    @Test
    fun galidisawarBidHistoryLoadsThisMonthUpToToday() {
        val screen = fromMyBids(R.id.jackpotBidHistory)
        idleUntil("bids") { list(screen).adapter!!.itemCount > 0 }
        val monthStart = LocalDate.now().withDayOfMonth(1).toString()
        // The from-date defaults to the first day of the current month, shown in ISO form.
        assertEquals(monthStart, text(screen.window.decorView, R.id.fromDate))
        assertEquals(listOf(listOf("DISAWAR", "Left Digit", "Left: 4", "₹50", LocalDate.now().toString())), rows(list(screen)))
    }

    @Test
    fun galidisawarBidFilterSendsThePickedRange() {
        val screen = launch(GalidisawarBidHistoryActivity::class.java)
        idleUntil("bids") { list(screen).adapter!!.itemCount == 1 }
        // Going 45 and then 35 days back gives a range that covers only the bid placed 40 days
        // ago, which is the row expected after filtering.
        val from = LocalDate.now().minusDays(45)
        pick(screen.findViewById(R.id.ivCalander), from)
        pick(screen.findViewById(R.id.ivCalander1), LocalDate.now().minusDays(35))
        assertEquals(from.toString(), text(screen.window.decorView, R.id.fromDate))
        screen.findViewById<View>(R.id.btFilter).performClick()
        // The test waits for the first cell to read GALI rather than for a count, because the
        // count is 1 both before and after the filter.
        idleUntil("filtered bids") { rows(list(screen)).firstOrNull()?.firstOrNull() == "GALI" }
        assertEquals(listOf("GALI", "Jodi Digit", "Left: 2", "Right: 8", "₹20", LocalDate.now().minusDays(40).toString()), rows(list(screen)).single())
    }

    @Test
    fun galidisawarBidFilterNeedsBothDates() {
        val screen = launch(GalidisawarBidHistoryActivity::class.java)
        // Clearing only the to-date is enough to reach the check. The toast comes without any
        // request, so no waiting is needed.
        screen.selectedToDate = ""
        screen.findViewById<View>(R.id.btFilter).performClick()
        assertEquals("Please select From & To Date", toastText())
    }

    private fun dayAndDate(daysAgo: Long): String {
        // Both formats use the default locale, so the weekday and month names match the chart rows
        // they are compared with.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(LocalDate.now().minusDays(daysAgo).toString())!!
        return SimpleDateFormat("EEEE", Locale.getDefault()).format(date) + " (" + SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date) + ")"
    }

    /** The chart that a market row's result digit opens: rows of date, open, jodi, close. */
    private fun chartFrom(market: Class<out android.app.Activity>, rows: Int): List<List<String>> {
        val markets = launch(market)
        val games = markets.findViewById<RecyclerView>(R.id.rvGame)
        idleUntil("markets") { games.adapter!!.itemCount > 0 }
        // Tapping the first market's result digit, not the row itself, is what opens the chart.
        item(games, 0).findViewById<View>(R.id.marketId).performClick()
        val intent = nextStarted()!!
        val chart = launch(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent)
        idleUntil("chart") { list(chart).adapter!!.itemCount == rows }
        return rows(list(chart))
    }

    @Test
    fun galidisawarChartJoinsBothDigits() {
        // The first galidisawar chart row has empty open and close cells, with the two digits
        // joined as the jodi, 45.
        assertEquals(listOf(dayAndDate(0), "", "45", ""), chartFrom(GalidisawarActivity::class.java, 2)[0])
    }

    @Test
    fun starlineChartStacksPannaAndShowsTheOpenDigitAlone() {
        val rows = chartFrom(StarlineActivity::class.java, 3)
        assertEquals(listOf(dayAndDate(0), "1\n2\n8", "1", ""), rows[0])
        // The row from two days back has no digits and shows a lone asterisk in the jodi column.
        assertEquals(listOf(dayAndDate(2), "", "*", ""), rows[2])
    }

    @Test
    fun chartReloadThatFailsLeavesNoStaleRows() {
        GalidisawarChartActivity.gameName = "DISAWAR"
        val controller = Robolectric.buildActivity(GalidisawarChartActivity::class.java).setup()
        idleUntil("chart") { rows(list(controller.get())).size == 2 }
        // Points Common at a port where nothing answers, so the reload that resume triggers fails.
        Common.baseUrl = "http://127.0.0.1:1/"
        controller.pause().resume()
        idleUntil("the failed reload") { ShadowDialog.getShownDialogs().none { it.isShowing } }
        // A further second of looper time lets RecyclerView lay out the emptied adapter before
        // childCount is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the next frames
        assertEquals(0, list(controller.get()).childCount)
    }

    /**
     * Pairs each row's first two texts: the market name and its formatted result.
     */
    private fun results(screen: android.app.Activity) = rows(list(screen)).map { it[0] to it[1] }

    @Test
    fun resultHistoryFormatsEachMarketsResult() {
        val screen = fromMyBids(R.id.winningHistory)
        idleUntil("results") { results(screen).size == 3 && results(screen).all { it.second.isNotEmpty() } }
        // Missing parts of a result show as one asterisk per digit, so a market with only an open
        // panna and digit becomes 250-7-***.
        assertEquals(listOf("KALYAN" to "123-67-458", "MILAN DAY" to "250-7-***", "TIME BAZAR" to "***-**-***"), results(screen))
        assertEquals("Winning History", text(screen.window.decorView, R.id.tvTitle))
    }

    @Test
    fun resultHistoryIgnoresAReplyForAnotherDate() {
        // Holding the server's lock delays its replies. Today's request is therefore still pending
        // when the base URL is broken and the date moves to yesterday.
        val screen = synchronized(server) { // the stand-in answers once this block is left
            val screen = launch(GameResultHistory::class.java)
            Common.baseUrl = "http://127.0.0.1:1/"
            pick(screen.findViewById(R.id.tvSelectedDate), LocalDate.now().minusDays(1))
            screen
        }
        awaitToast("Check your internet connection")
        idleUntil("every reply") { ShadowDialog.getShownDialogs().none { it.isShowing } }
        // Today's late reply arrives after the date has changed and must not fill the list.
        assertEquals(0, list(screen).adapter!!.itemCount)
    }

    @Test
    fun playedBidsHideNaAndEmptyBlocks() {
        val screen = fromMyBids(R.id.bidHistory)
        idleUntil("bids") { list(screen).adapter!!.itemCount == 2 }
        // For each of the two bids, records which of the open digit, close digit, open panna and
        // close panna blocks are visible.
        val shown = (0..1).map { row -> listOf(R.id.layOpenDigit, R.id.layoutCloseDigit, R.id.layOpenPana, R.id.layClosePana)
            .map { item(list(screen), row).findViewById<View>(it).visibility == View.VISIBLE } }
        assertEquals(listOf(listOf(true, false, false, false), listOf(true, true, false, false)), shown)
        assertTrue(texts(item(list(screen), 0)).contains(LocalDate.now().toString() + ", Time:- 10:15 AM"))

        val starline = fromMyBids(R.id.starlineBidHistory)
        idleUntil("starline bids") { list(starline).adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, item(list(starline), 0).findViewById<View>(R.id.layOpenPana).visibility)
    }

    @Test
    fun emptyBidHistorySaysNoDataFound() {
        // Empties the main bids array on the server before the screen loads it.
        server.section("bids").put("main", JSONArray())
        fromMyBids(R.id.bidHistory)
        awaitToast("No data found")
    }
}
