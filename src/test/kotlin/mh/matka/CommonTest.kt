/*
 * Checks Common's static helpers against the local server that AppTest starts: the bearer header
 * built from a saved token, error messages read from Volley errors, and JWT expiry read from the
 * token's payload. It also checks that every screen reuses one Volley request queue and that
 * showToast produces a readable toast. Several tests set Common.token directly and rely on AppTest
 * resetting it to empty before each test.
 */
package mh.matka

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.NetworkDispatcher
import com.android.volley.NetworkResponse
import com.android.volley.VolleyError
import java.util.Base64
import mh.matka.galidisawar.GalidisawarActivity
import mh.matka.galidisawar.GalidisawarBidHistoryActivity
import mh.matka.galidisawar.GalidisawarChartActivity
import mh.matka.screen.DepositeFund
import mh.matka.screen.GameResultHistory
import mh.matka.screen.WithdrawFund
import mh.matka.starline.StarlineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CommonTest : AppTest() {

    /**
     * A bare Activity is launched only to give Common a context.
     */
    private fun common() = Common(launch(Activity::class.java))

    @Test
    fun authHeadersCarryTheSavedTokenOnly() {
        // With no token saved, authHeaders returns an empty map rather than an Authorization
        // header with an empty bearer.
        assertEquals(emptyMap<String, String>(), Common.authHeaders())
        val cmn = common()
        cmn.saveToken("abc.def.ghi")
        assertEquals(mapOf("Authorization" to "Bearer abc.def.ghi"), Common.authHeaders())
        assertEquals("abc.def.ghi", cmn.getToken())
    }

    @Test
    fun parseErrorMessageReadsTheJsonMsgElseTheFallback() {
        // A null body builds a VolleyError with no network response, which is the case where the
        // fallback text must come back.
        fun error(body: String?) = VolleyError(body?.let { NetworkResponse(400, it.toByteArray(), false, 0, emptyList()) })
        assertEquals("Insufficient wallet balance", Common.parseErrorMessage(error("""{"msg":"Insufficient wallet balance"}""")))
        assertEquals("fallback", Common.parseErrorMessage(error(null), "fallback"))
        // A body that is not JSON also yields the fallback instead of the raw HTML.
        assertEquals("fallback", Common.parseErrorMessage(error("<html>Bad gateway</html>"), "fallback"))
    }

    /**
     * Builds a three-part token with a dummy header and signature. Only the middle part, base64url
     * without padding, carries the payload under test.
     */
    private fun jwt(payload: String) =
        "h." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray()) + ".s"

    @Test
    fun isTokenExpiredComparesExpWithTheClock() {
        // exp is in seconds, so a minute in the past gives an expired token and an hour ahead
        // gives a valid one. An unparsable or empty token counts as expired.
        val now = System.currentTimeMillis() / 1000
        Common.token = jwt("""{"exp":${now - 60}}""")
        assertTrue(Common.isTokenExpired())
        Common.token = jwt("""{"exp":${now + 3600}}""")
        assertFalse(Common.isTokenExpired())
        Common.token = "not-a-jwt"
        assertTrue(Common.isTokenExpired())
        Common.token = ""
        assertTrue(Common.isTokenExpired())
    }

    @Test
    fun isTokenExpiredReadsBase64UrlWithoutPadding() {
        // "?>" in the payload gives '_' and '-' in base64url, and its length needs padding
        val token = jwt("""{"sub":"??>>","exp":${System.currentTimeMillis() / 1000 + 3600}}""")
        val payload = token.split(".")[1]
        assertTrue(payload.contains('_') && payload.contains('-') && payload.length % 4 != 0)
        Common.token = token
        assertFalse(Common.isTokenExpired())
    }

    /** Volley's network threads now alive: each request queue starts four. */
    private fun networkThreads() = Thread.getAllStackTraces().keys.count { it is NetworkDispatcher }

    @Test
    fun screensShareOneRequestQueue() {
        GalidisawarChartActivity.gameName = "DISAWAR"
        launch(GalidisawarChartActivity::class.java) // the app's queue runs from here on
        // The count is taken after the first screen so the app's queue threads are already in the
        // baseline. Any later screen that built its own queue would add four more.
        val before = networkThreads()
        listOf(GalidisawarActivity::class.java, StarlineActivity::class.java, GalidisawarBidHistoryActivity::class.java,
            GalidisawarChartActivity::class.java, WithdrawFund::class.java, DepositeFund::class.java).forEach { launch(it) }
        val results = launch(GameResultHistory::class.java).findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil("the games, then a chart request each") { results.adapter!!.itemCount == 3 }
        assertEquals(before, networkThreads())
    }

    @Test
    fun showToastShowsItsText() {
        common().showToast("Hello")
        assertEquals("Hello", toastText())
    }
}
