/*
 * Drives a doctor's appointment screens. It fetches appointments by numeric status code into three
 * lists: history, upcoming and ongoing. It also changes an appointment's status (accept, reject,
 * complete) and requests call credentials for an appointment. Each fetch reports progress and
 * outcome through an event LiveData and the rows through a separate list LiveData, so views
 * observe both. Status changes remove the item from a list the caller passes in, post that list
 * back, then refetch the affected lists, while failures are logged and mapped to event enums or
 * message events.
 */
package com.jalreren.doctor.features.appointment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.clean.core.CleanCommonEvent
import com.jalreren.clean.core.CleanViewModel
import com.jalreren.doctor.features.appointment.data.AppointmentRepositoryImpl
import com.jalreren.doctor.features.appointment.domain.usecase.AcceptAppointmentUseCase
import com.jalreren.doctor.features.appointment.domain.usecase.CompleteAppointmentUseCase
import com.jalreren.doctor.features.appointment.domain.usecase.GetAppointmentByStatusUseCase
import com.jalreren.doctor.features.appointment.domain.usecase.RejectAppointmentUseCase
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.features.twilio.data.TwilioRepositoryImpl
import com.jalreren.features.twilio.domain.usecase.GetTwilioVoipToken
import com.jalreren.features.twilio.dto.VoipDto
import com.jalreren.utils.SingleLiveEvent

import kotlinx.coroutines.delay

import org.koin.core.KoinComponent
import org.koin.core.inject

import timber.log.Timber

/**
 * Koin supplies the dependencies through KoinComponent, and each by inject() resolves its use case
 * lazily on first access.
 */
class AppointmentViewModel : CleanViewModel<Unit>(), KoinComponent {

    private val appointmentUseCase : GetAppointmentByStatusUseCase by inject()
    private val acceptAppointmentUseCase : AcceptAppointmentUseCase by inject()
    private val rejectAppointmentUseCase : RejectAppointmentUseCase by inject()
    private val completeAppointmentUseCase : CompleteAppointmentUseCase by inject()
    private val voipUseCase : GetTwilioVoipToken by inject()

    /**
     * Kept private so only this class posts to it; views read it through the mapped LiveData
     * below.
     */
    private val upcomingEvent = MutableLiveData<UpcomingEvent>()
    private val ongoingEvent = MutableLiveData<OngoingEvent>()

    val historyEvent = MutableLiveData<HistoryEvent>()
    /**
     * Each map is an identity transform of the same source, so the three LiveData instances
     * (upcoming, active, home) can be observed separately and all receive every upcomingEvent
     * value.
     */
    val upcomingUpcomingEvent : LiveData<UpcomingEvent> = Transformations.map(upcomingEvent) { it }
    val upcomingActiveEvent : LiveData<UpcomingEvent> = Transformations.map(upcomingEvent) { it }
    val upcomingHomeEvent : LiveData<UpcomingEvent> = Transformations.map(upcomingEvent) { it }

    /**
     * Same identity split as the upcoming views, for the ongoing source.
     */
    val ongoingOngoingEvent : LiveData<OngoingEvent> = Transformations.map(ongoingEvent) { it }
    val ongoingActiveEvent : LiveData<OngoingEvent> = Transformations.map(ongoingEvent) { it }

    val voipEvent = SingleLiveEvent<VoipEvent>()
    val voipLiveData = SingleLiveEvent<VoipDto>()

    val historyList = MutableLiveData<List<AppointmentVd>>()
    val upcomingList = MutableLiveData<List<AppointmentVd>>()
    val ongoingList = MutableLiveData<List<AppointmentVd>>()

    val completeEvent = SingleLiveEvent<CompleteEvent>()

    /**
     * Loads up to 50 appointments from page 0 and reports through historyEvent. An empty result
     * posts NO_HISTORY and leaves historyList holding its previous value.
     */
    fun loadHistory(){
        scope {
            historyEvent.postValue(HistoryEvent.SHOW_CONTENT_PROGRESS)
            // Status codes 3 to 7 are sent as one comma-separated string, "3,4,5,6,7".
            val status = arrayOf(3,4,5,6,7).joinToString(",")
            when(val apt = appointmentUseCase.execute(status,0,50)){
                is Either.SUCCESS -> {
                    val data = apt.DATA
                    if (data.isEmpty()){
                        historyEvent.postValue(HistoryEvent.NO_HISTORY)
                    } else {
                        historyList.postValue(apt.DATA)
                    }
                }
                is Either.FAILED -> {
                    historyEvent.postValue(HistoryEvent.FAILED_HISTORY)
                }
            }
            // postValue keeps only the latest pending value until the main thread runs. This pause
            // lets NO_HISTORY or FAILED_HISTORY be dispatched before HIDE_CONTENT_PROGRESS
            // replaces it.
            delay(50)
            historyEvent.postValue(HistoryEvent.HIDE_CONTENT_PROGRESS)
        }

    }

    /**
     * Same flow as loadHistory, for status 1, page 0 and at most 20 items.
     */
    fun loadUpcoming(){
        scope {
            upcomingEvent.postValue(UpcomingEvent.SHOW_UPCOMING_LOADING)
            val status = 1
            when(val apt = appointmentUseCase.execute(status.toString(),0,20)){
                is Either.SUCCESS -> {
                    val data = apt.DATA
                    if (data.isEmpty()){
                        upcomingEvent.postValue(UpcomingEvent.NO_UPCOMING)
                    } else {
                        upcomingList.postValue(apt.DATA)
                    }
                }
                is Either.FAILED -> {
                    upcomingEvent.postValue(UpcomingEvent.FAILED_UPCOMING)
                }
            }
            // Pause so NO_UPCOMING or FAILED_UPCOMING is delivered before the hide event
            // overwrites the pending value.
            delay(50)
            upcomingEvent.postValue(UpcomingEvent.HIDE_UPCOMING_LOADING)
        }
    }

    /**
     * Same flow as loadHistory, for status 2, page 0 and at most 20 items.
     */
    fun loadOngoing(){
        scope {
            ongoingEvent.postValue(OngoingEvent.SHOW_ONGOING_LOADING)
            val status = 2
            when(val apt = appointmentUseCase.execute(status.toString(),0,20)){
                is Either.SUCCESS -> {
                    val data = apt.DATA
                    if (data.isEmpty()){
                        ongoingEvent.postValue(OngoingEvent.NO_ONGOING)
                    } else {
                        ongoingList.postValue(data)
                    }
                }
                is Either.FAILED -> {
                    ongoingEvent.postValue(OngoingEvent.FAILED_ONGOING)
                }
            }
            delay(50)
            ongoingEvent.postValue(OngoingEvent.HIDE_ONGOING_LOADING)
        }

    }

    /**
     * Mutates populated in place. On success the item matching dto.id is removed and that same
     * list is posted to upcomingList, and the ongoing list is then refetched rather than edited.
     */
    fun acceptAppointment(dto: AppointmentVd, populated: MutableList<AppointmentVd>) {
        io {
            load {
                when(val result = acceptAppointmentUseCase.execute(dto.id)){
                    is Either.SUCCESS -> {
                        // Only the first item with a matching id is removed. If none matches,
                        // populated is posted unchanged.
                        populated.find {
                            it.id == dto.id
                        }?.let {
                            populated.remove(it)
                        }
                        upcomingList.postValue(populated)
                        (ongoingList.value?.toMutableList() ?: ArrayList()).add(0, result.DATA)
                        // Starts its own scope fetch, so ongoingList updates after the server
                        // answers, not at this point.
                        loadOngoing()
                    }
                    is Either.FAILED -> {
                        handleAppointmentAcceptError(result.ERROR)
                    }
                }
            }
        }
    }

    /**
     * Only FailedToChangeAppointmentStatus passes its own message to the view; any other Failure
     * shows "Unknown Error".
     */
    private fun handleAppointmentAcceptError(error: Failure){
        Timber.e(error)
        when(error){
            is AppointmentRepositoryImpl.ChangeAppointmentFailure.FailedToChangeAppointmentStatus -> emit(
                CleanCommonEvent.MESSAGE.apply {
                    msg = error.message
                }
            )
            else -> {
                emit(
                    CleanCommonEvent.MESSAGE.apply {
                        msg = "Unknown Error"
                    }
                )
            }
        }
    }

    /**
     * Mirrors acceptAppointment: it removes the rejected item from populated, reposts that list as
     * upcomingList and refetches history instead of ongoing.
     */
    fun rejectAppointment(dto: AppointmentVd, populated: MutableList<AppointmentVd>) {
        io {
            load {
                when(val result = rejectAppointmentUseCase.execute(dto.id)){
                    is Either.SUCCESS -> {
                        populated.find {
                            it.id == dto.id
                        }?.let {
                            populated.remove(it)
                        }
                        upcomingList.postValue(populated)
                        (historyList.value?.toMutableList() ?: ArrayList()).add(0, result.DATA)
                        loadHistory()
                    }
                    is Either.FAILED -> {
                        handleAppointmentRejectError(result.ERROR)
                    }
                }
            }
        }
    }

    /**
     * Same mapping as the accept error handler.
     */
    private fun handleAppointmentRejectError(error: Failure) {
        Timber.e(error)
        when(error){
            is AppointmentRepositoryImpl.ChangeAppointmentFailure.FailedToChangeAppointmentStatus -> emit(
                CleanCommonEvent.MESSAGE.apply {
                    msg = error.message
                }
            )
            else -> {
                emit(
                    CleanCommonEvent.MESSAGE.apply {
                        msg = "Unknown Error"
                    }
                )
            }
        }
    }

    /**
     * On success, copy loses the item with this id and becomes ongoingList. All three lists are
     * then refetched so the item can show up under its new status.
     */
    fun completeAppointment(id: String, status: Int, copy: MutableList<AppointmentVd>) {
        io {
            load {
                when(val result = completeAppointmentUseCase.execute(id,status)){
                    is Either.SUCCESS -> {
                        copy.find {
                            it.id == id
                        }?.let {
                            copy.remove(it)
                        }
                        // Posted before the list updates and refetches start.
                        completeEvent.postValue(CompleteEvent.COMPLETE_SUCCESS)
                        ongoingList.postValue(copy)
                        loadUpcoming()
                        loadOngoing()
                        loadHistory()

                    }
                    is Either.FAILED -> {

                        // Enum constants are singletons, so msg is written onto the shared
                        // COMPLETE_FAIL or COMPLETE_UNKNOWN instance and stays there until the
                        // next write. Both cases take the error's own message.
                        val event = handleAppointmentCompleteError(result.ERROR).apply {
                            this.msg = result.ERROR.message
                        }
                        completeEvent.postValue(event)


                    }
                }
            }
        }
    }

    /**
     * Chooses the event only; the caller sets its message.
     */
    private fun handleAppointmentCompleteError(error: Failure): CompleteEvent {
        Timber.e(error)
        return when(error){
            is AppointmentRepositoryImpl.ChangeAppointmentFailure.FailedToChangeAppointmentStatus  -> CompleteEvent.COMPLETE_FAIL
            else -> {
                CompleteEvent.COMPLETE_UNKNOWN
            }
        }
    }
    /**
     * Requests a call token for the appointment. It then posts either a VoipDto on voipLiveData or
     * a VoipEvent on voipEvent.
     */
    fun proceedCall(dto: AppointmentVd) {
        io {
            load {

                // The comparison ignores case, so "Video" or "VIDEO" also start a video call, and
                // any other type, such as "audio", starts a voice call.
                val isVideo = dto.appointmentType.equals(other = "video", ignoreCase = true)
                when(val result = voipUseCase.execute(isVideo, dto.id)){
                    is Either.SUCCESS -> {
                        // A null callee falls back to "Unknown", and a missing patientImage falls
                        // back to an empty string.
                        val callDto = VoipDto(
                            receiver = result.DATA.callee ?: "Unknown",
                            roomSid = result.DATA.roomSid,
                            twilioToken = result.DATA.token,
                            appointmentId = dto.id,
                            isVideo = isVideo,
                            receiverName = dto.patientName!!,
                            receiverAvatar = dto.patientImage ?: ""
                        )
                        voipLiveData.postValue(callDto)
                    }
                    is Either.FAILED -> {

                        // The appointment is attached to the shared enum constant so the observer
                        // knows which one failed. The next failure of the same kind overwrites it.
                        val event = handleVoipError(result.ERROR).apply {
                           this.dto = dto
                        }
                        voipEvent.postValue(event)
                    }
                }
                // Keeps the load block running 200 ms after either result is posted.
                delay(200)
            }
        }
    }

    /**
     * Invalid-time and network failures get their own events; every other Failure becomes
     * CALL_CAN_NOT_PROCEED.
     */
    private fun handleVoipError(error: Failure): VoipEvent {
        Timber.e(error)
        return when(error){
            is TwilioRepositoryImpl.VoipFailure.CallInvalidTime -> VoipEvent.CALL_NOT_VALID_TIME
            is Failure.Network -> VoipEvent.CALL_NETWORK_ERROR
            else -> VoipEvent.CALL_CAN_NOT_PROCEED
        }
    }


    /**
     * Refetches upcoming and ongoing only; history is not reloaded here.
     */
    fun reloadAppointments() {
        loadUpcoming()
        loadOngoing()
    }

    enum class HistoryEvent {
        SHOW_CONTENT_PROGRESS, HIDE_CONTENT_PROGRESS,NO_HISTORY, FAILED_HISTORY
    }

    enum class UpcomingEvent {
        SHOW_UPCOMING_LOADING,HIDE_UPCOMING_LOADING, NO_UPCOMING, FAILED_UPCOMING
    }

    enum class OngoingEvent {
        SHOW_ONGOING_LOADING,HIDE_ONGOING_LOADING, NO_ONGOING, FAILED_ONGOING
    }

    /**
     * msg is a mutable property on each constant, shared by every use of that constant.
     */
    enum class CompleteEvent(var msg: String? = null) {
        COMPLETE_SUCCESS, COMPLETE_FAIL, COMPLETE_UNKNOWN
    }
    /**
     * dto is set only by the failure branch of proceedCall.
     */
    enum class VoipEvent(var dto: AppointmentVd? = null) {
        CALL_NOT_VALID_TIME,CALL_CAN_NOT_PROCEED,CALL_NETWORK_ERROR
    }
}
