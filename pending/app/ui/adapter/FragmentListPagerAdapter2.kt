package app.ui.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import lib.fragment.pager.BaseRowBinding

@SuppressLint("WrongConstant")
class FragmentListPagerAdapter2(fm: FragmentManager, private var fragmentList: List<Fragment>) :
    BaseRowBinding(fm, 1) {

    /**
     * Returns the supplied fragment instance rather than creating a new one.
     */
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

}
