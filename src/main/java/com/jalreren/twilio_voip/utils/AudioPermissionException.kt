/*
 * PermissionException subtype with no message, cause or added state.
 */
package com.jalreren.twilio_voip.utils

class AudioPermissionException : PermissionException()
