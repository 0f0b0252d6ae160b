/*
 * Loads the stored user's transactions once, when the container is created, and publishes them as
 * WalletState. Each transaction's ISO 8601 date is rewritten in place into a display string before
 * the list is reduced into state. The view learns about progress only through side effects:
 * Loading always comes first, NoData follows an empty result, and ShowError replaces everything
 * after any thrown failure.
 */
package com.jalreren.doctor.ui.wallet

import android.content.SharedPreferences

import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.clean.USERDM
import com.jalreren.datasource.LiveSharedPreferenceMeRm
import com.jalreren.doctor.ds.dto.transaction.TransactionDto
import com.jalreren.doctor.ds.remote.UserApiService
import com.jalreren.extensions.extractException
import com.jalreren.utils.fromISO8601UTCtoLong

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class WalletViewModel(
    private val userService: UserApiService,
    val meLiveData: LiveSharedPreferenceMeRm,
    private val preferences: SharedPreferences
) : MVIViewModel<WalletState, WalletSideEffect>() {

    /**
     * onCreate runs fetch only when the container is first created, starting from a default
     * WalletState.
     */
    override val container: Container<WalletState, WalletSideEffect> = container(WalletState(), onCreate = { fetch() })

    private fun fetch() = intent {
        try {
            postSideEffect(WalletSideEffect.Loading)
            // A missing stored user or id ends the intent after Loading, with no state change and
            // no further side effect.
            val userdm = preferences.USERDM ?: return@intent
            val id = userdm.id ?: return@intent
            val transactions = userService.getTransaction(id, 0, 50)
            var abc: MutableList<TransactionDto> = mutableListOf()
            transactions.forEach {
                var date: Long? = fromISO8601UTCtoLong(it.date)
                // Dates that fail to parse keep their original text; with the 12-hour "h" pattern,
                // a time of 15:07 renders as "3:07 PM".
                date?.let { it1 -> it.date = formatAppointmentStartTime(it1) }
                abc.add(it);
            }

            reduce { state.copy(transactions = abc) }

            // NoData is posted after the reduce, so state still holds the empty list.
            if (abc.isEmpty()) {
                postSideEffect(WalletSideEffect.NoData)
            }
        } catch (ex: Throwable) {
            // Failures from the preference read, the network call or date parsing all arrive here,
            // and state keeps its earlier transactions.
            postSideEffect(WalletSideEffect.ShowError(extractException(ex)))
        }

    }

    private fun formatAppointmentStartTime(time: Long): String {
        // A new formatter is built on each call in the default time zone, and the English locale
        // fixes month and AM/PM names.
        return SimpleDateFormat("dd MMM,yyyy | h:mm a", Locale.ENGLISH).format(Date(time))
    }


}
