package mh.matka.models

/** One galidisawar bid, as api/bid/galidisawar/history lists it. */
class GaliBidResultModel {
    var bid_id: String = ""
    var game_name: String = ""
    var game_type: String = ""
    /**
     * An empty left_digit or right_digit hides that digit in GalidisawarBidsAdepter.
     */
    var left_digit: String = ""
    var right_digit: String = ""
    var points: String = ""
    var date: String = ""
}
