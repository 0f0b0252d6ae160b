/*
 * Declares the event type for ScheduleService's base class; it has no constants.
 */
package com.jalreren.doctor.service

enum class ScheduleEvent{
}
