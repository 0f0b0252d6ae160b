/*
 * Runs the screen where a doctor writes a new electronic medical record for an appointment, or
 * edits an existing one. It reads the appointment id and edit flags from the arguments and sends
 * each user action to the injected AddEmrViewModel: debounced text edits, image picks, saving and
 * going up. The view model answers in two ways: state goes to render, which fills the binding and
 * both image lists, and one-off events go to handleSideEffect. Those events drive the loading
 * dialog, snackbar, success dialog, image picker, image viewer or leaving the screen. The shared
 * `dialog` field is built in onViewCreated and must be dismissed in onDestroyView.
 */
package com.jalreren.doctor.ui.add_emr

import android.app.Activity
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.jalreren.base.mvi.ViewBindingMVIFragment
import com.jalreren.common.startImageViewer
import com.jalreren.core.ui.utility.textChanges
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentAddEmrBinding
import com.jalreren.doctor.ui.add_emr.image.EMRImage
import com.jalreren.doctor.ui.add_emr.image.UploadedImage
import com.jalreren.doctor.ui.emr.EMRImageDiffItemCallback
import com.jalreren.doctor.ui.emr.attachmentItem
import com.jalreren.doctor.ui.emr.uploadFailedItem
import com.jalreren.doctor.ui.emr.uploadLoadingItem
import com.jalreren.doctor.ui.emr.uploadSuccessItem
import com.jalreren.extensions.hide
import com.jalreren.extensions.nullFreeZoneWithFallback
import com.jalreren.extensions.popFragment
import com.jalreren.extensions.show
import com.jalreren.utils.GifSizeFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * E.M.R = Electronic Medical Record
 *
 * */
class AddEmrFragment(
    private val hasShared: () -> Unit = {},
    override val layoutRes: Int = R.layout.fragment_add_emr
) :
    ViewBindingMVIFragment<FragmentAddEmrBinding, AddEmrViewModel, AddEmrState, AddEmrSideEffect>() {
    // Argument keys that the create overloads write and onViewCreated reads back.
    companion object {
        private const val APPOINTMENT_KEY = "appointment_id"
        private const val IS_FOR_EDIT = "is_for_edit"
        private const val EMR_ID = "emr_id"
        private const val RECORD_ID = "record_id"

        /**
         * Stores only the appointment id and edit flag. onViewCreated reads EMR_ID and RECORD_ID
         * with !! when the flag is true, so an edit screen must be built with the other overload.
         */
        fun create(appointmentId: String, isForEdit: Boolean = false, hasShared: () -> Unit) =
            AddEmrFragment(
                hasShared
            ).apply {
                arguments = bundleOf(APPOINTMENT_KEY to appointmentId, IS_FOR_EDIT to isForEdit)
            }

        /**
         * Edit variant: isForEdit defaults to true, and both record ids are stored alongside the
         * appointment id.
         */
        fun create(
            appointmentId: String,
            isForEdit: Boolean = true,
            emrId: String,
            recordId: String,
            hasShared: () -> Unit
        ) =
            AddEmrFragment(
                hasShared
            ).apply {
                arguments = bundleOf(
                    APPOINTMENT_KEY to appointmentId,
                    EMR_ID to emrId,
                    IS_FOR_EDIT to isForEdit,
                    RECORD_ID to recordId
                )
            }
    }

    // Loading dialog shown while uploading. It is hidden on error or success, and dismissed and
    // cleared when the view is destroyed.
    private var dialog: AlertDialog? = null

    override val viewModel: AddEmrViewModel by inject()


    // Lists the images from state.attachments: finished uploads can be removed or viewed, failed
    // ones retried, pending ones show progress. EMRImageDiffItemCallback decides which rows
    // changed.
    val delegate: AsyncListDifferDelegationAdapter<EMRImage> =
        AsyncListDifferDelegationAdapter(
            EMRImageDiffItemCallback,
            uploadSuccessItem(
                onRemove = { viewModel.removeImage(it) },
                onImageClick = { viewModel.requestUploadedImageView(it) }
            ),
            uploadFailedItem(retryUpload = { viewModel.retryUpload() }),
            uploadLoadingItem()
        )


    // Lists the patient's existing attachments as plain string items; tapping one asks the view
    // model to open the viewer.
    private val patientImagesDelegate: ListDelegationAdapter<List<String>> =
        ListDelegationAdapter(
            attachmentItem {
                viewModel.navigateToImageViewer(it)
            }
        )


    //region UI Initialization

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Built before any view model call, so an Uploading side effect always finds a dialog to
        // show.
        createAlert()
        // Without an appointment id the screen pops itself. Otherwise patient info is loaded and,
        // in edit mode, the view model gets the record ids.
        arguments?.getString(APPOINTMENT_KEY).nullFreeZoneWithFallback(
            block = {
                viewModel.fetchPatientInfo(it)
                val isForEdit = arguments?.getBoolean(IS_FOR_EDIT)
                val emrId = arguments?.getString(EMR_ID)
                val recordId = arguments?.getString(RECORD_ID)
                if (isForEdit == true) {
                    viewBinding.elevatedToolbar.setToolbarText("Edit EMR")
                    // Throws if edit mode was requested without EMR_ID or RECORD_ID in the
                    // arguments.
                    viewModel.markThisScreenAsEditable(
                        emrId = emrId!!,
                        recordId = recordId!!,
                        appointmentId = it
                    )
                }
            },
            fallback = {
                popFragment()
            }
        )

        viewBinding.saveBtn.setOnClickListener {
            // Enabled only while state.isValidated() holds, as render sets it.
            viewModel.uploadAction()
        }
        viewBinding.elevatedToolbar.setOnNavigationUpListener {
            // Goes through the view model so it can decide, via NavigateUp.showShowDialog, whether
            // to ask about unsaved input first.
            viewModel.requestNavigateUp()
        }
        viewActions()
        attachmentThings()
    }


    private fun attachmentThings() {
        // A row-direction Flexbox wraps thumbnails onto new lines instead of scrolling sideways.
        viewBinding.imagesRV.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
        viewBinding.imagesRV.adapter = delegate


        viewBinding.attachmentRV.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
        viewBinding.attachmentRV.adapter = patientImagesDelegate

    }

    private fun viewActions() {
        // Each field is debounced by 500 ms, so only the text left after typing pauses for half a
        // second reaches the view model. The flows run in the view lifecycle scope and stop with
        // the view.
        viewBinding.clinicalEd.textChanges()
            .debounce(500)
            .onEach { viewModel.addClinicalFindings(it.toString()) }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.diagnosisEd.textChanges()
            .debounce(500)
            .onEach { viewModel.addDiagnosis(it.toString()) }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.treatmentEd.textChanges()
            .debounce(500)
            .onEach { viewModel.addTreatment(it.toString()) }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.samaEd.textChanges()
            .debounce(500)
            .onEach { viewModel.addSAMA(it.toString()) }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.chooseImageBtn.setOnClickListener {
            // The picker is not opened here; the view model replies with a PickImage side effect
            // that carries the allowed count.
            viewModel.pickImageAction()
        }

    }

    // Colours the second-to-last character red, e.g. "Name *:" has size 7, so the span covers
    // index 5, the '*'. Text shorter than two characters gives a negative start.
    private fun String.toLastRedText(): SpannableString {
        val content = SpannableString(this)
        val colorSpan = ForegroundColorSpan(Color.RED)
        content.setSpan(
            colorSpan,
            toCharArray().size - 2,
            toCharArray().size - 1,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return content
    }

    //endregion


    override fun onDestroyView() {
        // Dismissed before super so the window is not left attached to a destroyed view; cleared
        // so the next view builds a fresh one.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun createAlert() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(R.layout.loading_layout)
        dialog = builder.create()
        // Outside taps cannot close the loading dialog while an upload runs.
        dialog?.setCanceledOnTouchOutside(false)
    }


    override fun handleSideEffect(sideEffect: AddEmrSideEffect) {
        when (sideEffect) {
            // Flipper child 1 is the form and child 0 the loading view; the button bar is shown
            // only with the form.
            AddEmrSideEffect.HideInitialLoading -> {
                viewBinding.layoutBtn.show()
                viewBinding.flipper.displayedChild = 1
            }
            AddEmrSideEffect.InitialLoading -> {
                viewBinding.layoutBtn.hide()
                viewBinding.flipper.displayedChild = 0

            }
            is AddEmrSideEffect.ShowError -> {
                // The loading dialog is hidden first so the error snackbar is not left under it.
                dialog?.hide()
                Snackbar.make(viewBinding.root, sideEffect.message, Snackbar.LENGTH_LONG).show()
            }
            AddEmrSideEffect.UploadSuccess -> {
                dialog?.hide()
                // A separate local dialog, not the loading field. OK closes it, pops the screen,
                // then calls hasShared.
                val dialog = Dialog(requireContext())
                dialog.setCanceledOnTouchOutside(false)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_appointment_success)
                val okBtn = dialog.findViewById<View>(R.id.okBtn)!!
                okBtn.setOnClickListener {
                    dialog.dismiss()
                    popFragment()
                    hasShared()
                }
                dialog.show()
            }
            AddEmrSideEffect.Uploading -> {
                dialog?.show()
            }
            // Image upload progress reaches the screen through state.attachments, so these events
            // need no action.
            AddEmrSideEffect.UploadingImage, AddEmrSideEffect.UploadedImage -> Unit

            is AddEmrSideEffect.PickImage -> {
                // Opens the Matisse picker for images only, with camera capture through the file
                // provider authority. The selection limit comes from the side effect, and the GIF
                // filter checks 320×320 and 5·K·K bytes. Results go to pickerLauncher.
                Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(
                        CaptureStrategy(
                            true,
                            "com.jalreren.doctor.file_provider", "test"
                        )
                    )
                    .maxSelectable(sideEffect.maxCount)
                    .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(GlideEngine())
                    .setOnSelectedListener { uriList, pathList ->
                        Timber.e("onSelected: pathList=$pathList")
                    }
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .autoHideToolbarOnSingleTap(true)
                    .setOnCheckedListener { isChecked ->
                        Timber.e("onCheck: isChecked=$isChecked")
                    }
                    .forResult(pickerLauncher)
            }

            is AddEmrSideEffect.SwitchToImagePicker -> {
                // Opens the image viewer at the given position; skipped when the fragment has no
                // context.
                context?.let {
                    it.startImageViewer(
                        sideEffect.images,
                        sideEffect.position
                    )
                }
            }
            is AddEmrSideEffect.NavigateUp -> {
                // With unsaved input the user picks Save, which starts the same upload as the save
                // button, or Discard, which leaves at once.
                if (sideEffect.showShowDialog) {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle("Do you want to save or discard them?")
                        .setPositiveButton("Save") { dialog, which ->
                            viewModel.uploadAction()
                        }
                        .setNegativeButton("Discard") { dialog, which ->
                            popFragment()
                        }.show()
                } else {
                    popFragment()
                }
            }
        }

    }


    // Registered as a property initializer so registration happens during construction, before the
    // fragment starts, which the result API requires.
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // A cancelled or empty result adds nothing.
            val data = it.data ?: return@registerForActivityResult
            val result = Matisse.obtainPathResult(data)
            // More than nine picked paths are rejected as a whole with a toast; nine or fewer go
            // to the view model.
            if (result.size > 9) Toast.makeText(
                requireContext(),
                "Maximum image count is 9",
                Toast.LENGTH_SHORT
            ).show()
            else
                viewModel.addAttachments(result)
        }

    }


    override fun render(state: AddEmrState) {
        viewBinding.state = state

        /* Attachment Options */
        val count = state.attachments.filterIsInstance<UploadedImage>().size
        // Counts only finished uploads: with 8 uploaded and 1 still loading, count is 8, so the
        // button stays enabled.
        viewBinding.chooseImageBtn.isEnabled = count < 9

        // AsyncListDiffer computes the row changes off the main thread and then applies them.
        delegate.setItems(state.attachments)

        state.patientInfo?.let {
            patientImagesDelegate.setItems(it.attachments)
            // ListDelegationAdapter has no diffing, so the whole list is redrawn on every render
            // that carries patientInfo.
            patientImagesDelegate.notifyDataSetChanged()
        }


        viewBinding.saveBtn.isEnabled = state.isValidated()
    }

}
