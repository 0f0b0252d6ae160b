/*
 * Sets up process-wide services for an Android app whose subclass supplies the client version,
 * extra Koin modules and Realm modules. attachBaseContext applies the stored preferred locale
 * before anything else runs. onCreate then starts Koin with a Retrofit module plus base and
 * subclass modules, builds notiManager from Koin, initializes Firebase, Facebook and Realm, starts
 * a Kronos clock sync, and calls getRemoteConfigServerUrl on an IO coroutine. Koin must be started
 * before notiManager is read. The class is also the Twilio Voice registration listener, and its
 * callbacks only log.
 */
package com.jalreren

import android.app.Application
import android.content.Context
import android.os.Build
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import com.lyft.kronos.SyncListener
import com.jalreren.background_services.ConversationNotiManager
import com.jalreren.background_services.ConversationNotiManagerImpl
import com.jalreren.di.base_service_module
import com.jalreren.di.baseCacheModule
import com.jalreren.di.provideHttpClient
import com.jalreren.di.provideRetrofit
import com.jalreren.interceptor.UserAgentInterceptor
import com.jalreren.module_google_firebase.corePreference
import com.jalreren.module_google_firebase.getBaseUrl
import com.jalreren.module_google_firebase.getRemoteConfigServerUrl
import com.jalreren.utils.LocaleUtil
import com.jalreren.utils.Storage
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import com.twilio.voice.UnregistrationListener
import io.realm.Realm
import io.realm.RealmConfiguration
import io.sentry.Sentry
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseApp : Application(),
    RegistrationListener,
    UnregistrationListener {

    val storage by lazy {
        Storage(this)
    }

    /**
     * Runs before onCreate, so it builds its own Storage from the incoming context instead of
     * using the lazy property; the localized context becomes this Application's base context.
     */
    override fun attachBaseContext(base: Context) {
        val storage = Storage(base)
        val preferredLocale = storage.preferredLocale
        val localizedContext = LocaleUtil.getLocalizedContext(base, preferredLocale)
        super.attachBaseContext(localizedContext)
    }

    abstract val clientVersion: String

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appAnalytics: FirebaseAnalytics

    /**
     * Appended after the Retrofit, service and cache modules when Koin starts.
     */
    abstract val koinModules:List<Module>

    override fun onCreate() {
        super.onCreate()
        // Planted first so that log calls in the later startup steps are printed.
        Timber.plant(Timber.DebugTree())
        initKoin()
        // Reading notiManager forces its lazy creation right after Koin starts, so a missing Koin
        // binding fails here during onCreate.
        Timber.d(notiManager.toString())
        FirebaseApp.initializeApp(applicationContext)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        initRealm()
            initKronosClock(this)
        // The coroutine is not tied to any lifecycle; any Exception is reported to Sentry and
        // logged instead of crashing the process.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                getRemoteConfigServerUrl(applicationContext)
            } catch (ex: Exception){
                Sentry.captureException(ex)
                Timber.e(ex)
            }
        }

    }
    /**
     * The listener only logs sync progress; syncInBackground starts the sync without blocking the
     * caller.
     */
    fun initKronosClock(context: Context): KronosClock {
        val clock = AndroidClockFactory.createKronosClock(
            context,
            object : SyncListener {
                override fun onStartSync(host: String) {
                    Timber.d("Clock sync started ($host)")
                }

                override fun onSuccess(ticksDelta: Long, responseTimeMs: Long) {
                    Timber.d("Clock sync succeed. Time delta: ${ticksDelta}. Response time: $responseTimeMs")
                }

                override fun onError(host: String, throwable: Throwable) {
                    Timber.e(throwable, "Clock sync failed ($host)")
                }
            })
        clock.syncInBackground()
        return clock
    }

    override fun onRegistered(accessToken: String, fcmToken: String) {
        Timber.i("onRegistered")
    }

    override fun onUnregistered(accessToken: String?, fcmToken: String?) {
        Timber.i("onUnregistered")
    }

    override fun onError(
        registrationException: RegistrationException, accessToken: String, fcmToken: String
    ) {
        Timber.i("onError")
    }

    /**
     * The Realm modules of the app's schema; a subclass adds the modules of its own models.
     */
    protected open val realmModules: List<Any>
        get() = listOf(AppRealmModule())

    /**
     * With deleteRealmIfMigrationNeeded, a schema change that would need a migration deletes the
     * stored Realm file and its data instead of throwing, so adding a field to CarouselDm wipes
     * saved carousel and binding data on the next launch.
     */
    private fun initRealm() {
        Realm.init(this)
        val config = RealmConfiguration.Builder()
            .name("jalreren-db.realm")
            .schemaVersion(1)
            .deleteRealmIfMigrationNeeded()
            .apply { realmModules.forEach { addModule(it) } }
            .build()

        Realm.setDefaultConfiguration(config)
    }

    /**
     * Both dependencies are resolved by type from Koin on first access.
     */
    val notiManager: ConversationNotiManager by lazy {
        ConversationNotiManagerImpl(
            context = applicationContext,
            clientWrapper = this.getKoin().get(),
            appPrefHelper = this.getKoin().get()
        )
    }

    private fun buildRetrofitModule(clientVersion: String, newUrl: String): Module {
        // The platform string is MANUFACTURER/MODEL, e.g. "Google" and "Pixel 7" give
        // "Google/Pixel 7"; Build.ID is passed alongside it.
        val interceptor = UserAgentInterceptor(clientVersion, getClientPlatform(), Build.ID)
        val client = provideHttpClient(applicationContext, interceptor)
        return provideRetrofit(client, newUrl)
    }

    /**
     * startKoin may run only once per process; base modules come first and the subclass modules
     * follow them.
     */
    private fun initKoin() {
        val moduleList = getBaseKoinModule().apply {
            addAll(koinModules)
        }.toList()

        startKoin {
            androidContext(applicationContext)
            androidLogger(Level.ERROR)
            modules(moduleList)
        }
    }

    /**
     * Evaluated once while Koin starts, so the Retrofit module receives the URL string as it was
     * at that moment.
     */
    private fun getNewUrl() = getBaseUrl(corePreference(applicationContext))

    private fun getClientPlatform(): String {
        return Build.MANUFACTURER + "/" + Build.MODEL
    }

    /**
     * Returned as a mutable list so initKoin can append the subclass modules.
     */
    private fun getBaseKoinModule(): MutableList<Module> {
        return mutableListOf(
            buildRetrofitModule(clientVersion, getNewUrl()),
            base_service_module,
            baseCacheModule
        )
    }
}
