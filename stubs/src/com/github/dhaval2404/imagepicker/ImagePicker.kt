// Stand-in for com.github.dhaval2404:imagepicker (ImagePicker by Dhaval2404, JitPack only; no
// registry here serves it). Only the members the app calls. crop, compress and maxResultSize are
// accepted and ignored: the result is an unchanged copy of the picked image.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker {

    companion object {
        /** Result code of a failed pick; getError reads its message. */
        const val RESULT_ERROR = 64

        internal const val EXTRA_ERROR = "extra.error"

        @JvmStatic
        fun with(activity: Activity) = Builder(activity)

        @JvmStatic
        fun with(fragment: Fragment) = Builder(fragment.requireContext())

        @JvmStatic
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    class Builder(private val context: Context) {
        fun crop() = this

        fun compress(maxSize: Int) = this

        fun maxResultSize(width: Int, height: Int) = this

        /** Hands over the Intent to launch for a result: RESULT_OK carries a file:// Uri in data. */
        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(Intent(context, ImagePickerActivity::class.java))
        }
    }
}
