/*
 * Hub screen that hides the action bar, shows its bound layout and wires each row to open another
 * screen through an explicit Intent. Only the back button finishes this activity. The wallet label
 * is refreshed from the shared preferences on every resume.
 */
package mh.matka.screen

import android.content.Intent
import android.os.Bundle
import mh.matka.Common
import mh.matka.databinding.ActivityMyBidsBinding
import mh.matka.galidisawar.GalidisawarBidHistoryActivity
import mh.matka.galidisawar.GalidisawarResultHistory
import mh.matka.starline.StarlineBidHistoryActivity
import mh.matka.starline.StarlineResultHistory

class MyBids : BaseActivity() {

    private lateinit var binding: ActivityMyBidsBinding
    private lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityMyBidsBinding.inflate(layoutInflater)
        // The binding must be inflated here, before setupClickListeners and onResume read its
        // views.
        setContentView(binding.root)

        // Set in onCreate, which runs before onResume, so the later preference read never meets an
        // uninitialised field.
        cmn = Common(this)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // None of the other listeners call finish, so each target screen stacks on top of this
        // one.
        binding.backBt.setOnClickListener { finish() }

        binding.bidHistory.setOnClickListener {
            startActivity(Intent(this, BidHistory::class.java))
        }
        binding.winningHistory.setOnClickListener {
            startActivity(Intent(this, GameResultHistory::class.java))
        }

        // Starline
        binding.starlineBidHistory.setOnClickListener {
            startActivity(Intent(this, StarlineBidHistoryActivity::class.java))
        }
        binding.starlineResultHistory.setOnClickListener {
            startActivity(Intent(this, StarlineResultHistory::class.java))
        }

        // Galidisawar
        binding.jackpotBidHistory.setOnClickListener {
            startActivity(Intent(this, GalidisawarBidHistoryActivity::class.java))
        }
        binding.jackpotResultHistory.setOnClickListener {
            startActivity(Intent(this, GalidisawarResultHistory::class.java))
        }

        binding.layWallet.setOnClickListener {
            startActivity(Intent(this, DepositeFund::class.java))
        }
        binding.passbook.setOnClickListener {
            startActivity(Intent(this, Passbook::class.java))
        }
        binding.llMoreGame.setOnClickListener {
            // The Intent has no flags, so this starts a new MainActivity on top of the stack.
            startActivity(Intent(this, MainActivity::class.java))
        }
        binding.funds.setOnClickListener {
            startActivity(Intent(this, Funds::class.java))
        }

        binding.support.setOnClickListener {
            startActivity(Intent(this, Support::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Show the wallet balance stored in preferences
        val wallet = cmn.preference.getString("wallet", "0") ?: "0"
        binding.walletBalance.text = "₹ $wallet"
    }
}
