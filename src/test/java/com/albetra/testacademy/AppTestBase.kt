package com.albetra.testacademy

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.albetra.testacademy.response.LoginData
import com.albetra.testacademy.stub.BackendStub
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs each test against one BackendStub per test JVM, started before the first MainApplication
 * exists (the app keeps its first Retrofit and AppPrefs for the whole run), with the network online
 * and no user stored. Users are made fresh per test, so the stub's state never collides.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        lateinit var stub: BackendStub
        private val users = AtomicInteger()

        @BeforeClass @JvmStatic
        fun startStub() {
            if (!::stub.isInitialized) stub = BackendStub().start()
            // Retrofit hands Call callbacks to the main thread only on a VM named as Android's,
            // which the host's JVM is not: let it see that name while it picks its platform.
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            Class.forName("retrofit2.Platform")
            System.setProperty("java.vm.name", vm)
        }
    }

    @Before
    fun cleanStart() {
        mPrefs.clearUserDetails()
        setOnline(true)
    }

    fun setOnline(online: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** A new account on the stub, stored as the signed-in user the way LoginActivity stores it. */
    fun signIn(name: String = "Test User"): LoginData {
        val n = users.incrementAndGet()
        val user = stub.addUser(name, "user$n.${System.nanoTime()}@mail.test",
            "9${(System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')}", "secret1")
        mPrefs.prefAuthToken = user.token
        mPrefs.prefUserDetails = user
        return user
    }

    /** Runs the main looper until done() holds (network answers arrive on other threads). */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
