/*
 * Persists the auth token, login flag, language and user details in one private SharedPreferences
 * file. Each property reads straight from prefs on every access, with no cached copy. Writes go
 * through apply(), so they update memory at once and reach disk in the background. User details
 * are stored as a JSON string through Gson.
 */
package com.albetra.testacademy.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.albetra.testacademy.response.LoginData

class AppPrefs(context: Context) {
    val APP_PREF_FILE = "com.albetra.testacademy.prefs"
    val prefs: SharedPreferences = context.getSharedPreferences(APP_PREF_FILE, Context.MODE_PRIVATE)
    val PREF_Language = "pref_language"
    val PREF_AUTH_TOKEN = "pref_auth_token"
    val PREF_IS_LOGIN = "pref_is_login"
    val PREF_USER_DETAILS = "pref_user_details"

    val PREF_Device = "pref_device"


    var prefAuthToken: String?
        get() = prefs.getString(PREF_AUTH_TOKEN, "")
        set(value) = prefs.edit().putString(PREF_AUTH_TOKEN, value).apply()

    /**
     * Assigning null stores false, so the getter never returns null.
     */
    var prefIsLogin: Boolean?
        get() = prefs.getBoolean(PREF_IS_LOGIN, false)
        set(value) = prefs.edit().putBoolean(PREF_IS_LOGIN, value ?: false).apply()

    /**
     * With no stored value, the language reads as "en".
     */
    var prefLanguage: String?
        get() = prefs.getString(PREF_Language, "en")
        set(value) = prefs.edit().putString(PREF_Language, value).apply()

    /**
     * A missing or empty stored string yields null; otherwise the JSON is parsed back into
     * LoginData.
     */
    var prefUserDetails: LoginData?
        get() = if (prefs.getString(PREF_USER_DETAILS, "").isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(prefs.getString(PREF_USER_DETAILS, ""), LoginData::class.java)
        }
        set(value) = prefs.edit().putString(
            PREF_USER_DETAILS, GsonBuilder()
                .create()
                .toJson(value)
        ).apply()


    /**
     * This clears every key in the file, including the token, login flag and language, not only
     * user details.
     */
    fun clearUserDetails() {
        prefs.edit().clear().apply()
    }


}
