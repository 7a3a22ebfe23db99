/*
 * Shows fixed terms text, written with simple HTML tags, in a text view that draws behind the
 * system bars. The layout is told not to fit system windows, so the inset listener pads the text
 * by the bar sizes to keep it visible. The HTML string is parsed into styled text once in
 * onCreate.
 */
package com.albetra.testacademy.ui.activity

import android.os.Bundle
import android.text.Html
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.ActivityTermsConditionBinding

class TermsConditionActivity : BaseActivity() {
    lateinit var binding: ActivityTermsConditionBinding
    /**
     * trimIndent removes the indentation shared by all lines. When the HTML is parsed, source line
     * breaks act as spaces, so paragraph layout comes from the br tags, and the b tags make the
     * headings bold.
     */
    var textTerm="""
        <b>Northwind Learning Hub: App Terms & Conditions</b><br><br>
        
        <b>1. Acceptance of Terms:</b><br>
        By downloading, installing, or using the Northwind Learning Hub app, you agree to be bound by these Terms and Conditions. If you do not agree, do not use the app.<br><br>
        
        <b>2. User Accounts:</b><br>
        - You must provide accurate and complete information during registration.<br>
        - You are responsible for your account's security and all activities under it.<br>
        - You must be at least 18 years old or have parental consent to use the app.<br><br>
        
        <b>3. App Content:</b><br>
        - All content, including courses, tests, and study materials, is the intellectual property of Northwind Learning Hub and its licensors.<br>
        - You are granted a limited, non-exclusive license to use the content for personal, non-commercial use only.<br>
        - You may not reproduce, redistribute, or sell any app content without explicit permission.<br><br>
        
        <b>4. Acceptable Use:</b><br>
        - You agree to use the app lawfully and only for its intended purpose of government exam preparation.<br>
        - You must not upload or post any illegal, offensive, or infringing content.<br>
        - You agree not to disrupt or interfere with the app's functionality or security.<br><br>
        
        <b>5. Payments and Refunds:</b><br>
        - Any fees for courses or tests are payable in advance and may be non-refundable, as specified.<br>
        - Details on pricing and refund eligibility will be provided at the time of purchase.<br>
        - The academy reserves the right to change its fees at any time with prior notice.<br><br>
        
        <b>6. Disclaimers:</b><br>
        - The academy provides the content "as is" and does not guarantee that the app will be uninterrupted or error-free.<br>
        - Using the app does not guarantee success in any government examination.<br>
        - The academy is not liable for any loss or damage resulting from your use of the app.<br><br>
        
        <b>7. Termination:</b><br>
        - The academy reserves the right to suspend or terminate your account at its discretion, particularly if you violate these terms.<br>
        - You may terminate your account at any time.<br><br>
        
        <b>8. Privacy:</b><br>
        Your use of the app is also governed by our separate Privacy Policy, which explains how we collect, use, and protect your data.<br><br>
        
        <b>9. Governing Law:</b><br>
        This agreement is governed by the laws of India. Any disputes will be subject to the jurisdiction of the appropriate courts.<br><br>
        
        <b>10. Contact Us:</b><br>
        For any questions or concerns regarding these terms, please contact Northwind Learning Hub.<br>
    """.trimIndent()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this set to false, content extends under the status and navigation bars, so padding
        // must be added by hand below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityTermsConditionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The listener runs whenever insets change, such as on rotation, so the padding follows
        // the current bar sizes.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding goes on the text view, not the root, so only the text is moved clear of the
            // bars.
            binding.textTerms.setPadding( systemBars.left,systemBars.top,systemBars.right,systemBars.bottom)
            // Returning the insets unchanged lets other views receive them too.
            insets
        }

        this.window.statusBarColor = ContextCompat.getColor(this,
            R.color.colorPrimaryDark
        )

        // Legacy mode separates block elements with blank lines, the classic rendering of this
        // markup.
        binding.textTerms.text = Html.fromHtml(
            textTerm, Html.FROM_HTML_MODE_LEGACY)
    }
}
