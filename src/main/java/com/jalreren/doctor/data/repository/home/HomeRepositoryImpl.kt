/*
 * Supplies the home screen's data: carousel items from the user API, plus upcoming appointments
 * and accept/reject actions through use cases. Each method returns a cold flow that makes its call
 * only when collected. It emits either a success variant of HomeUiFlow or HomeUiFlow.Error
 * carrying the message from extractException. No state is shared between calls.
 */
package com.jalreren.doctor.data.repository.home

import com.google.gson.GsonBuilder
import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.datasource.dto.CarouselListItemDto
import com.jalreren.doctor.domain.models.home.HomeUiFlow
import com.jalreren.doctor.domain.repository.home.HomeRepository
import com.jalreren.doctor.ds.remote.UserApiService
import com.jalreren.doctor.features.appointment.domain.usecase.AcceptAppointmentUseCase
import com.jalreren.doctor.features.appointment.domain.usecase.GetAppointmentByStatusUseCase
import com.jalreren.doctor.features.appointment.domain.usecase.RejectAppointmentUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class HomeRepositoryImpl(
    private val appointmentByStatusUseCase: GetAppointmentByStatusUseCase,
    private val userApi: UserApiService,
    private val acceptAppointmentUseCase: AcceptAppointmentUseCase,
    private val rejectAppointmentUseCase: RejectAppointmentUseCase,
) : HomeRepository {

    /**
     * Delegates to the HomeRepository default; every error path below turns its failure into text
     * through this method.
     */
    override fun extractException(e: Throwable): String = super.extractException(e)

    override fun handleException(e: Throwable): Failure = super.handleException(e)

    /**
     * get carousel item from datasource/api
     */
    override suspend fun getCarousels(): Flow<HomeUiFlow> = flow {
        try {
            val listOfCarouselDto = arrayListOf<CarouselListItemDto>()
            // Any exception thrown here or during conversion is caught below and emitted as
            // HomeUiFlow.Error, so no partial list is emitted.
            val carouselList = userApi.getCarousel(0, 10)
            // Convert each carousel entity to its DTO through a JSON round trip
            carouselList.map {
                val gsonBuilder = GsonBuilder().create()
                val resultString = gsonBuilder.toJson(it)
                var itemDto: CarouselListItemDto? =
                    gsonBuilder.fromJson(resultString, CarouselListItemDto::class.java)
                // Gson returns null for a JSON null item, and !! then throws NullPointerException,
                // which sends the whole call to the catch branch.
                listOfCarouselDto.add(itemDto!!)
            }
            emit(HomeUiFlow.Carousels(listOfCarouselDto))
        } catch (e: Exception) {
            emit(HomeUiFlow.Error(extractException(e)))
        }
    }


    /**
     * Get upcoming appointment from datasource/api
     */
    override suspend fun getUpcomingAppointments(): Flow<HomeUiFlow> = flow {
        // Unlike getCarousels, this has no try/catch, so an exception thrown by the use case
        // propagates to the collector instead of becoming HomeUiFlow.Error.
        when (val response = appointmentByStatusUseCase.execute("1", 0, 20)) {
            is Either.FAILED -> {
                Timber.d(response.ERROR.toString())
                emit(HomeUiFlow.Error(extractException(response.ERROR)))
            }
            is Either.SUCCESS -> {
                emit(HomeUiFlow.UpcomingAppointmentList(response.DATA))
            }
        }
    }

    override suspend fun rejectAppointment(appointmentId: String): Flow<HomeUiFlow> = flow {
        when (val response = rejectAppointmentUseCase.execute(appointmentId)) {
            is Either.FAILED -> {
                emit(HomeUiFlow.Error(extractException(response.ERROR)))
            }
            is Either.SUCCESS -> {
                // The success data is discarded; only the Rejected marker reaches the collector.
                emit(HomeUiFlow.Rejected)
            }
        }
    }

    override suspend fun acceptAppointment(appointmentId: String): Flow<HomeUiFlow> = flow {
        when (val response = acceptAppointmentUseCase.execute(appointmentId)) {
            is Either.FAILED -> {
                emit(HomeUiFlow.Error(extractException(response.ERROR)))
            }
            is Either.SUCCESS -> {
                // As with rejection, no data comes with Accepted.
                emit(HomeUiFlow.Accepted)
            }
        }
    }
}
