package com.jalreren.doctor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.RemoteConfigServer
import com.jalreren.doctor.ui.auth.firebase_email.MailLoginActivity
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.manager.NotificationHandler
import com.twilio.conversations.ConversationsService
import com.twilio.video.VideoDriver
import com.twilio.voice.VoiceDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import rest.RestServer
import java.io.File
import java.time.Duration

/**
 * Runs the app as Android would under Robolectric: the REST stand-in on the app's default base URL,
 * the launcher activity, then each activity that the app starts.
 */
object AppDriver {

    /** One server for the test JVM, on the port of the app's default base URL. */
    val server: RestServer by lazy { RestServer(8080).also { it.start() } }

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** A fresh backend, chat, Firestore and call service, and nobody signed in. */
    fun reset() {
        server.reset()
        ConversationsService.reset()
        FirebaseFirestore.getInstance().reset()
        VoiceDriver.reset()
        VideoDriver.reset()
        FirebaseAuth.getInstance().signOut()
        controllers.clear()
        startProcessLifecycle()
        // The handler keeps the first context it is given for the process; each test has a new Application.
        NotificationHandler::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The device can play the app's notification sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
    }

    /**
     * A device runs the manifest's lifecycle-process provider when the process starts; Robolectric doesn't, and
     * keeps the static ProcessLifecycleOwner of the last test, so its activity counts start again from none.
     */
    private fun startProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        listOf("mStartedCounter", "mResumedCounter").forEach { field(it).setInt(owner, 0) }
        listOf("mPauseSent", "mStopSent").forEach { field(it).setBoolean(owner, true) }
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    /** Starts the app's activity that the app asked for last, as the system would (other apps' intents are skipped). */
    fun followStarted(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        val component = intent.component ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        return launch(cls, intent)
    }

    /** Follows the activities the app starts until one of [cls] is reached. */
    fun <A : Activity> reach(cls: Class<A>): A {
        var last: Activity? = null
        assertTrue("never reached ${cls.simpleName}", waitUntil(15_000) {
            followStarted()?.let { last = it }
            cls.isInstance(last)
        })
        return cls.cast(last)!!
    }

    /** Signs the seeded doctor in by e-mail, as a person does, and follows the app to its home screen. */
    fun signIn(): HomeActivity {
        val mail = launch(MailLoginActivity::class.java)
        mail.findViewById<EditText>(R.id.emailEdt).setText("doctor@jalreren.test")
        mail.findViewById<EditText>(R.id.passwordEdt).setText("doctor123")
        tap(mail.findViewById(R.id.emailLoginBtn))
        return reach(HomeActivity::class.java)
    }

    /** Lets the main looper and the app's background work run until [done] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // The app's clock moves on with the test's, so delayed work on the main thread runs too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return true
            Thread.sleep(25)
        }
        return done()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Turns the device: [activity] is made again from its saved state, as the system does. */
    fun <A : Activity> recreate(activity: A): A {
        val controller = controllers.single { it.get() === activity }
        controller.recreate()
        idle()
        @Suppress("UNCHECKED_CAST")
        return controller.get() as A
    }

    fun destroyAll() = controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** Sends the app to the background: every started activity stops, and the process notices (after its delay). */
    fun background() {
        controllers.filter { !it.get().isFinishing }.forEach { runCatching { it.pause().stop() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A person's tap: a moment after the last one (the app drops taps that come too fast). */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
        idle()
    }

    /** The texts that a person sees in [view], top to bottom. */
    fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visibleTexts(g.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    /** The texts of the dialogs on screen. */
    fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { visibleTexts(it.window!!.decorView) }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * A test of the app as it runs: a fresh backend and nobody signed in before, and Koin stopped after
 * (each test's Application starts it again).
 */
abstract class AppTest {
    @Before
    fun resetApp() = AppDriver.reset()

    @After
    fun stopApp() {
        // The activities go as the test's process does, so late results of its work reach none of them in the next test.
        AppDriver.destroyAll()
        stopKoin()
        // Taken back before the next test's app starts, which fetches at once.
        RemoteConfigServer.reset()
    }
}
