// Stand-in for KRealmExtensions (not served): which RealmConfiguration a model class is stored in.
package com.vicpin.krealmextensions

import io.realm.RealmConfiguration
import io.realm.RealmModel
import java.util.concurrent.ConcurrentHashMap

/** Classes with no registered configuration use the default Realm. */
object RealmConfigStore {
    private val configurations = ConcurrentHashMap<Class<*>, RealmConfiguration>()

    fun <T : RealmModel> init(modelClass: Class<T>, configuration: RealmConfiguration) {
        configurations[modelClass] = configuration
    }

    fun <T : RealmModel> fetchConfiguration(modelClass: Class<T>): RealmConfiguration? = configurations[modelClass]
}
