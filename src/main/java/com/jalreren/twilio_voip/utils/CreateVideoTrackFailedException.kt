/*
 * Thrown by checkPermissionAndCreateVideoTrack when LocalVideoTrack creation yields null.
 */
package com.jalreren.twilio_voip.utils

class CreateVideoTrackFailedException : VoipException()
