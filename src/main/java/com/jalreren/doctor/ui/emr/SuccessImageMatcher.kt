/*
 * Picks out items whose type is UploadedImage; the list and position arguments are not used.
 */
package com.jalreren.doctor.ui.emr

import com.jalreren.doctor.ui.add_emr.image.EMRImage
import com.jalreren.doctor.ui.add_emr.image.UploadedImage

object SuccessImageMatcher : (EMRImage, List<EMRImage>, Int) -> Boolean {
    override fun invoke(item: EMRImage, items: List<EMRImage>, position: Int): Boolean {
        return item is UploadedImage
    }
}
