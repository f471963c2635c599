/*
 * Pages through OCR results with one crop fragment per result, plus an add-image page at the end
 * when showAddPage is set. The constructor copies the given list into its own dataList, so later
 * changes to the caller's list are not seen here.
 */
package app.ui.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.ui.fragment.RCCropImageInnerFragment

import app.di.fragment.AddScanImageFragment

import androidx.fragment.app.FragmentStatePagerAdapter

class CropPageAdapter(fm: FragmentManager, dataList: ArrayList<RCOcrResultBean>,private val showAddPage: Boolean) : FragmentStatePagerAdapter(fm,
    1) {
    var dataList = ArrayList<RCOcrResultBean>()

    init {
        this.dataList.clear()
        this.dataList.addAll(dataList)
    }

    public fun dataSize():Int{
        return dataList.size
    }

    override fun getItem(position: Int): Fragment {
        // The extra page after the results is the add-image page
        if (position >= dataList.size){
            return AddScanImageFragment()
        }
        val result = dataList[position]
        val fragment = RCCropImageInnerFragment()
        val args = Bundle()
        args.putParcelable("result",result)
        args.putInt("index",position)
        fragment.arguments = args
        return fragment
    }

    override fun getCount(): Int {
        if (showAddPage){
            // e.g. three results give four pages, and position 3 builds the add-image page.
            return dataList.size + 1
        }
        return dataList.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // edits to dataList show up on pages already created.
        return POSITION_NONE
    }
}
