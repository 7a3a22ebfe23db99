/*
 * Wraps the app's network calls in one ViewModel: sign-up, login, profile, home and slider
 * content, exam categories and subjects, papers and test submission, support tickets and their
 * messages, notes, notifications, purchases, transactions and a createOrder payment call. Each
 * public method sets the shared loader flag to true, clears the shared error text, then starts an
 * RxJava Single from ApiInterface. The network work runs on the io scheduler and the result is
 * handled on the Android main thread. A successful body is posted to that call's own LiveData and
 * the loader is turned off; most failure paths turn the loader off and post either the server
 * message or a fixed fallback to dataLoadError. Screens observe loaderLiveData and dataLoadError
 * in common plus one result holder per request, and must call these methods from the main thread
 * because the methods set LiveData values directly.
 */
package com.albetra.testacademy.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.albetra.testacademy.apiservices.ApiInterface
import com.albetra.testacademy.response.ChatAddResponse
import com.albetra.testacademy.response.ChatResponse
import com.albetra.testacademy.response.ExamCategoryResponse
import com.albetra.testacademy.response.ExamSubCategoryResponse
import com.albetra.testacademy.response.HomeResponse
import com.albetra.testacademy.response.LeaderBoardResponse
import com.albetra.testacademy.response.LoginResponse
import com.albetra.testacademy.response.MyLibraryResponse
import com.albetra.testacademy.response.NotesResponse
import com.albetra.testacademy.response.NotificationResponse
import com.albetra.testacademy.response.PaperDetailResponse
import com.albetra.testacademy.response.PaperListResponse
import com.albetra.testacademy.response.PaymentResponse
import com.albetra.testacademy.response.SliderResponse
import com.albetra.testacademy.response.SubjectListResponse
import com.albetra.testacademy.response.TestSubmitResponse
import com.albetra.testacademy.response.TicketAddResponse
import com.albetra.testacademy.response.TicketListResponse
import com.albetra.testacademy.response.TransactionResponse
import com.albetra.testacademy.response.UpdateProfileResponse
import com.albetra.testacademy.retrofitMain
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds one ApiInterface client and the LiveData holders that screens observe; as a ViewModel, its
 * holders and any values already posted survive configuration changes while the owning scope
 * lives.
 */
class HomeViewModel : ViewModel() {

    /**
     * Built once in init and reused by every request method; each method gets a Single from it and
     * subscribes right away.
     */
    var apiClient: ApiInterface

    /**
     * Shared busy flag: each request sets it to true before subscribing and to false in every
     * outcome, so overlapping requests all write this one flag and the first to finish sets it to
     * false.
     */
    var loaderLiveData: MutableLiveData<Boolean>
    /**
     * Shared error text: each request first resets it to an empty string, so observers should
     * treat an empty value as no error; failed requests overwrite it with the server message or
     * the fixed fallback text.
     */
    var dataLoadError: MutableLiveData<String>
    /**
     * Receives the whole LoginResponse of a successful sign-up; sign-up and login share the
     * response type but post to separate holders, so observers of one never see the other's
     * result.
     */
    var userRegisterLiveData: MutableLiveData<LoginResponse>
    var userLoginLiveData: MutableLiveData<LoginResponse>
    /**
     * Filled only by getProfile, with the same LoginResponse type that login uses.
     */
    var profileLiveData: MutableLiveData<LoginResponse>
    /**
     * Written by both updateProfile and updateProfileImg, so an observer cannot tell from this
     * holder alone which of the two calls produced the value.
     */
    var updateProfileLiveData: MutableLiveData<UpdateProfileResponse>
    var homeLiveData: MutableLiveData<HomeResponse>
    var sliderLiveData: MutableLiveData<SliderResponse>
    var examCategoryLiveData: MutableLiveData<ExamCategoryResponse>
    var examSubCategoryLiveData: MutableLiveData<ExamSubCategoryResponse>
    var ticketAddLiveData: MutableLiveData<TicketAddResponse>
    var ticketListLiveData: MutableLiveData<TicketListResponse>
    var examSubjectsLiveData: MutableLiveData<SubjectListResponse>
    /**
     * Holds only true after a successful updateUserExam; the response body itself is not kept, and
     * no method here sets it to false.
     */
    var updateUserExamLiveData: MutableLiveData<Boolean>
    /**
     * Filled by getPaperFree with its PaperListResponse.
     */
    var paperLiveData: MutableLiveData<PaperListResponse>
    var paperDetailLiveData: MutableLiveData<PaperDetailResponse>
    /**
     * Receives the TestSubmitResponse from a successful saveTest.
     */
    var paperSubmitLiveData: MutableLiveData<TestSubmitResponse>

    var chatAddLiveData: MutableLiveData<ChatAddResponse>
    /**
     * getMessages posts the message list here, while addMessage posts its own response to
     * chatAddLiveData and does not reload this list itself.
     */
    var chatListLiveData: MutableLiveData<ChatResponse>
    var notesLiveData: MutableLiveData<NotesResponse>
    var notificationLiveData: MutableLiveData<NotificationResponse>
    /**
     * Typed as HomeResponse and written by both purchase overloads.
     */
    var purchaseLiveData: MutableLiveData<HomeResponse>
    var leaderBoardLiveData: MutableLiveData<LeaderBoardResponse>
    var transactionLiveData: MutableLiveData<TransactionResponse>
    var libraryLiveData: MutableLiveData<MyLibraryResponse>
    /**
     * Only payment writes here, and only when the response's status flag, not success, is true.
     */
    var paymentResponseLiveData: MutableLiveData<PaymentResponse>

    /**
     * Every holder starts empty, so observers receive nothing until the first matching request
     * posts a value; LiveData then hands that latest value to any observer that starts observing
     * later.
     */
    init {
        // Creates the ApiInterface client through retrofitMain; every request in this instance
        // goes through this one client.
        apiClient = retrofitMain.create(ApiInterface::class.java)
        loaderLiveData = MutableLiveData<Boolean>()
        dataLoadError = MutableLiveData<String>()
        userRegisterLiveData = MutableLiveData<LoginResponse>()
        userLoginLiveData = MutableLiveData<LoginResponse>()
        profileLiveData = MutableLiveData<LoginResponse>()
        updateProfileLiveData = MutableLiveData<UpdateProfileResponse>()
        homeLiveData = MutableLiveData<HomeResponse>()
        sliderLiveData = MutableLiveData<SliderResponse>()
        examCategoryLiveData = MutableLiveData<ExamCategoryResponse>()
        examSubCategoryLiveData = MutableLiveData<ExamSubCategoryResponse>()
        ticketAddLiveData = MutableLiveData<TicketAddResponse>()
        ticketListLiveData = MutableLiveData<TicketListResponse>()
        examSubjectsLiveData = MutableLiveData<SubjectListResponse>()
        updateUserExamLiveData = MutableLiveData<Boolean>()
        paperLiveData = MutableLiveData<PaperListResponse>()
        paperDetailLiveData = MutableLiveData<PaperDetailResponse>()
        paperSubmitLiveData = MutableLiveData<TestSubmitResponse>()

        chatAddLiveData = MutableLiveData<ChatAddResponse>()
        chatListLiveData = MutableLiveData<ChatResponse>()
        notesLiveData = MutableLiveData<NotesResponse>()
        notificationLiveData = MutableLiveData<NotificationResponse>()
        purchaseLiveData = MutableLiveData<HomeResponse>()
        leaderBoardLiveData = MutableLiveData<LeaderBoardResponse>()
        transactionLiveData = MutableLiveData<TransactionResponse>()
        libraryLiveData = MutableLiveData<MyLibraryResponse>()
        paymentResponseLiveData = MutableLiveData<PaymentResponse>()
    }

    /**
     * Sends the eight sign-up fields to ApiInterface.userRegister in the order received; this
     * method does not compare password with cpassword or check any field before sending.
     */
    fun userRegister(
        name: String,
        email: String,
        mobile_no: String,
        password: String,
        cpassword: String,
        type: String,
        fcm_id: String,
        referred_by: String
    ) {
        // Set before the request starts so the screen can show progress; this write happens on the
        // calling thread, which must be the main thread because LiveData.value may only be set
        // there.
        loaderLiveData.value = true
        // Clears any error left by an earlier request, so an observer sees an empty string before
        // this request's outcome arrives.
        dataLoadError.value = ""

        // subscribeOn(Schedulers.io()) moves the network call off the main thread wherever it sits
        // in the chain, and observeOn(AndroidSchedulers.mainThread()) brings the result back so
        // the callbacks below may set LiveData values.
        val single =
            apiClient.userRegister(
                name,
                email,
                mobile_no,
                password,
                cpassword,
                type,
                fcm_id,
                referred_by
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        // Runs exactly once, with either the parsed body or a Throwable, because a Single emits
        // one item or one error.
        single.subscribe({ response ->
            if (response.success == true) {
                // The body is posted before the loader is turned off, so an observer of the result
                // runs while loaderLiveData still reads true.
                userRegisterLiveData.value = response
                loaderLiveData.value = false
            } else {
                // Any success value other than true, including null where the field allows it,
                // lands here and stops the loader before the error text is chosen.
                loaderLiveData.value = false
                // Example: a body with success false and message null or "" posts "Something went
                // wrong"; the same body with message "Email already exists" posts that text
                // instead.
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            // Transport and parsing errors stop the loader and post the generic message.
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            // Only the Throwable's message is logged, under the tag TAG; the stack trace is not.
            Log.e("TAG", "register : ${it.message}")
        })
    }

    /**
     * Forwards email_phone as one field, without deciding here whether it is an email or a phone
     * number, along with the password and FCM id.
     */
    fun userLogin(email_phone: String, password: String, fcm_id: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.userLogin(email_phone, password, fcm_id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                // A successful login body goes to userLoginLiveData, not profileLiveData, even
                // though both hold LoginResponse.
                userLoginLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "login : ${it.message}")
        })
    }

    /**
     * Requests an order through ApiInterface.createOrder with amount passed as an unchanged
     * string; unlike the other methods, it reads response.status instead of response.success.
     */
    fun payment(token: String, amount: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.createOrder(token, amount)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            Log.e("TAG", "payment: $response", )
            // Example: a body with status true is posted to paymentResponseLiveData; status false
            // or null skips the holder entirely.
            if (response.status == true) {
                paymentResponseLiveData.value = response
                loaderLiveData.value = false
            } else {
                // Only the loader is turned off here; dataLoadError keeps the empty string set at
                // the start, so observers see no error text when status is not true.
                loaderLiveData.value = false

            }

        }, {
            // A thrown error still gets the fallback text, so in payment this callback is the only
            // path that posts an error.
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "login : ${it.message}")
        })
    }
    /**
     * Takes name as a ready-built RequestBody and the picture as a MultipartBody.Part, so the
     * caller must build both parts; the result lands in the same holder that updateProfile uses.
     */
    fun updateProfileImg(token: String, name: RequestBody, image: MultipartBody.Part) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.updateProfileImg(token, name, image)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                updateProfileLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "login : ${it.message}")
        })
    }

    /**
     * Sends only the name as a plain string; updateProfileImg is the call that also carries an
     * image part.
     */
    fun updateProfile(token: String, name: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.updateProfile(token, name)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                updateProfileLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "login : ${it.message}")
        })
    }

    /**
     * Loads the profile for token; its result goes to profileLiveData, never to the login or
     * register holders.
     */
    fun getProfile(token: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.profile(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                profileLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "profile : ${it.message}")
        })
    }

    /**
     * Fetches the home payload for token into homeLiveData; purchase posts the same HomeResponse
     * type, but into purchaseLiveData.
     */
    fun getHome(token: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.getHome(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                homeLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "slider : ${it.message}")
        })
    }

    /**
     * Loads slider content for token into sliderLiveData, using the same loader and error handling
     * as getHome.
     */
    fun getSlider(token: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.getSlider(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                sliderLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "slider : ${it.message}")
        })
    }

    /**
     * Takes only the token, so the category list does not depend on any earlier selection made
     * through this ViewModel.
     */
    fun getExamCategory(token: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.examCategory(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                examCategoryLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "category : ${it.message}")
        })
    }

    /**
     * exam_cat is forwarded unchanged as a string; no check that it is non-empty is made before
     * the call.
     */
    fun getExamSubCategory(token: String, exam_cat: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.examSubCategory(token, exam_cat)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                examSubCategoryLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "sub category : ${it.message}")
        })
    }

    /**
     * Forwards sub_exam with the token and posts the SubjectListResponse to examSubjectsLiveData.
     */
    fun getExamSubjects(token: String, sub_exam: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.examSubjects(token, sub_exam)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                examSubjectsLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "sub category : ${it.message}")
        })
    }

    /**
     * Sends the chosen exam_cat and exam_sub_cat for the user; since only true is posted, an
     * observer learns that the call worked but gets none of the response fields.
     */
    fun updateUserExam(token: String, exam_cat: String, exam_sub_cat: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single =
            apiClient.updateUserExam(token, exam_cat, exam_sub_cat)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                // A repeat success sets true again, and LiveData still delivers the unchanged
                // value to active observers.
                updateUserExamLiveData.value = true
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "update user exam : ${it.message}")
        })
    }

    /**
     * Takes only the token and posts a PaperListResponse to paperLiveData.
     */
    fun getPaperFree(token: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.getPaperFree(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                paperLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "paperFree : ${it.message}")
        })
    }

    /**
     * Fetches one paper by paper_id in the given language, both passed straight through as
     * strings; the detail goes to paperDetailLiveData, apart from the list in paperLiveData.
     */
    fun getPaper(token: String, paper_id: String, language: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.getPaper(token, paper_id, language)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                paperDetailLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "paperFree : ${it.message}")
        })
    }

    /**
     * Loads the leaderboard for one paper_id into leaderBoardLiveData.
     */
    fun getLeaderBoard(token: String, paper_id: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.getLeaderBoard(token, paper_id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                leaderBoardLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "paperFree : ${it.message}")
        })
    }

    /**
     * Submits a finished test's totals along with response, which is a single String, so any
     * per-question data must already be serialized by the caller; nothing here checks the counts
     * against each other or test_marks against total_marks.
     */
    fun saveTest(
        token: String,
        paper_id: String,
        test_marks: Float,
        total_time: String,
        total_attempt: Int,
        not_attempt: Int,
        not_visited: Int,
        total_marks: Float,
        correct_answer: Int,
        incorrect_answer: Int,
        response: String
    ) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        // The eleventh argument is always the literal 0, so callers cannot set it; every other
        // value is passed in the order received.
        val single = apiClient.saveTest(
            token, paper_id, test_marks, total_time, total_attempt, not_attempt, not_visited,
            total_marks, correct_answer, incorrect_answer, 0, response
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        // The lambda parameter is named res so that it does not shadow saveTest's own response
        // argument.
        single.subscribe({ res ->
            if (res.success == true) {
                paperSubmitLiveData.value = res
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (res.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = res.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "paperFree : ${it.message}")
        })
    }

    /**
     * Opens a support ticket with a subject and message; the result goes to ticketAddLiveData, and
     * the list in ticketListLiveData is not reloaded by this method.
     */
    fun addTicket(token: String, subject: String, message: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.addTicket(token, subject, message)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                ticketAddLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "sub category : ${it.message}")
        })
    }

    /**
     * Loads the user's tickets for token into ticketListLiveData.
     */
    fun getMyTicket(token: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.myTickets(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                ticketListLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "sub category : ${it.message}")
        })
    }

    /**
     * Loads the messages of one ticket_id into chatListLiveData; each call replaces the held value
     * with the new response rather than adding to it.
     */
    fun getMessages(token: String, ticket_id: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.getMessages(token, ticket_id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                chatListLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "sub category : ${it.message}")
        })
    }

    /**
     * Sends msg to the ticket identified by ticket_id and posts the ChatAddResponse to
     * chatAddLiveData.
     */
    fun addMessage(token: String, ticket_id: String, msg: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.addMessage(token, ticket_id, msg)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                chatAddLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "sub category : ${it.message}")
        })
    }

    /**
     * Requests notes filtered by exam_id, exam_sub_cat and subject_id, forwarded as strings in
     * that order after the token.
     */
    fun getNotes(
        token: String,
        exam_id: String,
        exam_sub_cat: String,
        subject_id: String
    ) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.getNotes(token, exam_id, exam_sub_cat, subject_id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                notesLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "sub category : ${it.message}")
        })
    }

    /**
     * Loads notifications for token into notificationLiveData.
     */
    fun getNotification(token: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.notification(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                notificationLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "sub category : ${it.message}")
        })
    }

    /**
     * Plain-field overload: every value is a String and no file is sent; Kotlin picks this version
     * when all arguments are Strings and the other one when RequestBody parts and an image are
     * given.
     */
    fun purchase(
        token: String,
        amount: String,
        type: String,
        other: String,
        resource_id: String
    ) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single =
            apiClient.purchase(token, amount, type, other, resource_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                purchaseLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "sub category : ${it.message}")
        })
    }

    /**
     * Multipart overload: adds utr_id and an image part and needs each text field wrapped as a
     * RequestBody by the caller; both overloads post to purchaseLiveData, so observers handle
     * their results the same way.
     */
    fun purchase(
        token: String,
        amount: RequestBody,
        type: RequestBody,
        other: RequestBody,
        resource_id: RequestBody,
        utr_id: RequestBody,
        image: MultipartBody.Part
    ) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        // apiClient.purchase is overloaded the same way, and the RequestBody and
        // MultipartBody.Part argument types select its multipart variant.
        val single =
            apiClient.purchase(token, amount, type, other, resource_id, utr_id, image)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                purchaseLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "sub category : ${it.message}")
        })
    }

    /**
     * Loads the transaction history for token into transactionLiveData.
     */
    fun getTransaction(token: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.getTransaction(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                transactionLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message
            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "sub category : ${it.message}")
        })
    }

    /**
     * Loads purchased notes for token into libraryLiveData, typed MyLibraryResponse, with the same
     * loader and error handling as the other calls.
     */
    fun getPurchasedNotes(token: String) {
        loaderLiveData.value = true
        dataLoadError.value = ""


        val single = apiClient.getPurchasedNotes(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribe({ response ->
            if (response.success == true) {
                libraryLiveData.value = response
                loaderLiveData.value = false
            } else {
                loaderLiveData.value = false
                if (response.message.isNullOrEmpty())
                    dataLoadError.value = "Something went wrong"
                else
                    dataLoadError.value = response.message

            }

        }, {
            loaderLiveData.value = false
            dataLoadError.value = "Something went wrong"
            Log.e("TAG", "getPurchasedNotes : ${it.message}")
        })
    }
}
