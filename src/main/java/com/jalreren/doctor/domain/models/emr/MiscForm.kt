/*
 * A mutable EMR entry tagged MISC_FORM; isValidated needs non-blank findings, diagnosis and
 * treatment plus at least one UploadedImage.
 */
package com.jalreren.doctor.domain.models.emr

import com.jalreren.doctor.ui.add_emr.image.EMRImage

data class MiscForm(
    var clinicalFindings: String = "",
    var diagnosis: String = "",
    var treatment: String = "",
    var SAMA: String = "",
    var imagesWithStates: List<EMRImage> = emptyList(),
    override val type: Int = MISC_FORM,
    override var diff: Int = 0,
) : EMR
