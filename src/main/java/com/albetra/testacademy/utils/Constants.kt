/*
 * Groups app-wide values: request codes for results and permissions, header values, a payment key
 * and base server addresses.
 */
package com.albetra.testacademy.utils

object Constants {
    val Accept_Version = "1.0.0"
    val Accept_Language = "en"
    val Device_Os = "android"
    const val RazorKey = "YOUR_RAZORPAY_KEY_ID"
    val imagepicker = 103
    val locationPermissionCode = 104
     val REQUEST_ID_GPS_PERMISSIONS = 105
     val REQUEST_ADD_DEVICE_BILL = 106
    val REQUESTCODE_BIO = 107
    val REQUESTCODE_NICKNAME = 108
    val QRPlanLauncerCode = 109
    val REQUESTCODE_AVATAR = 110
    const val storagePermissionCode_download = 101
    /**
     * The trailing space lets callers append the token directly.
     */
    const val TOKEN_TYPE ="Bearer "
    const val PDFUrl = "https://testprep.example/assets/admin/notes/";
    const val ImgCat = "https://testprep.example/assets/uploads/exam_icon/";
    /**
     * BaseURl ends with a slash, while ImgURl does not, so paths joined to ImgURl need their own
     * leading slash.
     */
    const val BaseURl = "https://testprep.example/";
    const val ImgURl = "https://testprep.example";

}
