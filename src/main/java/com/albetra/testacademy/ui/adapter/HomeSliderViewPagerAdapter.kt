/*
 * Supplies the pages of a ViewPager image slider, one page per list entry, with Glide loading the
 * entry's image into the page's image view. Each page is inflated fresh in instantiateItem and
 * removed again in destroyItem.
 */
package com.albetra.testacademy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.albetra.testacademy.base.BaseActivity
import com.albetra.testacademy.databinding.SliderItemBinding
import com.albetra.testacademy.response.SliderItem

class HomeSliderViewPagerAdapter(
    val activity: BaseActivity,
    val list: List<SliderItem>
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        container.removeView(o as View)
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = SliderItemBinding.inflate(
            LayoutInflater.from(activity),
            container,
            false
        )
        Glide.with(activity).load(list[position].image).into(binding.imageView)
        binding.imageView.setOnClickListener {

        }
        container.addView(binding.root, 0)
        // The root view itself is returned as the page key, so isViewFromObject can match by plain
        // equality and destroyItem can cast the key back to a View to remove it.
        return binding.root
    }

}
