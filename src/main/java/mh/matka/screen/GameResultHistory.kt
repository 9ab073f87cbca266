package mh.matka.screen

import mh.matka.R

/** Result history of the main markets; GameResultHistoryBase does the work. */
class GameResultHistory : GameResultHistoryBase() {

    override val gamesApiPath: String = "api/games"
    override val chartApiPath: String = "api/games/chart"
    /**
     * A getter, because getString needs the activity's resources, which are not ready when fields
     * initialize.
     */
    override val screenTitle: String get() = getString(R.string.game_result_history_title)
}
