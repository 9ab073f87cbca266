/*
 * Reuses the BidHistory screen for starline bids, changing only the endpoint it loads and its
 * title.
 */
package mh.matka.starline

import mh.matka.screen.BidHistory

/** The user's starline bids. */
class StarlineBidHistoryActivity : BidHistory() {

    override val listApiPath: String = "api/bid/starline/history"
    override val screenTitle: String = "Starline Bid History"
}
