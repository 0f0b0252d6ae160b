/*
 * Shows a bottom sheet with a single "complete" row for one appointment, whose id, type and
 * completion callback are passed in through the constructor. Tapping the row closes the sheet and
 * opens an alert. Chat appointments only get an informational message, while other types ask for
 * confirmation and pass the id to the callback on YES. The host must be HomeActivity, whose view
 * model is read when the fragment attaches.
 */
package com.jalreren.doctor.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalreren.doctor.R
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.doctor.ui.home.HomeViewModel

class AppointmentCompleteBSDialog(
    private val appointmentId: String = "",
    private val appointType: String = "",
    private val callback: (appointmentId: String) -> Unit = {},
) : BottomSheetDialogFragment() {
    private lateinit var viewModel: HomeViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching from any other context throws, so the lateinit field is always set before the
        // view callbacks run.
        viewModel = (context as? HomeActivity)?.viewModel
            ?: throw Exception("AppointmentCompleteBSDialog fragment need to attach form home activity")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_complete_appointment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConstraintLayout>(R.id.clComplete)!!.setOnClickListener {
            showConfirmDialog(appointmentId, appointType)
        }
    }

    private fun showConfirmDialog(appointmentId: String, appointType: String) {
        // With no context (fragment detached) nothing happens. The alerts are built from the
        // captured context, so dismissing the sheet first does not stop them from showing.
        context?.let {
            this.dismiss()
            // The match ignores case, so "Chat" or "CHAT" also takes the informational branch and
            // never reaches the callback.
            if (appointType.equals("chat", true)){
                MaterialAlertDialogBuilder(it)
                    .setMessage("\"Chat is auto complete type\"")
                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                    .show()
            }else{
                MaterialAlertDialogBuilder(it)
                    .setTitle("Are your appointment completed??")
                    .setPositiveButton("YES") { _, _ ->
                        callback.invoke(appointmentId)
                    }
                    .setNegativeButton("NO", null).show()
            }

        }
    }
}
