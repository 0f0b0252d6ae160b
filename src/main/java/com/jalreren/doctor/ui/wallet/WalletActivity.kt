/*
 * Shows the wallet balance and the transaction history. The balance comes from the view model's
 * meLiveData, while the transactions arrive through the MVI state and go to a single adapter bound
 * in onCreate. Only ShowError side effects show anything, as a long Snackbar; Loading and NoData
 * do nothing.
 */
package com.jalreren.doctor.ui.wallet

import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import com.jalreren.base.ClickCallbackListener
import com.jalreren.base.mvi.ViewBindingMVIActivity
import com.jalreren.doctor.R
import com.jalreren.doctor.base.GenericAdapter
import com.jalreren.doctor.databinding.ActivityWalletBinding
import com.jalreren.doctor.ds.dto.transaction.TransactionDto
import org.koin.android.ext.android.inject

class WalletActivity(override val layoutRes: Int = R.layout.activity_wallet) :
    ViewBindingMVIActivity<ActivityWalletBinding, WalletViewModel, WalletState, WalletSideEffect>(),
    ClickCallbackListener<TransactionDto> {

    private val adapter = GenericAdapter<TransactionDto>(R.layout.row_transaction_history, this)
    override val viewModel: WalletViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.adapter = adapter

        viewModel.meLiveData.observe(this) {
            // A null value keeps the balance text that is already shown.
            it?.let { viewBinding.tvWalletBalance.text = it.balance }
        }

        viewBinding.elevatedToolbar2.setOnNavigationUpListener { finish() }
    }

    override fun handleSideEffect(sideEffect: WalletSideEffect) {
        when (sideEffect) {
            WalletSideEffect.Loading -> {}
            is WalletSideEffect.ShowError -> Snackbar.make(viewBinding.root, sideEffect.message, Snackbar.LENGTH_LONG).show()
            WalletSideEffect.NoData -> {}
        }
    }

    override fun render(state: WalletState) {
        // Each render passes the state's full transaction list to addItems.
        adapter.addItems(state.transactions)
    }

    override fun onClickListItem(dto: TransactionDto) {
    }
}
