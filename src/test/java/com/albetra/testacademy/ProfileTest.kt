/*
 * Checks the profile screen for a user signed in before each test, with MainActivity rebuilt per
 * test in openMain. profile() navigates to the profile destination and waits twice: first for the
 * fragment, then for its pager's info tab to have a view, because the tabs get their views after
 * the fragment. editDialog() clicks edit and takes the latest shown dialog, and save() types a
 * name and presses submit. Tests then compare the header, the info tab and the user held in
 * mPrefs.
 */
package com.albetra.testacademy

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.view.View
import androidx.navigation.findNavController
import com.albetra.testacademy.response.LoginData
import com.albetra.testacademy.ui.activity.MainActivity
import com.albetra.testacademy.ui.fragment.ProfileFragment
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The profile screen, its Info and Transaction tabs, and editing the name and photo. */
class ProfileTest : AppTestBase() {
    private lateinit var user: LoginData
    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        user = signIn("Asha Rao")
        // The user is signed in before MainActivity is built.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun profile(): ProfileFragment {
        main.findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_profile)
        waitFor { current() is ProfileFragment }
        val screen = current() as ProfileFragment
        waitFor { screen.adapter.infoFragment.view != null }
        return screen
    }

    /**
     * Returns null instead of throwing when there is no primary fragment, so the is-check in
     * profile()'s wait is simply false until navigation commits.
     */
    private fun current() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.primaryNavigationFragment

    private fun info(screen: ProfileFragment) = screen.adapter.infoFragment.binding

    private fun editDialog(screen: ProfileFragment): Dialog {
        screen.binding.edit.performClick()
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.name() = findViewById<EditText>(R.id.name)

    private fun save(dialog: Dialog, name: String) {
        dialog.name().setText(name)
        dialog.findViewById<View>(R.id.submit).performClick()
    }

    @Test
    fun showsStoredUserInInfoAndTransactionTabs() {
        var screen = profile()
        assertEquals("Asha Rao", screen.binding.name.text.toString())
        assertEquals(listOf("Info", "Transaction"), (0 until screen.binding.tabLayout.tabCount).map {
            screen.binding.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("Asha Rao", user.mobileNumber, user.email),
            info(screen).run { listOf(name, mobile, email) }.map { it.text.toString() })

        // The stored user is replaced with one whose email is null, then the test navigates again,
        // so a new profile screen reads it. A missing email is shown as "N.A.".
        mPrefs.prefUserDetails = user.copy(email = null)
        screen = profile()
        assertEquals("N.A.", info(screen).email.text.toString())
    }

    @Test
    fun editShowsCurrentNameAndNeedsOne() {
        val dialog = editDialog(profile())
        assertTrue(dialog.isShowing)
        assertEquals("Asha Rao", dialog.name().text.toString())
        // A name made only of spaces counts as empty: the field gets an error and the dialog stays
        // open.
        save(dialog, "   ")
        assertEquals("please enter name", dialog.name().error)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun savesNameAlone() {
        val screen = profile()
        val dialog = editDialog(screen)
        // Leading and trailing spaces are trimmed before saving. The dialog closes at once, but
        // the header changes later, hence the wait before reading it.
        save(dialog, " Asha R. Menon ")
        assertFalse(dialog.isShowing)
        waitFor { screen.binding.name.text.toString() == "Asha R. Menon" }
        assertEquals("Asha R. Menon", screen.binding.name.text.toString())
        assertEquals("Asha R. Menon", info(screen).name.text.toString())
        assertEquals("Asha R. Menon", mPrefs.prefUserDetails!!.name)
    }

    @Test
    fun savesNameWithPickedPhoto() {
        val screen = profile()
        val dialog = editDialog(screen)
        // Tapping the dialog's image starts the picker. Its result is a file URI to a temporary
        // copy of a sample image.
        dialog.findViewById<View>(R.id.image).performClick()
        val pick = shadowOf(main).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, pick.component!!.className)
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(File("stubs/images/person1.png").readBytes()) }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        save(dialog, "Asha Photo")
        // The wait ends once the stored image is non-empty. The URL must lie under stub.baseUrl's
        // images/profile_ path, and fetching it must return the same bytes as the picked file,
        // proving the upload sent it unchanged.
        waitFor { mPrefs.prefUserDetails!!.image.orEmpty().isNotEmpty() }
        val stored = mPrefs.prefUserDetails!!
        assertEquals("Asha Photo", stored.name)
        assertEquals("Asha Photo", screen.binding.name.text.toString())
        assertTrue(stored.image!!, stored.image!!.startsWith(stub.baseUrl + "images/profile_"))
        val served = OkHttpClient().newCall(Request.Builder().url(stored.image!!).build()).execute().body()!!.bytes()
        assertArrayEquals(photo.readBytes(), served)
    }
}
