/*
 * Lets the user submit a support ticket with a subject and message, and lists their existing
 * tickets. When the view is created it requests the ticket list; the submit button validates both
 * fields and then sends an add-ticket request with the stored auth token as a Bearer header.
 * Results arrive through HomeViewModel LiveData. A successful add clears the form and fetches the
 * list again, and each non-empty list replaces the RecyclerView adapter. Requests are sent only
 * when checkForInternet reports a connection.
 */
package com.albetra.testacademy.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.base.BaseFragment
import com.albetra.testacademy.databinding.FragmentSupportChatBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.response.TicketListDataItem
import com.albetra.testacademy.ui.adapter.TicketListAdapter
import com.albetra.testacademy.ui.viewmodel.HomeViewModel

class SupportChatFragment : BaseFragment() {
    lateinit var binding: FragmentSupportChatBinding
    lateinit var viewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding = FragmentSupportChatBinding.inflate(inflater, container, false)
        hideKeyBoard()
        setObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submit.setOnClickListener {
            // Subject and message are trimmed both here and in isValid, so input made only of
            // whitespace is rejected and never sent.
            if (isValid()) {
                callAddTicket(
                    binding.etSubject.text?.trim().toString(),
                    binding.etMessage.text?.trim().toString()
                )
            }
        }
        callMyTicket()
    }

    /**
     * The subject is checked first, so when both fields are empty only the subject gets the error
     * and focus. The message is flagged only once the subject is filled.
     */
    private fun isValid(): Boolean {
        val sub = binding.etSubject.text?.trim().toString()
        val msg = binding.etMessage.text?.trim().toString()
        if (sub.isNotEmpty()) {
            if (msg.isNotEmpty()) {
                return true
            } else {
                binding.etMessage.error = "please enter message"
                binding.etMessage.requestFocus()
                return false
            }
        } else {
            binding.etSubject.error = "please enter subject"
            binding.etSubject.requestFocus()
            return false
        }
    }

    private fun callAddTicket(sub: String, msg: String) {
        if (checkForInternet(activity)) {
            viewModel.addTicket("Bearer ${mPrefs.prefAuthToken}", sub, msg)
        }
    }

    private fun callMyTicket() {
        if (checkForInternet(activity)) {
            viewModel.getMyTicket("Bearer ${mPrefs.prefAuthToken}")
        }
    }

    private fun setObserver() {
        observeAddTicket()
        observeMyTicket()
        observeExtras()
    }

    private fun observeAddTicket() {
        viewModel.ticketAddLiveData.observe(viewLifecycleOwner) {
            // A response with null data is ignored and the typed text stays in place.
            if (it.data != null) {
                binding.etSubject.text.clear()
                binding.etMessage.text.clear()
                hideKeyBoard()
                // Fetches the list again so the new ticket appears; the result arrives through
                // observeMyTicket.
                callMyTicket()
            }
        }
    }

    private fun observeMyTicket() {
        viewModel.ticketListLiveData.observe(viewLifecycleOwner) {
            // A null or empty list leaves the previous adapter in place, so the RecyclerView keeps
            // showing the last non-empty result.
            if (!it.data.isNullOrEmpty()) {
                binding.recyclerTickets.adapter = TicketListAdapter(it.data as ArrayList<TicketListDataItem>, activity)
            }
        }
    }

    private fun observeExtras() {
        viewModel.loaderLiveData.observe(viewLifecycleOwner) {
            handleProgressLoader(it)
        }
        viewModel.dataLoadError.observe(viewLifecycleOwner) {
            Log.e("TAG", "onChanged: $it")
            handleError(it.toString())
        }

    }
}
