/*
 * Three states for fetching RespectiveEMR items; a sealed class lets a when cover loading, data
 * and error exhaustively.
 */
package com.jalreren.doctor.domain.models.emr.flow

import com.jalreren.doctor.domain.models.emr.respective.RespectiveEMR

sealed class RespectiveEMRFlow
{
    object Loading:RespectiveEMRFlow()
    data class Data(val emrs:List<RespectiveEMR>):RespectiveEMRFlow()
    data class Error(val message:String):RespectiveEMRFlow()
}
