/*
 * Type tags for EMR entries; Misc and MiscForm default to MISC and MISC_FORM.
 */
@file:JvmName("EMRKt")

package com.jalreren.doctor.domain.models.emr

const val MISC = 1
const val MISC_FORM = 2
const val PATIENT_DETAIL = 3
