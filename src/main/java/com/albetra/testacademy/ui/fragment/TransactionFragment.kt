/*
 * Shows the user's transactions as a list, or an empty-state view when there are none.
 * onCreateView creates the view model and binding and registers all observers. onViewCreated then
 * requests the transactions, and only when the connectivity check passes. Results arrive through
 * transactionLiveData, which switches visibility between noData and recyclerNotes and installs a
 * fresh adapter. Loader and error LiveData are passed to the progress and error handlers inherited
 * from BaseFragment, and every observer is tied to viewLifecycleOwner.
 */
package com.albetra.testacademy.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.base.BaseFragment
import com.albetra.testacademy.databinding.FragmentTransactionBinding
import com.albetra.testacademy.response.TransactionDataItem
import com.albetra.testacademy.ui.adapter.TransactionListAdapter
import com.albetra.testacademy.ui.viewmodel.HomeViewModel
import com.albetra.testacademy.utils.Constants.TOKEN_TYPE

class TransactionFragment : BaseFragment() {
    lateinit var binding: FragmentTransactionBinding
    lateinit var viewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding = FragmentTransactionBinding.inflate(inflater, container, false)
        hideKeyBoard()
        // Observers are registered here, before onViewCreated fires the request, so the response
        // always has a listener.
        setObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        callTransaction()
    }

    private fun callTransaction() {
        // When offline, nothing is requested, so none of the observers fire from this call.
        if (checkForInternet(activity)) {
            // TOKEN_TYPE already ends with a space, so appending the token yields a "Bearer
            // <token>" header value.
            viewModel.getTransaction(TOKEN_TYPE + mPrefs.prefAuthToken)
        }
    }

    private fun setObserver() {
        observeTransaction()
        observeExtras()
    }

    private fun observeTransaction() {
        viewModel.transactionLiveData.observe(viewLifecycleOwner) { response ->
            if (response.data!=null && response.data!!.isNotEmpty()) {
                // Only a non-null, non-empty list reaches this branch; the empty-state view is
                // hidden and the list shown.
                binding.noData.visibility = View.GONE
                binding.recyclerNotes.visibility = View.VISIBLE
                binding.recyclerNotes.adapter = TransactionListAdapter(
                    response.data as ArrayList<TransactionDataItem>,
                    activity
                )
            } else {
                // Both a null list and an empty list land here and show the empty-state view
                // instead.
                binding.noData.visibility = View.VISIBLE
                binding.recyclerNotes.visibility = View.GONE
            }
        }
    }

    private fun observeExtras() {
        viewModel.loaderLiveData.run {
            observe(viewLifecycleOwner) { handleProgressLoader(it) }
        }

        viewModel.dataLoadError.run {
            observe(viewLifecycleOwner) {
                // The error is logged first, then its string form is handed to handleError.
                Log.e("TAG", "onChanged: " + it)
                handleError(it.toString())
            }
        }
    }


}
