/*
 * Binds a MiscForm item to the EMR form row. It pushes debounced text from the four edit fields to
 * their change callbacks, and it sends field clicks to onFocus. It also fills a flex-wrapped
 * attachment list with uploaded, failed and loading images. Each call to invoke cancels the text
 * collectors that the previous bind started and then launches new ones in the supplied scope.
 * Because of this, a recycled holder keeps one live collector per field.
 */
package com.jalreren.doctor.ui.emr

import android.view.View
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.jalreren.core.ui.utility.textChanges
import com.jalreren.doctor.databinding.LayoutEmrFormBinding
import com.jalreren.doctor.domain.models.emr.EMR
import com.jalreren.doctor.domain.models.emr.MiscForm
import com.jalreren.doctor.ui.add_emr.image.EMRImage
import com.jalreren.doctor.ui.add_emr.image.UploadedImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EmrFormBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<EMR, LayoutEmrFormBinding>,
    private val scope: CoroutineScope,
    private val onRetryUpload: () -> Unit,
    private val onClinicalChange: (String) -> Unit,
    private val onDiagnosisChange: (String) -> Unit,
    private val onTreatmentChange: (String) -> Unit,
    private val onSamaChange: (String) -> Unit,
    private val onChooseImage: () -> Unit,
    private val onRemoveItem: (EMRImage) -> Unit,
    private val onFocus: (View) -> Unit
) : (List<Any>) -> Unit  {
    /**
     * Holds the four text-collecting jobs from the latest bind. They run in the supplied scope
     * until the next bind cancels them or the scope itself ends.
     */
    private val textJobs = mutableListOf<Job>()

    override fun invoke(p1: List<Any>) {
        // The cast throws if the holder's item is not a MiscForm.
        holder.binding.emr = holder.item as MiscForm
        // Without this step, each rebind would add another collector to the same EditText. A
        // single edit would then call the change callback once for every bind so far.
        textJobs.forEach { it.cancel() }
        textJobs.clear()
        with(holder){
            // The debounce means a callback fires only after 500 ms with no further change. For
            // example, typing "abc" quickly gives one call with "abc", not three calls.
            binding.clinicalEd
                .textChanges()
                .debounce(500)
                .onEach { onClinicalChange(it.toString()) }
                .launchIn(scope).also(textJobs::add)

            binding.diagnosisEd
                .textChanges()
                .debounce(500)
                .onEach { onDiagnosisChange(it.toString()) }
                .launchIn(scope).also(textJobs::add)

            binding.treatmentEd
                .textChanges()
                .debounce(500)
                .onEach { onTreatmentChange(it.toString()) }
                .launchIn(scope).also(textJobs::add)

            binding.samaEd
                .textChanges()
                .debounce(500)
                .onEach { onSamaChange(it.toString()) }
                .launchIn(scope).also(textJobs::add)

            binding.chooseImageBtn.setOnClickListener { onChooseImage() }

            // Only UploadedImage entries count, so failed or loading uploads never disable the
            // button.
            val count = (item as MiscForm).imagesWithStates.filterIsInstance<UploadedImage>().size

            // The button stays enabled from 0 to 3 uploaded images and is disabled at 4 or more.
            holder.binding.chooseImageBtn.isEnabled = count <= 3

            // onFocus receives the clicked EditText itself as its View argument.
            binding.treatmentEd.setOnClickListener(onFocus::invoke)
            binding.samaEd.setOnClickListener(onFocus::invoke)
            binding.diagnosisEd.setOnClickListener(onFocus::invoke)
            binding.clinicalEd.setOnClickListener(onFocus::invoke)

            // Attachment list shows uploaded, failed and loading entries; removing an uploaded one
            // calls onRemoveItem, retrying a failed one onRetryUpload.
            val adapter = ListDelegationAdapter(
                uploadSuccessItem(onRemoveItem) {},
                uploadFailedItem(onRetryUpload),
                uploadLoadingItem()
            )

            // A new layout manager and adapter are created on every bind. FlexDirection.ROW lays
            // attachments out left to right.
            holder.binding.attachmentRV.layoutManager =
                FlexboxLayoutManager(holder.context, FlexDirection.ROW)
            holder.binding.attachmentRV.adapter = adapter
            // The list is replaced wholesale, so notifyDataSetChanged redraws every attachment
            // entry.
            adapter.items = (item as MiscForm).imagesWithStates
            adapter.notifyDataSetChanged()
        }
    }
}
