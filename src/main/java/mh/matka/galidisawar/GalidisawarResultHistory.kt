package mh.matka.galidisawar

import mh.matka.R
import mh.matka.screen.GameResultHistoryBase

/**
 * Galidisawar result history ka saara common logic GameResultHistoryBase me hai.
 * Yahan sirf API paths aur screen title configure hote hain.
 */
class GalidisawarResultHistory : GameResultHistoryBase() {

    /**
     * Only the paths and the title are set here; loading and display are done by
     * GameResultHistoryBase.
     */
    override val gamesApiPath: String = "api/games/galidisawar"
    override val chartApiPath: String = "api/games/galidisawar/chart"
    override val screenTitle: String
        get() = getString(R.string.galidisawar_result_history_title)
}
