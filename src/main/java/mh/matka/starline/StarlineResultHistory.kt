/*
 * Reuses the shared result-history screen for Starline by supplying its games and chart endpoints
 * and its screen title.
 */
package mh.matka.starline

import mh.matka.R
import mh.matka.screen.GameResultHistoryBase

class StarlineResultHistory : GameResultHistoryBase() {

    override val gamesApiPath: String = "api/games/starline"
    override val chartApiPath: String = "api/games/starline/chart"
    override val screenTitle: String get() = getString(R.string.starline_result_history_title)
}
