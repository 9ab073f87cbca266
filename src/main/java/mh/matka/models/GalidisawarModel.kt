package mh.matka.models

/** One galidisawar market, as api/games/galidisawar lists it. */
class GalidisawarModel {
    var games_name: String = ""
    var games_name_hindi: String = ""
    /**
     * Shown after "Close time: " on the game type screen.
     */
    var close_time: String = ""
    var market_status: String = ""
    var left_digit: String = ""
    var right_digit: String = ""
    var game_status: String = ""
    var digit: String = ""
}
