/*
 * Robolectric tests that drive the account screens through their real views. Each test builds an
 * activity with open(), fills fields through its binding and clicks. It then checks field errors,
 * toasts, the progress overlay, the next started activity and what mPrefs holds. Screens are not
 * chained automatically: a test reads the intent an activity started and opens the next screen
 * with it. Cases that hit the server wait with waitFor until a toast or a started activity
 * appears.
 */
package com.albetra.testacademy

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.albetra.testacademy.apiservices.ApiInterface
import com.albetra.testacademy.ui.activity.LoginActivity
import com.albetra.testacademy.ui.activity.MainActivity
import com.albetra.testacademy.ui.activity.OtpActivity
import com.albetra.testacademy.ui.activity.SignUpActivity
import com.albetra.testacademy.ui.activity.SplashActivity
import com.albetra.testacademy.ui.fragment.HomeFragment
import com.albetra.testacademy.ui.fragment.ProfileInfoFragment
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Splash routing, sign-up, log-in, the OTP screen and log-out, through the real screens against the stub. */
class AccountTest : AppTestBase() {
    /**
     * The application instance is the context used for building intents and reading strings.
     */
    private val app get() = MainApplication.applicationInstance

    /**
     * setup() runs create, start, resume and visible, so views and observers exist before the test
     * touches them.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Reading nextStartedActivity removes that intent, so a second call returns the next one or
     * null.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * Compares class names, so a null intent fails against a null actual value.
     */
    private fun assertOpens(cls: Class<*>, intent: Intent?) = assertEquals(cls.name, intent?.component?.className)

    /**
     * The last nine digits of the nano clock keep each test's emails and mobiles apart; "7" plus
     * nine digits makes a ten-digit mobile.
     */
    private fun unique() = System.nanoTime().toString().takeLast(9)

    /**
     * Reaches sign-up as a user would, checks the intent that login started, and opens sign-up
     * with that intent.
     */
    private fun openSignUp(): SignUpActivity {
        val login = open(LoginActivity::class.java)
        login.binding.signUp.performClick()
        val intent = started(login)
        assertOpens(SignUpActivity::class.java, intent)
        return open(SignUpActivity::class.java, intent!!)
    }

    /**
     * All five fields are set before the click, so each call replaces the previous attempt's
     * values.
     */
    private fun SignUpActivity.submit(name: String, mobile: String, email: String, password: String, confirm: String) {
        binding.nameEdt.setText(name); binding.mobileEdt.setText(mobile); binding.emailEdt.setText(email)
        binding.passwordEdt.setText(password); binding.cPasswordEdt.setText(confirm)
        binding.signUp.performClick()
    }

    private fun LoginActivity.submit(id: String, password: String) {
        binding.etNumberEmail.setText(id); binding.passwordEdt.setText(password)
        binding.login.performClick()
    }

    /**
     * Visibility of the shared progress overlay, compared against View.GONE and View.VISIBLE.
     */
    private fun Activity.progress() = findViewById<View>(R.id.progress_layout).visibility

    @Test
    fun splashOpensLoginWithoutUserAndMainWithOne() {
        val first = open(SplashActivity::class.java)
        // The splash waits one second: at 900 ms nothing has started, and 100 ms later login has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertNull(started(first))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertOpens(LoginActivity::class.java, started(first))

        // With a user stored, the same one-second wait leads to main instead.
        signIn()
        val second = open(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertOpens(MainActivity::class.java, started(second))
    }

    @Test
    fun signUpChecksFieldsInOrder() {
        val screen = openSignUp()
        // Each later submit fixes only the field that just failed, so the expected error moves
        // forward one field at a time.
        screen.submit("", "", "", "", "")
        assertEquals("please enter name", screen.binding.nameEdt.error)
        // " Al " is four characters raw but two once trimmed, and it still fails the minimum, so
        // the name is judged after trimming.
        screen.submit(" Al ", "", "", "", "")
        assertEquals("please enter name min 3 character", screen.binding.nameEdt.error)
        // Nine digits fail the number check, while the ten digits in the next step pass.
        screen.submit("Ann", "987654321", "", "", "")
        assertEquals("please enter correct number", screen.binding.mobileEdt.error)
        screen.submit("Ann", "9876543210", "ann@mail", "", "")
        assertEquals("please enter correct email.", screen.binding.emailEdt.error)
        screen.submit("Ann", "9876543210", "ann@mail.test", "", "")
        assertEquals("please enter password", screen.binding.passwordEdt.error)
        screen.submit("Ann", "9876543210", "ann@mail.test", "secret1", "")
        assertEquals("please confirm password", screen.binding.cPasswordEdt.error)
        screen.submit("Ann", "9876543210", "ann@mail.test", "secret1", "secret2")
        assertEquals("password not matched...", screen.binding.cPasswordEdt.error)
        // No validation failure shows the loader or leaves the screen.
        assertEquals(View.GONE, screen.progress())
        assertNull(started(screen))
    }

    @Test
    fun signUpRegistersStoresUserAndOpensMain() {
        val n = unique()
        val screen = openSignUp()
        screen.submit("Ann Lee", "7$n", "ann$n@mail.test", "secret1", "secret1")
        // peek leaves the intent in place, so started() can still read it next.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertOpens(MainActivity::class.java, started(screen))
        // Sign-up finishes itself after opening main.
        assertTrue(screen.isFinishing)
        assertEquals("ann$n@mail.test", mPrefs.prefUserDetails?.email)
        assertEquals("Ann Lee", mPrefs.prefUserDetails?.name)
        // Only non-emptiness is checked, since the stub issues the token.
        assertFalse(mPrefs.prefAuthToken.isNullOrEmpty())
    }

    @Test
    fun signUpWithRegisteredEmailShowsServerMessageAndStays() {
        val n = unique()
        // The email is registered first with a different name and mobile, so only the email
        // clashes.
        stub.addUser("First", "taken$n@mail.test", "6$n", "secret1")
        val screen = openSignUp()
        screen.submit("Second", "5$n", "taken$n@mail.test", "secret1", "secret1")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The server's message is shown unchanged.
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast())
        assertNull(started(screen))
        assertFalse(screen.isFinishing)
        // A refused registration stores no user.
        assertNull(mPrefs.prefUserDetails)
    }

    @Test
    fun loginRequiresEmailOrMobileAndPassword() {
        val screen = open(LoginActivity::class.java)
        // Both an empty entry and a five-digit one count as neither email nor number.
        screen.submit("", "secret1")
        assertEquals("please enter valid email or number", screen.binding.etNumberEmail.error)
        screen.submit("12345", "secret1")
        assertEquals("please enter valid email or number", screen.binding.etNumberEmail.error)
        screen.submit("9876543210", "")
        assertEquals("please enter password", screen.binding.passwordEdt.error)
        assertEquals(View.GONE, screen.progress())
        assertNull(started(screen))
    }

    @Test
    fun loginStoresUserAndMainShowsHomeData() {
        val n = unique()
        // addUser returns the record, whose token must be exactly what login stores.
        val user = stub.addUser("Lee", "lee$n@mail.test", "8$n", "secret1")
        val screen = open(LoginActivity::class.java)
        screen.submit("lee$n@mail.test", "secret1")
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val intent = started(screen)
        assertOpens(MainActivity::class.java, intent)
        assertEquals(user.token, mPrefs.prefAuthToken)
        assertEquals("lee$n@mail.test", mPrefs.prefUserDetails?.email)

        // Main is opened with the intent that login started.
        val main = open(MainActivity::class.java, intent!!)
        // Home is the nav host's primary navigation fragment.
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        // Waits for the categories to arrive, then checks their order.
        waitFor { texts(home.binding.recyclerTests).containsAll(listOf("SSC Exams", "Banking Exams")) }
        assertEquals(listOf("SSC Exams", "Banking Exams"), texts(home.binding.recyclerTests))
    }

    /** Also BaseActivity's loader and error display: shown while the request runs, "" ignored, the message shown. */
    @Test
    fun wrongPasswordShowsLoaderThenServerMessageAndStays() {
        val n = unique()
        stub.addUser("Kim", "kim$n@mail.test", "4$n", "secret1")
        val screen = open(LoginActivity::class.java)
        assertEquals(View.GONE, screen.progress())
        // Logs in by mobile ("4" plus the nine digits) to cover the number path.
        screen.submit("4$n", "wrong")
        // The loader shows at once, before any reply arrives.
        assertEquals(View.VISIBLE, screen.progress())
        assertNull(ShadowToast.getTextOfLatestToast())
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.progress())
        assertNull(started(screen))
        assertNull(mPrefs.prefUserDetails)
        // The server out of reach: the loader stops and a message is shown all the same.
        val closed = MockWebServer().apply { start(); shutdown() }.url("/")
        // Only this screen's ViewModel is pointed at the closed address, and newBuilder keeps
        // retrofitMain's other settings.
        screen.viewModel.apiClient = retrofitMain.newBuilder().baseUrl(closed).build().create(ApiInterface::class.java)
        screen.submit("4$n", "secret1")
        // A count of 2 means the toast after "Incorrect password" has arrived.
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.progress())
        assertNull(started(screen))
    }

    @Test
    fun offlineLoginTellsUserAndSendsNothing() {
        // With the device reported offline, login stops before any request.
        setOnline(false)
        val screen = open(LoginActivity::class.java)
        screen.submit("off@mail.test", "secret1")
        // The no-internet text is there without waiting, since nothing was sent.
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.progress())
    }

    @Test
    fun otpShowsMobileAndNeedsFourDigits() {
        // The mobile comes in through the "mobile" extra and is shown after a colon and a space.
        val screen = open(OtpActivity::class.java, Intent(app, OtpActivity::class.java).putExtra("mobile", "9876543210"))
        assertEquals(app.getString(R.string.enter_otp_send_to_mobile) + ": 9876543210", screen.binding.otpTxt.text.toString())
        // Three digits are refused, and the four digits in the next step open main.
        screen.binding.otpView.setText("123")
        screen.binding.submit.performClick()
        assertEquals("Please enter 4 digit otp", screen.binding.otpView.error)
        assertNull(started(screen))
        screen.binding.otpView.setText("1234")
        screen.binding.submit.performClick()
        // Main opens with no waiting, so no network reply is involved.
        assertOpens(MainActivity::class.java, started(screen))
    }

    @Test
    fun logoutFromProfileInfoAsksThenClearsUserAndOpensLogin() {
        // signIn returns the stored user, used to check that it survives a cancelled log-out.
        val user = signIn()
        val main = open(MainActivity::class.java)
        // The profile's pager fragments are created after navigation, which is why the next line
        // waits.
        main.findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_profile)
        val profile = { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment }
        var info: ProfileInfoFragment? = null
        // The info page counts only once its view exists, since its binding is read next.
        waitFor { info = profile()?.childFragmentManager?.fragments?.filterIsInstance<ProfileInfoFragment>()?.firstOrNull { it.view != null }; info != null }

        // Each call clicks log-out and checks the dialog text before returning the dialog.
        fun confirm(): AlertDialog {
            info!!.binding.logout.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(R.string.are_you_sure_to_logout), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
            return dialog
        }
        // Cancelling keeps the user and starts nothing.
        confirm().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling runs the work posted by the dialog click.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(user.email, mPrefs.prefUserDetails?.email)
        assertNull(started(main))

        confirm().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(mPrefs.prefUserDetails)
        // The token becomes "" rather than null after log-out.
        assertEquals("", mPrefs.prefAuthToken)
        val intent = started(main)
        assertOpens(LoginActivity::class.java, intent)
        // Both flags must be set, so login starts in a fresh task with main's task cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            intent!!.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
