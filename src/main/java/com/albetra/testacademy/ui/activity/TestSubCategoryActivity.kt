/*
 * Lists the sub-categories of one exam category and records the user's choice before opening that
 * choice's tests. The category id arrives as the "id" extra, and the sub-category list comes from
 * the view model. Picking an item stores its id in subCatId and sends the update call. When the
 * view model reports that the update succeeded, the test list screen opens with both ids.
 * dialogOptions offers the same choice through a dialog, whose other two buttons only show a
 * toast.
 */
package com.albetra.testacademy.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.ActivityTestSubCategoryBinding
import com.albetra.testacademy.databinding.DialogTestOptionBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.response.ExamSubCategoryDataItem
import com.albetra.testacademy.ui.adapter.TestCourseAdapter
import com.albetra.testacademy.ui.interfaces.ExamSubCatClickInterface
import com.albetra.testacademy.ui.viewmodel.HomeViewModel

class TestSubCategoryActivity : BaseActivity() {

    lateinit var binding: ActivityTestSubCategoryBinding

    lateinit var viewModel: HomeViewModel

    /**
     * Both ids are kept as text and sent together by callUpdateUserExam; subCatId stays empty
     * until an item is picked.
     */
    var catId: String = ""
    var subCatId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        binding = ActivityTestSubCategoryBinding.inflate(layoutInflater)

        setContentView(binding.root)

        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        // A missing extra becomes the text "null" here, since the template turns a null value into
        // that string.
        catId = "${intent.getStringExtra("id")}"

        ViewCompat.setOnApplyWindowInsetsListener(binding.tool) { view, insets ->

            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            val lp = view.layoutParams

            lp.height =
                statusBarHeight + resources.getDimensionPixelSize(com.google.android.material.R.dimen.mtrl_toolbar_default_height)

            view.layoutParams = lp

            view.setPadding(0, statusBarHeight, 0, 0)

            insets
        }


        hideKeyBoard()

        // Registered before the request in callExamSubCategory, so its result and any loader or
        // error updates are observed.
        setObserver()

        binding.back.setOnClickListener {
            onBackPressed()
        }

        callExamSubCategory()
    }

    private fun callExamSubCategory() {
        if (checkForInternet(this))
            viewModel.getExamSubCategory("Bearer ${mPrefs.prefAuthToken}", catId)
    }

    /**
     * Reads subCatId at call time, so callers must set it first; nothing is sent when there is no
     * connection.
     */
    internal fun callUpdateUserExam() {
        if (checkForInternet(this))
            viewModel.updateUserExam("Bearer ${mPrefs.prefAuthToken}", catId, subCatId)
    }


    fun dialogOptions(model: ExamSubCategoryDataItem) {
        // This local binding shadows the activity's binding, so the view names inside apply refer
        // to the dialog's views.
        val binding = DialogTestOptionBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this, R.style.TransparentDialog).setView(binding.root).create()

        binding.apply {

            syllabus.setOnClickListener {
                showToast("Coming Soon...")
            }
            pyq.setOnClickListener {
                showToast("Coming Soon...")
            }
            // Closes the dialog, then records the chosen sub-category and sends the update. Moving
            // on to the next screen waits for the result observed in observeUpdateUserExam.
            test.setOnClickListener {
                dialog.dismiss()
                subCatId = "${model.id}"
                callUpdateUserExam()
            }

            closeBtn.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.show()
        // Clears the default background and stretches the dialog to full width with 30 px side
        // padding, so the layout's own shape shows.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(30, 0, 30, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun setObserver() {
        observeExtras()
        observeExamSubCategory()
        observeUpdateUserExam()
    }

    private fun observeExamSubCategory() {
        viewModel.examSubCategoryLiveData.observe(this) {
            // Null or empty data leaves the list unchanged.
            it.data?.let { data ->
                if (data.isNotEmpty()) {
                    val adapter = TestCourseAdapter(data as ArrayList<ExamSubCategoryDataItem>, this, object : ExamSubCatClickInterface {
                        // A list tap skips the options dialog and sends the update straight away.
                        override fun onClick(model: ExamSubCategoryDataItem) {
                            subCatId = "${model.id}"
                            callUpdateUserExam()
                        }
                    })
                    binding.recyclerTests.adapter = adapter
                }
            }
        }
    }

    private fun observeUpdateUserExam() {
        viewModel.updateUserExamLiveData.observe(this) {
            // Only a true result navigates, and a false one leaves the user on this screen. Each
            // true emission starts a new TestListActivity.
            if (it) {
                val intent = Intent(this@TestSubCategoryActivity, TestListActivity::class.java)
                intent.apply {
                    putExtra("catId", catId)
                    putExtra("subCatId", subCatId)
                }
                startActivity(intent)
            }
        }
    }


    private fun observeExtras() {
        //loader
        viewModel.loaderLiveData.observe(this) {
            handleProgressLoader(it)
        }

        viewModel.dataLoadError.observe(this) {
            // A null error is logged and passed on as the text "null", because the string template
            // converts it.
            Log.e("TAG", "onChanged: $it")
            handleError("$it")
        }
    }

}
