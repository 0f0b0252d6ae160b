/*
 * Lists the one-off events the screen reacts to: upload and image-loading progress, errors, image
 * picking and leaving the screen.
 */
package com.jalreren.doctor.ui.add_emr

sealed class AddEmrSideEffect {

    object UploadSuccess: AddEmrSideEffect()
    object Uploading: AddEmrSideEffect()

    object UploadingImage: AddEmrSideEffect()

    object UploadedImage: AddEmrSideEffect()

    data class ShowError(val message: String): AddEmrSideEffect()

    object InitialLoading : AddEmrSideEffect()

    object HideInitialLoading : AddEmrSideEffect()

    data class PickImage(val maxCount: Int) : AddEmrSideEffect()
    /**
     * Carries an image list together with a position within that list.
     */
    data class SwitchToImagePicker(val images: List<String>, val position: Int): AddEmrSideEffect()


    /**
     * The showShowDialog flag travels with the navigation event.
     */
    data class NavigateUp(val showShowDialog: Boolean) : AddEmrSideEffect()
}
