// Stand-in for com.mukesh.OtpView (mukeshsolanki android-otpview-pinview, JitPack only; no registry
// here serves it): a plain EditText for layout inflation.
package com.mukesh

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class OtpView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
