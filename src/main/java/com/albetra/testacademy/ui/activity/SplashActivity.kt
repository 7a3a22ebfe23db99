/*
 * Shows a splash layout for one second, then opens MainActivity if user details are saved in
 * mPrefs, or LoginActivity if not. In both cases it finishes itself, so the splash is not left in
 * the back stack.
 */
package com.albetra.testacademy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.albetra.testacademy.R
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.mPrefs

class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)


        // The delayed task runs on the main thread, where starting activities is allowed.
        Handler(Looper.getMainLooper()).postDelayed({
            if (mPrefs.prefUserDetails != null) {
                val intent = Intent(this, MainActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instance and clears
                // activities above it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
            }
        }, 1000)


    }
}
