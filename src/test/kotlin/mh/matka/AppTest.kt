package mh.matka

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mh.matka.stubs.StandInServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The stand-in server on a free port, Common pointed at it, and the waits that Volley needs. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var server: StandInServer
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val prefs: SharedPreferences get() = app.getSharedPreferences("mhmatkas", Context.MODE_PRIVATE)

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, and baseUrl() reports the port it chose.
        server = StandInServer(0)
        Common.baseUrl = server.baseUrl()
        // Common keeps these values statically, so each test resets them and one test's saved
        // login never reaches the next test.
        Common.token = ""
    }

    @After
    fun stopServer() = server.close()

    /** Stores preferences as MainActivity stores the profile. */
    protected fun profile(vararg values: Pair<String, String>) {
        val editor = prefs.edit()
        values.forEach { editor.putString(it.first, it.second) }
        // commit rather than apply, so the values are written before the screen under test reads
        // them.
        editor.commit()
    }

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /** Runs the main looper (where Volley delivers) until done() holds. */
    protected fun idleUntil(what: String, done: () -> Boolean) {
        // Ten seconds of wall-clock time, because replies arrive from real network threads and
        // cannot be reached by advancing the looper alone.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            // Gives the network threads time to deliver before the next idle.
            Thread.sleep(10)
        }
    }

    /** The text of the latest toast: Common.showToast's own view, or a plain toast's text. */
    protected fun toastText(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        // A toast with a custom view holds its text in R.id.toast_text; otherwise the plain toast
        // text is used.
        return toast.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
    }

    protected fun awaitToast(text: String) = idleUntil("toast \"$text\" (latest: ${toastText()})") { toastText() == text }

    protected fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Lays the list out and returns the texts of each row, those of shown views only. */
    protected fun rows(list: RecyclerView): List<List<String>> {
        // 1080 wide and up to 20000 high, so every row is bound as a child and none is recycled
        // away.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /** Row [position] of the list, laid out. */
    protected fun item(list: RecyclerView, position: Int): View {
        rows(list)
        // The !! fails the test if the row at this position was not laid out.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    protected fun texts(view: View): List<String> = when {
        // A hidden or gone view adds nothing, and neither do its children, so the texts match what
        // is on screen.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
