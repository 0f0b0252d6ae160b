// Stand-in for Firebase Remote Config (served, but its fetch needs Google's Remote Config server): the client
// fetches from RemoteConfigServer, parameters that this JVM publishes as the Firebase console would.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import org.xmlpull.v1.XmlPullParser

/**
 * The client of the default app. [getValue] gives the activated value of a key, else its in-app default, else "".
 * Defaults from every [setDefaultsAsync] call are kept together, so callers that each set their own file for their
 * own key don't drop each other's. Tasks come back already completed, so listeners run on the main looper.
 */
class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()
    private var active: Map<String, String> = emptyMap()

    /** The server answers at once and every fetch reaches it, so neither the fetch interval nor the timeout binds. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Reads a `<defaultsMap>` of `<entry><key/><value/></entry>` from res/xml. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val entries = HashMap<String, String>()
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        var key: String? = null
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                when (parser.name) {
                    "key" -> key = parser.nextText()
                    "value" -> key?.let { entries[it] = parser.nextText() }
                }
            }
        } finally {
            parser.close()
        }
        synchronized(this) { defaults.putAll(entries) }
        return Tasks.forResult(null)
    }

    /** Fetches the published parameters and activates them: true when the active values changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val published = RemoteConfigServer.fetch() ?: return Tasks.forException(
            FirebaseRemoteConfigClientException("The client had an error while calling the backend!")
        )
        return synchronized(this) { Tasks.forResult((published != active).also { active = published }) }
    }

    @Synchronized
    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(active[key] ?: defaults[key] ?: "")

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

/** The Remote Config server of this JVM: the parameters that the console has published. */
object RemoteConfigServer {
    private val parameters = HashMap<String, String>()

    /** When false, fetches fail as they do without a network. */
    @Volatile
    var reachable = true

    /** Publishes [value] under [key], as the console's "Publish changes" does. */
    @Synchronized
    fun publish(key: String, value: String) {
        parameters[key] = value
    }

    /** Nothing published, and reachable. */
    @Synchronized
    fun reset() {
        parameters.clear()
        reachable = true
    }

    /** What a fetch receives: every published parameter, or null when the server can't be reached. */
    @Synchronized
    internal fun fetch(): Map<String, String>? = if (reachable) HashMap(parameters) else null
}

class FirebaseRemoteConfigValue internal constructor(private val value: String) {
    fun asString(): String = value
}

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val fetchTimeoutInSeconds: Long,
) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60
        var fetchTimeoutInSeconds: Long = 60

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds, fetchTimeoutInSeconds)
    }
}

class FirebaseRemoteConfigClientException(message: String) : FirebaseException(message)
