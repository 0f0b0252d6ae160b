/*
 * Bundles CarouselDm and BindingResponse into a library Realm module for the app's Realm schema.
 */
package com.jalreren

import com.jalreren.datasource.dm.BindingResponse
import com.jalreren.datasource.entity.CarouselDm
import io.realm.annotations.RealmModule

@RealmModule(
    classes = [CarouselDm::class, BindingResponse::class],
    library = true
)
class AppRealmModule
