/*
 * Matches an EMR entry to the patient-detail view type only when it is a PatientDetail, whatever
 * the list or position.
 */
package com.jalreren.doctor.ui.emr

import com.jalreren.doctor.domain.models.emr.EMR
import com.jalreren.doctor.domain.models.emr.PatientDetail

class PatientDetailMatcher : (EMR, List<EMR>, Int) -> Boolean {

    override fun invoke(item: EMR, items: List<EMR>, pos: Int): Boolean {
        return item is PatientDetail
    }
}
