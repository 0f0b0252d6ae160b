/*
 * Drives a paged appointment list for one status query, holding the list in Orbit state and
 * telling the UI what to show through side effects. fetchAppointmentsByStatus loads the first ten
 * items and replaces the list, while loadNextPage appends later pages, offset by the number of
 * appointment rows already held. The status-change, share-EMR and chat actions patch or reload
 * that same list. The isLoading and stopScrollListening flags in state gate paging, and only a
 * fresh fetch clears stopScrollListening. Use-case failures arrive as Either.FAILED and become
 * error side effects rather than exceptions.
 */
package com.jalreren.doctor.features.appointment.sub_appointment

import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.clean.Either
import com.jalreren.doctor.features.appointment.data.AppointmentRepositoryImpl
import com.jalreren.doctor.features.appointment.domain.usecase.SubAppointmentUseCase
import com.jalreren.doctor.features.appointment.flow.ShareEMRFlow
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.features.appointment.sub_appointment.viewstates.SubAppointmentSideEffect
import com.jalreren.doctor.features.appointment.sub_appointment.viewstates.SubAppointmentState
import com.jalreren.extensions.extractException
import com.jalreren.extensions.randomString
import com.jalreren.extensions.toValidAppointmentDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

internal const val COMPLETE_QUERY = "5"

class SubAppointmentViewModel(
	private val appointmentUseCase: SubAppointmentUseCase
) : MVIViewModel<SubAppointmentState, SubAppointmentSideEffect>() {
	
	override val container: Container<SubAppointmentState, SubAppointmentSideEffect> =
		container(SubAppointmentState())
	
	/**
	 * Replaces the whole list with the first page (offset 0, size 10) and resets the paging flags,
	 * so it also serves as the reset after a status change.
	 */
	fun fetchAppointmentsByStatus(query: String, scrollToTop: Boolean = false) = intent {
		postSideEffect(SubAppointmentSideEffect.ShowLoading)
		when (val result = appointmentUseCase.getAppointmentListByStatus(query, 0, 10)) {
			is Either.SUCCESS -> {
				val appointments = result.DATA.toMutableList()
				reduce {
					state.copy(
						data = appointments,
						query = query,
						isLoading = false,
						stopScrollListening = false
					)
				}
				// Emptiness is checked on the reduced state. For query "5", a sticky banner row
				// goes in at index 0, so the UI list holds one more item than the server returned.
				if (state.data.isEmpty()) {
					postSideEffect(SubAppointmentSideEffect.ShowEmptyView)
				} else {
					val newAppointments = state.data.toMutableList()
					if (query == "5") {
						val stickyDataModel = createStickyDataModel()
						newAppointments.add(0, stickyDataModel)
					}
					reduce {
						state.copy(data = newAppointments)
					}
				}
				postSideEffect(SubAppointmentSideEffect.HideLoading)
				if (scrollToTop) {
					postSideEffect(SubAppointmentSideEffect.ScrollToTop)
				}
			}
			
			is Either.FAILED -> {
				postSideEffect(SubAppointmentSideEffect.ShowError(extractException(result.ERROR)))
			}
		}
	}
	
	/**
	 * Reloads the first page for the query held in state; before any fetch, that is whatever
	 * SubAppointmentState starts with.
	 */
	fun refresh() = intent {
		fetchAppointmentsByStatus(state.query)
	}
	
	/**
	 * status defaults to 5, matching the completed query above. On success, the row is removed
	 * locally at once and the list is then reloaded from page one.
	 */
	fun markAsCompleteAppointment(
		appointmentId: String,
		status: Int = 5,
		forceComplete: Boolean = false,
		isChat: Boolean,
		endTime: String = ""
	) = intent {
		when (val result =
			appointmentUseCase.changeAppointmentStatus(appointmentId, status)) {
			is Either.SUCCESS -> {
				val appointments = state.data.toMutableList()
				val appointmentToRemove = appointments.find { appointmentVd ->
					appointmentVd.id == appointmentId
				}
				if (appointmentToRemove != null) {
					appointments.remove(appointmentToRemove)
				}
				reduce {
					state.copy(data = appointments)
				}
				when {
					// forceComplete takes precedence over status, so a forced completion with
					// status 5 posts ForceCompletionSuccess, not CompletionSuccess.
					forceComplete -> {
						postSideEffect(SubAppointmentSideEffect.ForceCompletionSuccess)
					}
					
					status == 5 ->
						postSideEffect(SubAppointmentSideEffect.CompletionSuccess)
					
					else -> postSideEffect(SubAppointmentSideEffect.ChangingStatusSuccess)
				}
				fetchAppointmentsByStatus(state.query)
			}
			
			is Either.FAILED -> when (val error = result.ERROR) {
				is AppointmentRepositoryImpl.ChangeAppointmentFailure.FailedToChangeAppointmentStatus -> {
					// For chat appointments, the server message is replaced by a local message
					// built from endTime; other appointments get the error's own message.
					if (isChat) {
						postSideEffect(
							SubAppointmentSideEffect.ShowChatCompletionFailed(
								generateChatCompletionErrorMessage(endTime),
								appointmentId
							)
						)
					} else
						postSideEffect(
							SubAppointmentSideEffect.ChangingStatusFailed(
								error.message,
								appointmentId
							)
						)
				}
				
				else -> postSideEffect(SubAppointmentSideEffect.ShowError("Unknown error"))
			}
		}
	}
	
	/**
	 * Formats endTime with toValidAppointmentDateTime and inserts the result into a fixed text.
	 */
	private fun generateChatCompletionErrorMessage(endTime: String): String {
		val validAppointmentDateTime = endTime.toValidAppointmentDateTime()
		val formattedMessage = "\u101c\u1030\u1014\u102c\u1014\u103e\u1004\u1037\u103a \u1021\u1015\u103c\u102e\u1038\u1010\u102d\u102f\u1004\u103a \u1006\u103d\u1031\u1038\u1014\u103d\u1031\u1038\u1015\u103c\u102e\u1038\u1019\u103e\u101e\u102c complete \u1014\u103e\u102d\u1015\u103a\u101b\u1014\u103a \u1021\u1000\u103c\u102f\u1036\u1015\u103c\u102f\u101c\u102d\u102f\u1015\u102b\u101e\u100a\u103a $validAppointmentDateTime \u1010\u103d\u1004\u103a complete \u1015\u103c\u102f\u101c\u102f\u1015\u103a\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u101e\u100a\u103a"
		return formattedMessage
	}
	
	fun loadNextPage() = intent {
		// These guards make the call a no-op while a page is in flight, or after an empty or
		// failed page, until fetchAppointmentsByStatus resets the flags.
		if (state.isLoading) return@intent
		if (state.stopScrollListening) {
			return@intent
		}
		reduce {
			state.copy(isLoading = true)
		}
		// The offset is the number of appointments already held; the Completed tab's banner row is
		// not counted. With 10 loaded, this asks for items 10 to 19.
		when (val result = appointmentUseCase.getAppointmentListByStatus(
			state.query,
			state.data.count { it is AppointmentVd },
			10
		)) {
			is Either.SUCCESS -> {
				// An empty page sets stopScrollListening, which marks the end of the list.
				val appointments = result.DATA
				val panelItemVds = state.data.toMutableList()
				panelItemVds.addAll(appointments)
				reduce {
					state.copy(
						data = panelItemVds,
						isLoading = false,
						stopScrollListening = appointments.isEmpty()
					)
				}
			}
			
			is Either.FAILED -> {
				Timber.d("${result.ERROR}")
				postSideEffect(SubAppointmentSideEffect.ShowError(extractException(result.ERROR)))
				// A failed page stops further paging until the next full fetch.
				reduce {
					state.copy(
						stopScrollListening = true
					)
				}
			}
		}
	}
	
	fun shareEMR(appointmentVd: AppointmentVd) = intent {
		// Without a medical record there is nothing to share, so the call returns silently.
		if (appointmentVd.medicalRecordVd == null) return@intent
		val emrId = appointmentVd.medicalRecordVd.emrId
		val recordId = appointmentVd.medicalRecordVd.recordId
		appointmentUseCase.shareEMR(emrId, recordId)
			.flowOn(Dispatchers.IO)
			.collect { shareEMRFlow ->
				when (shareEMRFlow) {
					is ShareEMRFlow.Error -> postSideEffect(
						SubAppointmentSideEffect.ShowError(
							shareEMRFlow.message
						)
					)
					
					ShareEMRFlow.Sharing -> postSideEffect(SubAppointmentSideEffect.SharingEMR)
					ShareEMRFlow.SharedSuccess -> {
						// Finds the shared appointment by equality in the current list and flags
						// its record as published. If it is not found, indexOf gives -1, the
						// indexing throws, and the catch posts an error.
						try {
							val appointments = state.data.toMutableList()
							val index = appointments.indexOf(appointmentVd)
							appointments[index].run {
								(this as AppointmentVd).medicalRecordVd?.isPublished = true
								appointments[index] = this
							}
							// The published flag was set on the same object the old list held, so
							// a new random informStateChanges makes the new state differ from the
							// previous one.
							reduce {
								state.copy(
									data = appointments,
									informStateChanges = randomString()
								)
							}
							// The index is looked up again in the reduced state and handed to the
							// UI.
							val newIndex = state.data.indexOf(appointmentVd)
							postSideEffect(SubAppointmentSideEffect.SharedEMRSuccess(newIndex))
						} catch (e: Throwable) {
							Timber.d("Got you $e")
							// Cancellation is rethrown so the coroutine can stop; only other
							// errors are shown to the user.
							if (e is CancellationException) throw e
							postSideEffect(
								SubAppointmentSideEffect.ShowError(e.message ?: "Unknown error")
							)
						}
					}
				}
			}
	}
	
	/**
	 * Looks up a conversation by sid and asks the UI to open it.
	 */
	fun engageChatAction(sid: String) = intent {
		try {
			val conversation = appointmentUseCase.getConversationBySid(sid)
			// A null conversation throws here, and the catch reports it, so no screen switch
			// happens.
			postSideEffect(SubAppointmentSideEffect.SwitchToChatScreen(conversation!!))
		} catch (e: Throwable) {
			// Failures while opening the conversation are shown as an error
			if (e is CancellationException) throw e
			postSideEffect(SubAppointmentSideEffect.ShowError(e.message ?: "Unknown error"))
		}
	}
	
}
