/*
 * A Realm-stored record of four nullable strings, keyed by sid.
 */
package com.jalreren.datasource.dm

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class BindingResponse :RealmModel{
    /**
     * Realm treats sid as the primary key, so each stored record needs a distinct sid.
     */
    @PrimaryKey
    var sid : String? = null
    var serviceSid : String? = null
    var endpoint : String? = null
    var identity : String? = null
}
