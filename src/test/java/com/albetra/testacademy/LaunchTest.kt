package com.albetra.testacademy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.albetra.testacademy.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start: the launcher activity the manifest names, on the app the host created, pointed at the
 * stub backend. Prints where the app got to and what its screen shows.
 */
class LaunchTest : AppTestBase() {
    @Test
    fun startsFromLauncherAndReachesLogin() {
        val app = MainApplication.applicationInstance
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = start(launch)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val screen = start(shadowOf(splash).nextStartedActivity)
        println("Reached: ${screen.javaClass.simpleName}")
        texts(screen).forEach { println("  $it") }
        assertEquals(LoginActivity::class.java, screen.javaClass)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
