package com.albetra.testacademy.base

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.albetra.testacademy.R

/**
 * Shared helpers for every screen. The loader is the view with id progress_layout; screens whose
 * layout has none simply show no loader.
 */
open class BaseActivity : AppCompatActivity() {

    fun hideKeyBoard() {
        val view = currentFocus ?: window.decorView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun checkForInternet(context: Context): Boolean = hasInternet(context)

    fun handleProgressLoader(show: Boolean) {
        findViewById<View>(R.id.progress_layout)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * HomeViewModel posts "" at the start of every request, meaning no error, so "" is ignored.
     */
    fun handleError(message: String) {
        if (message.isNotEmpty()) showToast(message)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The positive button is English and the negative one Hindi; both go to listener.
     */
    fun showAlertDialogLng(listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setTitle(R.string.change_language)
            .setMessage(R.string.change_language_msg)
            .setPositiveButton(R.string.english, listener)
            .setNegativeButton(R.string.hindi, listener)
            .show()
    }
}

/**
 * Asks the system whether the active network reaches the internet; shows the no_internet toast when
 * it does not. Shared by BaseActivity and BaseFragment.
 */
internal fun hasInternet(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
    val online = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    if (!online) Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
    return online
}
