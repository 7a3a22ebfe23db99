/*
 * Shows a test paper's instruction screen and lets the user start the test or buy the paper.
 * onCreate wires the views, registers the LiveData observers in setObserver and then calls
 * callPaper. The paper observer fills in the duration, question count, marks, price and image,
 * stores the paper in MainApplication's testModel, and shows either the start button or the buy
 * section. The start and buy clicks act only while testModel is non-null. Buying opens
 * PaymentActivity for a result, and a successful result reloads the paper. A successful purchase
 * reported after a Razorpay success callback also reloads it.
 */
package com.albetra.testacademy.ui.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.albetra.testacademy.MainApplication
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.ActivityTestInstructionBinding
import com.albetra.testacademy.mPrefs
import com.albetra.testacademy.ui.viewmodel.HomeViewModel
import com.razorpay.PaymentResultListener

/**
 * Implements Razorpay's PaymentResultListener so that onPaymentSuccess and onPaymentError receive
 * the gateway's outcome.
 */
class TestInstructionActivity : BaseActivity(), PaymentResultListener {
    lateinit var binding: ActivityTestInstructionBinding
    var paperId: String = ""
    /**
     * Sent with every getPaper request; no code in this class changes it from "English".
     */
    var language: String = "English"
    lateinit var viewModel:HomeViewModel
    /**
     * Set by observePayment only when a payment response carries both an order id and a payment
     * link.
     */
    private var currentOrderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws content behind the system bars, so the two insets listeners below must pad the
        // toolbar and the bottom bar themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        binding = ActivityTestInstructionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        // Grows the toolbar by the status bar inset and pushes its content below it. For example,
        // a 168 px default height with a 72 px inset gives a 240 px toolbar with 72 px of top
        // padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.tool) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val layoutParams = view.layoutParams
            layoutParams.height =
                resources.getDimensionPixelSize(com.google.android.material.R.dimen.mtrl_toolbar_default_height) + systemBars.top
            view.layoutParams = layoutParams
            view.setPadding(0, systemBars.top, 0, 0)
            insets
        }
        // Pads the bottom bar by the navigation bar height so the buy controls stay above the
        // gesture or button area.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rlBottom) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
        // If the extra is absent, calling toString() on the null result stores the text "null".
        paperId = intent.getStringExtra("paper_id").toString()
        hideKeyBoard()
        setObserver()
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.startTest.setOnClickListener {
            // testModel is null until observePaper stores a paper, so a tap before the first
            // response does nothing.
            if (MainApplication.applicationInstance.testModel!=null){
                val i = Intent(this, CourseDetailActivity::class.java)
                i.putExtra("paper_id", paperId)
                startActivity(i)
                // Closes this screen so that going back from the test does not return here.
                finish()
            }
        }
        binding.buyNow.setOnClickListener {
            if (MainApplication.applicationInstance.testModel!=null){
            // A null amount becomes the string "null", because toString() is applied after the
            // safe call.
            val price = MainApplication.applicationInstance.testModel?.amount.toString()
            startPayment(price)
        }}
        binding.rlLeader.setOnClickListener {
            val i = Intent(this, LeaderBoardActivity::class.java)
            i.putExtra("paper_id", paperId)
            startActivity(i)
        }
        callPaper()
    }

    /**
     * Requests a payment order with the saved token. observePayment handles the reply and opens
     * the returned link in a browser.
     */
    fun payUsingApi(amount: String) {
        viewModel.payment("Bearer ${mPrefs.prefAuthToken}",amount)
    }

    fun openPaymentLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }
    /**
     * Passes the price, this paper's id and the type "Paper" to PaymentActivity. Request code 1080
     * is matched in onActivityResult. If the launch throws, it shows a toast and closes this
     * screen.
     */
    private fun startPayment(price: String) {
        try {
            val intent = Intent(this, PaymentActivity::class.java)
            intent.putExtra("amount", price)
            intent.putExtra("resource_id", paperId)
            intent.putExtra("type", "Paper")
            startActivityForResult(intent, 1080)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TAG", "startPayment: ${e.printStackTrace()}")
            Log.e("TAG", "startPayment: ${e.message}")
            showToast("Unable to start payment gateway")
            finish()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the paper once PaymentActivity reports a successful purchase
        if (requestCode == 1080 && resultCode == RESULT_OK) {
            // A missing result intent or a missing "success" extra both count as false, so the
            // paper is not reloaded.
            val success = data?.getBooleanExtra("success", false) ?: false
            if (success) {
                callPaper()
            }
        }
    }
    /**
     * Records the purchase using the cached paper's amount. The server reply arrives in
     * observePurchase, which reloads the paper on success.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?) {
        Log.e("TAG", "onPaymentSuccess: $razorpayPaymentId")
        val amount = MainApplication.applicationInstance.testModel?.amount.toString()
        callPurchase(amount, paperId,razorpayPaymentId)
    }

    override fun onPaymentError(code: Int, response: String?) {
        Log.e("TAG", "onPaymentError: $code  $response")
        showToast(response.toString())
    }
    /**
     * Does nothing while offline. A null gateway id is sent as "transx_not_found" so the request
     * always carries a transaction value.
     */
    private fun callPurchase(amount: String, resource_id: String, transx_id: String?) {
        if (checkForInternet(this)) {
            viewModel.purchase("Bearer ${mPrefs.prefAuthToken}",amount ,"Paper",
                transx_id ?: "transx_not_found", resource_id)
        }
    }
    /**
     * When checkForInternet fails, no request is made and this method gives no feedback.
     */
    private fun callPaper() {
        if (checkForInternet(this)) {
            viewModel.getPaper("Bearer ${mPrefs.prefAuthToken}", paperId,language)
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    private fun setObserver() {
        observeExtras()
        observePaper()
        observePurchase()
        observePayment()
    }
    private fun observePayment() {
        viewModel.paymentResponseLiveData.observe(this) { response ->
            if (response.status == true) {
                val orderId = response.order_id
                val paymentLink = response.payment_link
                // Both values must be non-empty; otherwise the user sees "Invalid response" and no
                // link is opened.
                if (!orderId.isNullOrEmpty() && !paymentLink.isNullOrEmpty()) {
                    currentOrderId = orderId
                    Log.e("ORDER_ID", orderId)
                    openPaymentLink(paymentLink)
                } else {
                    Toast.makeText(this, "Invalid response", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Payment initiation failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun observePurchase() {
        viewModel.purchaseLiveData.observe(this) {
            if (it.success == true) {
                callPaper()
            }
        }
    }

    /**
     * Handles three cases. With no data, it greys the start button, shows the server message and
     * closes the screen. With data but no paper, it only greys the button and stays open. With a
     * paper, it fills in the screen.
     */
    private fun observePaper() {
        viewModel.paperDetailLiveData.observe(this) {
            if (it.data != null) {
                if (it.data.paper != null) {
                    MainApplication.applicationInstance.testModel = it.data.paper
                    // The duration, question and mark fields are written only when the paper has
                    // at least one subject; otherwise they keep their layout text.
                    if (it.data.paper!!.subjects != null && it.data.paper!!.subjects!!.isNotEmpty()) {
                        // Count the questions and sum their marks across all subjects
                        var totalQuestion = 0
                        var totalMarks = 0
                        for (subjects in it.data.paper!!.subjects!!) {
                            if (subjects != null) {
                                if (subjects.question != null) {
                                    for (question in subjects.question!!) {
                                        totalQuestion += 1
                                        try {
                                            // A null question or a null pMark throws, and the
                                            // empty catch swallows it, so that question is still
                                            // counted but adds no marks. For example, marks 2,
                                            // null and 4 give 3 questions and 6 marks.
                                            totalMarks += question?.pMark!!

                                        } catch (e: Exception) {
                                        }
                                    }

                                }
                            }

                        }
                        binding.min.text = it.data.paper!!.time.toString()
                        binding.Questions.text = totalQuestion.toString()
                        binding.marks.text = totalMarks.toString()

                    }
                    binding.amount.text =
                        "\u20B9 ${it.data.paper!!.amount}"
                    // The start button shows if isFree equals "Yes" in any letter case, or if
                    // isPaid is true. Otherwise the buy section replaces it.
                    if (it.data.paper!!.isFree.equals("Yes", ignoreCase = true)) {
                        binding.startTest.visibility = View.VISIBLE
                        binding.rlBuy.visibility = View.GONE
                    } else if (it.data.paper!!.isPaid == true) {
                        binding.startTest.visibility = View.VISIBLE
                        binding.rlBuy.visibility = View.GONE
                    } else {
                        binding.startTest.visibility = View.GONE
                        binding.rlBuy.visibility = View.VISIBLE
                    }
                    Glide.with(this).load(it.data.paper!!.featuredImage)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(binding.image)
                    // Applied whenever a paper is present, even when the start button has just
                    // been hidden.
                    binding.startTest.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
                    binding.startTest.setTextColor(resources.getColor(R.color.white))
                } else {
                    binding.startTest.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray))
                    binding.startTest.setTextColor(resources.getColor(R.color.black))
                }
            } else {
                binding.startTest.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray))
                binding.startTest.setTextColor(resources.getColor(R.color.black))
                showToast(it.message.toString())
                finish()
            }
        }
    }

    private fun observeExtras() {
        viewModel.loaderLiveData.observe(this) {
            // Passes each loader value from the view model to handleProgressLoader, unwrapped with
            // !!.
            handleProgressLoader(it!!)
        }
        viewModel.dataLoadError.observe(this) {
            Log.e("TAG", "onChanged: $it")
            // Passes every load error, as text, to handleError after logging it.
            handleError(it.toString())
        }
    }
}
