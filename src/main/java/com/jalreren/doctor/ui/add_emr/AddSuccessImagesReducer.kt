/*
 * Reducer object, invoked with the current state context, that replaces the whole attachments list
 * with newImages rather than appending to it, and assigns a new attachmentsId.
 */
package com.jalreren.doctor.ui.add_emr

import com.jalreren.doctor.ui.add_emr.image.EMRImage
import com.jalreren.extensions.randomString
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class AddSuccessImagesReducer(private val newImages: List<EMRImage>) :
    (SimpleContext<AddEmrState>) -> AddEmrState  {
        override fun invoke(context: SimpleContext<AddEmrState>): AddEmrState {
            return context.state.copy(attachments = newImages, attachmentsId = randomString())
        }
    }
