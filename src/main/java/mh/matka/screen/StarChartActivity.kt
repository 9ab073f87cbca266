package mh.matka.screen

import mh.matka.galidisawar.GalidisawarChartActivity

/** The starline chart of one game: GalidisawarChartActivity on the starline chart endpoint. */
class StarChartActivity : GalidisawarChartActivity() {

    override val chartApiPath: String = "api/games/starline/chart"

    companion object {
        /** Called before this screen starts. */
        fun setGameName(name: String) {
            // Writes the static that GalidisawarChartActivity holds, which this subclass reads as
            // well.
            GalidisawarChartActivity.gameName = name
        }
    }
}
