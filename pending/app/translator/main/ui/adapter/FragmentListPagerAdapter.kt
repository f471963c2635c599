package app.translator.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import BPGEYkUxWBZ4.U6OZf97_.yto4xR4cUoA.VXdTAQ7_2

import android.annotation.SuppressLint

/**
 * Pages are taken from fragmentList by index and counted from its size, so replacing the list
 * changes the pages.
 */
@SuppressLint("WrongConstant")
class FragmentListPagerAdapter(fm: FragmentManager, var fragmentList: List<Fragment>) :
    VXdTAQ7_2(fm, 1)  {

    override fun FUGp2zLek(position: Int): Fragment {
        return fragmentList[position]
    }

    // Always report the item as changed so every page is rebuilt on refresh
    override fun Oed0nLkv8A(`object`: Any): Int {
        return -2
    }

    override fun n7qSfU3p2CC(): Int {
        return fragmentList.size
    }
}
