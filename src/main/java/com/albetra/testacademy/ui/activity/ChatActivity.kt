/*
 * Shows one chat thread, chosen by intent extras, and lets the user post to it through
 * HomeViewModel. onCreate sets up window insets, registers the LiveData observers, wires the back,
 * send and reload buttons, then makes the first fetch. Each request is sent only when
 * checkForInternet passes, with the stored auth token prefixed as a Bearer header. A successful
 * post clears the input and starts a new fetch. That fetch's result replaces the list adapter and
 * scrolls to the newest message.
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
import com.albetra.testacademy.databinding.ActivityChatBinding
import com.albetra.testacademy.response.ChatDataItem
import com.albetra.testacademy.ui.adapter.ChatListAdapter
import com.albetra.testacademy.ui.viewmodel.HomeViewModel
import com.albetra.testacademy.mPrefs

class ChatActivity : BaseActivity() {

    lateinit var viewModel: HomeViewModel
    lateinit var binding: ActivityChatBinding
    var ticketId = ""
    var subject = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(this.window, true)
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        // A missing extra becomes the text "null" through toString, not an empty string; the same
        // holds for subject below.
        ticketId = intent.getStringExtra("ticketId").toString()
        subject = intent.getStringExtra("subject").toString()


        ViewCompat.setOnApplyWindowInsetsListener(binding.tool) { v: View, insets: WindowInsetsCompat ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())

            // Adjust height of the toolbar to include status bar height
            val layoutParams = v.layoutParams
            // The toolbar height is the default toolbar height plus the status bar inset. For
            // example, 168px plus a 72px inset gives 240px, and the 72px top padding keeps the
            // content below the status bar.
            layoutParams.height =
                (resources.getDimensionPixelSize(com.google.android.material.R.dimen.mtrl_toolbar_default_height) + statusBarInsets.top)
            v.layoutParams = layoutParams

            // Push the toolbar content below the status bar
            v.setPadding(0, statusBarInsets.top, 0, 0)

            insets
        }
        // Asking for navigation bars together with the IME returns their combined bottom inset.
        // When the keyboard is open, its height is used, which lifts the input row above it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rlBottom) { v: View, insets: WindowInsetsCompat ->
            val navBarInsets =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime())
            v.setPadding(0, 0, 0, navBarInsets.bottom)
            insets
        }
        hideKeyBoard()
        // The observers are registered before callMessages runs below, so the first response
        // already has handlers attached.
        setObserver()

        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.subject.text = subject

        binding.send.setOnClickListener {
            // Text is trimmed first, so a whitespace-only message shows the error instead of being
            // sent.
            if (binding.etMessage.text.trim().isNotEmpty()) {
                callAddMessages(binding.etMessage.text.trim().toString())

            } else {
                binding.etMessage.error = "please enter message"
                binding.etMessage.requestFocus()
            }


        }
        binding.reload.setOnClickListener {
            callMessages()
        }
        callMessages()



    }

    /**
     * When checkForInternet fails, this method issues no request. The same applies to
     * callAddMessages.
     */
    private fun callMessages() {
        if (checkForInternet(this)) {
            viewModel.getMessages("Bearer ".plus(mPrefs.prefAuthToken), ticketId)
        }
    }

    private fun callAddMessages(msg: String) {
        if (checkForInternet(this)) {
            viewModel.addMessage("Bearer ".plus(mPrefs.prefAuthToken), ticketId, msg)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun setObserver() {
        observeExtras()
        observeMessages()
        observeAddMessages()

    }

    private fun observeMessages() {
        // A null or empty list leaves the current adapter in place. Otherwise a new adapter is
        // built from the whole list, which must be an ArrayList at runtime for the cast to
        // succeed.
        viewModel.chatListLiveData.observe(this) { it ->
            it.data?.takeIf { it.isNotEmpty() }?.let {
                binding.recyclerChat.adapter = ChatListAdapter(it as ArrayList<ChatDataItem>, this)
                // This shows the last item; with 5 messages it scrolls to position 4. takeIf
                // guarantees at least one item, so the index is never -1.
                binding.recyclerChat.scrollToPosition(it.size - 1)
            }
        }
    }

    private fun observeAddMessages() {
        // Any non-null data counts as a successful post.
        viewModel.chatAddLiveData.observe(this) { it ->
            it.data?.let {
                binding.etMessage.text.clear()
                callMessages()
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
