/*
 * Builds the home screen. onCreateView creates a HomeViewModel and registers its LiveData
 * observers, and onViewCreated then requests the home data when a connection is available. The
 * response fills a slider, a test-series list, a testimonial section and an optional pop-up.
 * Header buttons open the test category list or the notes destination, and the social buttons only
 * show a toast.
 */
package com.albetra.testacademy.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.albetra.testacademy.MainApplication
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.base.BaseFragment
import com.albetra.testacademy.databinding.FragmentHomeBinding
import com.albetra.testacademy.databinding.ItemDialogPopupBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.response.ExamItem
import com.albetra.testacademy.response.TestimonaialItem
import com.albetra.testacademy.ui.activity.TestCategoryActivity
import com.albetra.testacademy.ui.activity.TestSubCategoryActivity
import com.albetra.testacademy.ui.adapter.HomeSeriesAdapter
import com.albetra.testacademy.ui.adapter.HomeSliderViewPagerAdapter
import com.albetra.testacademy.ui.adapter.TestimonialAdapter
import com.albetra.testacademy.ui.interfaces.HomeTestClickInterface
import com.albetra.testacademy.ui.viewmodel.HomeViewModel

class HomeFragment : BaseFragment() {

    lateinit var binding : FragmentHomeBinding
    lateinit var viewModel: HomeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ViewModelProvider(this) scopes the model to this fragment, so MyLibraryFragment gets its
        // own HomeViewModel instance rather than sharing this one.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        hideKeyBoard()
        // Observers are attached here, before callHome runs in onViewCreated, so the loader, error
        // and home results of that first request all reach the view.
        setObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            viewAll.setOnClickListener {
                startActivity(Intent(activity,TestCategoryActivity::class.java))
            }
            notes.setOnClickListener {
                // Navigation goes through the activity's nav host rather than this fragment's own
                // controller, so the click assumes the fragment is still attached to its activity.
                activity!!.findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.redirect_notes)
            }
            youtube.setOnClickListener {
                showToast("YouTube channel coming soon")
            }
            insta.setOnClickListener {
                showToast("Instagram channel coming soon")
            }
            facebook.setOnClickListener {
                showToast("Facebook channel coming soon")
            }
            whatsapp.setOnClickListener {
                showToast("WhatsApp channel coming soon")
            }
            telegram.setOnClickListener {
                showToast("Telegram channel coming soon")
            }
        }
        callHome()
    }

    /**
     * The flag is set before the dialog is built, so a later home response skips the pop-up even
     * when the image fails to load.
     */
    fun showPopAd(popUp: String) {
        // The pop-up is shown at most once per application run
        if (!MainApplication.applicationInstance.popUp){
            MainApplication.applicationInstance.popUp =true
            // This local binding shadows the fragment's binding field and holds only the dialog
            // layout.
            val binding = ItemDialogPopupBinding.inflate(layoutInflater)
            Glide.with(this).load(popUp).into(binding.popUpImage)
            val dialog = AlertDialog.Builder(requireActivity(), R.style.TransparentDialog)
                .setView(binding.getRoot())
                .create()
            binding.popUpImage.setOnClickListener(View.OnClickListener { })
            // Closing the dialog only dismisses it and does not reset the application-wide flag.
            binding.closeBtn.setOnClickListener(View.OnClickListener { dialog.dismiss() })
            dialog.show()
        }
    }

    private fun callHome() {
        if(checkForInternet(activity)) {
            // The stored token is sent as "Bearer " followed by the token. When checkForInternet
            // returns false, no request is made.
            viewModel.getHome("Bearer ${mPrefs.prefAuthToken}")
        }
    }
    private fun callExamCategory() {
        if(checkForInternet(activity)) {
            viewModel.getExamCategory("Bearer ${mPrefs.prefAuthToken}")
        }
    }

    private fun setObserver() {
        observeExtras()
        observeHome()
    }

    private fun observeHome() {
        // Each emission rebuilds the adapters from scratch. A response whose data is null changes
        // nothing on screen.
        viewModel.homeLiveData.observe(viewLifecycleOwner){
            if (it.data!=null){

                // A null or empty slider leaves the pager as it was, while testimonials below are
                // explicitly hidden when absent.
                if (it.data.slider!=null && it.data.slider.isNotEmpty()){
                    binding.viewPage.adapter=HomeSliderViewPagerAdapter(activity as BaseActivity,it.data.slider)
                }
                if (it.data.exam!=null && it.data.exam.isNotEmpty()){
                    binding.recyclerTests.adapter = HomeSeriesAdapter(it.data.exam as ArrayList<ExamItem>,activity,object : HomeTestClickInterface{
                        override fun onClick(model: ExamItem) {
                            startActivity(Intent(activity,TestSubCategoryActivity::class.java).apply {
                                // The exam id is passed under the extra key "id", which the
                                // sub-category screen reads.
                                putExtra("id",model.id)
                            })
                        }

                    })
                }
                if (it.data.testimonaial!=null && it.data.testimonaial.isNotEmpty()){
                    binding.testimonialLinear.visibility= View.VISIBLE
                    binding.recyclerTestimonial.adapter =TestimonialAdapter(it.data.testimonaial as ArrayList<TestimonaialItem>,activity)
                }else{
                    binding.testimonialLinear.visibility= View.GONE
                }
                // The pop-up value is handed to Glide as the image source, and showPopAd still
                // applies its once-per-run check.
                if (it.data.popup!=null && it.data.popup.isNotEmpty()){
                   showPopAd(it.data.popup)
                }
            }
        }
    }
    private fun observeExamCategory() {
        viewModel.examCategoryLiveData.observe(viewLifecycleOwner){
            if (it.data!=null && it.data.isNotEmpty()){

            }
        }
    }

    private fun observeExtras()
    {
        viewModel.run {
            // Loader and error states are forwarded to the BaseFragment handlers, and errors are
            // also logged under the tag "TAG".
            loaderLiveData.observe(viewLifecycleOwner){
                handleProgressLoader(it)
            }
            dataLoadError.observe(viewLifecycleOwner){
                Log.e("TAG", "onChanged: ${it}")
                handleError(it.toString())
            }
        }
    }
}
