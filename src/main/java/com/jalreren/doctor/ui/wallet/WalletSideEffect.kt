/*
 * One-off events for the wallet screen, kept apart from its state.
 */
package com.jalreren.doctor.ui.wallet

sealed class WalletSideEffect  {
    object Loading: WalletSideEffect()
    data class ShowError(val message: String): WalletSideEffect()
    object NoData: WalletSideEffect()
}
