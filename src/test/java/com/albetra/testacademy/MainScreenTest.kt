/*
 * Robolectric tests of MainActivity, the signed-in shell: the drawer header and items, the toolbar
 * icon, bottom navigation titles, the language switch with restart, back handling, and the
 * app-check dialog. start builds the activity and waits until the app-check dialog named in the
 * stub's seed.json is showing, so each test begins after the stub has answered. The extension
 * helpers click and then step both the looper and the drawer's scroll, and they read the nav
 * controller's current destination for assertions. Users come from signIn and are stored in
 * mPrefs, which the activity reads when it is built.
 */
package com.albetra.testacademy

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import com.albetra.testacademy.ui.activity.MainActivity
import com.albetra.testacademy.ui.activity.PrivacyPolicyActivity
import com.albetra.testacademy.ui.activity.TermsConditionActivity
import com.albetra.testacademy.utils.Constants
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** MainActivity, the signed-in shell: drawer, bottom navigation, app bar, language, back and app check. */
class MainScreenTest : AppTestBase() {
    /**
     * Read from the seed file the stub serves, so the expected title and message match what the
     * stub returns.
     */
    private val appCheck = JSONObject(File("stubs/seed.json").readText()).getJSONObject("appCheck")

    private fun start(intent: Intent? = null): MainActivity {
        // Clears the dialogs recorded so far, so that dialog() cannot match one left showing by an
        // earlier activity, such as the one before a language restart.
        ShadowDialog.reset()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { dialog(appCheck.getString("name")) != null }
        return activity
    }

    /** The showing dialog with this title (the home screen's popup may show up at any time too). */
    private fun dialog(title: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .firstOrNull { it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == title }

    /** Lets the main looper run for 800 ms; the drawer slides only in computeScroll, which no frame draws here. */
    private fun MainActivity.idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        drawer.computeScroll()
    }
    private val MainActivity.drawer get() = findViewById<DrawerLayout>(R.id.drawer_layout)
    private val MainActivity.drawerOpen get() = drawer.isDrawerOpen(GravityCompat.START)
    /**
     * Fails with a NullPointerException if the nav controller has no current destination.
     */
    private val MainActivity.destination get() = findNavController(R.id.nav_host_fragment_activity_main).currentDestination!!.id
    private fun MainActivity.drawerView(id: Int) = findViewById<View>(R.id.drawer_nav_view).findViewById<View>(id)
    private fun MainActivity.click(view: View) { view.performClick(); idle() }
    private fun MainActivity.clickDrawer(id: Int) = click(drawerView(id))
    private fun MainActivity.openDrawer() { drawer.openDrawer(GravityCompat.START); idle(); assertTrue(drawerOpen) }
    /**
     * The toolbar's navigation button has no id, so it is taken as the toolbar's first ImageButton
     * child.
     */
    private fun MainActivity.navigationIcon() = findViewById<Toolbar>(R.id.home_toolbar).children.filterIsInstance<ImageButton>().first()

    /**
     * The drawer header shows the stored user's name and mobileNumber. Each drawer item navigates
     * and closes the drawer. The last three items start a browser view, the privacy WebView at
     * Constants.BaseURl plus its path, and terms rendered from HTML with no tags left.
     */
    @Test
    fun drawerShowsUserAndItsItemsNavigate() {
        val user = signIn("Asha Rao")
        var activity = start()
        assertEquals("Asha Rao", (activity.drawerView(R.id.name) as TextView).text.toString())
        assertEquals(user.mobileNumber, (activity.drawerView(R.id.mobile) as TextView).text.toString())

        for ((item, destination) in listOf(R.id.notes to R.id.navigation_notes, R.id.support to R.id.navigation_support,
                R.id.home to R.id.navigation_home)) {
            activity.openDrawer()
            activity.clickDrawer(item)
            assertEquals(destination, activity.destination)
            assertFalse(activity.drawerOpen)
        }
        activity.openDrawer()
        activity.clickDrawer(R.id.back)
        assertFalse(activity.drawerOpen)

        // performClick works while the drawer is closed, so the links are tried without reopening
        // it.
        activity.clickDrawer(R.id.developBy)
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://www.developer.example/"), browser.data)

        activity.clickDrawer(R.id.privacyPolicy)
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, privacy.component!!.className)
        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, privacy).setup().get()
        assertEquals(Constants.BaseURl + "privacy-policy", shadowOf(policy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        activity.clickDrawer(R.id.termsCondition)
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(TermsConditionActivity::class.java.name, terms.component!!.className)
        val text = Robolectric.buildActivity(TermsConditionActivity::class.java, terms).setup().get()
            .findViewById<TextView>(R.id.textTerms).text.toString()
        assertTrue(text.contains("1. Acceptance of Terms:"))
        assertFalse(text.contains("<b>"))

        // A user stored by sign-up has only mobileNo.
        mPrefs.prefUserDetails = user.copy(mobileNumber = null, mobileNo = "9123456780")
        // A fresh start reads the changed prefs, and mobileNo is shown when mobileNumber is null.
        activity = start()
        assertEquals("9123456780", (activity.drawerView(R.id.mobile) as TextView).text.toString())
    }

    /**
     * At home the toolbar icon opens the drawer. On another destination it returns home and leaves
     * the drawer shut.
     */
    @Test
    fun toolbarIconOpensDrawerAtStartAndGoesBackElsewhere() {
        signIn()
        val activity = start()
        activity.click(activity.navigationIcon())
        assertTrue(activity.drawerOpen)
        activity.clickDrawer(R.id.notes)
        assertEquals(R.id.navigation_notes, activity.destination)
        activity.click(activity.navigationIcon())
        assertEquals(R.id.navigation_home, activity.destination)
        assertFalse(activity.drawerOpen)
    }

    /**
     * Each tab sets the app bar title from its string. The notification icon reaches notifications
     * from home and also after the tab is set directly to library.
     */
    @Test
    fun bottomNavigationSwitchesAndNotificationIconOpensNotifications() {
        signIn()
        val activity = start()
        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        for ((id, title) in listOf(R.id.navigation_library to R.string.title_library, R.id.navigation_notes to R.string.title_notes,
                R.id.navigation_profile to R.string.title_profile, R.id.navigation_home to R.string.title_home)) {
            activity.click(navView.findViewById(id))
            assertEquals(id, activity.destination)
            assertEquals(activity.getString(title), activity.supportActionBar!!.title.toString())
        }
        activity.click(activity.findViewById(R.id.notification))
        assertEquals(R.id.navigation_notification, activity.destination)
        assertEquals(activity.getString(R.string.title_notification), activity.supportActionBar!!.title.toString())
        navView.selectedItemId = R.id.navigation_library; activity.idle()
        activity.click(activity.findViewById(R.id.notification))
        assertEquals(R.id.navigation_notification, activity.destination)
    }

    /**
     * The negative button stores "hi" and the positive button stores "en". Each choice finishes
     * the activity and starts MainActivity again, whose locale, title and tab labels must follow
     * the stored language.
     */
    @Test
    fun languageDialogStoresChoiceAndRestartsInIt() {
        signIn()
        var activity = start()
        for ((button, language, labels) in listOf(
                Triple(AlertDialog.BUTTON_NEGATIVE, "hi", listOf("होम", "मेरी लाइब्रेरी", "नोट्स", "प्रोफ़ाइल")),
                Triple(AlertDialog.BUTTON_POSITIVE, "en", listOf("Home", "My Library", "Notes", "Profile")))) {
            activity.clickDrawer(R.id.language)
            activity.click(dialog(activity.getString(R.string.change_language))!!.getButton(button))
            assertEquals(language, mPrefs.prefLanguage)
            val restart = shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, restart.component!!.className)
            assertTrue(activity.isFinishing)
            activity = start(restart)
            assertEquals(language, activity.resources.configuration.locales[0].language)
            assertEquals(labels[0], activity.supportActionBar!!.title.toString())
            assertEquals(labels, activity.findViewById<BottomNavigationView>(R.id.nav_view).menu.children.map { it.title.toString() }.toList())
        }
    }

    /**
     * Back first closes an open drawer without a toast and then pops notes after support. At home
     * the first back shows a toast. After 1100 ms it shows the toast again rather than exiting,
     * and only two presses in quick succession finish the activity.
     */
    @Test
    fun backClosesDrawerAsksTwiceAtStartAndGoesBackElsewhere() {
        signIn()
        val activity = start()
        activity.openDrawer()
        activity.onBackPressed(); activity.idle()
        assertFalse(activity.drawerOpen)
        assertNull(ShadowToast.getTextOfLatestToast())

        activity.clickDrawer(R.id.notes)
        activity.clickDrawer(R.id.support)
        activity.onBackPressed(); activity.idle()
        assertEquals(R.id.navigation_notes, activity.destination)
        activity.onBackPressed(); activity.idle()
        assertEquals(R.id.navigation_home, activity.destination)

        activity.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Clears the recorded toast, so the next assertion sees a toast shown by this press alone.
        ShadowToast.reset()
        activity.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * The app-check dialog cannot be cancelled and stays up after back, yet the bottom navigation
     * behind it still changes destination.
     */
    @Test
    fun refusedAppCheckShowsBlockingDialogWhileScreenWorks() {
        signIn()
        val activity = start()
        val dialog = dialog(appCheck.getString("name"))!!
        assertEquals(appCheck.getString("message"), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.onBackPressed(); activity.idle()
        assertTrue(dialog.isShowing)
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_library; activity.idle()
        assertEquals(R.id.navigation_library, activity.destination)
    }
}
