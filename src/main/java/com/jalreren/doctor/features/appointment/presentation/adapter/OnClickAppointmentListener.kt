/*
 * Groups the row click callbacks that the appointment adapters call: UpcomingListener for
 * accepting or rejecting a row, and OngoingListener for a row's chat, call and menu buttons, each
 * receiving that row's AppointmentVd.
 */
package com.jalreren.doctor.features.appointment.presentation.adapter

import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd

interface OnClickAppointmentListener {
    interface UpcomingListener {
        fun appointmentAccept(dto: AppointmentVd)

        fun appointmentReject(dto: AppointmentVd)
    }

    interface OngoingListener {
        fun onClickChat(dto: AppointmentVd)

        fun onCallClick(dto: AppointmentVd)

        fun onMenuClick(dto: AppointmentVd)
    }
}
