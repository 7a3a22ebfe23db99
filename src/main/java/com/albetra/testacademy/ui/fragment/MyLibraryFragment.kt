/*
 * Shows the user's purchased notes. Observers are registered in onCreateView, and onViewCreated
 * requests the notes when a connection is available. A non-empty result shows the list and hides
 * the no-data view, while a null or empty one does the reverse. Tapping a note opens
 * WebPdfActivity with a PDF address made from a fixed notes path plus the item's docunment value.
 */
package com.albetra.testacademy.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.base.BaseFragment
import com.albetra.testacademy.databinding.FragmentMyLibraryBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.response.MyLibraryDataItem
import com.albetra.testacademy.ui.activity.WebPdfActivity
import com.albetra.testacademy.ui.adapter.LibraryListAdapter
import com.albetra.testacademy.ui.interfaces.LibraryClickInterface
import com.albetra.testacademy.ui.viewmodel.HomeViewModel

class MyLibraryFragment : BaseFragment() {

    lateinit var binding : FragmentMyLibraryBinding
    lateinit var viewModel: HomeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the purchased-notes request and the loader and error streams of this HomeViewModel
        // are used here.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        binding = FragmentMyLibraryBinding.inflate(inflater, container, false)
        hideKeyBoard()
        setObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callLibrary()
    }

    private fun callLibrary() {
        if(checkForInternet(activity)) {
            // The request is made only when checkForInternet returns true, so offline the screen
            // keeps the visibility set in its layout.
            viewModel.getPurchasedNotes("Bearer ${mPrefs.prefAuthToken}")
        }
    }

    private fun setObserver() {
        observeNotes()
        observeExtras()
    }

    private fun observeNotes() {
        viewModel.libraryLiveData.observe(viewLifecycleOwner){
            // Both branches set the two visibilities explicitly, so an empty response after a full
            // one hides the stale list.
            if (it.data!=null && it.data.isNotEmpty()){
                binding.noData.visibility=View.GONE
                binding.recyclerNotes.visibility= View.VISIBLE
                binding.recyclerNotes.adapter = LibraryListAdapter(it.data as ArrayList<MyLibraryDataItem>,requireActivity(),object : LibraryClickInterface{
                    override fun onClick(model: MyLibraryDataItem) {
                        startActivity(Intent(activity,WebPdfActivity::class.java).apply {
                            // docunment is appended to the path as is, without encoding. For
                            // example, "a.pdf" becomes the notes path followed by "a.pdf".
                            putExtra("pdf","https://app.example/assets/admin/notes/${model.docunment}")
                        })
                    }
                })
            }else{
                binding.noData.visibility=View.VISIBLE
                binding.recyclerNotes.visibility= View.GONE
            }
        }
    }

    private fun observeExtras()
    {
        viewModel.run {
            // The loader and error handling matches HomeFragment: errors are logged under "TAG"
            // and passed as text to handleError.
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
