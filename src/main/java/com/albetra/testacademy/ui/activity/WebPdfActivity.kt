/*
 * Loads the address from the "pdf" extra into a WebView with JavaScript enabled and shows the
 * loader until a page finishes. Pull-to-refresh reloads the same page. The download button hands
 * that address to the system DownloadManager.
 */
package com.albetra.testacademy.ui.activity

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.ActivityWebPdfBinding

/**
 * Shows the document whose address is the extra "pdf", with pull-to-refresh and a button that
 * downloads it into Downloads.
 */
class WebPdfActivity : BaseActivity() {

    lateinit var binding: ActivityWebPdfBinding
    var pdf = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        // A missing extra becomes the text "null".
        pdf = intent.getStringExtra("pdf").toString()

        binding.browser.settings.javaScriptEnabled = true
        binding.browser.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Every finished page, including one after a pull-to-refresh, stops both the
                // refresh spinner and the loader.
                binding.refresh.isRefreshing = false
                handleProgressLoader(false)
            }
        }
        binding.refresh.setOnRefreshListener {
            binding.browser.reload()
        }
        binding.download.setOnClickListener {
            download()
        }

        // The loader is shown before loading starts, and onPageFinished hides it again.
        handleProgressLoader(true)
        binding.browser.loadUrl(pdf)
    }

    private fun download() {
        // The request saves into the public Downloads folder and leaves a notification once it
        // completes.
        val request = DownloadManager.Request(Uri.parse(pdf))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(pdf, null, "application/pdf"))
        (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        // The toast only confirms the download was queued, and progress and completion appear in
        // the system notification.
        showToast("Downloading…")
    }
}
