/*
 * Lets the user narrow notes down through three chained spinners (exam category, subcategory,
 * subject), then lists the matching notes and opens or sells each one. Observers are attached in
 * onCreateView, and onViewCreated fires the first category request. Each spinner's observer fills
 * its adapter and sets a selection listener. That listener stores the chosen id in catId, subCatId
 * or subjectId and requests the next level, ending in callNotes. A note opens as a PDF when it is
 * free or paid; otherwise PaymentActivity runs under request code 1080. A separate payment-link
 * path stores currentOrderId, which onResume later verifies through its own Retrofit client.
 */
package com.albetra.testacademy.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.albetra.testacademy.apiservices.ApiInterface
import com.albetra.testacademy.base.BaseFragment
import com.albetra.testacademy.databinding.FragmentNotesBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.response.ExamCategoryDataItem
import com.albetra.testacademy.response.ExamSubCategoryDataItem
import com.albetra.testacademy.response.NotesDataItem
import com.albetra.testacademy.response.SubjectListDataItem
import com.albetra.testacademy.response.VerifyResponse
import com.albetra.testacademy.ui.activity.PaymentActivity
import com.albetra.testacademy.ui.activity.WebPdfActivity
import com.albetra.testacademy.ui.adapter.CategorySpinnerAdapter
import com.albetra.testacademy.ui.adapter.NotesListAdapter
import com.albetra.testacademy.ui.adapter.SubCategorySpinnerAdapter
import com.albetra.testacademy.ui.adapter.SubjectsSpinnerAdapter
import com.albetra.testacademy.ui.interfaces.NotesClickInterface
import com.albetra.testacademy.ui.viewmodel.HomeViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NotesFragment : BaseFragment() {

    lateinit var binding: FragmentNotesBinding
    lateinit var viewModel: HomeViewModel
    private var pendingAmount: String? = null
    private var pendingResourceId: String? = null
    /**
     * Set only by observePayment once a payment link is returned. Nothing in this fragment resets
     * it, so every later onResume verifies the same order again.
     */
    private var currentOrderId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the HomeViewModel to this fragment, so its LiveData lives
        // and dies with this fragment rather than the activity.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding = FragmentNotesBinding.inflate(inflater, container, false)
        hideKeyBoard()
        // Observers are registered here, before onViewCreated issues the first request, so every
        // response from the chain has a listener.
        setObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the category level is requested directly; subcategory, subject and notes requests
        // follow from spinner selections.
        callExamCategory()
    }

    /**
     * Sends whatever catId, subCatId and subjectId hold at call time. When checkForInternet fails
     * nothing is sent and the list on screen stays as it was.
     */
    private fun callNotes() {
        if (checkForInternet(activity)) {
            viewModel.getNotes(
                "Bearer ${mPrefs.prefAuthToken}",
                catId,
                subCatId,
                subjectId
            )
        }
    }

    /**
     * The request code 1080 must match the check in onActivityResult, or a successful payment will
     * not reload the notes. Any exception while launching is reported through handleError instead
     * of crashing.
     */
    private fun startPayment(amount: String, resourceId: String) {
        try {
            pendingAmount = amount
            pendingResourceId = resourceId

            val intent = Intent(activity, PaymentActivity::class.java)
            intent.putExtra("amount", amount)
            intent.putExtra("resource_id", resourceId)
            intent.putExtra("type", "Notes")
            startActivityForResult(intent, 1080)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(getTAG(), "startPayment: ${e.printStackTrace()}")
            Log.e(getTAG(), "startPayment: ${e.message}")
            handleError("Unable to start payment gateway")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1080 && resultCode == Activity.RESULT_OK) {
            // A null data intent or a missing extra both yield false. In those cases, and for
            // cancelled results, the list is not reloaded.
            val isSuccess = data?.getBooleanExtra("success", false) == true
            if (isSuccess) {
                callNotes()
            }
        }
    }

    /**
     * Posts a purchase of type "Notes". When transactionId is null, a fixed text is sent in its
     * place. A success reply reaches observePurchase, which reloads the notes.
     */
    private fun callPurchase(amount: String, resourceId: String, transactionId: String? = null) {
        if (checkForInternet(activity)) {
            viewModel.purchase(
                "Bearer ${mPrefs.prefAuthToken}",
                amount,
                "Notes",
                transactionId ?: "tranx_id_not_found",
                resourceId
            )
        }
    }

    /**
     * Each observer replaces these lists wholesale, and the spinner listeners index into the
     * current list by position. The list and its adapter must therefore describe the same items.
     */
    var catList: ArrayList<ExamCategoryDataItem> = ArrayList()
    var subCatList: ArrayList<ExamSubCategoryDataItem> = ArrayList()
    var subjectsList: ArrayList<SubjectListDataItem> = ArrayList()
    /**
     * Empty until a spinner selection sets them. The subcategory and subject observers put them
     * back to empty when their level has no data.
     */
    var catId: String = ""
    var subCatId: String = ""
    var subjectId: String = ""

    private fun callExamCategory() {
        if (checkForInternet(activity)) {
            viewModel.getExamCategory(
                "Bearer ${mPrefs.prefAuthToken}"
            )
        }
    }

    private fun callExamSubCategory() {
        if (checkForInternet(activity)) {
            viewModel.getExamSubCategory(
                "Bearer ${mPrefs.prefAuthToken}",
                catId
            )
        }
    }

    private fun callExamSubjects() {
        if (checkForInternet(activity)) {
            viewModel.getExamSubjects(
                "Bearer ${mPrefs.prefAuthToken}",
                subCatId
            )
        }
    }

    private fun setObserver() {
        observeNotes()
        observePurchase()
        observeExamCategory()
        observeExamSubCategory()
        observeExamSubject()
        observePayment()
        observeExtras()
    }

    private fun observePayment() {
        // Fed by viewModel.payment, which payUsingApi calls.
        viewModel.paymentResponseLiveData.observe(viewLifecycleOwner) { response ->

            if (response.status == true) {

                val orderId = response.order_id
                val paymentLink = response.payment_link

                // A status of true is not enough on its own; both order_id and payment_link must
                // be non-empty. Otherwise currentOrderId keeps its previous value.
                if (orderId.isNullOrEmpty() || paymentLink.isNullOrEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        "Invalid response",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@observe
                }

                // Save for verification later
                currentOrderId = orderId
                Log.e("ORDER_ID", orderId)

                // Open payment link
                openPaymentLink(paymentLink)

            } else {
                Toast.makeText(
                    requireContext(),
                    "Payment initiation failed",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun observePurchase() {
        viewModel.purchaseLiveData.observe(viewLifecycleOwner) {
            // A null success counts as failure, so only an explicit true reloads the list.
            if (it.success == true) {
                callNotes()
            }
        }
    }

    private fun observeNotes() {
        viewModel.notesLiveData.observe(viewLifecycleOwner) {
            // A null or empty data list hides the RecyclerView and shows the noData view instead.
            if (it.data != null && it.data.isNotEmpty()) {
                binding.noData.visibility = View.GONE
                binding.recyclerNotes.visibility = View.VISIBLE
                binding.recyclerNotes.adapter =
                    NotesListAdapter(
                        it.data as ArrayList<NotesDataItem>,
                        requireActivity(),
                        object : NotesClickInterface {
                            override fun onClick(model: NotesDataItem) {
                                // Access rule: isFree is compared case-insensitively, so "YES" or
                                // "yes" both open the PDF. Failing that, isPaid == true opens it.
                                // Anything else, including a null isPaid, starts the payment for
                                // that note's amount and id.
                                if (model.isFree.equals("Yes", true)) {
                                    val intent = Intent(
                                        context,
                                        WebPdfActivity::class.java
                                    )
                                    intent.putExtra("pdf", model.docunment)
                                    startActivity(intent)
                                } else if (model.isPaid == true) {
                                    val intent = Intent(
                                        context,
                                        WebPdfActivity::class.java
                                    )
                                    intent.putExtra("pdf", model.docunment)
                                    startActivity(intent)
                                } else {
                                    startPayment(model.amount.toString(), model.id.toString())
                                }
                            }

                        }
                    )
            } else {
                binding.noData.visibility = View.VISIBLE
                binding.recyclerNotes.visibility = View.GONE
            }
        }
    }

    /**
     * Starts the payment-link flow. Its reply is handled by observePayment, which opens the link
     * and records the order id.
     */
    fun payUsingApi(amount: String) {
        viewModel.payment(
            "Bearer ${mPrefs.prefAuthToken}",
            amount
        )
    }

    fun openPaymentLink(url: String) {
        // ACTION_VIEW hands the URL to whichever app handles it. This fragment is paused
        // meanwhile, and returning to it triggers the verification in onResume.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while an order id is stored, not only the first one after the
        // payment link was opened.
        currentOrderId?.let {
            verifyPayment(it)
        }
    }

    fun verifyPayment(orderId: String) {

        // Builds a fresh Retrofit client with a Gson converter on each call, independent of the
        // ViewModel's networking. Its result is shown only as a toast and does not reload the
        // notes.
        val retrofit = Retrofit.Builder()
            .baseUrl("http://192.168.29.234/payment/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val api = retrofit.create(ApiInterface::class.java)

        // enqueue runs the request asynchronously, and Retrofit delivers these callbacks on the
        // Android main thread, so Toast can be shown directly.
        api.verifyPayment(orderId)
            .enqueue(object : Callback<VerifyResponse> {

                override fun onResponse(
                    call: Call<VerifyResponse>,
                    response: Response<VerifyResponse>
                ) {

                    // Success requires both a 2xx response and status true in the body. A non-2xx
                    // reply, a null body or a false or null status all show the pending message.
                    if (response.isSuccessful && response.body()?.status == true) {
                        Toast.makeText(
                            context ?: return,
                            "Payment Success \uD83C\uDF89",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            context ?: return,
                            "Payment Pending",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFailure(
                    call: Call<VerifyResponse>,
                    t: Throwable
                ) {
                    // Reached on transport errors such as no connection or an unparseable body,
                    // rather than on HTTP error codes.
                    Toast.makeText(
                        context ?: return,
                        "Verification Failed",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    private fun observeExamCategory() {
        viewModel.examCategoryLiveData.observe(viewLifecycleOwner) {
            // There is no else branch here. An empty category reply leaves the previous spinner
            // contents and catId unchanged, unlike the subcategory and subject observers.
            if (it.data != null && it.data.isNotEmpty()) {
                catList.clear()
                catList = it.data as ArrayList<ExamCategoryDataItem>

                binding.categorySpinner.adapter = CategorySpinnerAdapter(
                    activity,
                    catList
                )

                // Setting an adapter makes the Spinner select position 0 and call onItemSelected
                // after layout. The first category is therefore picked automatically, which
                // cascades down to the first subcategory, the first subject and a notes request.
                binding.categorySpinner.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // The chosen category's id is kept as a string because the ViewModel
                            // requests take string ids. It is read again when the subcategory
                            // request is built.
                            catId = catList[position].id.toString()
                            callExamSubCategory()
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                    }
            }
        }
    }

    private fun observeExamSubCategory() {
        viewModel.examSubCategoryLiveData.observe(viewLifecycleOwner) {
            if (it.data != null && it.data.isNotEmpty()) {
                subCatList.clear()
                subCatList = it.data as ArrayList<ExamSubCategoryDataItem>

                binding.subCategorySpinner.adapter = SubCategorySpinnerAdapter(
                    requireActivity(),
                    subCatList
                )

                binding.subCategorySpinner.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Picking a subcategory stores its id and requests that subcategory's
                            // subjects; the subject observer continues the chain.
                            subCatId = subCatList[position].id.toString()
                            callExamSubjects()
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                    }
            } else {
                // No subcategories: both lower spinners are emptied and their ids reset. This
                // keeps later notes requests from carrying ids left over from the previous
                // category. The notes list itself is left as it was.
                subCatList.clear()
                binding.subCategorySpinner.adapter = SubCategorySpinnerAdapter(
                    requireActivity(), ArrayList()
                )
                subCatId = ""
                subjectsList.clear()
                binding.subjectSpinner.adapter = SubjectsSpinnerAdapter(
                    requireActivity(),
                    ArrayList()
                )
                subjectId = ""
            }
        }
    }

    private fun observeExamSubject() {
        viewModel.examSubjectsLiveData.observe(viewLifecycleOwner) {
            if (it.data != null && it.data.isNotEmpty()) {
                subjectsList.clear()
                subjectsList = it.data as ArrayList<SubjectListDataItem>

                binding.subjectSpinner.adapter = SubjectsSpinnerAdapter(
                    requireActivity(),
                    subjectsList
                )

                binding.subjectSpinner.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // The final level: each subject selection, including the automatic one
                            // at position 0, requests notes for the current three ids.
                            subjectId = subjectsList[position].id.toString()
                            callNotes()
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                    }
            } else {
                // Only the subject level is reset here. subCatId stays valid, and the notes
                // already shown remain until the next notes reply.
                subjectsList.clear()
                binding.subjectSpinner.adapter = SubjectsSpinnerAdapter(
                    requireActivity(),
                    ArrayList()
                )
                subjectId = ""
            }
        }
    }

    private fun observeExtras() {
        viewModel.loaderLiveData.observe(viewLifecycleOwner) {
            // The loader flag from the ViewModel drives the progress indicator shared through
            // BaseFragment.
            handleProgressLoader(it)
        }

        viewModel.dataLoadError.observe(viewLifecycleOwner) {
            Log.e("TAG", "onChanged: $it")
            // Each error value is logged and passed as text to handleError; this observer does not
            // retry the request.
            handleError(it.toString())
        }
    }

}
