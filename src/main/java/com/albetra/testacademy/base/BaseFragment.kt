package com.albetra.testacademy.base

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.albetra.testacademy.R
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.ui.activity.LoginActivity
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Shared helpers for every fragment. The loader belongs to the host activity.
 */
open class BaseFragment : Fragment() {

    fun getTAG(): String = this::class.java.simpleName

    /**
     * Also called from onCreateView, before this fragment has a view.
     */
    fun hideKeyBoard() {
        val view = activity?.currentFocus ?: view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows the no_internet toast when offline; a null context counts as offline.
     */
    fun checkForInternet(context: Context?): Boolean = context != null && hasInternet(context)

    fun handleProgressLoader(show: Boolean) {
        (activity as? BaseActivity)?.handleProgressLoader(show)
    }

    /**
     * "" means no error and is ignored.
     */
    fun handleError(message: String) {
        if (message.isNotEmpty()) showToast(message)
    }

    fun showToast(message: String) {
        Toast.makeText(context ?: return, message, Toast.LENGTH_SHORT).show()
    }

    fun getBodyFromFile(file: File, name: String): MultipartBody.Part? =
        MultipartBody.Part.createFormData(name, file.name, RequestBody.create(MediaType.parse("image/*"), file))

    fun String.withBody(): RequestBody? = RequestBody.create(MediaType.parse("text/plain"), this)

    /**
     * After confirmation clears the stored user and restarts at LoginActivity in a new task.
     */
    fun logOutFromApp() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.are_you_sure_to_logout)
            .setPositiveButton(R.string.yes) { _, _ ->
                mPrefs.clearUserDetails()
                startActivity(
                    Intent(requireContext(), LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
