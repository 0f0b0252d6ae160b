/*
 * Accepts an item for the form row only when it is a MiscForm; the list and position are not
 * consulted.
 */
package com.jalreren.doctor.ui.emr

import com.jalreren.doctor.domain.models.emr.EMR
import com.jalreren.doctor.domain.models.emr.MiscForm

internal object DoctorEmrFormMatcher : (EMR, List<EMR>, Int) -> Boolean {
    override fun invoke(
            item: EMR,
            items: List<EMR>,
            position: Int
    ): Boolean =
            item is MiscForm
}
