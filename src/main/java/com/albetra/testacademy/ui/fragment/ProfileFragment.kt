/*
 * Shows the signed-in user's name and picture from stored preferences, hosts a two-tab pager, and
 * opens a dialog for changing the name and, optionally, the picture. In the dialog, tapping the
 * image checks storage permission on older Android versions, then opens an image picker; the
 * picker's result path is kept in imgUri. On submit, the fragment sends either a multipart update
 * or a name-only update through the view model. When updateProfileLiveData reports success, the
 * fragment writes the result back to preferences, redraws the header, calls refresh on the
 * adapter's infoFragment and clears imgUri. The dialog, the picker callback and that observer
 * share dialogBinding and imgUri.
 */
package com.albetra.testacademy.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.tabs.TabLayoutMediator
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseFragment
import com.albetra.testacademy.databinding.DialogUpdateProfileBinding
import com.albetra.testacademy.databinding.FragmentProfileBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.ui.adapter.ViewPagerAdaptorNew
import com.albetra.testacademy.ui.viewmodel.HomeViewModel
import com.albetra.testacademy.utils.Constants
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfileFragment : BaseFragment() {


    lateinit var binding: FragmentProfileBinding
    lateinit var viewModel: HomeViewModel
    lateinit var adapter: ViewPagerAdaptorNew
    /**
     * Pages for the pager, kept in the same order as tabArray: index 0 is the info page and index
     * 1 is the transaction page.
     */
    var fragmentList = ArrayList<Fragment>()
    /**
     * The tab mediator reads titles by pager position, so this array must match fragmentList in
     * order and count.
     */
    val tabArray = arrayOf("Info","Transaction")
    /**
     * Kept as a field so the picker callback can draw the picked image into the open dialog; it
     * stays null until the first dialog is shown.
     */
    var dialogBinding : DialogUpdateProfileBinding?=null
    /**
     * Holds the file path of the picked image. An empty value means no new picture, so submit
     * sends only the name. It is reset to empty after a successful update.
     */
    var imgUri = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
       viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding = FragmentProfileBinding.inflate(inflater,container,false)
        hideKeyBoard()
        // Observers are tied to the view lifecycle, so they are dropped when the view is destroyed
        // and added again when it is recreated.
        setObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            name.text = mPrefs.prefUserDetails?.name.toString()
            Glide.with(activity!!).load(mPrefs.prefUserDetails?.image).placeholder(R.mipmap.ic_launcher_round).into(binding.image)
        }


        val info = ProfileInfoFragment()
        val trans = TransactionFragment()


        // onViewCreated runs again each time the view is recreated, so the list is emptied first
        // to avoid adding duplicate pages.
        if (fragmentList.isNotEmpty()) {
            fragmentList.clear()
        }
        fragmentList.add(info)
        fragmentList.add(trans)
        adapter = ViewPagerAdaptorNew(childFragmentManager, lifecycle, fragmentList,)

        binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.colorPrimary))
        binding.tabLayout.setTabTextColors(
            resources.getColor(R.color.gray),
            resources.getColor(R.color.black)
        )
        binding.pager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = tabArray[position]
        }.attach()


        binding.edit.setOnClickListener {
            showCustomDialog()
        }
    }

    private fun showCustomDialog() {
        // A new binding is made each time the dialog opens, which replaces the reference that the
        // picker callback writes into.
        dialogBinding = DialogUpdateProfileBinding.inflate(layoutInflater)
        val dialog = Dialog(activity!!)
        dialog.setContentView(dialogBinding!!.root)
        dialog.setCancelable(true)
        val window = dialog.window
        if (window != null) {
            // Set the desired dimensions for the dialog
            window.setLayout(
                (resources.displayMetrics.widthPixels * 0.9).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        dialogBinding!!.run {
            name.setText(mPrefs.prefUserDetails?.name.toString())
            Glide.with(activity!!).load(mPrefs.prefUserDetails?.image).placeholder(R.drawable.add_image).into(image)

            image?.setOnClickListener {
                // On API 33 and above the picker opens with no storage permission check. Below
                // that, a missing grant triggers a request, and the answer arrives in
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    showImage()
                } else {
                    if (checkPermission()) {
                        showImage()
                    } else {
                        requestPermission()
                    }
                }
            }


            submit.setOnClickListener {
                // A blank or whitespace-only name such as "  " sets a field error and keeps the
                // dialog open.
                if (!name.text?.trim().isNullOrEmpty()) {

                    // if image is added
                    if (imgUri.isNotEmpty()) {
                        //convert body and call api for image change
                        val imageFile = File(imgUri)
                        // The picked file is sent in the multipart field "profile_image".
                        val imgBody = getBodyFromFile(imageFile, "profile_image")!!
                        // The dialog is closed before the request is sent; the outcome comes back
                        // only through observeProfileUpdate.
                        dialog.dismiss()
                        val nameBody = name.text!!.trim().toString().withBody()!!
                        callUpdateProfileImg(nameBody, imgBody)
                    } else {
                        // update only name
                        dialog.dismiss()
                        callUpdateProfile(name.text!!.trim().toString())
                    }
                } else {
                    name.apply {
                        error = "please enter name"
                        requestFocus()
                    }
                }
            }

            dialog.show()
        }
    }

    /**
     * Registered while the fragment is being constructed, because launchers must be registered
     * before the fragment is started.
     */
    val startForProfileImageResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Only the success branch reads the Uri. Its path string is stored and later
                    // opened as a File at submit.
                    val fileUri = data?.data!!
                    Glide.with(this).load(fileUri).into(dialogBinding!!.image)
                    imgUri = fileUri.path.toString()
                }

                // For a picker failure, the library's own error message is shown.
                ImagePicker.RESULT_ERROR -> {
                    showToast(ImagePicker.getError(data))
                }

                else -> {
                    // Any other result code, such as backing out of the picker, is treated as a
                    // cancellation.
                    showToast("Task Cancelled")
                }
            }
        }

    private fun showImage() {
        try {
            // The picker crops the image, compresses it to under 1024 KB and limits it to 1080 x
            // 1080. Its intent is started through startForProfileImageResult.
            ImagePicker.with(this).crop()
                .compress(1024) //Final image size will be less than 1 MB(Optional)
                .maxResultSize(
                    1080,
                    1080
                )  //Final image resolution will be less than 1080 x 1080(Optional)
                .createIntent { intent -> startForProfileImageResult.launch(intent) }
        } catch (e: java.lang.Exception) {
            showToast(e.message.toString())
        }
    }

    private fun callUpdateProfileImg(name: RequestBody, image: MultipartBody.Part) {
        // When checkForInternet returns false, no request is made and the dialog stays closed.
        if (checkForInternet(activity!!))
            viewModel.updateProfileImg(
                "Bearer " + mPrefs.prefAuthToken,
                name,
                image
            )
    }

    private fun callUpdateProfile(
        name: String
    ) {
        if (checkForInternet(activity!!))
            viewModel.updateProfile(
                "Bearer " + mPrefs.prefAuthToken,
                name
            )
    }

    private fun setObserver() {
        observeProfileUpdate()
        observeExtras()
    }

    private fun observeProfileUpdate() {
        viewModel.updateProfileLiveData.observe(viewLifecycleOwner) {
            // The success flag is cleared at the end of this block, so a value that LiveData
            // delivers again to a new observer, for example after the view is recreated, fails
            // this check and is not applied twice.
            if (it.success == true && it.data != null) {
                imgUri = ""
                // The name is always replaced with fullName. The image is replaced only when the
                // response has a non-empty one, so a name-only update keeps the old picture.
                mPrefs.prefUserDetails = mPrefs.prefUserDetails.apply {
                    this?.name = it.data!!.fullName?.toString()
                    if (it.data?.image?.isNotEmpty() == true) {
                        this?.image = it.data!!.image.toString()
                    }
                }
                binding.apply {
                    name.text = mPrefs.prefUserDetails?.name.toString()
                    Glide.with(activity!!).load(mPrefs.prefUserDetails?.image).placeholder(R.mipmap.ic_launcher_round).into(binding.image)
                }

                // Calls refresh on the adapter's infoFragment so the info page can show the
                // updated details.
                adapter.infoFragment.apply {
                    refresh()
                }

                it.success = false
            }
        }
    }

    private fun observeExtras() {
        viewModel.loaderLiveData.observe(viewLifecycleOwner) {
            handleProgressLoader(it!!)
        }
        viewModel.dataLoadError.observe(viewLifecycleOwner) {
            Log.e("TAG", "onChanged: $it")
            handleError(it.toString())
        }
    }

    //region Permission
    //check storage permission for android 12 and below
    private fun checkPermission(): Boolean {
        // Below API 23 there are no runtime permissions, so access counts as granted.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else {
            // A grant of either the read or the write permission is enough to open the picker.
            ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    //request storage permission for android 12 and below
    private fun requestPermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), Constants.imagepicker
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            Constants.imagepicker -> {
                // Only the first result is checked, which is READ_EXTERNAL_STORAGE because of the
                // order in requestPermission.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity!!, "Permission Granted", Toast.LENGTH_SHORT).show()
                    showImage()
                } else {
                    Toast.makeText(activity!!, "Permission Denied", Toast.LENGTH_SHORT).show()
                    val showRationale =
                        shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                    // If the system still allows a rationale, the user has denied without blocking
                    // further prompts, so the request is repeated. Otherwise the app's system
                    // settings page opens so the user can grant the permission by hand.
                    if (showRationale) {
                        showToast("You need to allow access permissions")
                        requestPermission()
                    } else {
                        val uri = Uri.fromParts("package", activity!!.getPackageName(), null)
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = uri
                        startActivity(intent)
                    }
                }
            }
        }
    }
    //endregion

}
