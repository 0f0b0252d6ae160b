/*
 * Registers Koin factory definitions for services, repositories and appointment use cases, so each
 * injection gets a fresh instance. Every get() argument is resolved by type when an instance is
 * requested. A missing definition therefore fails at runtime, not at build time. Interface-typed
 * factories let callers request a domain repository type and receive its data-layer
 * implementation.
 */
package com.jalreren.doctor.di

import com.jalreren.doctor.data.repository.chat.ChatListRepositoryImpl
import com.jalreren.doctor.data.repository.home.HomeRepositoryImpl
import com.jalreren.doctor.data.repository.notification.NotificationRepositoryImpl
import com.jalreren.doctor.data.repository.userguide.UserGuideRepositoryImpl
import com.jalreren.doctor.data.repository.emr.EmrRepositoryImpl
import com.jalreren.doctor.domain.repository.chat.ChatListRepository
import com.jalreren.doctor.domain.repository.emr.EmrRepository
import com.jalreren.doctor.domain.repository.home.HomeRepository
import com.jalreren.doctor.domain.repository.notification.NotificationRepository
import com.jalreren.doctor.domain.repository.userguide.UserGuideRepository
import com.jalreren.doctor.features.appointment.data.AppointmentRepositoryImpl
import com.jalreren.doctor.features.appointment.domain.AppointmentRepository
import com.jalreren.doctor.features.appointment.domain.usecase.AcceptAppointmentUseCase
import com.jalreren.doctor.features.appointment.domain.usecase.CompleteAppointmentUseCase
import com.jalreren.doctor.features.appointment.domain.usecase.GetAppointmentByStatusUseCase
import com.jalreren.doctor.features.appointment.domain.usecase.RejectAppointmentUseCase
import com.jalreren.doctor.features.appointment.domain.usecase.SubAppointmentUseCase
import com.jalreren.doctor.features.patient.PatientRepository
import com.jalreren.doctor.features.patient.PatientRepositoryImpl
import com.jalreren.doctor.service.ScheduleService
import com.jalreren.doctor.service.UserService
import solmetia.usecase.FireStoreImUseCase
import org.koin.dsl.module

val serviceModule = module {
    // Using factory rather than single means no instance is shared, so any state held in these
    // services lasts only as long as the object that received it.
    factory { UserService(get(), get()) }
    factory { ScheduleService(get(), get()) }
    factory { FireStoreImUseCase() }

    // The explicit type argument makes a request for AppointmentRepository resolve here; without
    // it the definition would be registered only under AppointmentRepositoryImpl.
    factory<AppointmentRepository> { AppointmentRepositoryImpl(get()) }
    factory<PatientRepository> { PatientRepositoryImpl(get()) }
    factory<NotificationRepository> { NotificationRepositoryImpl(get()) }

    // Appointment UseCases
    factory { SubAppointmentUseCase(get(),get(),get(),get()) }
    factory { GetAppointmentByStatusUseCase(get(),get()) }
    factory { AcceptAppointmentUseCase(get(),get()) }
    factory { RejectAppointmentUseCase(get(),get()) }

    factory { CompleteAppointmentUseCase(get(),get()) }

    // Repositories
    factory<HomeRepository> { HomeRepositoryImpl(get(), get(), get(), get()) }
    // Declaration order in the module does not matter, because each definition is looked up only
    // when something requests it.
    factory<ChatListRepository> { ChatListRepositoryImpl(get(), get()) }
    factory<UserGuideRepository> { UserGuideRepositoryImpl(get()) }
    factory<EmrRepository> { EmrRepositoryImpl(get()) }
}
