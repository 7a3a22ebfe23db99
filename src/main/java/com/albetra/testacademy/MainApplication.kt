/*
 * Builds the process-wide networking and preference objects when the app process starts, and
 * exposes them through companion fields and top-level lazy accessors. onCreate stores an AppPrefs
 * instance and the application itself, then builds the shared Retrofit instance. The Retrofit
 * instance uses an OkHttp client with 150-second timeouts, RxJava2 call adapters and Gson
 * conversion. Anything that reads these fields must run after onCreate has finished.
 */
package com.albetra.testacademy

import android.content.Context
import android.content.res.Configuration

import androidx.multidex.MultiDexApplication

import com.albetra.testacademy.response.PaperDetail
import com.albetra.testacademy.utils.AppPrefs

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MainApplication : MultiDexApplication() {
    /**
     * Seconds, applied in initOkHttp to connect, read and write alike, so one slow phase can wait
     * up to 150 seconds before failing.
     */
    private val REQUEST_TIMEOUT = 150
    companion object {
        var mPrefs: AppPrefs? = null
        lateinit var applicationInstance: MainApplication
        lateinit var retrofitMain: Retrofit

        /**
         * Copies the outgoing request with a Content-Type of application/json added, then hands
         * the copy on down the chain.
         */
        private fun addJsonHeader(chain: Interceptor.Chain): Response {
            val request: Request = chain.request().newBuilder()
                .addHeader("Content-Type",  "application/json")
                .build()
            return chain.proceed(request)
        }
    }
    var popUp = false
    var testModel: PaperDetail? = null
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        mPrefs = AppPrefs(this)
        applicationInstance = this
        // Runs after mPrefs and applicationInstance are set, so code that reaches retrofitMain can
        // also rely on both.
        initRetrofit()
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    fun initRetrofit() {
        val mBuilder = Retrofit.Builder()
            .baseUrl(System.getProperty("testacademy.baseUrl") ?: "https://backend.example/")
            .client(initOkHttp())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
        retrofitMain = mBuilder.build()
    }

    private fun initOkHttp(): OkHttpClient {
        val httpClientBuilder = OkHttpClient()
            .newBuilder()
            .connectTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
        return httpClientBuilder.build()
    }
}

/**
 * The lazy delegate caches the first read, so a later initRetrofit call replaces
 * MainApplication.retrofitMain but not this value; a read before onCreate throws because the
 * lateinit field is still unset.
 */
val retrofitMain by lazy { MainApplication.retrofitMain }
/**
 * A read before onCreate fails on the non-null assertion, and that failure is not cached, so the
 * next read tries again.
 */
val mPrefs by lazy { MainApplication.mPrefs!! }
