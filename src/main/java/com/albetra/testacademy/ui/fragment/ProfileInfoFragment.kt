/*
 * Shows stored user details (name, mobile number and email) read from mPrefs, and offers a logout
 * button. onCreateView gets a HomeViewModel scoped to this fragment, inflates the binding and
 * registers loader and error observers before returning the root view. onViewCreated then fills
 * the text fields and wires the click handler.
 */
package com.albetra.testacademy.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.base.BaseFragment
import com.albetra.testacademy.databinding.FragmentProfileInfoBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.ui.viewmodel.HomeViewModel

class ProfileInfoFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any member that touches it earlier, including refresh, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProfileInfoBinding
    lateinit var viewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the HomeViewModel to this fragment, so each fragment
        // instance gets its own copy, and that copy survives configuration changes.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding = FragmentProfileInfoBinding.inflate(inflater, container, false)
        hideKeyBoard()
        // Observers bind to viewLifecycleOwner, so they stop receiving updates when this view is
        // destroyed and are registered again on each new onCreateView.
        setObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.logout.setOnClickListener {
            logOutFromApp()
        }

        binding.name.text = mPrefs.prefUserDetails?.name.toString()

        // Fall back to mobileNo when mobileNumber is not set, and to "N.A." when neither is
        if (!mPrefs.prefUserDetails?.mobileNumber.isNullOrEmpty()){
            binding.mobile.text = mPrefs.prefUserDetails?.mobileNumber.toString()
        } else {
            binding.mobile.text = mPrefs.prefUserDetails?.mobileNo ?: "N.A."
        }

        // Same rule as the mobile number: a null or empty email shows "N.A.".
        binding.email.text = if (!mPrefs.prefUserDetails?.email.isNullOrEmpty()){
            mPrefs.prefUserDetails?.email.toString()
        } else "N.A."
    }

    private fun callProfile() {
        if (checkForInternet(activity)) {
            viewModel.getProfile("Bearer ${mPrefs.prefAuthToken}")
        }
    }

    private fun setObserver() {
        observeExtras()
    }

    /**
     * Re-reads only the name from mPrefs; mobile and email keep the values set in onViewCreated.
     */
    fun refresh(){
        binding.name.text = mPrefs.prefUserDetails?.name.toString()
    }

    private fun observeProfileUpdate() {
        viewModel.updateProfileLiveData.observe(viewLifecycleOwner) {
            if (it.data != null) {
                val userDetails = mPrefs.prefUserDetails
                userDetails?.name = it.data.fullName?.toString()
                if (!it.data.image.isNullOrEmpty()) {
                    userDetails?.image = it.data.image?.toString()
                }

                mPrefs.prefUserDetails = userDetails
                binding.name.text = mPrefs.prefUserDetails?.name.toString()
            }
        }
    }

    private fun observeExtras() {
        viewModel.loaderLiveData.observe(viewLifecycleOwner) {
            handleProgressLoader(it)
        }
        // Each error is logged and then passed to the BaseFragment handler in its string form.
        viewModel.dataLoadError.observe(viewLifecycleOwner) {
            Log.e("TAG", "onChanged: $it")
            handleError(it.toString())
        }

    }
}
