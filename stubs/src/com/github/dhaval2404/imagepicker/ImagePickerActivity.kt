// Stand-in for the activity of com.github.dhaval2404:imagepicker (JitPack only; no registry here
// serves it). Picks through the system's ACTION_GET_CONTENT and returns a copy in cacheDir.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.io.File

/**
 * Finishes with RESULT_OK and data = Uri.fromFile(copy), RESULT_CANCELED when nothing was picked,
 * or ImagePicker.RESULT_ERROR with the message when the copy fails.
 */
class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED)
        } else {
            try {
                val copy = File(cacheDir, "image_picker_${System.currentTimeMillis()}.jpg")
                contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
                setResult(RESULT_OK, Intent().setData(Uri.fromFile(copy)))
            } catch (e: Exception) {
                setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, e.message ?: "Failed to copy the image"))
            }
        }
        finish()
    }

    private companion object {
        const val REQUEST_PICK = 1
    }
}
