/*
 * Login screen: it checks that the user entered an email or a ten-digit number plus a password,
 * asks HomeViewModel to log in, and on a login response saves the token and user details in mPrefs
 * before opening MainActivity. onCreate must create the view model before setObserver, because the
 * observers attach to its LiveData. The login button then runs isValid, callLogin and the view
 * model, and results come back through observeLogin and observeExtras.
 */
package com.albetra.testacademy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.ActivityLoginBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.ui.viewmodel.HomeViewModel

class LoginActivity : BaseActivity() {

    lateinit var binding:ActivityLoginBinding
    lateinit var viewModel: HomeViewModel
    var fcm_token : String = "ddddd"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)



        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        hideKeyBoard()
        setObserver()

        binding.signUp.setOnClickListener {
            val intent = Intent(this,SignUpActivity::class.java)
            startActivity(intent)
        }

        binding.login.setOnClickListener {
            // Validation runs first, so callLogin only receives trimmed values with a non-blank
            // password.
            if (isValid()) {
                callLogin(binding.etNumberEmail.text?.trim().toString(), binding.passwordEdt.text?.trim().toString())
            }
        }




    }

    private fun callLogin(emailPhone: String, password: String) {
        // When checkForInternet returns false, no login request is made.
        if (checkForInternet(this)) {
            viewModel.userLogin(emailPhone,password,"fcm_id")
        }
    }

    private fun isValid(): Boolean {
        if (!binding.etNumberEmail.text?.trim()?.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+".toRegex())!!
            && !binding.etNumberEmail.text?.trim()?.matches("[0-9]{10}".toRegex())!!) {
            binding.etNumberEmail.error = "please enter valid email or number"
            binding.etNumberEmail.requestFocus()
            return false

        } else if (binding.passwordEdt.text?.trim().toString().isEmpty()) {
            binding.passwordEdt.error = "please enter password"
            binding.passwordEdt.requestFocus()
            return false
        }
        return true
    }

    private fun setObserver() {
        observeLogin()
        observeExtras()
    }

    private fun observeLogin() {
        viewModel.userLoginLiveData.observe(this, { response ->
            mPrefs.prefAuthToken = response.data?.token.toString()
            mPrefs.prefUserDetails = response.data
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        })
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
