/*
 * An EMR state counts as valid once its treatment text is non-blank.
 */
package com.jalreren.doctor.ui.add_emr

fun AddEmrState.isValidated(): Boolean {
    return treatment.isNotBlank()
}
