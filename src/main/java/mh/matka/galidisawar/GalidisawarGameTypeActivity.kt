package mh.matka.galidisawar

import mh.matka.models.GalidisawarModel
import mh.matka.screen.GameTypeBase

/** The game types of the galidisawar market that GalidisawarMarketAdepter hands over. */
class GalidisawarGameTypeActivity : GameTypeBase() {

    /**
     * The getters below read this from onCreate on. Starting the screen before setting it throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        /** Set before this screen starts. */
        lateinit var galidisawarModel: GalidisawarModel
    }

    override val marketName: String get() = galidisawarModel.games_name
    override val marketTime: String get() = "Close time: " + galidisawarModel.close_time
    override val ratesApiPath: String = "api/games/galidisawar/rates"
}
