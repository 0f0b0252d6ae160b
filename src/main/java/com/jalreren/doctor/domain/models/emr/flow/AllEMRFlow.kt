/*
 * Three states for fetching patient EMR lists: loading, the loaded list, or an error message.
 */
package com.jalreren.doctor.domain.models.emr.flow

import com.jalreren.doctor.domain.models.emr.EMROfPatient

sealed class AllEMRFlow
{
    object Loading :AllEMRFlow()
    data class Data (val detail: List<EMROfPatient>):AllEMRFlow()
    data class Error (val message:String):AllEMRFlow()
}
