/*
 * Holds a patient's id, name, age and image URL, all as strings.
 */
package com.jalreren.doctor.domain.models.emr

data class EMROfPatient(
    val id: String,
    val name: String,
    val age: String,
    val imageUrl: String,
)
