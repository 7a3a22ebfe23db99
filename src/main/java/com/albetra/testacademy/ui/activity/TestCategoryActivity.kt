/*
 * Screen that asks HomeViewModel for exam categories and lists them in a RecyclerView. onCreate
 * registers the loader, error and category observers before requesting data, so no emitted result
 * is missed. Loader and error values go to the BaseActivity helpers, and each non-empty category
 * list gets a new adapter.
 */
package com.albetra.testacademy.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.ActivityTestCategoryBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.response.ExamCategoryDataItem
import com.albetra.testacademy.ui.adapter.ExamCategoryAdapter
import com.albetra.testacademy.ui.viewmodel.HomeViewModel

class TestCategoryActivity : BaseActivity() {

    lateinit var binding: ActivityTestCategoryBinding
    lateinit var viewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before setObserver, which subscribes to its LiveData fields.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        binding = ActivityTestCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this@TestCategoryActivity, R.color.colorPrimaryDark)
        hideKeyBoard()
        setObserver()
        binding.back.setOnClickListener {
            onBackPressed()
        }
        callExamCategory()

    }

    private fun callExamCategory() {
        // Without a connection no request is made, so the list stays empty and no loader or error
        // is shown.
        if (checkForInternet(this)){
            // The stored auth token is prefixed with "Bearer " to form the authorization value.
            viewModel.getExamCategory("Bearer "+mPrefs.prefAuthToken)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun setObserver() {
        observeExtras()
        observeExamCategory()
    }

    private fun observeExamCategory() {
        viewModel.examCategoryLiveData.observe(this, Observer {
            // Null or empty data keeps whatever adapter was set before.
            if (!it.data.isNullOrEmpty()){
                binding.recyclerTests.adapter = ExamCategoryAdapter(it.data as ArrayList<ExamCategoryDataItem>,this)
            }
        })

    }

    private fun observeExtras(){
        viewModel.loaderLiveData.observe(this,{
            handleProgressLoader(it)
        })

        viewModel.dataLoadError.observe(this,{
            Log.e("TAG", "onChanged: "+it)
            handleError(it.toString())
        })
    }

}
