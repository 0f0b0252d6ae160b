/*
 * Sealed states of an EMR share: in progress, succeeded, or failed.
 */
package com.jalreren.doctor.features.appointment.flow

sealed class ShareEMRFlow {
    object Sharing: ShareEMRFlow()
    object SharedSuccess: ShareEMRFlow()
    data class Error(val message: String): ShareEMRFlow()
}
