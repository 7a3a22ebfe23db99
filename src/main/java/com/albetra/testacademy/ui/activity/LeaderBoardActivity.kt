/*
 * Shows the leaderboard for one paper, whose id arrives as the "paper_id" extra. onCreate lets
 * content draw behind the system bars, pads the toolbar by the status bar inset, registers
 * observers, and then requests the board once through HomeViewModel. The request carries the
 * stored token as a Bearer header and is sent only when checkForInternet passes. A non-empty
 * result replaces the list adapter, while loader and error events go to the base activity's
 * handlers.
 */
package com.albetra.testacademy.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.ActivityLeaderBoardBinding
import com.albetra.testacademy.response.LeaderBoardDataItem
import com.albetra.testacademy.ui.adapter.LeaderBoardAdapter
import com.albetra.testacademy.ui.viewmodel.HomeViewModel
import com.albetra.testacademy.mPrefs

class LeaderBoardActivity : BaseActivity() {

    lateinit var viewModel: HomeViewModel
    lateinit var binding: ActivityLeaderBoardBinding
    var paperId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With false, the content draws behind the system bars. The toolbar inset listener below
        // therefore supplies the status bar spacing itself.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding = ActivityLeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        // A missing extra becomes the text "null" through toString.
        paperId = intent.getStringExtra("paper_id").toString()



        ViewCompat.setOnApplyWindowInsetsListener(binding.tool) { v: View, insets: WindowInsetsCompat ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())

            // Adjust height of the toolbar to include status bar height
            val layoutParams = v.layoutParams
            // The height is the default toolbar height plus the top inset. For example, 168px plus
            // 72px gives 240px.
            layoutParams.height =
                (resources.getDimensionPixelSize(com.google.android.material.R.dimen.mtrl_toolbar_default_height) + statusBarInsets.top)
            v.layoutParams = layoutParams

            // Push the toolbar content below the status bar
            v.setPadding(0, statusBarInsets.top, 0, 0)

            insets
        }
        hideKeyBoard()
        setObserver()

        binding.back.setOnClickListener {
            onBackPressed()
        }


        // This is the only request this class makes. Nothing here repeats it after a failed or
        // offline attempt.
        callLeaderBoard()




    }

    private fun callLeaderBoard() {
        if (checkForInternet(this)) {
            viewModel.getLeaderBoard("Bearer ".plus(mPrefs.prefAuthToken), paperId)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun setObserver() {
        observeExtras()
        observeLeaderBoard()

    }

    private fun observeLeaderBoard() {
        viewModel.leaderBoardLiveData.observe(this) { it ->
            it.data?.takeIf { it.isNotEmpty() }?.let {
                binding.recyclerLeader.adapter = LeaderBoardAdapter(it as ArrayList<LeaderBoardDataItem>, this)
            }
        }
    }


    private fun observeExtras() {
        viewModel.loaderLiveData.observe(this) {
            handleProgressLoader(it)
        }
        viewModel.dataLoadError.observe(this) {
            Log.e("TAG", "onChanged: $it")
            handleError(it.toString())
        }
    }


}
