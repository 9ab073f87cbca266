/*
 * Launches MainActivity against the server. With the server up, the wallet, name and stored
 * profile keys appear; with it closed first, the connection toast shows.
 */
package mh.matka

import android.widget.TextView
import mh.matka.screen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun mainStoresTheProfileAndShowsTheWallet() {
        val main = launch(MainActivity::class.java)
        val wallet = main.findViewById<TextView>(R.id.tvWallet)
        // The wallet shows only after the profile request returns, and the preferences are checked
        // after that.
        idleUntil("wallet") { wallet.text.toString() == "₹ 5000" }
        assertEquals("Ravi Patil", main.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("matka.pay@okbank", prefs.getString("upi_google", null))
        assertEquals("20000", prefs.getString("max_withdraw", null))
    }

    @Test
    fun mainWithTheServerDownToastsTheConnection() {
        server.close()
        launch(MainActivity::class.java)
        awaitToast("Check your internet connection")
    }
}
