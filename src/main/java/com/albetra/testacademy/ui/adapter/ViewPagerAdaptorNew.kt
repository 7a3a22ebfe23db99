package com.albetra.testacademy.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.albetra.testacademy.ui.fragment.ProfileInfoFragment

/**
 * Pages of the profile screen, one per fragment in fragmentList, in list order. The first page must
 * be the ProfileInfoFragment, kept as infoFragment.
 */
class ViewPagerAdaptorNew(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    val fragmentList: ArrayList<Fragment>
) : FragmentStateAdapter(fm, lifecycle) {

    val infoFragment: ProfileInfoFragment = fragmentList[0] as ProfileInfoFragment

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
