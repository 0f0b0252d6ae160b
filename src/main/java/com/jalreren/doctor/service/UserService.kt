/*
 * Refreshes a doctor's carousel items and transactions from a remote API on background coroutines
 * and stores them in Realm. Each getter returns LiveData from a Realm flowable query without
 * waiting for the network. Observers get the cached rows at once and new rows once they are saved.
 * Stored rows become DTOs through a Gson JSON round trip. getDoctorProfile stores the profile
 * whose id getTransaction needs, so if no profile is saved, getTransaction skips the fetch and
 * serves only the cache.
 */
package com.jalreren.doctor.service

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.GsonBuilder
import com.jalreren.base.BaseService
import com.jalreren.clean.USERDM
import com.jalreren.datasource.dto.CarouselListItemDto
import com.jalreren.datasource.entity.CarouselDm
import com.jalreren.doctor.ds.dto.transaction.TransactionDto
import com.jalreren.doctor.ds.model.response.transaction.TransactionDm
import com.jalreren.doctor.ds.remote.UserApiService
import com.jalreren.extensions.toLiveData
import com.jalreren.utils.fromISO8601UTCtoLong
import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import com.vicpin.krealmextensions.queryAsFlowable
import com.vicpin.krealmextensions.realm
import com.vicpin.krealmextensions.saveAll
import com.vicpin.krealmextensions.transaction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserService(
    private val userApiService: UserApiService,
    private val preferences: SharedPreferences
) : BaseService<UserEvent>() {


    fun getCarousel(): LiveData<List<CarouselListItemDto>> {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Requests the carousel with arguments 0 and 10 and suspends until the response
                // arrives.
                val result = userApiService.getCarousel(0, 10)
                if (result.isNotEmpty()) {
                    // Old rows are deleted only when the response has items, so an empty response
                    // or a thrown exception leaves the previous cache in place.
                    CarouselDm().deleteAll()
                }
                if (result.size > 0) {
                    // Save all fetched items in the realm configured for CarouselDm
                    val configuration = RealmConfigStore.fetchConfiguration(CarouselDm::class.java)
                    // Uses the realm registered for CarouselDm, or the default instance when none
                    // is registered.
                    val realm: Realm =
                        configuration?.realm() ?: Realm.getDefaultInstance()
                    try {
                    realm.transaction {
                        val first = result.first()
                        // Checks only the first item and then assigns keys to the whole list,
                        // assuming every item shares its key setup.
                        if (first.isAutoIncrementPK()) {
                            result.initPk(it)
                        }
                        result.forEach { model ->
                            if (model.hasPrimaryKey(it)) {
                                it.copyToRealmOrUpdate(model)
                            } else {
                                it.copyToRealm(model)
                            }
                        }
                    }
                    } finally {
                        // Closes the instance opened above even when the transaction throws.
                        realm.close()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The empty query block matches every CarouselDm row, and the flowable emits again after
        // each change to that table.
        return CarouselDm()
            .queryAsFlowable {
            }
            .observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .map { list ->
                val temp: MutableList<CarouselListItemDto> = mutableListOf()
                for (c in list) {
                    // Copies the row by matching JSON field names. Fields the DTO lacks are
                    // dropped, and DTO fields with no match keep Gson's defaults.
                    val gson = GsonBuilder().create()
                    val json = gson.toJson(c)
                    val dm = gson.fromJson(json, CarouselListItemDto::class.java)
                    temp.add(dm)
                }
                temp.toList()
            }
            .observeOn(AndroidSchedulers.mainThread()).toLiveData()

    }

    fun getTransaction(): LiveData<List<TransactionDto>> {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // With no stored profile or no id, the coroutine ends quietly, and the returned
                // LiveData still serves cached transactions.
                val userDm = preferences.USERDM ?: return@launch
                val doctorId = userDm.id ?: return@launch
                val result = userApiService.getTransaction(doctorId, 0, 50)
                if (result.isNotEmpty()) {
                    TransactionDm().deleteAll()
                    GsonBuilder().create().run {
                        // Converts each response item to a TransactionDm through a JSON round trip
                        // before saving the list.
                        result.map { fromJson(toJson(it), TransactionDm::class.java) }
                    }.saveAll()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return TransactionDm()
            .queryAsFlowable {

            }
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .map { list ->
                val temp: MutableList<TransactionDto> = mutableListOf()
                for (c in list) {
                    // A date that fails to parse is kept as it is. A parsed date is replaced with
                    // display text.
                    val converted = fromISO8601UTCtoLong(c.date)
                    converted?.let { c.date = formatAppointmentStartTime(it) }
                    val gson = GsonBuilder().create()
                    val json = gson.toJson(c)
                    val dm = gson.fromJson(json, TransactionDto::class.java)
                    temp.add(dm)
                }
                temp.toList()
            }
            .toLiveData()
    }

    suspend fun getDoctorProfile() {
        try {

            withContext(Dispatchers.IO) {
                // The profile is only fetched while a Firebase user is signed in. Otherwise, the
                // stored profile is left unchanged.
                if (FirebaseAuth.getInstance().currentUser != null) {
                    preferences.USERDM = userApiService.getProfile()
                }
            }
        } catch (e: Exception) {
            // Errors are logged and not rethrown, so callers cannot tell whether the refresh
            // failed.
            Timber.e(e)
        }
    }

    private fun formatAppointmentStartTime(time: Long): String {
        // Formats the time in the device's default time zone, with English month abbreviations and
        // a 12-hour clock with AM/PM.
        val formatter = SimpleDateFormat("dd MMM,yyyy | h:mm a", Locale.ENGLISH)
        return formatter.format(Date(time))
    }
}
