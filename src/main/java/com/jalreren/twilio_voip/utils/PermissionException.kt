/*
 * Abstract VoipException that groups the camera and audio permission failures under one catchable
 * type.
 */
package com.jalreren.twilio_voip.utils

abstract class PermissionException : VoipException()
