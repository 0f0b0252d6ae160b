/*
 * Builds and shows a menu sheet for one appointment. showAppointmentBottomSheet hands the two
 * callbacks and the two visibility flags to a new AppointmentBottomSheet and shows it under TAG.
 * onCreateView inflates the menu and hides each entry whose flag is false. It then wires each
 * entry to close the sheet first and call its callback second.
 */
package com.jalreren.doctor.features.appointment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.jalreren.base.BaseBottomSheet
import com.jalreren.clean.setSafeClickListener
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.BottomsheetAppointmentMenuBinding
import com.jalreren.extensions.hide
import com.jalreren.extensions.show

/**
 * Shows an appointment row's menu. showComplete and showChat pick which of its two entries appear.
 */
fun showAppointmentBottomSheet(
    fragmentManager: FragmentManager,
    onComplete: () -> Unit,
    onChat: () -> Unit,
    showComplete: Boolean,
    showChat: Boolean
) {
    // The sheet is added under TAG, so the fragment manager can find it by that tag.
    AppointmentBottomSheet(onComplete, onChat, showComplete, showChat)
        .show(fragmentManager, AppointmentBottomSheet.TAG)
}

/**
 * Menu of one appointment: "complete appointment" and "chat with patient". Picking an entry closes
 * the sheet, then runs its callback.
 */
class AppointmentBottomSheet(
    private val onComplete: () -> Unit,
    private val onChat: () -> Unit,
    private val showComplete: Boolean,
    private val showChat: Boolean
) : BaseBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: BottomsheetAppointmentMenuBinding =
            binding(inflater, R.layout.bottomsheet_appointment_menu, container)
        // Visibility is set on every creation of the view, so each flag alone decides whether its
        // entry appears.
        if (showComplete) binding.menuComplete.show() else binding.menuComplete.hide()
        if (showChat) binding.menuChat.show() else binding.menuChat.hide()
        // dismiss is called before the callback, so the sheet is already closing when onComplete
        // runs.
        binding.menuComplete.setSafeClickListener {
            dismiss()
            onComplete()
        }
        binding.menuChat.setSafeClickListener {
            dismiss()
            onChat()
        }
        return binding.root
    }

    companion object {
        const val TAG = "appointment-menu-bst"
    }
}
