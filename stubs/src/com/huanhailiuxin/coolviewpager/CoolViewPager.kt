// Stand-in for CoolViewPager (HuanHaiLiuXin, JitPack only; no registry here serves it): a plain
// ViewPager with the two constructors the app's layouts and code use.
package com.huanhailiuxin.coolviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class CoolViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs)
