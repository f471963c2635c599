package app.hilt.fragment.v2

import BPGEYkUxWBZ4.U6OZf97_.yto4xR4cUoA.VXdTAQ7_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.ArrayList

/**
 * The page count comes only from fragments. titles needs an entry for every fragment index, or the
 * title lookup throws.
 */
class SpecPagerAdapter(
    fm: FragmentManager,
    val fragments: ArrayList<Fragment>,
    val titles: Array<String>
) : VXdTAQ7_2(fm, 1) {
    override fun DVJYFsBr(position: Int): CharSequence? {
        return titles[position]
    }

    override fun FUGp2zLek(position: Int): Fragment {
        return fragments[position]
    }

    override fun n7qSfU3p2CC(): Int {
        return fragments.size
    }

    override fun Oed0nLkv8A(`object`: Any): Int {
        return -2
    }
}
