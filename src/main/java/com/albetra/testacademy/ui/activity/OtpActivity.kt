/*
 * OTP entry screen: it shows the mobile number passed in the "mobile" extra and, on submit, opens
 * MainActivity once the OTP field holds at least four characters. The loader and error LiveData of
 * HomeViewModel are wired to the base activity's progress and error handlers in setObserver, which
 * runs after the view model is created.
 */
package com.albetra.testacademy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.ActivityOtpBinding
import com.albetra.testacademy.ui.viewmodel.HomeViewModel

class OtpActivity : BaseActivity() {

    lateinit var binding: ActivityOtpBinding
    lateinit var viewModel: HomeViewModel
    var mobile = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        mobile = intent.getStringExtra("mobile").toString()
        binding.otpTxt.text = getString(R.string.enter_otp_send_to_mobile)+": "+mobile

        hideKeyBoard()
        setObserver()

        binding.submit.setOnClickListener {
            // An empty field or one shorter than four characters, such as "123", sets an error and
            // keeps focus there. "1234" goes on to MainActivity, and finish closes this screen.
            if (binding.otpView.text.isNullOrEmpty() || binding.otpView.text?.length!! < 4) {
                binding.otpView.error = "Please enter 4 digit otp"
                binding.otpView.requestFocus()
            } else {
                val intent = Intent(this,MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun setObserver() {
        observeExtras()
    }

    private fun observeExtras() {
        viewModel.loaderLiveData.observe(this, {
            handleProgressLoader(it)
        })
        viewModel.dataLoadError.observe(this, {
            Log.e("TAG", "onChanged: $it")
            handleError(it.toString())
        })
    }
}
