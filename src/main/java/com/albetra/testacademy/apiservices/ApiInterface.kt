/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface; Retrofit turns each
 * annotated method into a request on the shared client built in MainApplication. Most calls take
 * the user's token as an Authorization header and return an RxJava2 Single that emits the
 * Gson-parsed response, or an error on failure. verifyPayment and getAppCheck instead return a
 * Call, which the caller must execute or enqueue itself, and send no token. Form-encoded methods
 * put their arguments into the POST body, query methods append them to the URL, and multipart
 * methods send text parts alongside file parts.
 */
package com.albetra.testacademy.apiservices

import com.albetra.testacademy.response.AppCheckResponse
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
import com.albetra.testacademy.response.VerifyResponse

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiInterface {

    /**
     * The path has no "rest/" prefix, unlike most others, so it resolves directly under the base
     * URL.
     */
    @GET("profile")
    fun profile(@Header("Authorization") token: String): Single<LoginResponse>

    /**
     * Used for both sign-in and, through fcm_id, registering the device's push token; field names
     * such as emai_phone must match the server exactly, since Retrofit sends them verbatim.
     */
    @POST("rest/Register/login")
    @FormUrlEncoded
    fun userLogin(@Field("emai_phone") emai_phone: String,
                  @Field("password") password: String,
                  @Field("fcm_id") fcm_id: String
                  ): Single<LoginResponse>

    @POST("rest/register")
    @FormUrlEncoded
    fun userRegister(@Field("name") name: String,
                  @Field("email") email: String,
                  @Field("mobile_no") mobile_no: String,
                  @Field("password") password: String,
                  @Field("cpassword") cpassword: String,
                  @Field("type") type: String,
                  @Field("fcm_id") fcm_id: String,
                  @Field("referred_by") referred_by: String
    ): Single<LoginResponse>


    /**
     * Shares its path with updateProfile; this multipart form adds an image part, and Retrofit
     * leaves out a null profile_image, so the name can be sent alone.
     */
    @POST("rest/user/update_profile_pic")
    @Multipart
    fun updateProfileImg(@Header("Authorization") token: String, @Part("full_name") full_name: RequestBody,
                           @Part profile_image: MultipartBody.Part?): Single<UpdateProfileResponse>

    /**
     * The same endpoint as updateProfileImg, but form-encoded with only the name.
     */
    @POST("rest/user/update_profile_pic")
    @FormUrlEncoded
    fun updateProfile(@Header("Authorization") token: String,
                      @Field("full_name") full_name: String
    ): Single<UpdateProfileResponse>

    @GET("rest/home/get_paper_free_by_exam_id")
    fun getPaperFree(@Header("Authorization") token: String) : Single<PaperListResponse>


    @GET("rest/home/home")
    fun getHome(@Header("Authorization") token: String) : Single<HomeResponse>

    @GET("rest/api/slider")
    fun getSlider(@Header("Authorization") token: String) : Single<SliderResponse>

    @GET("rest/Coaching/exam_category")
    fun examCategory(@Header("Authorization") token: String) : Single<ExamCategoryResponse>

    /**
     * Retrofit rejects a FormUrlEncoded method with no Field parameter, so every form method here
     * carries at least one.
     */
    @FormUrlEncoded
    @POST("rest/Coaching/exam_sub_category")
    fun examSubCategory(@Header("Authorization") token: String,
                        @Field("exam_cat") exam_cat: String) : Single<ExamSubCategoryResponse>

    /**
     * Sends the value in the URL, for example sub_exam "7" becomes
     * rest/Coaching/exam_subjects?sub_exam=7.
     */
    @GET("rest/Coaching/exam_subjects")
    fun examSubjects(@Header("Authorization") token: String,
                        @Query("sub_exam") sub_exam: String) : Single<SubjectListResponse>

    /**
     * Form-encoded purchase with text fields only; the overload below posts to the same path as
     * multipart.
     */
    @FormUrlEncoded
    @POST("rest/Coaching/purchease")
    fun purchase(@Header("Authorization") token: String,
                 @Field("amount") amount: String,
                 @Field("type") type: String,
                 @Field("other") other: String,
                 @Field("resource_id") resource_id: String
    ) : Single<HomeResponse>

    /**
     * Adds a UTR number and a payment screenshot; each RequestBody becomes a part named by its
     * annotation, while the MultipartBody.Part supplies its own name and filename headers.
     */
    @Multipart
    @POST("rest/Coaching/purchease")
    fun purchase(@Header("Authorization") token: String,
                                 @Part("amount") amount: RequestBody,
                                 @Part("type") type: RequestBody,
                                 @Part("other") other: RequestBody,
                                 @Part("resource_id") resource_id: RequestBody,
                 @Part("utr_number") utr_number: RequestBody,
                                 @Part payment_screenshot: MultipartBody.Part
    ) : Single<HomeResponse>

    /**
     * The amount goes as a string, so the caller picks its format and units before calling.
     */
    @FormUrlEncoded
    @POST("rest/Payment/create_order")
    fun createOrder(
        @Header("Authorization") token: String,
        @Field("amount") amount: String
    ): Single<PaymentResponse>

    /**
     * Returns a Call rather than a Single, and sends no Authorization header.
     */
    @FormUrlEncoded
    @POST("verify_payment.php")
    fun verifyPayment(
        @Field("order_id") orderId: String
    ): Call<VerifyResponse>

    @GET("rest/Coaching/purchased_notes")
    fun getPurchasedNotes(@Header("Authorization") token: String) : Single<MyLibraryResponse>

    @GET("rest/Coaching/purchase_history")
    fun getTransaction(@Header("Authorization") token: String) : Single<TransactionResponse>

    @GET("rest/Coaching/notification")
    fun notification(@Header("Authorization") token: String) : Single<NotificationResponse>

    @FormUrlEncoded
    @POST("rest/Coaching/notes")
    fun getNotes(@Header("Authorization") token: String,
        @Field("exam_id") exam_id: String,
                 @Field("exam_sub_cat") exam_sub_cat: String,
                    @Field("subject_id") subject_id: String
    ) : Single<NotesResponse>

    /**
     * The language field is sent with the paper id, so one paper can be requested in different
     * languages.
     */
    @FormUrlEncoded
    @POST("rest/test")
    fun getPaper(@Header("Authorization") token: String, @Field("paper_id") paper_id: String,
                 @Field("language") language: String) : Single<PaperDetailResponse>

    /**
     * Sends paper_id as a query parameter, for example paper_id "42" gives
     * rest/test/lederboard?paper_id=42.
     */
    @GET("rest/test/lederboard")
    fun getLeaderBoard(@Header("Authorization") token: String,
                       @Query("paper_id") paper_id: String) : Single<LeaderBoardResponse>

    /**
     * Retrofit's built-in converter writes the Float and Int fields with toString, so test_marks
     * 12.5f is sent as "12.5"; response is one string, so the caller must serialise the answer
     * list before calling.
     */
    @FormUrlEncoded
    @POST("rest/test/save_exam_result")
    fun saveTest(@Header("Authorization") token: String,
        @Field("paper_id") paper_id: String,
                 @Field("test_marks") test_marks: Float,
                   @Field("total_time") total_time: String,
                   @Field("total_attempt") total_attempt: Int,
                   @Field("not_attempt") not_attempt: Int,
                 @Field("not_visited") not_visited: Int,
                     @Field("total_marks") total_marks: Float,
                 @Field("correct_answer") correct_answer: Int,
                 @Field("incorrect_answer") incorrect_answer: Int,
                     @Field("bookmark") bookmark : Int,
                 @Field("response") response : String
    ) : Single<TestSubmitResponse>

    /**
     * Posts the chosen exam and sub-category, and the reply is parsed as a PaperListResponse.
     */
    @FormUrlEncoded
    @POST("rest/user/update_user_exam")
    fun updateUserExam(@Header("Authorization") token: String,
                       @Field("exam_id") exam_id: String,
                        @Field("exam_sub_cat") exam_sub_cat: String
    ) : Single<PaperListResponse>

    @FormUrlEncoded
    @POST("rest/tickets/create_ticket")
    fun addTicket(@Header("Authorization") token: String,
                   @Field("subject") subject: String,
                   @Field("message") message: String
    ) : Single<TicketAddResponse>

    /**
     * Posts a message into an existing ticket, which addTicket creates and myTickets lists;
     * getMessages reads the same thread back.
     */
    @FormUrlEncoded
    @POST("rest/tickets/chat")
    fun addMessage(@Header("Authorization") token: String,
                   @Field("ticket_id") ticket_id: String,
                   @Field("message") message: String
    ) : Single<ChatAddResponse>

    @FormUrlEncoded
    @POST("rest/tickets/messages")
    fun getMessages(@Header("Authorization") token: String,
                    @Field("ticket_id") ticket_id: String
           ) : Single<ChatResponse>

    @GET("rest/tickets/my_tickets")
    fun myTickets(@Header("Authorization") token: String) : Single<TicketListResponse>

    /**
     * An unauthenticated GET that sends the platform and package name as query parameters and
     * returns a Call.
     */
    @GET("checkApp")
    fun getAppCheck(
        @Query("platform") platform: String,
        @Query("packagename") packagename: String
    ): Call<AppCheckResponse>
}
