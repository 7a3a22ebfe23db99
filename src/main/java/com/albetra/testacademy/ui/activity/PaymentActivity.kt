/*
 * Collects a UTR number and a payment screenshot, then sends them with the amount, type and
 * resource id as one multipart purchase request through HomeViewModel. The screenshot launcher
 * fills imagePath, and submit() will not send without it. After that, the view model's LiveData
 * drive the loader, the error display and the result that closes the screen.
 */
package com.albetra.testacademy.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.ActivityPaymentBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.ui.viewmodel.HomeViewModel
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Manual payment: the user pays to the QR code, then sends the UTR number and a screenshot.
 * Extras in: "amount", "resource_id", "type" ("Paper" or "Notes"). On success it finishes with
 * RESULT_OK and the Boolean extra "success" = true.
 */
class PaymentActivity : BaseActivity() {

    lateinit var binding: ActivityPaymentBinding
    lateinit var viewModel: HomeViewModel
    var amount = ""
    var resourceId = ""
    var type = ""
    /**
     * Empty until a picked screenshot returns, and submit() will not send while it stays empty.
     */
    var imagePath = ""

    /**
     * Registered as a property initializer; registering after the activity is started throws.
     */
    private val screenshotLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // A successful result with no data Uri is ignored, so any screenshot picked
                    // earlier is kept.
                    val uri = result.data?.data ?: return@registerForActivityResult
                    // Only the Uri's path is kept, and submit() later opens it as a plain File.
                    imagePath = uri.path.toString()
                    Glide.with(this).load(uri).into(binding.screenshot)
                }
                // The picker's own error text is shown; any other result code, such as a cancel,
                // changes nothing.
                ImagePicker.RESULT_ERROR -> showToast(ImagePicker.getError(result.data))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        // toString() turns a missing extra into the text "null", so these three fields are never
        // empty.
        amount = intent.getStringExtra("amount").toString()
        resourceId = intent.getStringExtra("resource_id").toString()
        type = intent.getStringExtra("type").toString()
        // The amount is shown as sent; for example, "499" becomes "Pay ₹ 499".
        binding.txt.text = "Pay ₹ $amount"

        hideKeyBoard()
        // Observers are attached once here and are bound to this activity's lifecycle.
        setObserver()

        binding.screenshot.setOnClickListener {
            // compress(1024) has the picker keep the image within 1024 KB before it returns.
            ImagePicker.with(this).compress(1024).createIntent { screenshotLauncher.launch(it) }
        }
        binding.submit.setOnClickListener {
            submit()
        }
    }

    private fun submit() {
        // The text is trimmed, so an entry of only spaces counts as empty.
        val utr = binding.utrNo.text?.trim().toString()
        // The checks run in order (UTR, then screenshot, then connection), and only the first
        // failure is reported.
        if (utr.isEmpty()) {
            binding.utrNo.error = "Enter UTR number"
            binding.utrNo.requestFocus()
        } else if (imagePath.isEmpty()) {
            showToast("Upload payment screenshot")
        } else if (checkForInternet(this)) {
            val file = File(imagePath)
            // The parts go in this order: token, amount, type, an always-empty text part, resource
            // id, UTR, then the file under "payment_screenshot".
            viewModel.purchase(
                "Bearer ${mPrefs.prefAuthToken}", textPart(amount), textPart(type), textPart(""),
                textPart(resourceId), textPart(utr),
                MultipartBody.Part.createFormData(
                    "payment_screenshot", file.name, RequestBody.create(MediaType.parse("image/*"), file)
                )
            )
        }
    }

    /**
     * Wraps a string as a text/plain body for one multipart field.
     */
    private fun textPart(value: String): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value)

    private fun setObserver() {
        // Any emitted value is treated as success, and its content is not checked.
        viewModel.purchaseLiveData.observe(this) {
            setResult(RESULT_OK, Intent().putExtra("success", true))
            finish()
        }
        viewModel.loaderLiveData.observe(this) {
            handleProgressLoader(it)
        }
        viewModel.dataLoadError.observe(this) {
            // handleError receives the error converted to text.
            handleError(it.toString())
        }
    }
}
