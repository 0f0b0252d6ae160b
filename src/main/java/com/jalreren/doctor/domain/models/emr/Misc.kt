/*
 * A read-only EMR entry of findings, diagnosis, treatment and attachments, tagged MISC by default.
 */
package com.jalreren.doctor.domain.models.emr

data class Misc(
    val clinicalFindings: String,
    val diagnosis: String,
    val treatment: String,
    val attachments: List<String> = emptyList(),
    override val type: Int = MISC,
    override var diff: Int = 0
) : EMR
