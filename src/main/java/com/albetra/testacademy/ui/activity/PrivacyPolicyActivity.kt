package com.albetra.testacademy.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.utils.Constants

/**
 * Shows the privacy policy page of the site in a WebView.
 */
class PrivacyPolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        val webView = findViewById<WebView>(R.id.webView)
        // Without a client, links would open outside the app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(Constants.BaseURl + "privacy-policy")
    }
}
