/*
 * Backs the home screen: it exposes the user's carousel, schedule slots, unread notification count
 * and unread chat count as LiveData, and reports the user's online status on a timer. Schedule and
 * carousel data come straight from the services, while both badge counts are filled by
 * long-running flow collectors launched in viewModelScope. The online-status ticker runs in its
 * own IO scope, reports only while isBackground is false, and the screen must call
 * changeLifeCycleStatus to switch it on. The ticker is cancelled in onCleared.
 */
package com.jalreren.doctor.ui.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lyft.kronos.KronosClock
import com.jalreren.BaseApp
import com.jalreren.base.BaseViewModel
import com.jalreren.clean.notifyObserver
import com.jalreren.datasource.LiveSharedPreferenceMeRm
import com.jalreren.datasource.dto.CarouselListItemDto
import com.jalreren.doctor.data.models.notification.NotificationUiFlow
import com.jalreren.doctor.domain.repository.notification.NotificationRepository
import com.jalreren.doctor.ds.dto.schedule.ScheduleDto
import com.jalreren.doctor.service.ScheduleService
import com.jalreren.doctor.service.UserService
import com.jalreren.enums.CommonEvent
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.module_google_firebase.isUserAlreadyLogin
import com.jalreren.utils.SingleLiveEvent
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeViewModel(
    private val service: UserService,
    private val scheduleService: ScheduleService,
    private val notiRepository: NotificationRepository,
    private val twilioRepository: TwilioRepository,
    val meLiveData: LiveSharedPreferenceMeRm,
) :
    BaseViewModel() {
    val commonEvent: SingleLiveEvent<CommonEvent> = service.commonEvent
    val count: MutableLiveData<Int> = MutableLiveData()
    val unreadMessageCountLiveData: MutableLiveData<Long> = MutableLiveData()
    /**
     * Each read calls service.getCarousel() again rather than caching one LiveData.
     */
    val carousel: LiveData<List<CarouselListItemDto>> get() = service.getCarousel()
    /**
     * Written by changeLifeCycleStatus and read on the IO ticker thread, so volatile keeps the
     * write visible. It starts true, so nothing is reported until changeLifeCycleStatus(false).
     */
    @Volatile
    private var isBackground = true


    /**
     * A null context throws NullPointerException here.
     */
    fun getKronosClock(app: BaseApp, context: Context?): KronosClock = app.initKronosClock(context!!)

    fun getSchedule() {
        scheduleService.getAllSlotsById()
    }

    fun schedule(): LiveData<List<ScheduleDto>> = scheduleService.getDateFromSlots()
    fun getSlots(date: String): LiveData<List<ScheduleDto>> {
        return scheduleService.getSlots(date)
    }

    /**
     * Updates the badge at once, for example 5 becomes 4, then refetches so the fetched total
     * replaces the local guess. A null count stays null.
     */
    fun decreaseCountAndRequest() {
        count.value = (count.value?.minus(1))
        count.notifyObserver()
        getNotificationCount()
    }

    /**
     * Adds one back to the count, then refetches the unread total. A null count stays null.
     */
    fun increaseCountForError() {
        count.value = (count.value?.plus(1))
        count.notifyObserver()
        getNotificationCount()
    }

    /**
     * Refreshes conversations on the IO dispatcher, and only for a logged-in user.
     */
    fun fetchConversationsIfLoggedIn() = viewModelScope.launch(Dispatchers.IO) {
        if (isUserAlreadyLogin()) {
            twilioRepository.refreshTheConversationsOnStart()
        }
    }

    /**
     * Each call starts another collector that posts every emitted count until viewModelScope is
     * cancelled.
     */
    fun getChatBadgeCount() = viewModelScope.launch {
        twilioRepository.streamConversationCount().collectLatest {
            unreadMessageCountLiveData.postValue(it)
        }
    }

    /**
     * Only the AllUnreadNotifications state changes the count. Errors and any other states leave
     * the last value shown.
     */
    fun getNotificationCount() = viewModelScope.launch {
        notiRepository.getAllNotification().collect {
            when (it) {
                is NotificationUiFlow.AllUnreadNotifications -> {
                    count.postValue(it.totalUnreadCount)
                }
                is NotificationUiFlow.Error -> {}
                else -> {}
            }
        }
    }

    /**
     * This scope is not tied to viewModelScope, so its coroutines are not cancelled when the view
     * model is cleared.
     */
    private val notifyActiveStatusJob = CoroutineScope(Dispatchers.IO)

    /**
     * Runs as its own coroutine, so a slow report does not hold back the next tick.
     */
    private fun doActiveStatusJob() = notifyActiveStatusJob.launch {
        scheduleService.notifyOnlineStatus()
    }

    // Reports the online status every minute while the app is in the foreground. One ticker at a
    // time: a new call cancels the ticker started before it.
    fun notifyOnLineWithTimeOut(): Job {
        job?.cancel()
        return notifyActiveStatusJob.launch {
            // The initial delay is zero, so the first report comes right away. launchIn(this)
            // makes the collection a child of the returned job, so cancelling that job stops the
            // ticks.
            tickerFlow(Duration.ofMinutes(1)).onEach {
                if (!isBackground) {
                    doActiveStatusJob()
                }
            }.launchIn(this)
        }.also { job = it }
    }

    fun changeLifeCycleStatus(isBackground: Boolean) {
        this.isBackground = isBackground
    }


    private var job: Job? = null

    override fun onCleared() {
        // The ticker runs outside viewModelScope, so it is stopped here with the view model.
        job?.cancel()
        super.onCleared()
    }


    /**
     * A cold flow that never completes: with a one-minute period it ticks at 0, 1, 2 minutes and
     * so on. It stops only when the collecting coroutine is cancelled during a delay.
     */
    fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
        delay(initialDelay.toMillis())
        emit(Unit)
        while (true) {
            delay(period.toMillis())
            emit(Unit)
        }
    }

}
