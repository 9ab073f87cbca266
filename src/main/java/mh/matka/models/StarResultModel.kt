package mh.matka.models

/** One chart row; open_number and close_number are panna-digit, such as "123-6". */
class StarResultModel {
    var game_name: String = ""
    var result_date: String = ""
    /**
     * Kept as one string, such as "123-6", and empty until set.
     */
    var open_number: String = ""
    var close_number: String = ""
}
