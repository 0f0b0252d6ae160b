/*
 * Pairs one Firebase id for the patient with one for the doctor.
 */
package com.jalreren.twilio_conversation.models.conversation

data class FirebaseIds(val forPatient: String, val forDoctor: String)
