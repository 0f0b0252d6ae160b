/*
 * Keeps the doctor's schedule slots in the local Realm store and exposes them to the UI.
 * getAllSlotsById downloads the slots for the doctor id held in preferences and replaces the
 * stored ones. The two query methods observe the store, derive display strings from each slot's
 * ISO-8601 start and end, and copy each slot into a ScheduleDto through a Gson round trip. They
 * then deliver the result on the main thread as LiveData. notifyOnlineStatus separately patches
 * the doctor's online status.
 */
package com.jalreren.doctor.service

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalreren.base.BaseService
import com.jalreren.clean.USERDM
import com.jalreren.doctor.data.models.requestbody.createStatus
import com.jalreren.doctor.ds.dto.schedule.ScheduleDto
import com.jalreren.doctor.ds.model.response.schedule.scheduleDm
import com.jalreren.doctor.ds.remote.UserApiService
import com.jalreren.extensions.toLiveData
import com.jalreren.utils.fromISO8601UTCtoLong
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAsFlowable
import com.vicpin.krealmextensions.saveAll

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScheduleService (private val userApiService: UserApiService, private val preferences: SharedPreferences):BaseService<ScheduleEvent>() {


     fun getAllSlotsById(){

        // The work runs in a new IO scope that is not kept, so the call returns at once and the
        // caller gets no result or error back.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val doctor= preferences.USERDM
                // With no stored user or id, the sync is skipped silently.
                val docId=doctor?.id?:return@launch
                val schedules = userApiService.getSlotsById(docId)
                    // Replace the stored slots only when the server returned some
                    if (schedules.isNotEmpty()){
                        scheduleDm().deleteAll()
                    }
                    // An empty reply leaves the old rows in place and saves nothing.
                    schedules.saveAll()
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }
        }

fun  getDateFromSlots():LiveData<List<ScheduleDto>> {


    // An empty filter watches every slot row, so the list is rebuilt and emitted again on each
    // change to the table.
    return scheduleDm().queryAsFlowable {  }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .map{ list->
            list.map { schedule ->
                val startLong = fromISO8601UTCtoLong(schedule.start)
                if (startLong != null) {
                    // nameOfDate receives the day of the month and nameOfday the weekday, e.g.
                    // "05" and "Mon".
                    schedule.nameOfDate = formatDay(startLong)
                }
                if (startLong != null) schedule.nameOfday = formatDate(startLong)

                // Serialising the slot and parsing it back copies the fields with matching JSON
                // names into a ScheduleDto; a slot whose start fails to parse keeps its existing
                // name fields.
                GsonBuilder().create().run {
                    fromJson(toJson(schedule), ScheduleDto::class.java)
                }
            }.toList()

        }
        .observeOn(AndroidSchedulers.mainThread())
        .toLiveData()


    }


    suspend fun notifyOnlineStatus() {
            try{
                Timber.d("Yes")
            val id = preferences.USERDM?.id
            Timber.d("Yes")
            // A missing user id makes the !! throw, and the catch below logs it like any API
            // failure.
            userApiService.patchOnlineStatus(id!!, createStatus())
            Timber.d("Patched")
            }catch (e: Exception){
                Timber.e(e)
            }
    }


    fun getSlots(date: String): LiveData<List<ScheduleDto>>{
        return scheduleDm().queryAsFlowable {  }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map{ list->
                list.map { schedule ->
                    val startLong = fromISO8601UTCtoLong(schedule.start)
                    val endLong = fromISO8601UTCtoLong(schedule.end)
                    if (startLong != null) {
                        // start and end become clock times such as "9:05 AM"; the date check below
                        // still uses startLong, which was parsed before this overwrite.
                        schedule.start = startConvert(startLong)
                    }
                    if (endLong != null) {
                        schedule.end = startConvert(endLong)
                    }
                    if (startLong != null) {
                        schedule.nameOfDate = formatDay(startLong)
                    }
                   if (startLong != null) schedule.nameOfday= formatDate(startLong)
                 // date is matched against the slot's day, e.g. "2026-01-05"; other slots map to
                 // null and are dropped.
                 schedule.takeIf {
                         // The day is formatted in the device's default time zone, so a UTC start
                         // near midnight can land on a neighbouring date.
                         startLong != null && SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(startLong)) == date
                }?.run{
                  GsonBuilder().create().run {
                      fromJson(toJson(schedule), ScheduleDto::class.java)
                  }

                }

            }.filterNotNull().toList()

        }
            .observeOn(AndroidSchedulers.mainThread())
            .toLiveData()
    }

}
