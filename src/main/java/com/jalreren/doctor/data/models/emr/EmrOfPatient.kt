/*
 * Turns a parsed EMR patient entry into the domain EMROfPatient, with display-ready text in place
 * of missing values; the server's emr_id becomes the domain id.
 */
package com.jalreren.doctor.data.models.emr

import com.google.gson.annotations.SerializedName
import com.jalreren.doctor.domain.models.emr.EMROfPatient
import com.jalreren.extensions.Mapper

data class EmrOfPatient(@SerializedName("age") val age:String?, @SerializedName("emr_id") val emrId:String,
                        @SerializedName("imageUrl") val imageUrl: String?, @SerializedName("name") val name: String?
)  : Mapper<EMROfPatient> {
    override suspend fun map(): EMROfPatient {
        // A null or empty age becomes "Not provided"; "42" becomes "42 yrs".
        val ageValue = if(age.isNullOrEmpty()) "Not provided" else "${age} yrs"
        // A null name or imageUrl becomes an empty string.
        return EMROfPatient(id = emrId,
            name =name?: "", age = ageValue,
        imageUrl = imageUrl?: "")
    }

}
