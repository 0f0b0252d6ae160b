/*
 * Abstract base exception, with no message or cause, for the voip error types.
 */
package com.jalreren.twilio_voip.utils

abstract class VoipException : Exception()
