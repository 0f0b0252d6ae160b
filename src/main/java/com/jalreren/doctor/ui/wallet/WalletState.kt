/*
 * Wallet screen state; it starts with an empty transaction list.
 */
package com.jalreren.doctor.ui.wallet

import com.jalreren.doctor.ds.dto.transaction.TransactionDto

data class WalletState(
    val transactions: List<TransactionDto> = emptyList()
)
