/*
 * Wallet hub screen. onCreate inflates the funds layout through its binding, creates Common, and
 * wires each card and bottom-bar item to start another screen. onResume refreshes the balance
 * shown at the top. Both history cards open Passbook and differ only in the EXTRA_TYPE extra,
 * "withdraw" or "deposit". The bottom-bar Passbook item opens it with no extra, which lists all
 * requests.
 */
package mh.matka.screen

import android.content.Intent
import android.os.Bundle
import mh.matka.Common
import mh.matka.databinding.ActivityFundsBinding

class Funds : BaseActivity() {

    private lateinit var binding: ActivityFundsBinding
    private lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityFundsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // cmn must exist before onResume, which runs after onCreate and reads the wallet through
        // it.
        cmn = Common(this)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.backBt.setOnClickListener { finish() }

        binding.cardAddFund.setOnClickListener {
            startActivity(Intent(this, DepositeFund::class.java))
        }
        binding.cardWithdrawFund.setOnClickListener {
            startActivity(Intent(this, WithdrawFund::class.java))
        }
        binding.cardWithdrawHistory.setOnClickListener {
            startActivity(Intent(this, Passbook::class.java).putExtra(Passbook.EXTRA_TYPE, "withdraw"))
        }
        binding.carddepositeHistory.setOnClickListener {
            startActivity(Intent(this, Passbook::class.java).putExtra(Passbook.EXTRA_TYPE, "deposit"))
        }
        binding.cardBankDetail.setOnClickListener {
            startActivity(Intent(this, BankDetails::class.java))
        }

        // Bottom bar, as in MyBids
        binding.myBids.setOnClickListener {
            startActivity(Intent(this, MyBids::class.java))
        }
        binding.passbook.setOnClickListener {
            startActivity(Intent(this, Passbook::class.java))
        }
        binding.support.setOnClickListener {
            startActivity(Intent(this, Support::class.java))
        }
        binding.llMoreGame.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // The wallet area opens the deposit screen, the same target as the add-fund card.
        binding.layWallet.setOnClickListener {
            startActivity(Intent(this, DepositeFund::class.java))
        }
    }

    /** Re-read on every resume, so a deposit or withdrawal made meanwhile shows. */
    override fun onResume() {
        super.onResume()
        // getString is typed nullable, hence the elvis. Either way, an absent balance shows as "₹
        // 0".
        val wallet = cmn.preference.getString("wallet", "0") ?: "0"
        binding.walletBalance.text = "₹ $wallet"
    }
}
