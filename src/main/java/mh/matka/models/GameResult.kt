package mh.matka.models

/** One starline slot, as api/games/starline lists it. */
class GameResult {
    /**
     * Every field defaults to an empty string, never null.
     */
    var games_name: String = ""
    var games_name_hindi: String = ""
    var open_time: String = ""
    var market_status: String = ""
    var digit: String = ""
    var pana: String = ""
    var game_status: String = ""
}
