package mh.matka.models

/** One result-history row: a market and its result for the chosen date. */
class GameResultHistoryModel {
    /**
     * Both fields default to empty strings, never null.
     */
    var gameName: String = ""
    var resultDisplay: String = ""
}
