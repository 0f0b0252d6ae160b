/*
 * Shows a paged list of appointments for one status query and lets the doctor act on each item.
 * The query, stored in the arguments, drives fetches when the view is created, on pull-to-refresh
 * and in onShow. The ViewModel publishes state, which render copies into a delegation adapter, and
 * side effects, which handleSideEffect turns into snackbars, dialogs, tab switches and navigation.
 * Calls go through the host activity's shared AppointmentViewModel after a permission check, and
 * it answers with either a VoipDto that launches VoipActivity or a VoipEvent shown as a dialog.
 * onAttach must run before onViewCreated, because the host must be a HomeActivity for that shared
 * ViewModel to be set.
 */
package com.jalreren.doctor.features.appointment.sub_appointment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.jalreren.base.mvi.ViewBindingMVIFragment
import com.jalreren.common_features.chat.ChatFragment
import com.jalreren.core.ui.utility.MVIPaginator
import com.jalreren.dialog.CustomerSupportBottomSheetFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentSubappointmentBinding
import com.jalreren.doctor.features.appointment.presentation.AppointmentViewModel
import com.jalreren.doctor.features.appointment.presentation.AppointmentViewModel.VoipEvent
import com.jalreren.doctor.features.appointment.presentation.types.AppointmentItem
import com.jalreren.doctor.features.appointment.sub_appointment.diffcallbacks.AppointmentItemDiffCallback
import com.jalreren.doctor.features.appointment.sub_appointment.viewstates.SubAppointmentSideEffect
import com.jalreren.doctor.features.appointment.sub_appointment.viewstates.SubAppointmentState
import com.jalreren.doctor.ui.add_emr.AddEmrFragment
import com.jalreren.doctor.ui.firestore.FSConversationActivity
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.doctor.ui.patient_info.PatientInfoFragment
import com.jalreren.extensions.hide
import com.jalreren.extensions.pushFragment
import com.jalreren.extensions.show
import com.jalreren.features.twilio.dto.VoipDto
import com.jalreren.twilio_voip.presentation.VoipActivity
import com.jalreren.utils.FragmentLifecycle
import solmetia.usecase.getDialogDocumentById
import java.io.Serializable
import org.koin.android.ext.android.inject

/**
 * The tab-switch callbacks live only in constructor fields with no-op defaults, so an instance
 * built without arguments, as the framework does when restoring a fragment, switches no tab after
 * a status change.
 */
class SubAppointmentFragment(private val switchToCancelledTab: () -> Unit = {},
                             private val switchToCompleteTab: () -> Unit = {},
                             override val layoutRes: Int = R.layout.fragment_subappointment
) : ViewBindingMVIFragment<FragmentSubappointmentBinding, SubAppointmentViewModel,
        SubAppointmentState, SubAppointmentSideEffect>(),FragmentLifecycle {
    companion object {
        /**
         * Arguments key for the status query, written by newInstance and read back in
         * onViewCreated.
         */
        const val KEY = "QUERY"
        /**
         * Only the query goes into the arguments bundle, so it survives recreation, while the two
         * callbacks are passed through the constructor.
         */
        fun newInstance(
            query: String,
            switchToCancelledTab: () -> Unit,
            switchToCompleteTab: () -> Unit
        ) = SubAppointmentFragment(switchToCancelledTab, switchToCompleteTab).apply {
            arguments = bundleOf(KEY to query)
        }
    }

    override val viewModel: SubAppointmentViewModel by inject()
    // Belongs to HomeActivity and is shared with it. The call flow goes through this instance
    // rather than the fragment's own ViewModel.
    private lateinit var appointmentViewModel: AppointmentViewModel
    private lateinit var homeActivity: HomeActivity
    // Stays null until onViewCreated reads the arguments, and onShow skips fetching while it is
    // null.
    private var query: String? = null
    private var delegate: AsyncListDifferDelegationAdapter<AppointmentItem>? = null
    // Blocking loading dialog, shown on SharingEMR and dismissed on SharedEMRSuccess or ShowError.
    // It is cleared in onDestroyView.
    private var dialog: AlertDialog? = null
    // This initializer runs at construction time, and createRecyclerView replaces it with a
    // manager built on requireContext before the list uses it.
    private var scroller = LinearLayoutManager(context)
    private var paginator: MVIPaginator? = null
    // Runtime permissions needed before a call starts. Only the ones not yet granted are
    // requested.
    private val voipPermission = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
    )


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        homeActivity = context as HomeActivity
        appointmentViewModel = homeActivity.appointmentViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so the loading dialog exists before any side effect refers to it.
        createAlert()
        delegate = AsyncListDifferDelegationAdapter(
            AppointmentItemDiffCallback,
            onGoingItem(childFragmentManager, { showConfirmDialog(it.id,it.appointmentType!!,it.startTime) }, {
                // If any permission is missing, the call is not started. The permissions are
                // requested instead, and the doctor has to tap again after granting them.
                if (checkVoipPermission())
                    appointmentViewModel.proceedCall(it)
            },{
                // An appointment with a Firestore dialog chats there; the others through their
                // conversation.
                if (it.dialogId.isNullOrEmpty()) viewModel.engageChatAction(it.conversationSid!!)
                else switchToChat(it.dialogId)
            },{
                // The false flag opens patient info for an ongoing item, and the completed
                // delegate passes true below.
                pushFragment(PatientInfoFragment.newInstance(it.id, false))
            }),
            itemForCompleted(childFragmentManager, {
                // The refresh callback reloads the list once the new EMR is saved.
                pushFragment(AddEmrFragment.create(it.id, false) {
                    viewModel.refresh()
                })
            }, {
                pushFragment(PatientInfoFragment.newInstance(it.id, true))
            }, {
                // Editing opens only when the item has medical record data, with its emrId and
                // recordId; otherwise the tap does nothing.
                it.medicalRecordVd?.let { mrv ->
                    pushFragment(
                        AddEmrFragment.create(
                            it.id,
                            true,
                            mrv.emrId, mrv.recordId
                        ) { viewModel.refresh() })
                }

            }, {
                // Sharing needs confirmation because the EMR can no longer be updated afterwards.
                // The resulting SharingEMR and SharedEMRSuccess effects drive the loading dialog.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Are you sure to share EMR?")
                    .setMessage("After you shared, you cannot update this EMR anymore.")
                    .setPositiveButton("Yes") { _, _ ->
                        viewModel.shareEMR(it)
                    }
                    .setNegativeButton("No", null)
                    .show()
            }, {
                // Completed items chat by conversationSid. Items without one get a snackbar
                // instead of a chat screen.
                if (it.conversationSid != null) {
                    pushFragment(ChatFragment.createWithSid(it.conversationSid!!))
                }else{
                    val snackbar = Snackbar.make(
                        viewBinding.snackbarView,
                       "Chat feature is not available for old appointments!",
                        Snackbar.LENGTH_LONG
                    )
                    // Anchoring places the snackbar above snackbarView instead of at the bottom
                    // edge.
                    snackbar.anchorView = viewBinding.snackbarView
                    snackbar.show()
                }
            }),
            itemForOtherStatus(),
            emrStickyHeaderItem()
        )

        // Without a query, nothing is fetched here, but the list is still set up.
        query = arguments?.getString(KEY)
        query?.let { viewModel.fetchAppointmentsByStatus(it) }
        createRecyclerView()
        viewBinding.swiper.setOnRefreshListener {
            // The query!! assertion assumes arguments carried a query when the fragment was
            // created.
            viewModel.fetchAppointmentsByStatus(query!!)
        }

        // Emits once the shared ViewModel approves a call. Observing with viewLifecycleOwner stops
        // delivery after the view is destroyed.
        appointmentViewModel.voipLiveData.observe(viewLifecycleOwner) {
            makeCall(it)
        }

        // Null events are skipped, so only real VoipEvents reach the dialog code.
        appointmentViewModel.voipEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                handleVoipEvent(it)
            }
        })
    }


    // Only outside touches are blocked; setCancelable keeps its default, so the back key can still
    // close the dialog.
    private fun createAlert() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setView(R.layout.loading_layout)
        dialog = builder.create()
        dialog?.setCanceledOnTouchOutside(false)
    }


    // On Yes, passes 5 and false, plus a flag that is true only when the type is exactly "chat".
    // The endTime parameter receives the item's startTime.
    private fun showConfirmDialog(appointmentId: String, appointType: String, endTime: String) {
        // Does nothing if the fragment is no longer attached to a context.
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle("\u101c\u1030\u1014\u102c\u1014\u103e\u1004\u103a\u1037 \u1010\u102d\u102f\u1004\u103a\u1015\u1004\u103a\u1006\u103d\u1031\u1038\u1014\u103d\u1031\u1038\u1019\u103e\u102f \u1015\u103c\u102e\u1038\u1015\u103c\u102e\u101c\u102c\u1038?")
                .setPositiveButton("Yes") { _, _ ->
                    viewModel.markAsCompleteAppointment(appointmentId, 5, false,appointType == "chat",endTime)
                }
                .setNegativeButton("No", null)
                .show()
        }
    }

    // Loads the Firestore dialog document and opens FSConversationActivity with it. A null or
    // empty id does nothing.
    private fun switchToChat(dialogId: String?) {
        if (dialogId?.isNotEmpty() == true) {
            val dialogLiveData = getDialogDocumentById(dialogId)
            dialogLiveData.observe(viewLifecycleOwner, {
                // Removing the observers on the first emission starts the activity once, even if
                // the document changes later.
                dialogLiveData.removeObservers(viewLifecycleOwner)
                val intent = Intent(context, FSConversationActivity::class.java)
                // The cast throws if the emitted document is not Serializable, since the extra is
                // written as a Serializable.
                intent.putExtra("dialog", it as Serializable)
                startActivity(intent)
            })
        }
    }

    // On OK, refetches the current status before closing the dialog.
    private fun showCompleteMessage() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle("\u101a\u1001\u102f appointment \u1021\u1010\u103d\u1000\u103a \u101c\u1030\u1014\u102c\u1000\u102d\u102f\u1001\u1031\u102b\u103a\u1006\u102d\u102f\u104d \u1019\u101b\u1014\u102d\u102f\u1004\u103a\u1010\u1031\u102c\u1037\u1015\u102b\u104b")
                .setPositiveButton("OK") { di, _ ->
                    viewModel.fetchAppointmentsByStatus(query!!)
                    di.dismiss()
                }
                .show()
        }
    }

    // Shown for ChangingStatusFailed. "No" calls markAsCompleteAppointment with 7, true and false,
    // while "Yes" only closes the dialog.
    private fun showCompletionError(message: String, id: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setNegativeButton("No") { di, _ ->
                viewModel.markAsCompleteAppointment(id, 7, true, false)
                di.dismiss()
            }
            .setPositiveButton("Yes", null)
            .show()
    }

    // Only shows the message. The id argument is not used.
    private fun showChatCompletionError(message: String, id: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton("OK", null)
            .show()
    }

    // Must run after delegate is assigned, because the adapter field is read at this point; a null
    // delegate would leave the list without an adapter.
    private fun createRecyclerView() {
        viewBinding.appointmentRV.adapter = delegate
        scroller = LinearLayoutManager(requireContext())
        viewBinding.appointmentRV.layoutManager = scroller
        // The paginator is handed the RecyclerView and a callback that asks the ViewModel for the
        // next page.
        paginator = MVIPaginator(viewBinding.appointmentRV) {
            viewModel.loadNextPage()
        }
    }

    // Maps each one-shot effect to UI. Effects not listed fall into the empty else branch.
    override fun handleSideEffect(sideEffect: SubAppointmentSideEffect) {
        when (sideEffect) {
            is SubAppointmentSideEffect.ShowError -> {
                viewBinding.swiper.isRefreshing = false
                val snackbar = Snackbar.make(
                    viewBinding.root,
                    sideEffect.message,
                    Snackbar.LENGTH_LONG
                )
                snackbar.anchorView = viewBinding.snackbarView
                snackbar.show()
                // Dismisses the loading dialog only if it is up, for example when sharing fails.
                if (dialog!!.isShowing) {
                    dialog?.dismiss()
                }
            }
            SubAppointmentSideEffect.ShowLoading -> {
                viewBinding.swiper.isRefreshing = true
            }
            SubAppointmentSideEffect.ShowEmptyView -> {
                // Render hides this view again once data arrives.
                viewBinding.tvUpcomingFailedReason.show()
            }

            is SubAppointmentSideEffect.ChangingStatusFailed -> {
                showCompletionError(sideEffect.message, sideEffect.appointId)
            }
            SubAppointmentSideEffect.ChangingStatusSuccess -> {
                // After a successful status change, the parent is told to show the complete tab.
                switchToCompleteTab.invoke()
            }
            SubAppointmentSideEffect.HideLoading -> {
                viewBinding.swiper.isRefreshing = false
                // Scrolls to the top because a finished load replaces the list from its start.
                viewBinding.appointmentRV.smoothScrollToPosition(0)
            }
            SubAppointmentSideEffect.CompletionSuccess -> {
                val snackbar = Snackbar.make(
                    viewBinding.root,
                    "This appointment has completed successfully.", Snackbar.LENGTH_LONG
                )
                snackbar.anchorView = viewBinding.snackbarView
                snackbar.show()
                                // Unlike ForceCompletionSuccess, which leads to the cancelled tab,
                                // a normal completion leads to the complete tab.
                                switchToCompleteTab.invoke()
            }
            SubAppointmentSideEffect.ForceCompletionSuccess -> {
                val snackbar = Snackbar.make(
                    viewBinding.root,
                    "This appointment has been cancelled.", Snackbar.LENGTH_LONG
                )
                snackbar.anchorView = viewBinding.snackbarView
                snackbar.show()
                                switchToCancelledTab.invoke()
            }
            is SubAppointmentSideEffect.SharedEMRSuccess -> {
                dialog?.dismiss()
                val snackbar = Snackbar.make(
                    viewBinding.root,
                    "You have shared EMR successfully!", Snackbar.LENGTH_LONG
                )
                snackbar.anchorView = viewBinding.snackbarView
                snackbar.show()
                // Scrolls to the position carried by the effect so the shared item stays in view.
                viewBinding.appointmentRV.smoothScrollToPosition(sideEffect.position)
            }
            SubAppointmentSideEffect.SharingEMR -> {
                dialog?.show()
            }
            is SubAppointmentSideEffect.SwitchToChatScreen -> pushFragment(ChatFragment.create(sideEffect.conversation))
            // Jumps with no animation, putting item 0 flush with the top edge, unlike the smooth
            // scroll in HideLoading.
            SubAppointmentSideEffect.ScrollToTop -> scroller.scrollToPositionWithOffset(0, 0)
            is SubAppointmentSideEffect.ShowChatCompletionFailed -> {
                showChatCompletionError(sideEffect.message, sideEffect.appointId)
            }
            else ->{}
        }

    }

    override fun render(state: SubAppointmentState) {
        // AsyncListDiffer compares the old and new lists with AppointmentItemDiffCallback and
        // updates only the rows that changed. An empty list neither shows nor hides the empty view
        // here; only ShowEmptyView shows it.
        delegate?.items = state.data
        if (state.data.isNotEmpty()) {
            viewBinding.tvUpcomingFailedReason.hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The paginator is released in onDestroy, not onDestroyView.
        paginator = null
    }

    // Collects each permission not yet granted and requests them all at once with code 700 through
    // the activity, so the result goes to HomeActivity. Returns true only when none are missing.
    // For example, with CAMERA granted and RECORD_AUDIO denied, only RECORD_AUDIO is requested and
    // the result is false.
    private fun checkVoipPermission(): Boolean {
        val list = arrayListOf<String>()
        voipPermission.forEach {
            if (ContextCompat.checkSelfPermission(
                    homeActivity,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            )
                list.add(it)
        }
        if (list.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                homeActivity,
                list.toTypedArray(),
                700
            )
        }
        return list.isEmpty()
    }

    private fun makeCall(dto: VoipDto) {
        // Packs the approved call into extras for VoipActivity. call_type carries the isVideo
        // flag.
        val intent = Intent(context, VoipActivity::class.java).apply {
            putExtra("twilio_call_receiver_id", dto.receiver)
            putExtra("room_to_join", dto.roomSid)
            putExtra("twilio_access_token", dto.twilioToken)
            putExtra("appointment_id", dto.appointmentId)
            putExtra("call_type", dto.isVideo)
            putExtra("opponent_name", dto.receiverName)
            putExtra("opponent_image", dto.receiverAvatar)
            // The action marks this launch as an outgoing call.
            action = "ACTION_OUTGOING_CALL"
        }
        startActivity(intent)
    }

    // Shows a dialog for three events and ignores all others. The dto is read from the event
    // itself.
    private fun handleVoipEvent(appointmentEvent: VoipEvent) {
        when (appointmentEvent) {
            VoipEvent.CALL_NOT_VALID_TIME ->
                MaterialAlertDialogBuilder(homeActivity)
                    .setMessage("Your appointment will start in \n ${appointmentEvent.dto?.startTime}")
                    .setPositiveButton(
                        "ok"
                    ) { di, _ ->
                        di.dismiss()
                    }
                    .show()

            VoipEvent.CALL_CAN_NOT_PROCEED ->
                MaterialAlertDialogBuilder(homeActivity)
                    .setTitle("Information")
                    .setIcon(R.drawable.ic_error)
                    .setMessage(
                        "You can't contact to your doctor at this moment.\nPlease contact to JalreRen Customer Service."
                    )
                    .setNeutralButton("cancel") { di, _ -> di.dismiss() }
                    .setPositiveButton("Customer Service") { di, _ ->
                        CustomerSupportBottomSheetFragment()
                            .show(homeActivity.supportFragmentManager, "customer-service-bst")
                        di.dismiss()
                    }
                    .show()

            VoipEvent.CALL_NETWORK_ERROR ->
                MaterialAlertDialogBuilder(homeActivity)
                    .setTitle("Network Error")
                    .setIcon(R.drawable.ic_error)
                    .setMessage("Internet connection failed when checking your appointment validity !")
                    .setPositiveButton("Retry") { di, _ ->
                        appointmentEvent.dto?.let { appointmentViewModel.proceedCall(dto = it) }
                        di.dismiss()
                    }
                    .show()

            else -> {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the loading dialog together with the view. A later ShowError would then find
        // dialog null.
        dialog = null
    }

    override fun onShow() {
        // Called when this tab becomes visible. It refetches with false as the second argument,
        // but only once the query is known.
        if(query!=null)viewModel.fetchAppointmentsByStatus(query!!,false)
    }

    override fun onHide() {

    }
}
