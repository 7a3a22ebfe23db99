/*
 * Shows the user's notifications in a list, or a no-data view when there are none. onCreateView
 * gets the HomeViewModel, inflates the binding and registers the observers. onViewCreated then
 * requests the data, so results, loader state and errors all arrive through LiveData tied to the
 * view lifecycle. The request goes out only when checkForInternet passes, with the saved auth
 * token sent as a Bearer header.
 */
package com.albetra.testacademy.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.base.BaseFragment
import com.albetra.testacademy.databinding.FragmentNotificationBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.response.NotificationDataItem
import com.albetra.testacademy.ui.adapter.NotificationAdapter
import com.albetra.testacademy.ui.viewmodel.HomeViewModel

class NotificationFragment : BaseFragment() {

    lateinit var binding: FragmentNotificationBinding
    lateinit var viewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // ViewModelProvider(this) scopes the model to this fragment, not to the hosting activity.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        hideKeyBoard()

        // Observers use viewLifecycleOwner, so they stop when this view is destroyed and are
        // registered again for each new view.
        setObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callNotification()

    }

    private fun callNotification(){
        // With no connection nothing is requested, so the list and noData keep their layout
        // visibility.
        if (checkForInternet(activity)){
            viewModel.getNotification("Bearer " + mPrefs.prefAuthToken)
        }
    }

    private fun setObserver(){
        observeNotification()
        observeExtras()
    }

    private fun observeNotification() {
        viewModel.notificationLiveData.observe(viewLifecycleOwner, Observer {
            // A null data list is treated like an empty one, so both show noData.
            if (it.data?.isNotEmpty() == true){
                binding.noData.visibility = View.GONE
                binding.recyclerNotification.visibility = View.VISIBLE
                // Each emission builds a new adapter instead of updating the existing one.
                binding.recyclerNotification.adapter = NotificationAdapter(it.data as ArrayList<NotificationDataItem>, requireActivity())
            }else{
                binding.noData.visibility = View.VISIBLE
                binding.recyclerNotification.visibility = View.GONE
            }
        })
    }

    private fun observeExtras(){
        viewModel.loaderLiveData.observe(viewLifecycleOwner, Observer {
            handleProgressLoader(it)
        })
        viewModel.dataLoadError.observe(viewLifecycleOwner, Observer {
            Log.e("TAG", "onChanged: $it")
            handleError(it.toString())
        })
    }

}
