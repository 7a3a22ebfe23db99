/*
 * Collects sign-up details, checks them on the device, and sends a registration request through
 * HomeViewModel. A valid form goes from isValid to callRegister to viewModel.userRegister.
 * Observers for the loader, errors and the registration result are attached in onCreate. The
 * success observer saves the token and user details to mPrefs and replaces this screen with
 * MainActivity. The referral code is carried from isValid to callRegister in referred_by.
 */
package com.albetra.testacademy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.ActivitySignUpBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.ui.viewmodel.HomeViewModel

class SignUpActivity : BaseActivity() {
    lateinit var binding: ActivitySignUpBinding
    lateinit var viewModel: HomeViewModel
    /**
     * Sent as the registration type with every request; nothing in this class changes it.
     */
    var type = "coaching"
    /**
     * Filled by isValid from the referral field and read by callRegister, so isValid must run
     * before each request.
     */
    var referred_by = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        hideKeyBoard()


        // Observers are attached once per creation and tied to this activity's lifecycle.
        setObserver()

        binding.login.setOnClickListener{
            onBackPressed()
        }

        binding.signUp.setOnClickListener{
            if(isValid()){
                // Values are trimmed here, so surrounding spaces are not sent, matching the
                // trimmed text most checks in isValid used.
                var name=binding.nameEdt.text?.trim().toString()
                var email=binding.emailEdt.text?.trim().toString()
                var mobile=binding.mobileEdt.text?.trim().toString()
                var password=binding.passwordEdt.text?.trim().toString()
                var cpassword=binding.cPasswordEdt.text?.trim().toString()


                callRegister(name,email,mobile,password,cpassword)
            }
        }


    }

    private fun callRegister(name: String, email: String, mobile: String, password: String, cpassword: String) {
        // When the check returns false, no request is made from this method.
        if (checkForInternet(this)) {
            viewModel.userRegister(name,email,mobile,password,cpassword,type,"fcm_id",referred_by)
        }
    }

    /**
     * Checks fields in a fixed order: name, mobile, email, password, then confirmation. Only the
     * first failing field gets an error and focus, and false is returned there; true means every
     * check passed.
     */
    private fun isValid(): Boolean {
        // A blank field clears an earlier attempt's referral code.
        if (binding.referBydEdt.text?.trim().toString().isNotEmpty()) {
            referred_by=binding.referBydEdt.text?.trim().toString()
        } else {
            referred_by = ""
        }

        if (binding.nameEdt.text?.trim().toString().isNotEmpty()) {
            // Example: "Al" is 2 characters after trimming and fails, while "Ali" passes.
            if (binding.nameEdt.text?.trim().toString().length < 3){
                binding.nameEdt.error = "please enter name min 3 character"
                binding.nameEdt.requestFocus()
                return false
            }
        } else {
            binding.nameEdt.error = "please enter name"
            binding.nameEdt.requestFocus()
            return false
        }

        if (binding.mobileEdt.text?.trim().toString().isNotEmpty()) {

            // Only the length is checked: "98765" fails, and any text of 10 or more characters
            // passes.
            if (binding.mobileEdt.text?.trim().toString().length < 10){
                binding.mobileEdt.error = "please enter correct number"
                binding.mobileEdt.requestFocus()
                return false
            }
        } else {
            binding.mobileEdt.error = "please enter correct number"
            binding.mobileEdt.requestFocus()
            return false
        }
        val emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"
        if (!binding.emailEdt.text?.matches(emailPattern.toRegex())!!) {
            binding.emailEdt.error="please enter correct email."
            binding.emailEdt.requestFocus()
            return false
        }

        if (binding.passwordEdt.text?.trim().toString().isNotEmpty()) {
        } else {
            binding.passwordEdt.error = "please enter password"
            binding.passwordEdt.requestFocus()
            return false
        }

        if (binding.cPasswordEdt.text?.trim().toString().isNotEmpty()) {
            // Both values are compared after trimming, so "abc " and "abc" count as equal.
            if (binding.passwordEdt.text?.trim().toString() != binding.cPasswordEdt.text?.trim().toString()) {
                binding.cPasswordEdt.error = "password not matched..."
                binding.cPasswordEdt.requestFocus()
                return false
            }

        } else {
            binding.cPasswordEdt.error = "please confirm password"
            binding.cPasswordEdt.requestFocus()
            return false
        }
        return true
    }



    /**
     * The login link also calls this, so it closes sign-up and returns to the previous screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun setObserver() {
        observeExtras()
        observeRegister()
    }

    private fun observeRegister() {
        // On a result, the token and user details are saved, then MainActivity opens and this
        // screen finishes so Back does not return to it.
        viewModel.userRegisterLiveData.observe(this) { response ->
            mPrefs.prefAuthToken = response.data?.token.toString()
            mPrefs.prefUserDetails = response.data
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }


    }

    private fun observeExtras() {
        viewModel.loaderLiveData.observe(this) { showLoader ->
            handleProgressLoader(showLoader)
        }

        // The error is logged, then passed to handleError as text.
        viewModel.dataLoadError.observe(this) { error ->
            Log.e("TAG", "onChanged: $error")
            handleError(error.toString())
        }
    }
}
