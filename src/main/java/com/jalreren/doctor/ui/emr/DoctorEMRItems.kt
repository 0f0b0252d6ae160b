package com.jalreren.doctor.ui.emr

import android.view.View
import androidx.databinding.DataBindingUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.jalreren.databinding.RowAttachmentBinding
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.LayoutEmrBinding
import com.jalreren.doctor.databinding.LayoutEmrFormBinding
import com.jalreren.doctor.databinding.LayoutPatientInfoBinding
import com.jalreren.doctor.databinding.RowAttachmentWithCrossBtnBinding
import com.jalreren.doctor.databinding.RowUploadFailedDoctorBinding
import com.jalreren.doctor.databinding.RowUploadLoadingDoctorBinding
import com.jalreren.doctor.databinding.RowUploadSuccessDoctorBinding
import com.jalreren.doctor.domain.models.emr.EMR
import com.jalreren.doctor.ui.add_emr.image.EMRImage
import kotlinx.coroutines.CoroutineScope

// AdapterDelegate --- START


fun patientInfo(onClickAttachment: (Int, List<String>) -> Unit): AdapterDelegate<List<EMR>> =
    adapterDelegateViewBinding(
        { layoutInflater, parent -> LayoutPatientInfoBinding.inflate(layoutInflater, parent, false) },
        {isForViewType: EMR, items, i ->
            isForViewType is EMR && isForViewType.id == EMR.PATIENT_INFO_ITEM
        }
    ) {
       bind {
          // A new bind object is built on every bind, so a recycled row never keeps the previous
          // item.
          binding.item = PatientInfoBind(this, onClickAttachment)
       }
    }

/**
 * Matches every id from DOCTOR_EMR_ITEM through DOCTOR_EMR_ATTACHMENT_ITEM inclusive, so any id
 * that falls between those constants also gets this layout.
 */
fun doctorEmr(onClickAttachment: (Int, List<String>) -> Unit): AdapterDelegate<List<EMR>> =
    adapterDelegateViewBinding(
        { layoutInflater, parent -> LayoutEmrBinding.inflate(layoutInflater, parent, false) },
        {isForViewType: EMR, items, i ->
            isForViewType is EMR && isForViewType.id in (EMR.DOCTOR_EMR_ITEM..EMR.DOCTOR_EMR_ATTACHMENT_ITEM)
        }
    ) {
       bind {
          binding.item = DoctorEmrBind(this, onClickAttachment)
       }
    }

// EMR Form
fun doctorEmrForm(onClinicalChange: (String) -> Unit, onDiagnosisChange: (String) -> Unit, onTreatmentChange: (String) -> Unit, onSamaChange: (String) -> Unit, onChooseImage: () -> Unit, onRemoveItem: (EMRImage) -> Unit, onRetryUpload: () -> Unit, onFocus: (View) -> Unit, scope: CoroutineScope): AdapterDelegate<List<EMR>> =
    adapterDelegateViewBinding(
        { layoutInflater, parent -> LayoutEmrFormBinding.inflate(layoutInflater, parent, false) },
        {item: EMR, items, i ->
            item is EMR && item.id == EMR.ADD_EMR_FORM_ITEM
        }
    ) {
       bind {
          // The scope belongs to the caller, which decides how long work started by the form
          // lives.
          binding.item = DoctorEmrFormBind(this, scope, onRetryUpload, onClinicalChange, onDiagnosisChange, onTreatmentChange, onSamaChange, onChooseImage, onFocus)
       }
    }

// Upload Status
fun uploadSuccessItem(onRemove: (EMRImage) -> Unit, onImageClick: (Int) -> Unit): AdapterDelegate<List<EMRImage>> =
    adapterDelegateViewBinding(
        { layoutInflater, parent -> RowUploadSuccessDoctorBinding.inflate(layoutInflater, parent, false) },
        {isForViewType: EMRImage, items, i ->
            isForViewType is EMRImage && isForViewType.uri.toString().isNotEmpty() && !isForViewType.isFailed && !isForViewType.isLoading
        }
    ) {
       // An image with an empty uri and neither flag set matches none of the three upload
       // delegates.
       bind {
          binding.item = UploadSuccessBind(this, onRemove, onImageClick)
       }
    }

/**
 * Checks only isFailed, so an image that is both failed and loading matches here and in
 * uploadLoadingItem, and registration order decides which renders.
 */
fun uploadFailedItem(retryUpload: () -> Unit): AdapterDelegate<List<EMRImage>> =
    adapterDelegateViewBinding(
        { layoutInflater, parent -> RowUploadFailedDoctorBinding.inflate(layoutInflater, parent, false) },
        {isForViewType: EMRImage, items, i ->
            isForViewType is EMRImage && isForViewType.isFailed
        }
    ) {
       bind {
          binding.item = UploadFailedBind(this, retryUpload)
       }
    }

/**
 * There is no bind block because this row shows nothing item-specific.
 */
fun uploadLoadingItem(): AdapterDelegate<List<EMRImage>> =
    adapterDelegateViewBinding(
        { layoutInflater, parent -> RowUploadLoadingDoctorBinding.inflate(layoutInflater, parent, false) },
        {isForViewType: EMRImage, items, i ->
            isForViewType is EMRImage && isForViewType.isLoading
        }
    ) {}

// Any String item is an attachment
fun attachmentItem(onClick: (Int) -> Unit): AdapterDelegate<List<String>> =
    adapterDelegateViewBinding<String, String, RowAttachmentBinding>(
        { inflater, root -> DataBindingUtil.inflate(inflater, R.layout.row_attachment,root,false) }
    ) {
       // No type check is given, so every String matches, just as in attachmentItemWithCross.
       bind {
          // adapterPosition is read when the click happens, not at bind time, so it stays current
          // after rows shift; it is -1 if the row is already being removed.
          binding.root.setOnClickListener { onClick(adapterPosition) }
       }
    }

fun attachmentItemWithCross(onClick: (String) -> Unit, onRemove: (Int) -> Unit): AdapterDelegate<List<String>> =
    adapterDelegateViewBinding<String, String, RowAttachmentWithCrossBtnBinding>(
        { layoutInflater, parent -> RowAttachmentWithCrossBtnBinding.inflate(layoutInflater, parent, false) }
    ) {
       bind {
          binding.item = AttachmentItemWithCrossBind(this, onClick, onRemove)
       }
    }


// AdapterDelegate --- END
