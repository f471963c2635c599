/*
 * ViewPager adapter over a fixed fragment list with parallel titles, in which only the current
 * page is resumed.
 */
package app.hilt.fragment.v2

import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.ArrayList

class SpecPagerAdapter(
    fm: FragmentManager,
    val fragments: ArrayList<Fragment>,
    val titles: Array<String>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getPageTitle(position: Int): CharSequence? {
        // titles needs an entry for every fragment index, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is removed
        // and re-instantiated rather than kept.
        return -2
    }
}
