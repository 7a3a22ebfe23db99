/*
 * Shows the list of free test papers under a toolbar, on a screen that draws edge to edge.
 * onCreate sets up the view model, view binding and toolbar insets. It then registers the LiveData
 * observers before asking the view model for papers, so the loader, error and paper results are
 * all received. When paper data arrives, a list adapter is built, and tapping a paper opens the
 * instructions screen with that paper's id.
 */
package com.albetra.testacademy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.ActivityTestListBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.response.PaperListDataItem
import com.albetra.testacademy.ui.adapter.TestListAdapter
import com.albetra.testacademy.ui.interfaces.PaperClickInterface
import com.albetra.testacademy.ui.viewmodel.HomeViewModel

class TestListActivity : BaseActivity() {

    lateinit var binding: ActivityTestListBinding

    lateinit var viewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw under the system bars; the insets listener on the toolbar below makes
        // room for the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        binding = ActivityTestListBinding.inflate(layoutInflater)

        setContentView(binding.root)

        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        // Grows the toolbar by the status bar height and pads its top by the same amount. For
        // example, a 63 px status bar and a 147 px default toolbar height give a 210 px toolbar
        // with its content below the bar. The insets are returned unchanged, so other views still
        // receive them.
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

        // Observers are attached before callPaperFree, so the result of the request is delivered
        // to them.
        setObserver()

        binding.back.setOnClickListener {
            onBackPressed()
        }


        callPaperFree()
    }

    private fun callPaperFree() {
        // Without a connection no request is made, and the list stays empty.
        if (checkForInternet(this))
            viewModel.getPaperFree("Bearer ${mPrefs.prefAuthToken}")
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun setObserver() {
        observeExtras()

        observePaper()
    }

    private fun observePaper() {
        viewModel.paperLiveData.observe(this) {
            // Null or empty paper data leaves the list as it was.
            it.data?.let { data ->
                if (data.isNotEmpty()) {
                    val adapter =
                        TestListAdapter(data as ArrayList<PaperListDataItem>, this, object : PaperClickInterface {
                            override fun onClick(model: PaperListDataItem) {
                                val intent = Intent(this@TestListActivity, TestInstructionActivity::class.java)
                                intent.putExtra("paper_id", model.paperId)
                                startActivity(intent)
                            }
                        })
                    binding.recyclerTests.adapter = adapter
                }
            }
        }
    }


    private fun observeExtras() {
        //loader
        viewModel.loaderLiveData.observe(this) {
            handleProgressLoader(it)
        }

        viewModel.dataLoadError.observe(this) {
            // A null error reaches handleError as the text "null", because the string template
            // converts it.
            Log.e("TAG", "onChanged: $it")
            handleError("$it")
        }
    }

}
