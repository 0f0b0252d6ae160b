package com.jalreren.doctor.data.models.emr

/**
 * The patient header of EMRRecordResponse. Nothing reads its fields, so none are mapped.
 */
class PatientEMR
