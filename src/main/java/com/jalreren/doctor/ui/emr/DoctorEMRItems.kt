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
    adapterDelegateViewBinding<EMR, EMR, LayoutPatientInfoBinding>(
        PatientInfoBindingFactory(),
        PatientDetailMatcher(),
        PatientInfoInflater()
    ) {
       // A new binder is built for the holder; it reads the bound item on every bind, so a
       // recycled row never keeps the previous item.
       bind(PatientInfoAttachmentsBinder(this, onClickAttachment))
    }

/**
 * Matches Misc items only (DoctorEmrMatcher).
 */
fun doctorEmr(onClickAttachment: (Int, List<String>) -> Unit): AdapterDelegate<List<EMR>> =
    adapterDelegateViewBinding<EMR, EMR, LayoutEmrBinding>(
        DoctorEmrCreator,
        DoctorEmrMatcher,
        DoctorEmrInflater
    ) {
       bind(DoctorEmrBinder(this, onClickAttachment))
    }

// EMR Form
fun doctorEmrForm(onClinicalChange: (String) -> Unit, onDiagnosisChange: (String) -> Unit, onTreatmentChange: (String) -> Unit, onSamaChange: (String) -> Unit, onChooseImage: () -> Unit, onRemoveItem: (EMRImage) -> Unit, onRetryUpload: () -> Unit, onFocus: (View) -> Unit, scope: CoroutineScope): AdapterDelegate<List<EMR>> =
    adapterDelegateViewBinding<EMR, EMR, LayoutEmrFormBinding>(
        DoctorEmrFormCreator,
        DoctorEmrFormMatcher,
        DoctorEmrFormInflater
    ) {
       // The scope belongs to the caller, which decides how long work started by the form
       // lives.
       bind(EmrFormBinder(this, scope, onRetryUpload, onClinicalChange, onDiagnosisChange, onTreatmentChange, onSamaChange, onChooseImage, onRemoveItem, onFocus))
    }

// Upload Status
fun uploadSuccessItem(onRemove: (EMRImage) -> Unit, onImageClick: (Int) -> Unit): AdapterDelegate<List<EMRImage>> =
    adapterDelegateViewBinding<EMRImage, EMRImage, RowUploadSuccessDoctorBinding>(
        RowUploadSuccessInflater,
        SuccessImageMatcher,
        UploadSuccessItemInflater
    ) {
       // Each image state (uploaded, failed, loading) matches exactly one of the three upload
       // delegates.
       bind(SuccessItemBinder(this, onRemove, onImageClick))
    }

/**
 * Matches ImageFailed items; tapping the row retries the failed uploads.
 */
fun uploadFailedItem(retryUpload: () -> Unit): AdapterDelegate<List<EMRImage>> =
    adapterDelegateViewBinding<EMRImage, EMRImage, RowUploadFailedDoctorBinding>(
        RowUploadFailedInflater,
        FailedImageMatcher,
        UploadFailedItemInflater
    ) {
       bind(FailedRetryBinder(this, retryUpload))
    }

/**
 * There is no bind block because this row shows nothing item-specific.
 */
fun uploadLoadingItem(): AdapterDelegate<List<EMRImage>> =
    adapterDelegateViewBinding<EMRImage, EMRImage, RowUploadLoadingDoctorBinding>(
        RowUploadLoadingInflater,
        LoadingImageMatcher,
        UploadLoadingItemInflater
    ) {
       LoadingItemSetup(this)
    }

// Any String item is an attachment
fun attachmentItem(onClick: (Int) -> Unit): AdapterDelegate<List<String>> =
    adapterDelegateViewBinding<String, String, RowAttachmentBinding>(
        { inflater, root -> DataBindingUtil.inflate(inflater, R.layout.row_attachment,root,false) }
    ) {
       // No type check is given, so every String matches, just as in attachmentItemWithCross.
       // adapterPosition is read when the click happens, not at bind time, so it stays current
       // after rows shift; it is -1 if the row is already being removed.
       bind(AttachmentItemBinder(this, onClick))
    }

fun attachmentItemWithCross(onClick: (String) -> Unit, onRemove: (Int) -> Unit): AdapterDelegate<List<String>> =
    adapterDelegateViewBinding<String, String, RowAttachmentWithCrossBtnBinding>(
        AttachmentItemWithCrossCreator,
        AttachmentItemWithCrossMatcher,
        AttachmentItemWithCrossInflater
    ) {
       bind(AttachmentItemWithCrossBinder(this, onClick, onRemove))
    }


// AdapterDelegate --- END
