// Stand-in for Realm Java (native, Android only): names the in-memory database a Realm opens.
package io.realm

import io.realm.annotations.RealmModule
import java.io.File

class RealmConfiguration private constructor(
    internal val path: String,
    internal val schemaVersion: Long,
    internal val deleteRealmIfMigrationNeeded: Boolean,
    internal val modules: List<Any>
) {
    /** Must be created after Realm.init: the database lives under that context's files directory. */
    class Builder {
        private val directory: File = Realm.directory()
        private var fileName = "default.realm"
        private var schemaVersion = 0L
        private var deleteRealmIfMigrationNeeded = false
        /**
         * The list starts empty and keeps duplicates, unlike Realm Java, whose builder holds
         * modules in a set that starts with the generated default module when there is one.
         */
        private val modules = mutableListOf<Any>()

        fun name(filename: String): Builder = apply {
            require(filename.isNotEmpty()) { "A non-empty filename must be provided" }
            fileName = filename
        }

        fun schemaVersion(schemaVersion: Long): Builder = apply {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher." }
            this.schemaVersion = schemaVersion
        }

        fun deleteRealmIfMigrationNeeded(): Builder = apply { deleteRealmIfMigrationNeeded = true }

        fun addModule(module: Any): Builder = apply {
            require(module.javaClass.isAnnotationPresent(RealmModule::class.java)) {
                "${module.javaClass.name} is not a RealmModule. Add @RealmModule to the class definition."
            }
            modules += module
        }

        fun build(): RealmConfiguration = RealmConfiguration(
            File(directory, fileName).absolutePath, schemaVersion, deleteRealmIfMigrationNeeded, modules.toList()
        )
    }
}
