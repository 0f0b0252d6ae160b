/*
 * Patient detail UI state as loading, a loaded list of EMR records, or an error message.
 */
package com.jalreren.doctor.domain.models.emr.flow

import com.jalreren.doctor.domain.models.emr.EMR

sealed class PatientDetailUIFlow
{
    object Loading:PatientDetailUIFlow()
    data class Data(val detail: List<EMR>) : PatientDetailUIFlow()
    data class Error(val message:String):PatientDetailUIFlow()
}
