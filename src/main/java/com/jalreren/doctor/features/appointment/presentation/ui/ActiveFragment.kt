/*
 * Shows ongoing and upcoming appointments in two lists and turns row actions into accept, reject,
 * complete, chat and call requests on the appointment view model taken from the hosting
 * HomeActivity. Data flows one way: the fragment asks the view model to load, list LiveData fills
 * the adapters, and separate event LiveData switches progress bars, empty texts and dialogs. The
 * adapters call back into this fragment, which passes copies of the adapters' current lists to the
 * view model so it can build the next list. onAttach must run before any other callback, because
 * every later step reads the view model and activity it sets, and a local broadcast reloads the
 * upcoming list while the view exists.
 */
package com.jalreren.doctor.features.appointment.presentation.ui

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.RECORD_AUDIO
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalreren.clean.core.CleanFragment
import com.jalreren.dialog.CustomerSupportBottomSheetFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentAppointmentActiveBinding
import com.jalreren.doctor.features.appointment.presentation.AppointmentViewModel
import com.jalreren.doctor.features.appointment.presentation.adapter.OnClickAppointmentListener
import com.jalreren.doctor.features.appointment.presentation.adapter.OngoingAppointmentAdapter
import com.jalreren.doctor.features.appointment.presentation.adapter.UpcomingAppointmentAdapter
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.ui.firestore.FSConversationActivity
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.extensions.msg
import com.jalreren.features.twilio.dto.VoipDto
import com.jalreren.twilio_voip.presentation.VoipActivity
import solmetia.usecase.getDialogDocumentById
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements both adapter listener interfaces, so taps in either list come back to this fragment
 * as the callbacks near the end of the class.
 */
class ActiveFragment : CleanFragment(), OnClickAppointmentListener.UpcomingListener,
    OnClickAppointmentListener.OngoingListener {
    /**
     * Set in onCreateView and used by every event handler; reading it before the view is inflated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAppointmentActiveBinding
    /**
     * Both set only in onAttach, which throws unless the host is HomeActivity.
     */
    private lateinit var viewModel: AppointmentViewModel
    private lateinit var homeActivity: HomeActivity
    /**
     * Created with the fragment rather than with the view, so an adapter and its currentList
     * outlive onDestroyView and are reattached when the view is rebuilt.
     */
    private val upcomingAdapter = UpcomingAppointmentAdapter(this)
    private val ongoingAdapter = OngoingAppointmentAdapter(this)
    /**
     * Holds the last appointment the user confirmed in showConfirmDialog; the NO button of the
     * completion-failure dialog reuses it, and does nothing while it is still null.
     */
    private var completingId: String? = null
    /**
     * Any broadcast matching the filter reloads only the upcoming list; the ongoing list is left
     * as it is.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.loadUpcoming()
        }
    }

    /**
     * The view model is read from the activity's property, so this fragment and HomeActivity use
     * the same instance; any other host stops with an exception here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            homeActivity = context
            viewModel = context.appointmentViewModel
        } else {
            throw Exception("appointment fragment need to attach form home activity")
        }
    }

    /**
     * Both lists are plain vertical, non-reversed lists bound to the adapters built at
     * construction.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppointmentActiveBinding.inflate(inflater, container, false)
        binding.upcomingRecycler.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.upcomingRecycler.adapter = upcomingAdapter

        binding.ongoingRecycler.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.ongoingRecycler.adapter = ongoingAdapter


        binding.srlActive.setOnRefreshListener {
            handleActiveRefresh()
        }
        return binding.root
    }

    /**
     * The 200 ms wait only keeps the pull spinner visible briefly; it is hidden before the reloads
     * start, and load progress is shown by the separate progress bars driven by the event
     * handlers.
     */
    private fun handleActiveRefresh() {
        lifecycleScope.launch {
            delay(200)
            binding.srlActive.isRefreshing = false
            viewModel.loadOngoing()
            viewModel.loadUpcoming()
        }
    }

    /**
     * Loads start before the observers are attached; LiveData hands its latest value to a new
     * observer, so a result that arrives first still reaches the adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loadOngoing()
        viewModel.loadUpcoming()
        handleCommonEvent(viewModel.cleanCommonEvent)

        // Observers use viewLifecycleOwner, so they are removed with the view. The failure text is
        // hidden only for a non-empty list; an empty list leaves whatever the last event set.
        viewModel.upcomingList.observe(viewLifecycleOwner, {
            upcomingAdapter.submitList(it)
            if (it.isNotEmpty()) {
                binding.tvUpcomingFailedReason.visibility = View.GONE
            }
        })

        viewModel.ongoingList.observe(viewLifecycleOwner, {
            ongoingAdapter.submitList(it)
            if (it.isNotEmpty()) {
                binding.tvOngoingFailedReason.visibility = View.GONE
            }
        })

        viewModel.completeEvent.observe(viewLifecycleOwner) {
            handleCompleteEvent(it)
        }

        viewModel.upcomingActiveEvent.observe(viewLifecycleOwner, { handleUpcomingEvent(it) })
        viewModel.ongoingActiveEvent.observe(viewLifecycleOwner, { handleOngoingEvent(it) })
        // Every value from voipLiveData starts the call screen, while null VoIP events are
        // ignored.
        viewModel.voipLiveData.observe(viewLifecycleOwner, { makeCall(it) })
        viewModel.voipEvent.observe(viewLifecycleOwner, {
            if (it != null) {
                handleVoipEvent(it)
            }
        })

        // Registered here and unregistered in onDestroyView, so each view instance holds exactly
        // one registration and the receiver never runs without a view.
        LocalBroadcastManager.getInstance(homeActivity).registerReceiver(
            broadcastReceiver,
            IntentFilter("booked-appointment")
        )
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(homeActivity).unregisterReceiver(broadcastReceiver)
        super.onDestroyView()
    }

    /**
     * Updates the ongoing section for the loading, empty and failed events from the ViewModel
     */
    private fun handleOngoingEvent(it: AppointmentViewModel.OngoingEvent) {
        // FAILED_ONGOING depends on what is already shown: with no rows, the inline text asks for
        // a pull to refresh; with rows, msg shows a short message and the old rows stay visible.
        when (it) {
            AppointmentViewModel.OngoingEvent.SHOW_ONGOING_LOADING -> {
                binding.progressOngoing.visibility = View.VISIBLE
                binding.tvOngoingFailedReason.visibility = View.GONE
            }
            AppointmentViewModel.OngoingEvent.HIDE_ONGOING_LOADING -> {
                binding.progressOngoing.visibility = View.GONE
            }

            AppointmentViewModel.OngoingEvent.NO_ONGOING -> {
                binding.tvOngoingFailedReason.visibility = View.VISIBLE
                binding.tvOngoingFailedReason.text = "No ongoing Appointment"
            }
            AppointmentViewModel.OngoingEvent.FAILED_ONGOING -> {
                if (ongoingAdapter.currentList.isEmpty()) {
                    binding.tvOngoingFailedReason.visibility = View.VISIBLE
                    binding.tvOngoingFailedReason.text = "Pull to refresh ongoing appointment"
                } else {
                    msg("Pull to refresh onging appointment")
                }
            }
            else -> {}
        }
    }

    /**
     * Updates the upcoming section for the loading, empty and failed events from the ViewModel
     */
    private fun handleUpcomingEvent(it: AppointmentViewModel.UpcomingEvent) {
        when (it) {
            AppointmentViewModel.UpcomingEvent.SHOW_UPCOMING_LOADING -> {
                binding.progressUpcoming.visibility = View.VISIBLE
                binding.tvUpcomingFailedReason.visibility = View.GONE
            }
            AppointmentViewModel.UpcomingEvent.HIDE_UPCOMING_LOADING -> {
                binding.progressUpcoming.visibility = View.GONE
            }

            // Unlike NO_ONGOING, this clears the adapter, so stale upcoming rows disappear before
            // the empty text is shown.
            AppointmentViewModel.UpcomingEvent.NO_UPCOMING -> {
                upcomingAdapter.submitList(listOf())
                binding.tvUpcomingFailedReason.visibility = View.VISIBLE
                binding.tvUpcomingFailedReason.text = "No upcoming Appointment"
            }

            AppointmentViewModel.UpcomingEvent.FAILED_UPCOMING -> {
                if (upcomingAdapter.currentList.isEmpty()) {
                    binding.tvUpcomingFailedReason.visibility = View.VISIBLE
                    binding.tvUpcomingFailedReason.text = "Pull to refresh upcoming appointment"
                } else {
                    msg("Pull to refresh upcoming appointment")
                }
            }
            else -> {}
        }
    }


    /**
     * Starts an outgoing video or audio call
     * @param [VoipDto] call details
     */
    private fun makeCall(dto: VoipDto) {
        // These extra keys and the outgoing action are what the call activity is given; call_type
        // carries the isVideo flag rather than a name.
        val intent = Intent(context, VoipActivity::class.java)
        intent.putExtra("twilio_call_receiver_id", dto.receiver)
        intent.putExtra("room_to_join", dto.roomSid)
        intent.putExtra("twilio_access_token", dto.twilioToken)
        intent.putExtra("appointment_id", dto.appointmentId)
        intent.putExtra("call_type", dto.isVideo)
        intent.putExtra("opponent_name", dto.receiverName)
        intent.putExtra("opponent_image", dto.receiverAvatar)
        intent.action = "ACTION_OUTGOING_CALL"
        startActivity(intent)
    }

    /**
     * Handle result when user request is called
     * There was some event [CALL_NOT_VALID_TIME], [CALL_CAN_NOT_PROCEED], [CALL_NETWORK_ERROR]
     */
    private fun handleVoipEvent(event: AppointmentViewModel.VoipEvent) {
        // The enum constant carries a dto with the call details; Retry calls proceedCall again
        // with that dto, and if it is null the dialog only closes.
        when (event) {
            AppointmentViewModel.VoipEvent.CALL_NOT_VALID_TIME -> {
                MaterialAlertDialogBuilder(homeActivity)
                    .setMessage("Your appointment will start in \n ${event.dto?.startTime}")
                    .setPositiveButton("ok") { di, i ->
                        di.dismiss()
                    }.show()
            }
            AppointmentViewModel.VoipEvent.CALL_CAN_NOT_PROCEED -> {
                MaterialAlertDialogBuilder(homeActivity)
                    .setTitle("Information")
                    .setIcon(R.drawable.ic_error)
                    .setMessage(
                        "You can't contact to your doctor at this moment.\nPlease contact to HealthLink Customer Service."
                    )
                    .setNeutralButton("cancel") { di, i ->
                        di.dismiss()
                    }
                    .setPositiveButton("Customer Service") { di, i ->
                        val bottomSheet = CustomerSupportBottomSheetFragment()
                        // The support sheet goes on the activity's fragment manager under this
                        // tag, so it is shown over the activity, not inside this fragment.
                        val fm = homeActivity.supportFragmentManager
                        bottomSheet.show(fm, "customer-service-bst")
                        di.dismiss()
                    }.show()
            }
            AppointmentViewModel.VoipEvent.CALL_NETWORK_ERROR -> {
                MaterialAlertDialogBuilder(homeActivity)
                    .setTitle("Network Error")
                    .setIcon(R.drawable.ic_error)
                    .setMessage("Internet connection failed when checking your appointment validity !")
                    .setPositiveButton("Retry") { di, i ->
                        event.dto?.let { viewModel.proceedCall(it) }
                        di.dismiss()
                    }.show()
            }
            else -> {}
        }
    }

    // This is permission for Voip call
    private val voipPermission = arrayOf(
        RECORD_AUDIO, CAMERA, READ_EXTERNAL_STORAGE, READ_PHONE_STATE
    )

    /**
     * Collects only the permissions not yet granted and requests just those with request code 700.
     * Example: if only CAMERA is missing, the request holds [CAMERA] and the method returns false.
     * The answer goes to the activity, so the tap that raised the request does not start the call;
     * the user has to tap again.
     */
    private fun checkVoipPermission(): Boolean {
        val permssionRequest = ArrayList<String>()
        voipPermission.forEach {
            if (ContextCompat.checkSelfPermission(homeActivity, it) != PackageManager.PERMISSION_GRANTED) {
                permssionRequest.add(it)
            }
        }
        if (permssionRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(homeActivity, permssionRequest.toTypedArray(), 700)
        }
        return permssionRequest.isEmpty()
    }

    /**
     * Callbacks from the appointment adapters for accept, reject, menu, chat and call actions
     */

    override fun appointmentAccept(dto: AppointmentVd) {
        // toMutableList gives the view model its own copy of the rows, so building the next list
        // does not change the list the adapter is showing.
        viewModel.acceptAppointment(dto, upcomingAdapter.currentList.toMutableList())
    }

    override fun appointmentReject(dto: AppointmentVd) {
        viewModel.rejectAppointment(dto, upcomingAdapter.currentList.toMutableList())
    }

    /**
     * The row menu is used only to mark an appointment complete, through showConfirmDialog.
     */
    override fun onMenuClick(dto: AppointmentVd) {
        showConfirmDialog(dto.id, dto.appointmentType)
    }

    override fun onClickChat(dto: AppointmentVd) {
        // Without a dialogId, tapping chat does nothing. The first document emitted while the
        // view is alive starts the conversation screen.
        dto.dialogId?.let { it ->
            val dialogLiveData = getDialogDocumentById(it)
            // Observers are removed on the first emission, before the screen starts, so later
            // changes to the same document do not open the conversation again; each tap creates
            // its own LiveData.
            dialogLiveData.observe(viewLifecycleOwner) {
                dialogLiveData.removeObservers(viewLifecycleOwner)
                val intent = Intent(context, FSConversationActivity::class.java)
                intent.putExtra("dialog", it as Serializable)
                startActivity(intent)
            }
        }
    }

    /**
     * If any permission is missing, this tap ends after the request and no call check is made.
     */
    override fun onCallClick(dto: AppointmentVd) {
        if (!checkVoipPermission())
            return
        viewModel.proceedCall(dto)
    }

    /*----------------------------------------------------------------------------------------------------*/
    /*------------------------------------------Event For Complete--------------------------------------*/
    private fun handleCompleteEvent(event: AppointmentViewModel.CompleteEvent) {
        Timber.i("handleOngoingEvent ${event.name}")
        when (event) {
            // The title comes from the event. NO sends the completion again for completingId with
            // code 7 and a fresh copy of the ongoing list, while YES only closes the dialog.
            AppointmentViewModel.CompleteEvent.COMPLETE_FAIL -> {
                context?.let {
                    MaterialAlertDialogBuilder(it)
                        .setTitle(event.msg)
                        .setNegativeButton("NO") { dialogInterface, i ->
                            completingId?.let { id ->
                                viewModel.completeAppointment(
                                    id, 7, ongoingAdapter.currentList.toMutableList()
                                )
                            }
                            dialogInterface.dismiss()
                        }
                        .setPositiveButton("YES", null)
                        .show()
                }
            }
            // History is reloaded here and again when the user presses OK in the completion
            // message.
            AppointmentViewModel.CompleteEvent.COMPLETE_SUCCESS -> {
                showCompleteMessage()
                viewModel.loadHistory()
            }
            else -> {}
        }
    }


    /**
     * The type check ignores case, so chat, Chat and CHAT all get the info dialog and no
     * completion request. For any other type, YES records the id for a possible retry and asks for
     * completion with code 5.
     */
    private fun showConfirmDialog(appointmentId: String, appointType: String) {
        context?.let {
            if (appointType.equals("chat", true)) {
                MaterialAlertDialogBuilder(it)
                    .setMessage("\"Chat is auto complete type\"")
                    .setPositiveButton("OK") { dialogInterface, i ->
                        dialogInterface.dismiss()
                    }
                    .show()
            } else {
                MaterialAlertDialogBuilder(it)
                    .setTitle("လူနာနှင့် တိုင်ပင်ဆွေးနွေးမှု ပြီးပြီလား?")
                    .setPositiveButton("YES") { dialogInterface, i ->
                        completingId = appointmentId
                        viewModel.completeAppointment(appointmentId, 5, ongoingAdapter.currentList.toMutableList())
                    }
                    .setNegativeButton("NO", null)
                    .show()
            }
        }
    }

    /**
     * Skipped when the fragment has no context, for example after it is detached; OK reloads
     * history before closing.
     */
    private fun showCompleteMessage() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle("ယခု appointment အတွက် လူနာကိုခေါ်ဆို၍ မရနိုင်တော့ပါ။")
                .setPositiveButton("OK") { dialogInterface, i ->
                    viewModel.loadHistory()
                    dialogInterface.dismiss()
                }
                .show()
        }
    }
}
