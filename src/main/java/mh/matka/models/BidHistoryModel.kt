package mh.matka.models

/** One played bid, as the bid history endpoints list it. */
class BidHistoryModel {
    /**
     * Every field defaults to an empty string, as optString gives for an absent key.
     */
    var game_name: String = ""
    var game_type: String = ""
    var session: String = ""
    var open_digit: String = ""
    var close_digit: String = ""
    var open_pana: String = ""
    var close_pana: String = ""
    var points_action: String = ""
    var date: String = ""
    var time: String = ""
}
