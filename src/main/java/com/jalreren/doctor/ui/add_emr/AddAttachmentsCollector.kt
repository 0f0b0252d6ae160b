/*
 * Feeds each upload event into the view model. Finished or failed uploads first remove the loading
 * placeholders and then add their result images, while a new upload first clears the earlier error
 * entries and then adds its loading entries.
 */
package com.jalreren.doctor.ui.add_emr

import com.jalreren.doctor.domain.models.emr.flow.UploadImageFlow
import kotlinx.coroutines.flow.FlowCollector

class AddAttachmentsCollector(private val viewModel: AddEmrViewModel) :
    FlowCollector<UploadImageFlow> {

    override suspend fun emit(value: UploadImageFlow) {
        when (value) {

            is UploadImageFlow.Uploaded -> {
                // Removing first keeps the results from showing beside stale loading entries.
                viewModel.removeLoadingImages()
                viewModel.addSuccessImages(value.data)
            }

            is UploadImageFlow.UploadError -> {
                viewModel.removeLoadingImages()
                viewModel.addErrorImages(value.errorImages)
            }

            is UploadImageFlow.Uploading -> {
                viewModel.removeErrorImages()
                viewModel.addLoadingImages(value.loadingImages)
            }
        }
    }
}
