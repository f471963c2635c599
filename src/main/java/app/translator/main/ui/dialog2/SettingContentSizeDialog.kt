/*
 * A bottom-anchored dialog that lets the user pick one of three content text sizes from a
 * three-column grid. onCreateView builds the options and marks as selected the one whose index
 * matches AppConfig.contentSizeType. A tap passes that option's size to onSizeSelected and closes
 * the dialog. The dialog does not store the choice; any saving is left to the code behind
 * onSizeSelected. onStart then stretches the window to full width at the bottom of the screen.
 */
package app.translator.main.ui.dialog2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.bean.SettingContentSizeBean
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.main.ui.binding.HeaderBindingBase
import app.ui.adapter2.ContentSizeAdapter
import app.translator.main.ui.common.config.AppConfig

class SettingContentSizeDialog() : DialogFragment(), View.OnClickListener {
    private var sizeList = ArrayList<SettingContentSizeBean>()

    var onSizeSelected: ((size: Float) -> Unit)? = null

    private lateinit var mDataBinding: HeaderBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the title bar and applies the loading_dialog style before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.loading_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = HeaderBindingBase.inflate(inflater, container, false)

        // A transparent window background, so only the inflated layout's own background shows.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Cleared first so that a recreated view does not append a second set of options.
        sizeList.clear()
        // Indexes 0, 1 and 2 map to 14, 16 and 18; with contentSizeType 1, only the middle option
        // starts selected.
        sizeList.add(SettingContentSizeBean("标准", 14f, AppConfig.contentSizeType == 0))
        sizeList.add(SettingContentSizeBean("大", 16f, AppConfig.contentSizeType == 1))
        sizeList.add(SettingContentSizeBean("超大", 18f, AppConfig.contentSizeType == 2))

        mDataBinding.mIcon.setOnClickListener(this)


        val recyclerView = mDataBinding.mRecyclerView
        recyclerView.layoutManager = GridLayoutManager(context,3)
        val adapter = ContentSizeAdapter()
        mDataBinding.mRecyclerView.adapter = adapter
        adapter.items = sizeList
        // Example: tapping the third cell gives position 2, so onSizeSelected receives 18f before
        // the dialog dismisses.
        adapter.onItemClick = { position ->
            onSizeSelected?.invoke(sizeList[position].textSize)
            dismiss()
        }
        return mDataBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Sizing is done here because super.onStart has shown the dialog, so its window now exists
        // to take full width and wrapped height.
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Only the close icon is handled; every click, handled or not, is still recorded for
        // analytics.
        when (v) {
            mDataBinding.mIcon -> {
                dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
