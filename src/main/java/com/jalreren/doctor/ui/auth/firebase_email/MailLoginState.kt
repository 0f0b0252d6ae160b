/*
 * State with one Any field, which gets a new object on each construction.
 */
package com.jalreren.doctor.ui.auth.firebase_email

data class MailLoginState(val any:Any= Any()){
}
