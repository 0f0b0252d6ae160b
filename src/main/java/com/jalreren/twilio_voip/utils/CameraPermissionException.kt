/*
 * Thrown by both camera helpers when the CAMERA permission is missing.
 */
package com.jalreren.twilio_voip.utils

class CameraPermissionException : PermissionException()
