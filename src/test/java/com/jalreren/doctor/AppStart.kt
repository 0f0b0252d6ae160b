package com.jalreren.doctor

import android.app.Activity
import com.jalreren.doctor.ui.splash.LandingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the app from its manifest and its launcher activity, follows
 * the activities it starts, then saves a screenshot and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        var screen: Activity = AppDriver.launch(LandingActivity::class.java)
        AppDriver.waitUntil(15_000) {
            AppDriver.followStarted()?.let { screen = it }
            screen !is LandingActivity
        }
        AppDriver.waitUntil(2_000) { false }
        val shot = File(System.getProperty("screenshot", "target/screen.png")).absoluteFile
        AppDriver.screenshot(screen, shot)
        println("Screen: ${screen.javaClass.name}")
        AppDriver.visibleTexts(screen.window.decorView).forEach { println("  $it") }
        println("Screenshot: $shot")
    }
}
