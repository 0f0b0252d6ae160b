package com.jalreren.doctor.ui.add_emr

import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.doctor.domain.repository.emr.EmrRepository
import com.jalreren.doctor.ui.add_emr.image.EMRImage
import com.jalreren.doctor.ui.add_emr.image.ImageFailed
import com.jalreren.doctor.ui.add_emr.image.ImageLoading
import com.jalreren.doctor.ui.add_emr.image.UploadedImage
import com.jalreren.extensions.extractException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container

/**
 * The default exception handler does nothing, so an exception that escapes an intent is dropped
 * without reaching the UI unless the caller passes its own handler.
 */
class AddEmrViewModel(
    private val repo: EmrRepository,
    exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }
) : MVIViewModel<AddEmrState, AddEmrSideEffect>() {

    // State starts as a fresh AddEmrState(), and every intent below runs inside this container
    // with the injected exception handler.
    override val container: Container<AddEmrState, AddEmrSideEffect> = container(
            AddEmrState(),
            settings = Container.Settings(
                exceptionHandler = exceptionHandler
            )
    )

    // Picks the path from the current state: isForEdit sends emrId and recordId to editEmr, and
    // otherwise appointmentId goes to uploadEmr; each of those starts its own nested intent.
    fun uploadAction() {
        intent {
            if (state.isForEdit) {
                editEmr(state.emrId, state.recordId)
            } else {
                uploadEmr(state.appointmentId)
            }
        }
    }

    fun pickImageAction() {
        intent {
            pickImageIntent()
        }
    }

    fun uploadEmr(id: String) {
        intent {
            // When validation fails the intent returns before posting any side effect, so the UI
            // gets no Uploading, success or error signal.
            if (!state.isValidated()) return@intent
            // Uploading is posted before the repository call so the UI can show progress while it
            // runs.
            postSideEffect(AddEmrSideEffect.Uploading)
            runCatching {
                repo.uploadEMR(
                    id,
                    state.clinicalFindings,
                    state.diagnosis,
                    state.treatment,
                    state.sama,
                    state.attachments.toAttachments()
                )
                // Reached only when uploadEMR returns without throwing; any thrown error skips
                // this and is turned into ShowError below.
                postSideEffect(AddEmrSideEffect.UploadSuccess)
            }.onFailure {
                postSideEffect(AddEmrSideEffect.ShowError(extractException(it)))
            }
        }
    }

    // Works like uploadEmr but sends both the EMR id and record id to editEMR, and posts the same
    // Uploading, UploadSuccess and ShowError side effects.
    fun editEmr(emrId: String, recordId: String) {
        intent {
            if (!state.isValidated()) return@intent
            postSideEffect(AddEmrSideEffect.Uploading)
            runCatching {
                repo.editEMR(
                    emrId,
                    recordId,
                    state.clinicalFindings,
                    state.diagnosis,
                    state.treatment,
                    state.sama,
                    state.attachments.toAttachments()
                )
                postSideEffect(AddEmrSideEffect.UploadSuccess)
            }.onFailure {
                postSideEffect(AddEmrSideEffect.ShowError(extractException(it)))
            }
        }
    }

    // The repository flow runs on the IO dispatcher while collection stays in this intent, which
    // stays active until the flow completes; the collector gets the intent scope and the id.
    fun fetchPatientInfo(id: String) {
        intent {
            repo.fetchEMRDetailForAddEMR(id)
                .flowOn(Dispatchers.IO)
                .collect(FetchPatientInfoCollector(this, id))
        }
    }

    // Each text setter runs as its own intent, so updates are applied through the container one at
    // a time.
    fun addDiagnosis(diagnosis: String) {
        intent {
            addDiagnosisIntent(diagnosis)
        }
    }

    fun addClinicalFindings(findings: String) {
        intent {
            addClinicalFindingsIntent(findings)
        }
    }

    fun addTreatment(treatment: String) {
        intent {
            addTreatmentIntent(treatment)
        }
    }

    fun addSAMA(SAMA: String) {
        intent {
            addSAMAIntent(SAMA)
        }
    }

    internal fun removeLoadingImages() {
        intent {
            removeLoadingImagesIntent()
        }
    }

    internal fun removeErrorImages() {
        intent {
            removeErrorImagesIntent()
        }
    }

    /**
     * Don't call manually
     */
    internal fun addErrorImages(failedImages: List<ImageFailed>) {
        intent {
            addErrorImagesIntent(failedImages)
        }
    }

    /**
     * Don't call manually
     */
    internal fun addSuccessImages(succeededImages: List<UploadedImage>) {
        intent {
            addSuccessImagesIntent(succeededImages)
        }
    }

    /**
     * Don't call manually
     */
    internal fun addLoadingImages(loadingImages: List<ImageLoading>) {
        intent {
            addLoadingImagesIntent(loadingImages)
        }
    }

    // Uploads the given local paths and hands each emission to AddAttachmentsCollector, which is
    // given the view model itself rather than this intent scope.
    fun addAttachments(attachments: List<String>) {
        intent {
            repo.uploadImages(attachments)
                .collect(AddAttachmentsCollector(this@AddEmrViewModel))
        }
    }

    // Sets up edit mode; uploadAction later reads isForEdit, emrId and recordId from state to
    // choose the edit path.
    fun markThisScreenAsEditable(emrId: String, recordId: String, appointmentId: String) {
        intent {
            markThisScreenAsEditableIntent(emrId, recordId, appointmentId)
        }
    }

    fun requestNavigateUp() {
        intent {
            requestNavigateUpIntent()
        }
    }

    fun requestUploadedImageView(position: Int) {
        intent {
            requestUploadedImageViewIntent(position)
        }
    }

    fun removeImage(emrImage: EMRImage) {
        intent {
            removeImageIntent(emrImage)
        }
    }

    fun retryUpload() {
        intent {
            // Only failed entries are retried, for example attachments [Uploaded, Failed("a"),
            // Failed("b")] give ["a", "b"]; the failed entries are not removed here.
            val images = state.attachments.filterIsInstance<ImageFailed>().map { it.path }
            addAttachments(images)
        }
    }

    // Only uploaded images count, so [Uploaded(loc1), Loading, Failed] becomes ["loc1"], and
    // images still loading or failed are silently left out of an upload or edit.
    private fun List<EMRImage>.toAttachments(): List<String> =
        filterIsInstance<UploadedImage>().map { it.location }

    fun navigateToImageViewer(position: Int) {
        intent {
            navigateToImageViewerIntent(position)
        }
    }

}
