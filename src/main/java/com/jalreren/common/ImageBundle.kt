/*
 * Carries a list of image strings and a starting index between activities as a Parcelable.
 */
package com.jalreren.common

import android.os.Parcel
import android.os.Parcelable

data class ImageBundle(val position: Int, val images: List<String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeStringList(images)
    }

    companion object CREATOR : Parcelable.Creator<ImageBundle> {
        override fun createFromParcel(parcel: Parcel): ImageBundle {
            // Reads the fields in the same order writeToParcel wrote them: the index first, then
            // the list.
            return ImageBundle(parcel.readInt(), parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<ImageBundle?> {
            return arrayOfNulls(size)
        }
    }
}
