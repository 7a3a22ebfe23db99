/*
 * Hosts the app's main screen: a toolbar, a bottom navigation bar and a side drawer, all driven by
 * one NavController found in onCreate. The drawer header shows the stored user's name and phone
 * number, and each drawer item closes the drawer before navigating or starting another activity.
 * The chosen language is saved in mPrefs by setLocale and reapplied in attachBaseContext, so
 * restartApps recreates the activity to show it. A remote check runs at the end of onCreate and
 * may show a dialog that cannot be dismissed. Back presses close the drawer first, and at the
 * start destination a second press within one second exits.
 */
package com.albetra.testacademy.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.albetra.testacademy.MainApplication
import com.albetra.testacademy.R
import com.albetra.testacademy.apiservices.ApiInterface
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.ActivityMainBinding
import com.albetra.testacademy.databinding.ItemDialogPopupBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.response.AppCheckResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Set by the first back press at the start destination and cleared one second later; a second
     * press while it is true exits.
     */
    var isFirstBackPressed = false
    /**
     * Assigned in onCreate and read by the toolbar listener and onBackPressed, so neither may run
     * before onCreate has set it.
     */
    lateinit var navController: NavController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws content behind the system bars, which is why the three inset listeners below add
        // padding by hand.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBarDrawer.homeToolbar)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)

        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarDrawer.appBar) { v, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // Pushes the app bar below the status bar; for example, a 24 px status bar gives 24 px
            // of top padding.
            v.setPadding(0, statusBarHeight, 0, 0)
            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.drawerNavView) { v, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(0, statusBarHeight, 0, 0)
            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.navView) { v, insets ->
            val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Keeps the bottom navigation items clear of the gesture or button bar by padding its
            // bottom edge.
            v.setPadding(0, 0, 0, navigationBarHeight)
            insets
        }

        hideKeyBoard()
        navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf(
                R.id.navigation_home, R.id.navigation_profile))
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        // Home and profile count as top-level destinations, so the toolbar shows no up arrow on
        // either of them.
        setupActionBarWithNavController(navController, appBarConfiguration)
        val navView: BottomNavigationView = binding.navView
        navView.setupWithNavController(navController)

        val drawerNavView: NavigationView = binding.drawerNavView
        val backImage = drawerNavView.findViewById<View>(R.id.back)
        backImage?.setOnClickListener {
            closeDrawer()
        }

        val name = drawerNavView.findViewById<TextView>(R.id.name)
        val mobile = drawerNavView.findViewById<TextView>(R.id.mobile)
        // An absent user or name shows an empty string rather than null.
        name?.text = mPrefs.prefUserDetails?.name?:""
        // Falls back to mobileNo when mobileNumber is null or empty, so one of the two fields is
        // always shown.
        if (mPrefs.prefUserDetails?.mobileNumber.isNullOrEmpty()) {
            mobile?.text = mPrefs.prefUserDetails?.mobileNo
        }else{
            mobile?.text = mPrefs.prefUserDetails?.mobileNumber

        }
        val developBy = drawerNavView.findViewById<View>(R.id.developBy)
        developBy?.setOnClickListener {
            closeDrawer()
            val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.developer.example/"))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        }

        val home = drawerNavView.findViewById<View>(R.id.home)
        home?.setOnClickListener {
            closeDrawer()

            // Looks the controller up again instead of using the field, which gives the same
            // host's controller.
            val navController = findNavController(R.id.nav_host_fragment_activity_main)
            navController.navigate(R.id.navigation_home)
        }
        val notes = drawerNavView.findViewById<View>(R.id.notes)
        notes?.setOnClickListener {
            closeDrawer()

            val navController = findNavController(R.id.nav_host_fragment_activity_main)
            navController.navigate(R.id.navigation_notes)
        }
        val support = drawerNavView.findViewById<View>(R.id.support)
        support?.setOnClickListener {
            closeDrawer()

            val navController = findNavController(R.id.nav_host_fragment_activity_main)
            navController.navigate(R.id.navigation_support)
        }
        val privacyPolicy = drawerNavView.findViewById<View>(R.id.privacyPolicy)
        privacyPolicy?.setOnClickListener {
            closeDrawer()
            val intent = Intent(this, PrivacyPolicyActivity::class.java)
            startActivity(intent)
        }
        val termsCondition = drawerNavView.findViewById<View>(R.id.termsCondition)
        termsCondition?.setOnClickListener {
            closeDrawer()
            val intent = Intent(this, TermsConditionActivity::class.java)
            startActivity(intent)
        }
        val language = drawerNavView.findViewById<View>(R.id.language)
        language?.setOnClickListener {
            closeDrawer()
            // Uses the base activity's language dialog; the negative button selects "hi" and the
            // positive button selects "en". Any other button does nothing.
            showAlertDialogLng(object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            this@MainActivity.setLocale(this@MainActivity, "hi")
                            dialog?.dismiss()
                            // Restarting is needed because the new locale only takes effect
                            // through attachBaseContext on a fresh activity.
                            restartApps()
                        }

                        DialogInterface.BUTTON_POSITIVE -> {
                            this@MainActivity.setLocale(this@MainActivity, "en")
                            dialog?.dismiss()
                            restartApps()
                        }
                    }
                }
            })
        }
        // The toolbar's bell opens the notification screen, pushing it onto the current back
        // stack.
        binding.appBarDrawer.notification.setOnClickListener {
            findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_notification)
        }

        val toggle = object : ActionBarDrawerToggle(this, binding.drawerLayout,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }
        }
        binding.drawerLayout.addDrawerListener(toggle)
        // Syncs the indicator icon with whether the drawer is currently open.
        toggle.syncState()
        // show the drawer indicator
        toggle.isDrawerIndicatorEnabled = true
        toggle.toolbarNavigationClickListener =
            View.OnClickListener {
                if (binding.drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                }

            }


        // Lets drawer menu items whose IDs match destinations navigate directly, in addition to
        // the click listeners set above.
        binding.drawerNavView.setupWithNavController(navController)
        setupActionBarWithNavController(navController, binding.drawerLayout)

        binding.appBarDrawer.homeToolbar.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {

                val currentDestination = navController.currentDestination
                // At the graph's start destination the navigation icon opens the drawer. Anywhere
                // else it behaves like the back button.
                if (currentDestination != null && navController.graph.startDestination == currentDestination.id) {
                    if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        binding.drawerLayout.openDrawer(GravityCompat.START)
                    }
                } else {
                    onBackPressed()
                }
            }

        })
        // Runs the remote status check on every creation, including after a language restart.
        appCheck()


    }

    fun showPopAd() {
        // The flag lives on the application object, so the popup shows at most once per process,
        // however many times the activity is recreated.
        if (!MainApplication.applicationInstance.popUp) {
            MainApplication.applicationInstance.popUp = true

            val binding = ItemDialogPopupBinding.inflate(layoutInflater)
            Glide.with(this)
                .load(R.drawable.book)
                .into(binding.popUpImage)

            // Uses a transparent dialog style so only the inflated popup layout is visible.
            val dialog = AlertDialog.Builder(this, R.style.TransparentDialog)
                .setView(binding.root)
                .create()

            // Set click listeners
            binding.popUpImage.setOnClickListener {
            }

            binding.closeBtn.setOnClickListener {
                dialog.dismiss()
            }

            // Show the dialog
            dialog.show()
        }


    }
    /**
     * Saves the language before returning, so attachBaseContext reads the new choice on the next
     * creation. The returned context carries a fresh Configuration that holds only the locale.
     */
    fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        // Also changes the JVM default locale, which affects locale-dependent formatting
        // everywhere in the process.
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        mPrefs.prefLanguage = language
        return context.createConfigurationContext(configuration)
    }
    fun restartApps() {
        val i = Intent(this, MainActivity::class.java)
        // CLEAR_TOP removes any activities above an existing MainActivity. Together with finish(),
        // this ensures a new instance goes through attachBaseContext.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context before any resources load, defaulting to "en" when no language is
        // stored.
        super.attachBaseContext(setLocale(newBase, mPrefs.prefLanguage ?: "en"))
    }

    /**
     * Safe to call when the drawer is already closed, because it only acts if the drawer is open.
     */
    fun closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    override fun onBackPressed() {
        // An open drawer takes the press first, so neither navigation nor exit happens on that
        // press.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }else {

            val currentDestination = navController.currentDestination
            // The double-press rule applies only at the start destination. For example, a first
            // press shows the toast, and a second press within 1000 ms calls super and exits.
            if (currentDestination != null && navController.graph.startDestination == currentDestination.id) {
                // If we are at the start destination, handle double back press
                if (isFirstBackPressed) {
                    // Close the app on double press
                    super.onBackPressed()
                } else {
                    // Show toast and enable double press
                    isFirstBackPressed = true
                    showToast("Press back again to exit")
                    // Reset the flag after a delay
                    android.os.Handler().postDelayed({
                        // Runs on the main looper one second later; pressing after that restarts
                        // the two-press cycle.
                        isFirstBackPressed = false
                    }, 1000)
                }
            } else {
                // If not at start destination, handle default back press
                super.onBackPressed()
            }

        }
    }

    /**
     * Builds a Retrofit client on each call. The base URL comes from a system property when it is
     * set, otherwise from a fixed default, and JSON is parsed with Gson.
     */
    private fun appCheck() {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("testacademy.appCheckUrl") ?: "https://frontapi.developer.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiInterface = retrofit.create(ApiInterface::class.java)
        val call: Call<AppCheckResponse> =
            apiInterface.getAppCheck("android", "com.albetra.testacademy")

        // enqueue runs the request off the main thread and delivers both callbacks on the main
        // thread, which is why a dialog can be shown directly from onResponse.
        call.enqueue(object : retrofit2.Callback<AppCheckResponse> {
            override fun onResponse(
                call: Call<AppCheckResponse>,
                response: Response<AppCheckResponse>,
            ) {
                Log.e("TAG ======", "onResponse: ${response.body()}")
                response.body()?.let {
                    // A dialog appears only when the body exists, status is true, data is present
                    // and paid is false. Every other response is ignored apart from the log line.
                    if (it.status == true) {
                        if (it.data != null) {
                            if (!it.data?.paid!!) {
                                val builder = AlertDialog.Builder(this@MainActivity)
                                builder.setTitle(it.data?.name)
                                    .setMessage(it.data?.deactivemessage)
                                    .setCancelable(false)
                                val dialog = builder.create()
                                dialog.show()

                            }
                        }

                    }
                }


            }

            // Network or parsing failures are only logged, and the screen stays usable.
            override fun onFailure(call: Call<AppCheckResponse>, t: Throwable) {
                Log.e("TAG ===", "onFailure: ${t.message}")

            }
        })
    }


}
