/*
 * Smoke-tests every screen. Each activity the manifest declares in the app package is built with
 * the extras it reads, and each fragment destination in the navigation graph is visited; both
 * checks require a non-empty view hierarchy. The manifest's activities are compared with the
 * source files in ui/activity, so an activity present on only one side fails the test. A paper is
 * loaded into the application's testModel before any activity is built.
 */
package com.albetra.testacademy

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import com.albetra.testacademy.ui.activity.MainActivity
import com.albetra.testacademy.ui.activity.TestInstructionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Every screen the manifest and the navigation graph name opens and inflates its layout. */
class ScreensTest : AppTestBase() {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun everyActivityAndEveryDestinationInflates() {
        signIn()
        val app = MainApplication.applicationInstance
        // The test screen takes the paper the instructions screen loaded.
        Robolectric.buildActivity(TestInstructionActivity::class.java, Intent().putExtra("paper_id", "1001")).setup()
        waitFor { app.testModel != null }
        assertNotNull(app.testModel)

        // Extras are keyed by simple class name. An activity with no entry here gets an empty
        // intent.
        val extras = mapOf(
            "ChatActivity" to mapOf("ticketId" to "1", "subject" to "Help"),
            "CourseDetailActivity" to mapOf("paper_id" to "1001"),
            "LeaderBoardActivity" to mapOf("paper_id" to "1001"),
            "OtpActivity" to mapOf("mobile" to "9876543210"),
            "PaymentActivity" to mapOf("amount" to "99", "resource_id" to "1002", "type" to "Paper"),
            "TestInstructionActivity" to mapOf("paper_id" to "1001"),
            "TestSubCategoryActivity" to mapOf("id" to "1"),
            "WebPdfActivity" to mapOf("pdf" to stub.baseUrl + "notes/gk_basics.pdf"))
        // The ImagePicker stand-in's activity has no layout: it only asks the system for a picture.
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .filter { it.name.startsWith(app.packageName) }
        // The relative path is resolved against the test's working directory. The file names,
        // minus .kt, must equal the simple names of the app-package activities.
        assertEquals(File("src/main/java/com/albetra/testacademy/ui/activity").list()!!.map { it.removeSuffix(".kt") }.toSet(),
            activities.map { it.name.substringAfterLast('.') }.toSet())
        for (info in activities) {
            val intent = Intent()
            extras[info.name.substringAfterLast('.')]?.forEach { (key, value) -> intent.putExtra(key, value) }
            // setup() runs create, start and resume. A non-empty content frame shows a layout was
            // set.
            val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, intent).setup().get()
            assertTrue(info.name, activity.findViewById<ViewGroup>(android.R.id.content).childCount > 0)
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = main.findNavController(R.id.nav_host_fragment_activity_main)
        val host = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // Only fragment destinations are counted, and the graph must hold exactly seven of them.
        val destinations = navController.graph.filterIsInstance<FragmentNavigator.Destination>()
        assertEquals(7, destinations.size)
        for (destination in destinations) {
            // One controller moves from destination to destination. Idling commits each
            // transaction before the fragment's class and view are checked.
            navController.navigate(destination.id)
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = host.childFragmentManager.primaryNavigationFragment!!
            assertEquals(destination.className, fragment.javaClass.name)
            assertTrue(destination.className, (fragment.view as ViewGroup).childCount > 0)
        }
    }
}
