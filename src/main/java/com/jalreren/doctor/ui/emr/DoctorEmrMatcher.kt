/*
 * Accepts an item for the EMR row only when it is a Misc, which the casts in DoctorEmrBinder rely
 * on.
 */
package com.jalreren.doctor.ui.emr

import com.jalreren.doctor.domain.models.emr.EMR
import com.jalreren.doctor.domain.models.emr.Misc

internal object DoctorEmrMatcher : (EMR, List<EMR>, Int) -> Boolean {
    override fun invoke(
            item: EMR,
            items: List<EMR>,
            position: Int
    ): Boolean =
            item is Misc
}
