/*
 * Lists the doctor's ongoing appointments and lets the doctor open a chat, start a voice or video
 * call, or mark an appointment complete. The host HomeActivity supplies the shared
 * AppointmentViewModel in onAttach. onViewCreated observes that view model's list and event
 * LiveData and starts the first load. Taps from OngoingAppointmentAdapter come back here through
 * the listener methods, which call the view model. The view model's events come back as dialogs or
 * new activities. onAttach must run before anything that touches homeActivity or viewModel, and
 * the local broadcast receiver is registered and unregistered with the view.
 */
package com.jalreren.doctor.features.appointment.presentation.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalreren.clean.core.CleanFragment
import com.jalreren.dialog.CustomerSupportBottomSheetFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentAppointmentListBinding
import com.jalreren.doctor.features.appointment.presentation.AppointmentViewModel
import com.jalreren.doctor.features.appointment.presentation.adapter.OnClickAppointmentListener
import com.jalreren.doctor.features.appointment.presentation.adapter.OngoingAppointmentAdapter
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.ui.firestore.FSConversationActivity
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.extensions.warnMsg
import com.jalreren.features.twilio.dto.VoipDto
import com.jalreren.twilio_voip.presentation.VoipActivity
import solmetia.usecase.getDialogDocumentById
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements the ongoing listener, so the adapter built with this fragment routes menu, chat and
 * call taps to the overrides below.
 */
class OngoingFragment : CleanFragment(), OnClickAppointmentListener.OngoingListener {
    /*save from home activity*/
    private lateinit var homeActivity: HomeActivity
    
    /**
     * Assigned in onCreateView, so any use before the view exists throws the lateinit access
     * exception.
     */
    private lateinit var binding: FragmentAppointmentListBinding
    /**
     * Taken from the host activity rather than created here, so this fragment shares the view
     * model instance that HomeActivity holds.
     */
    private lateinit var viewModel: AppointmentViewModel
    /**
     * Created with the fragment instance rather than the view, so the adapter and its submitted
     * list outlive a destroyed and recreated view.
     */
    private val adapter = OngoingAppointmentAdapter(this)
    /**
     * Set only when the doctor confirms completion. The failure dialog reads it to retry the same
     * appointment; while it is null, that retry does nothing.
     */
    private var completingAppointmentId: String? = null
    
    /*ongoing clicking listener*/
    override fun onMenuClick(dto: AppointmentVd) {
        // The appointment type is passed along so chat appointments get an information dialog
        // instead of a completion prompt.
        showConfirmDialog(dto.id, dto.appointmentType)
    }
    
    /*permissions required before starting a voip call*/
    private val voipPermission by lazy {
        // Built lazily on the first permission check and reused for every later call tap.
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
    }
    
    /*implement ongoing click listener*/
    override fun onClickChat(dto: AppointmentVd) {
        // A null or empty dialogId makes the tap do nothing, with no message to the user.
        dto.dialogId?.let { dialogId ->
            if (dialogId.isNotEmpty()) {
                // The first emission of the dialog document starts the conversation screen.
                val dialogLiveData = getDialogDocumentById(dialogId)
                // The observer removes itself on its first callback, so later updates to the same
                // document do not open the conversation screen again.
                dialogLiveData.observe(viewLifecycleOwner) { dialogs ->
                    dialogLiveData.removeObservers(viewLifecycleOwner)
                    val conversation = Intent(context, FSConversationActivity::class.java)
                    // The cast throws ClassCastException if a non-null emitted value is not
                    // Serializable.
                    conversation.putExtra("dialog", dialogs as Serializable?)
                    startActivity(conversation)
                }
            }
        }
    }
    
    override fun onCallClick(dto: AppointmentVd) {
        // When any permission is missing, this tap only triggers the request. proceedCall runs on
        // a later tap, once everything is granted.
        if (checkVoipPermission()) {
            viewModel.proceedCall(dto)
        }
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing fast here guarantees homeActivity and viewModel are set before onCreateView or
        // any listener can use them.
        if (context !is HomeActivity) throw Exception("ongoing fragment need to attach form home activity")
        homeActivity = context
        viewModel = context.appointmentViewModel
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppointmentListBinding.inflate(inflater, container, false)
        binding.adapter = adapter
        // A pull-to-refresh gesture reloads ongoing appointments through handleRefresh.
        binding.srlAppointments.setOnRefreshListener { handleRefresh() }
        return binding.root
    }
    
    /*check call permission, requesting the missing ones; true when all are granted*/
    private fun checkVoipPermission(): Boolean {
        // Only the missing permissions are collected, so the system prompt asks for just those.
        val notGranted = mutableListOf<String>()
        for (permission in voipPermission) {
            if (ContextCompat.checkSelfPermission(
                    homeActivity,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                notGranted.add(permission)
            }
        }
        // The activity, not the fragment, is passed, so the request result goes to HomeActivity's
        // permission callback.
        if (notGranted.isNotEmpty()) ActivityCompat.requestPermissions(
            homeActivity,
            notGranted.toTypedArray(),
            700
        )
        // For example, if only CAMERA is missing, the list holds one entry, the request is made
        // and false is returned.
        return notGranted.isEmpty()
    }
    
    
    private fun handleRefresh() {
        lifecycleScope.launch {
            // The swipe indicator is cleared after a short pause. Progress during the reload is
            // shown through progressLoading via the view model's events.
            delay(200)
            binding.srlAppointments.isRefreshing = false
            viewModel.loadOngoing()
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The failure text is hidden only when a non-empty list arrives; an empty or null list
        // leaves any current message showing.
        viewModel.ongoingList.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
            if (!list.isNullOrEmpty()) binding.tvFailedReason.visibility = View.GONE
        }
        viewModel.ongoingOngoingEvent.observe(viewLifecycleOwner, ::handleOngoingEvent)
        // The list and event observers are attached before the first load is started.
        viewModel.loadOngoing()
        viewModel.completeEvent.observe(viewLifecycleOwner, ::handleCompleteEvent)
        viewModel.voipLiveData.observe(viewLifecycleOwner, ::makeCall)
        // Null values on voipEvent are ignored.
        viewModel.voipEvent.observe(viewLifecycleOwner) {
            it?.let { ev -> handleVoipEvent(ev) }
        }
        // for refresh appointment when booked
        LocalBroadcastManager.getInstance(homeActivity)
            .registerReceiver(broadcastReceiver, IntentFilter("booked-appointment"))
    }

    override fun onDestroyView() {
        // Undoes the registration from onViewCreated, so a recreated view does not add a second
        // receiver for the same broadcast.
        LocalBroadcastManager.getInstance(homeActivity).unregisterReceiver(broadcastReceiver)
        super.onDestroyView()
    }
    
    private fun handleOngoingEvent(event: AppointmentViewModel.OngoingEvent) {
        Timber.i("handleOngoingEvent ${event.name}")
        when (event) {
            // When the list is already known to be empty, the function returns without showing the
            // spinner. A null list value skips the check, so the spinner is shown.
            AppointmentViewModel.OngoingEvent.SHOW_ONGOING_LOADING -> {
                viewModel.ongoingList.value?.let {
                    if (it.isEmpty()) return
                }
                binding.progressLoading.visibility = View.VISIBLE
            }
            // INVISIBLE rather than GONE keeps the progress view's layout space.
            AppointmentViewModel.OngoingEvent.HIDE_ONGOING_LOADING -> binding.progressLoading.visibility =
                View.INVISIBLE
            AppointmentViewModel.OngoingEvent.NO_ONGOING -> {
                binding.tvFailedReason.visibility = View.VISIBLE
                binding.tvFailedReason.text = "No Appointment Record"
            }
            // When items are already listed, they stay on screen and only a warning appears;
            // otherwise the reason is shown in place of the list.
            AppointmentViewModel.OngoingEvent.FAILED_ONGOING -> {
                if (adapter.currentList.isEmpty()) {
                    binding.tvFailedReason.visibility = View.VISIBLE
                    binding.tvFailedReason.text = "Failed to get Appointment history\n pull to refresh"
                } else {
                    warnMsg("fail to get appointment history")
                }
            }
            else -> {}
        }
    }

    /**
     * Listens for the "booked-appointment" local broadcast and asks the shared view model to
     * reload upcoming appointments.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.loadUpcoming()
        }
    }
    private fun handleCompleteEvent(event: AppointmentViewModel.CompleteEvent) {
        Timber.i("handleOngoingEvent ${event.name}")
        when (event) {
            // On success, history is reloaded right away. Pressing OK in the message dialog
            // reloads it again.
            AppointmentViewModel.CompleteEvent.COMPLETE_SUCCESS -> {
                showCompleteMessage()
                viewModel.loadHistory()
            }
            // The dialog title is the event's own message. NO calls completeAppointment with code
            // 7 for the remembered id; YES only closes the dialog.
            AppointmentViewModel.CompleteEvent.COMPLETE_FAIL -> {
                context?.let {
                    MaterialAlertDialogBuilder(it).setTitle(event.msg)
                        .setNegativeButton("NO") { di, _ ->
                            completingAppointmentId?.let { id ->
                                viewModel.completeAppointment(id, 7, adapter.currentList.toMutableList())
                            }
                            di.dismiss()
                        }
                        .setPositiveButton("YES", null).show()
                }
            }
            else -> {}
        }
    }
    
    private fun showConfirmDialog(appointmentId: String, appointType: String?) {
        context?.let {
            // A null appointType does not equal "chat", so it falls through to the completion
            // prompt.
            if (appointType.equals("chat", ignoreCase = true))
                MaterialAlertDialogBuilder(it)
                    .setMessage("\"Chat is auto complete type\"")
                    .setPositiveButton("OK") { di, _ -> di.dismiss() }
                    .show()
            else MaterialAlertDialogBuilder(it)
                .setTitle("\u101c\u1030\u1014\u102c\u1014\u103e\u1004\u103a\u1037 \u1010\u102d\u102f\u1004\u103a\u1015\u1004\u103a\u1006\u103d\u1031\u1038\u1014\u103d\u1031\u1038\u1019\u103e\u102f \u1015\u103c\u102e\u1038\u1015\u103c\u102e\u101c\u102c\u1038?")
                .setPositiveButton("YES") { di, _ ->
                    completingAppointmentId = appointmentId
                    // Sends code 5 with a new mutable copy of the adapter's current list, so the
                    // adapter's own list is not handed over. History is reloaded at once, without
                    // waiting for the completion result.
                    viewModel.completeAppointment(appointmentId,5, adapter.currentList.toMutableList())
                    viewModel.loadHistory()
                }
                .setNegativeButton("NO", null)
                .show()
        }
    }
    
    /**
     * Shown after a successful completion. Its OK button reloads history before dismissing.
     */
    private fun showCompleteMessage() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle("\u101a\u1001\u102f appointment \u1021\u1010\u103d\u1000\u103a \u101c\u1030\u1014\u102c\u1000\u102d\u102f\u1001\u1031\u102b\u103a\u1006\u102d\u102f\u104d \u1019\u101b\u1014\u102d\u102f\u1004\u103a\u1010\u1031\u102c\u1037\u1015\u102b\u104b")
                .setPositiveButton("OK") { di, _ ->
                    viewModel.loadHistory()
                    di.dismiss()
                }
                .show()
        }
    }
    
    private fun handleVoipEvent(event: AppointmentViewModel.VoipEvent) {
        when (event) {
            AppointmentViewModel.VoipEvent.CALL_NOT_VALID_TIME -> {
                // The start time comes from the event's dto; when that dto is null, the template
                // prints "null".
                MaterialAlertDialogBuilder(homeActivity)
                    .setMessage("Your appointment will start in \n ${event.dto?.startTime}")
                    .setPositiveButton("ok") { di, _ ->
                        di.dismiss()
                    }
                    .show()
            }
            // The support sheet is shown on the activity's fragment manager with the tag
            // "customer-service-bst".
            AppointmentViewModel.VoipEvent.CALL_CAN_NOT_PROCEED -> {
                MaterialAlertDialogBuilder(homeActivity)
                    .setTitle("Information")
                    .setIcon(R.drawable.ic_error)
                    .setMessage("You can't contact to your doctor at this moment.\nPlease contact to JalreRen Customer Service.")
                    .setNeutralButton("cancel") { di, _ ->
                        di.dismiss()
                    }
                    .setPositiveButton("Customer Service") { di, _ ->
                        CustomerSupportBottomSheetFragment().show(
                            homeActivity.supportFragmentManager,
                            "customer-service-bst"
                        )
                        di.dismiss()
                    }
                    .show()
                
            }
            AppointmentViewModel.VoipEvent.CALL_NETWORK_ERROR -> {
                MaterialAlertDialogBuilder(homeActivity)
                    .setTitle("Network Error")
                    .setIcon(R.drawable.ic_error)
                    .setMessage("Internet connection failed when checking your appointment validity !")
                    .setPositiveButton("Retry") { di, _ ->
                        event.dto?.let(viewModel::proceedCall)
                        // Retry calls proceedCall directly with the dto carried by the event. When
                        // that dto is null, the button only dismisses.
                        di.dismiss()
                    }
                    .show()
            }
            else -> {}
        }
    }
    
    /**
     * Runs for each value emitted on voipLiveData. It copies the VoipDto fields into string-keyed
     * extras, whose keys must match what VoipActivity expects, and the call_type extra carries
     * isVideo.
     */
    private fun makeCall(dto: VoipDto) {
        val callActivity = Intent(context, VoipActivity::class.java).apply {
            putExtra("twilio_call_receiver_id", dto.receiver)
            putExtra("room_to_join", dto.roomSid)
            putExtra("twilio_access_token", dto.twilioToken)
            putExtra("appointment_id", dto.appointmentId)
            putExtra("call_type", dto.isVideo)
            putExtra("opponent_name", dto.receiverName)
            putExtra("opponent_image", dto.receiverAvatar)
            // The action string marks this launch as an outgoing call for the receiving activity.
            action = "ACTION_OUTGOING_CALL"
        }
        startActivity(callActivity)
    }
}
