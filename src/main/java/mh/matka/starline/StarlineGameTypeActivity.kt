package mh.matka.starline

import mh.matka.models.GameResult
import mh.matka.screen.GameTypeBase

/** The game types of the starline slot that StarlineMarketAdepter hands over. */
class StarlineGameTypeActivity : GameTypeBase() {

    companion object {
        /**
         * Kept in the companion, so every instance shows the slot set last; until then it is a
         * default GameResult.
         */
        private var slot = GameResult()

        /** Called before this screen starts. */
        fun setGameResult(item: GameResult) {
            slot = item
        }
    }

    /**
     * Read on each access, so a later setGameResult changes what is shown.
     */
    override val marketName: String get() = slot.games_name
    override val marketTime: String get() = "Open time: " + slot.open_time
    override val ratesApiPath: String = "api/games/starline/rates"
}
