/*
 * Realm-stored carousel item that Gson can also fill from JSON; it is open with defaulted vars, as
 * Realm requires, and map converts it into the plain CarouselListItemDto used outside storage.
 */
package com.jalreren.datasource.entity

import com.google.gson.annotations.SerializedName
import com.jalreren.datasource.dto.CarouselListItemDto
import com.jalreren.extensions.Mapper
import com.jalreren.extensions.nullOrEmpty
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CarouselDm : RealmObject(), Mapper<CarouselListItemDto> {

    @SerializedName("_id")
    @PrimaryKey
    var id: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /**
     * Throws NullPointerException if imageUrl was never set.
     */
    override suspend fun map(): CarouselListItemDto =
        CarouselListItemDto(id.nullOrEmpty(), imageUrl!!)

}
