/*
 * Builds AdapterDelegates4 delegates that turn a List<AppointmentItem> into RecyclerView rows.
 * Each delegate claims items by type and, for AppointmentVd, by bookingStatus, then inflates its
 * data-binding layout and assigns the item to the binding. Row buttons do no work themselves: they
 * pass the bound item to callbacks from the caller, or open the shared appointment bottom sheet
 * through the given FragmentManager. The completed-row delegate picks its EMR buttons from the
 * attached medical record and from isSupportEMR. createStickyDataModel supplies the banner item
 * that emrStickyHeaderItem renders.
 */
package com.jalreren.doctor.features.appointment.sub_appointment

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.jalreren.clean.setSafeClickListener
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.RowAppointmentHistoryBinding
import com.jalreren.doctor.databinding.RowAppointmentOngoingBinding
import com.jalreren.doctor.databinding.RowAppoitmentOtherStatusBinding
import com.jalreren.doctor.databinding.ViewholderEmrTipsBinding
import com.jalreren.doctor.features.appointment.bottomsheet.showAppointmentBottomSheet
import com.jalreren.doctor.features.appointment.presentation.types.AppointmentItem
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.features.appointment.presentation.vd.StickyBanner
import com.jalreren.extensions.hide
import com.jalreren.extensions.show
import io.github.g00fy2.versioncompare.Version
import timber.log.Timber

/**
 * Returns the delegate for AppointmentVd rows whose bookingStatus is 2; each callback receives the
 * item that the row holds when its button is tapped.
 */
fun onGoingItem(
    fragmentManager: FragmentManager,
    onMenuClick: (AppointmentVd) -> Unit,
    onDialClick: (AppointmentVd) -> Unit,
    onChatClick: (AppointmentVd) -> Unit,
    onViewEmr: (AppointmentVd) -> Unit
): AdapterDelegate<List<AppointmentItem>> {
    // The first lambda inflates through DataBindingUtil so the layout's dto variable exists, and
    // the second is the view-type check, run against each list position.
    val adapterDelegate = adapterDelegateViewBinding<AppointmentVd, AppointmentItem, RowAppointmentOngoingBinding>({ layoutInflater, root ->

        DataBindingUtil.inflate(layoutInflater, R.layout.row_appointment_ongoing, root, false)

    },
        { item, _, _ ->
            item is AppointmentVd && item.bookingStatus == 2

        }) {

            // bind runs again each time a recycled holder gets a new item, so the listeners are
            // set here to capture the current item rather than the one from the holder's first
            // use.
            bind {
                binding.dto = item

                // The match ignores case, so "Chat" or "CHAT" also count; chat rows hide the call
                // section and show the chat group, and other rows do the reverse.
                val isChatAppointment =  item.appointmentType.equals("chat",true)
                if (isChatAppointment){
                    binding.linearViewCall.hide()
                    binding.viewChatGroup.show()
                }else{
                    binding.linearViewCall.show()
                    binding.viewChatGroup.hide()
                    binding.btnMore.show()
                }


                binding.btnView.setSafeClickListener {
                    onViewEmr(item)
                }
                binding.chatButton.setSafeClickListener {
                    onChatClick(item)
                }
                binding.btnChatView.setSafeClickListener {
                    onViewEmr(item)
                }
                binding.btnCall.setSafeClickListener {
                    onDialClick(item)
                }

                binding.btnMore.setSafeClickListener {
                    onMenuClick(item)
                }

                // Opens the bottom sheet with callbacks that forward to onMenuClick and
                // onChatClick; the last flag is false for chat appointments and true for all
                // others.
                binding.btnMore.setSafeClickListener {
                    showAppointmentBottomSheet(
                    fragmentManager, {
                        onMenuClick(item)
                    }, {
                        onChatClick(item)
                    }, true,
                        !isChatAppointment
                   )

                }
            }
        }
    return adapterDelegate
}

/**
 * Returns the delegate for AppointmentVd rows whose bookingStatus is 5, wiring the add, view, edit
 * and share EMR buttons to their callbacks.
 */
fun itemForCompleted(
    fragmentManager: FragmentManager,
    addEmrClick: (AppointmentVd) -> Unit,
    onViewClick: (AppointmentVd) -> Unit,
    onEditClick: (AppointmentVd) -> Unit,
    onShareClick: (AppointmentVd) -> Unit,
    onChatClick: (AppointmentVd) -> Unit
): AdapterDelegate<List<AppointmentItem>> {
    val adapterDelegate = adapterDelegateViewBinding<AppointmentVd, AppointmentItem, RowAppointmentHistoryBinding>({ layoutInflater, root ->

        DataBindingUtil.inflate(layoutInflater, R.layout.row_appointment_history, root, false)

    },
        { item, _, _ ->
            item is AppointmentVd && item.bookingStatus == 5

        }) {

            bind {
                binding.dto = item
                binding.let { historyBinding ->
                    if (item.bookingStatus == 5) {
                        // Visibility takes one of three branches. With no record and version
                        // "5.2.0", only Add shows. With no record and version "5.1.0" or a null
                        // version, none of the EMR buttons show. With a record, View shows when it
                        // is published; otherwise the edit/share group shows.
                        if (item.medicalRecordVd == null && isSupportEMR(item.version, "5.1.6")) {
                            historyBinding.viewEmrBtn.hide()
                            historyBinding.addEmrBtn.show()
                            historyBinding.editShareGroup.hide()
                        } else if (item.medicalRecordVd == null && !isSupportEMR(
                                item.version,
                                "5.1.6"
                            )
                        ) {
                            historyBinding.addEmrBtn.hide()
                            historyBinding.viewEmrBtn.hide()
                            historyBinding.editShareGroup.hide()
                        } else {
                            historyBinding.addEmrBtn.hide()
                            if (item.medicalRecordVd?.isPublished!!) {
                                historyBinding.viewEmrBtn.show()
                                historyBinding.editShareGroup.hide()
                            } else {
                                historyBinding.viewEmrBtn.hide()
                                historyBinding.editShareGroup.show()
                            }

                        }

                    }
                }

                binding.addEmrBtn.setSafeClickListener {
                  addEmrClick(item)
                    Timber.d("$item")
                }

                binding.viewEmrBtn.setSafeClickListener {
                    onViewClick(item)
                }

                binding.editEmrBtn.setSafeClickListener {
                    onEditClick(item)
                }

                binding.shareEmrBtn.setSafeClickListener {
                    onShareClick(item)
                }

                // This row passes an empty first callback, a chat callback, and the flags false
                // and true, whereas the ongoing row passes its menu action first.
                binding.btnMore.setSafeClickListener {
                    showAppointmentBottomSheet(fragmentManager, {
                    },
                        {
                            onChatClick(item)
                        },
                        false,
                        true
                        )
                }
            }
        }
    return adapterDelegate
}

/**
 * Returns the delegate for AppointmentVd rows whose bookingStatus is 3, 4, 6 or 7; it only binds
 * the item and sets no click listeners, so it takes no callbacks.
 */
fun itemForOtherStatus(
): AdapterDelegate<List<AppointmentItem>> {
    val adapterDelegate = adapterDelegateViewBinding<AppointmentVd, AppointmentItem, RowAppoitmentOtherStatusBinding>({ layoutInflater, root ->

        DataBindingUtil.inflate(layoutInflater, R.layout.row_appoitment_other_status, root, false)

    },
        { item, _, _ ->
            item is AppointmentVd && (item.bookingStatus == 7 || item.bookingStatus == 4 || item.bookingStatus == 3 || item.bookingStatus == 6)

        }) {

            bind {
                binding.dto = item
            }
        }
    return adapterDelegate
}


/**
 * Claims every StickyBanner item whatever its fields hold, and binds only its message to the
 * layout's tip variable.
 */
fun emrStickyHeaderItem(): AdapterDelegate<List<AppointmentItem>> {
    val adapterDelegate = adapterDelegateViewBinding<StickyBanner, AppointmentItem, ViewholderEmrTipsBinding>({ layoutInflater, root ->

        DataBindingUtil.inflate(layoutInflater, R.layout.viewholder_emr_tips, root, false)

    },
        { item, _, _ ->
            item is StickyBanner

        }) {

            bind {
                binding.tip = item.message
            }
        }
    return adapterDelegate
}

// True when the given version is not lower than compareValue; a missing version is never supported.
internal fun isSupportEMR(value: String?, compareValue: String): Boolean {
    // For example, "5.1.6" and "5.2.0" both return true, while "5.1.5" returns false.
    return value != null && !Version(value).isLowerThan(Version(compareValue))
}

/**
 * Of the three constructor arguments, only message is read by emrStickyHeaderItem when the banner
 * row is bound.
 */
fun createStickyDataModel(): StickyBanner {
     val message = "EMR \u1010\u103d\u1004\u103a \u101c\u1030\u1014\u102c\u1019\u103e\u1010\u103a\u1010\u1019\u103a\u1038\u1019\u103b\u102c\u1038\u1000\u102d\u102f \u101e\u102d\u1019\u103a\u1038\u1006\u100a\u103a\u1038\u1011\u102c\u1038\u1014\u102d\u102f\u1004\u103a\u101e\u101c\u102d\u102f \u1006\u1031\u1038\u1005\u102c\u101c\u100a\u103a\u1038 \u1015\u102d\u102f\u1037\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u101e\u100a\u103a\u104b"
     return StickyBanner("ITSFKINGSTICKYBANNER", 2, message)
}
