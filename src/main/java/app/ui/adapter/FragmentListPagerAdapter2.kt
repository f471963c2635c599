/*
 * Serves a fixed list of fragments, already built, to a pager with one page per fragment, and only
 * the page on screen is resumed.
 */
package app.ui.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import androidx.fragment.app.FragmentPagerAdapter

@SuppressLint("WrongConstant")
class FragmentListPagerAdapter2(fm: FragmentManager, private var fragmentList: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

}
