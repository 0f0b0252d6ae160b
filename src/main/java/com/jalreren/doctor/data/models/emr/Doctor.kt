package com.jalreren.doctor.data.models.emr

/**
 * The doctor object of an EMRDetail. Nothing reads its fields, so none are mapped.
 */
class Doctor
