/*
 * Immutable user-guide record that Android can pass between components as a Parcelable; only
 * imageUrl may be null.
 */
package com.jalreren.doctor.domain.models.userguide

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserGuideDomainModel(
    val id: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String?,
    val description: String,
    val userGuideType: String,
) : Parcelable
