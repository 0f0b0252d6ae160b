/*
 * Registers with Koin a factory for each screen's ViewModel used by the doctor app. Each
 * `viewModel {}` block builds its ViewModel when a lifecycle owner asks for it. Its constructor
 * arguments come from `get()`, which Koin resolves by parameter type from definitions in other
 * modules.
 */
package com.jalreren.doctor.di

import com.jalreren.common_features.chat.ChatViewModel
import com.jalreren.doctor.features.appointment.presentation.AppointmentViewModel
import com.jalreren.doctor.features.appointment.sub_appointment.SubAppointmentViewModel
import com.jalreren.doctor.ui.add_emr.AddEmrViewModel
import com.jalreren.doctor.ui.all_emr.AllEmrViewModel
import com.jalreren.doctor.ui.auth.firebase_email.MailLoginViewModel
import com.jalreren.doctor.ui.chat.list.ConversationViewModel
import com.jalreren.doctor.ui.emr_detail.EmrDetailViewModel
import com.jalreren.doctor.ui.home.HomeViewModel
import com.jalreren.doctor.ui.home.fragment.home.HomeFragmentViewModel
import com.jalreren.doctor.ui.home.fragment.notification.DoctorNotificationViewModel
import com.jalreren.doctor.ui.home.fragment.notification.NotificationSharedViewModel
import com.jalreren.doctor.ui.home.fragment.notification.sub.SubNotificationViewModel
import com.jalreren.doctor.ui.home.fragment.profile.ProfileViewModel
import com.jalreren.doctor.ui.patient_info.PatientInfoViewModel
import com.jalreren.doctor.ui.respective_emr.RespectiveEMRViewModel
import com.jalreren.doctor.ui.userguide.detail.UserGuideDetailViewModel
import com.jalreren.doctor.ui.userguide.list.UserGuideListViewModel
import com.jalreren.doctor.ui.wallet.WalletViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin only resolves `get()` when a ViewModel is requested. A missing definition therefore fails
 * at that point, not when the module is loaded.
 */
val viewModelModule = module {
    viewModel{
        HomeViewModel(
            service = get(),
            scheduleService = get(),
            notiRepository = get(),
            twilioRepository = get(),
            meLiveData = get()
        )
    }
    viewModel{
        SubAppointmentViewModel(
            appointmentUseCase = get()
        )
    }
    // The positional `get()` calls are resolved by the types of the first and third parameters.
    // The mix of positional and named arguments compiles only because `meLiveData` is named at its
    // own second position, so reordering the parameters would break the call.
    viewModel{
        WalletViewModel(
            get(),
            meLiveData=get(),
            get()
        )
    }
    viewModel{
        // This ViewModel, `NotificationSharedViewModel` and `UserGuideDetailViewModel` take no
        // dependencies. Koin still creates and caches them per ViewModelStoreOwner.
        AppointmentViewModel()
    }
    viewModel{
        SubNotificationViewModel(
            repository = get()
        )
    }
    viewModel{
        HomeFragmentViewModel(
            homeRepository = get()
        )
    }
    viewModel{
        // `androidContext()` returns the application Context registered at Koin startup and throws
        // if none was provided.
        ConversationViewModel(
         twilioRepository  =  get(),
         androidContext()
        )
    }
    viewModel{
        ProfileViewModel(
            userLogoutUseCase = get()
        )
    }
    viewModel{
        DoctorNotificationViewModel(
            notificationRepository = get()
        )
    }
    viewModel{
        NotificationSharedViewModel()
    }
    viewModel{
        UserGuideListViewModel(
            repo = get()
        )
    }
    viewModel{
        UserGuideDetailViewModel()
    }
    viewModel{
        AddEmrViewModel(
            repo = get()

        )
    }
    viewModel{
       EmrDetailViewModel(
           repo = get()
       )
    }
    viewModel{
        AllEmrViewModel(
            repo = get()
        )
    }
    viewModel{
        RespectiveEMRViewModel(
            repository = get()
        )
    }
    viewModel{
        PatientInfoViewModel(
            repository = get()
        )
    }
    viewModel{
        MailLoginViewModel(
            userLoginUseCase = get()
        )
    }
    viewModel{
        // This ViewModel comes from the shared chat feature, but its repository and
        // `connectivityManager` must still be defined in this app's Koin graph.
        ChatViewModel(
            twilioRepository = get(),
            connectivityManager = get()
        )
    }
}
