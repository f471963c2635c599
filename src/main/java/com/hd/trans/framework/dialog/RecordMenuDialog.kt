/*
 * Shows a bottom sheet of actions for one file translation record. menuItems feeds a
 * RecordMenuAdapter in a vertical RecyclerView, and a separate cancel button sits beneath it. The
 * owner calls setData with the record and its list position, and may set listener, before showing
 * the dialog. Item and cancel clicks go to RecordMenuItemClickListener and
 * RecordMenuCancelListener, each built with this dialog. onCreate picks the bottom style,
 * onCreateView builds the list and wires the clicks, onStart makes the window full width at the
 * bottom, and lifecycle overrides report to tracking.
 */
package com.hd.trans.framework.dialog

import app.dialog.listener.RecordMenuAction
import app.dialog.listener.RecordMenuCancelListener
import app.dialog.listener.RecordMenuItemClickCallback
import app.dialog.listener.RecordMenuItemClickListener

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hd.trans.R
import com.hd.trans.databinding.DialogRecordMenuBinding
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.ui.adapter.RecordMenuAdapter
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RecordMenuDialog : DialogFragment() {
    lateinit var adapter: RecordMenuAdapter
    /**
     * Built on first access in onCreateView; three fixed entries, each pairing an icon, a label
     * and a RecordMenuAction.
     */
    val menuItems by lazy {
        arrayListOf(
            Worker(R.mipmap.icon_trans_share, "分享", RecordMenuAction.share),
            Worker(R.mipmap.icon_trans_edit_file, "重命名", RecordMenuAction.rename),
            Worker(R.mipmap.icon_trans_delete_file, "删除", RecordMenuAction.delete)
        )
    }
    /**
     * Stays 0, and record stays null, unless setData runs before the menu is used.
     */
    var selectedPosition: Int = 0
    var record: FileTranslateRecord? = null
    lateinit var mDataBinding: DialogRecordMenuBinding
    // 添加一个点击事件回调接口
    var listener: RecordMenuItemClickCallback? = null

    /** The record the menu acts on and its position in the owner's list. */
    fun setData(record: FileTranslateRecord?, position: Int) {
        // Only stores the values and never touches the view, so it can be called before the dialog
        // is shown.
        this.record = record
        selectedPosition = position
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because setStyle only takes effect if it runs before the dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogStyle) // 设置样式
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_record_menu, container, false)
        // bind attaches the generated binding to the view that was just inflated, so view and
        // mDataBinding.root are the same tree.
        mDataBinding = DialogRecordMenuBinding.bind(view)

        // 初始化底部弹框的 UI 元素， RecyclerView 或其他视图等
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mDataBinding.recyclerView.itemAnimator = DefaultItemAnimator()

        adapter = RecordMenuAdapter(menuItems)
        adapter.animationEnable = true // 启用默认动画
        // With animation enabled, rows slide in from the bottom as they first appear.
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom) // 设置为SlideInBottom动画
        mDataBinding.recyclerView.adapter = adapter


        // 拿到 Dialog对象
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with the transparent background and STYLE_NO_TITLE, only the layout's own
        // content is drawn, with no title bar.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // 添加列表的点击事件
        adapter.setOnItemClickListener(RecordMenuItemClickListener(this))

        // 添加取消按钮的点击事件
        mDataBinding.cancelButton.setOnClickListener(RecordMenuCancelListener(this))

        return view
    }

    override fun onStart() {
        // Sizing runs after super.onStart, when the dialog is being shown, so the full-width,
        // wrap-height, bottom-aligned layout applies to the visible window.
        super.onStart()
        // 设置底部弹框的宽度和高度
        dialog?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 设置底部弹框的位置
        dialog?.window!!.setGravity(Gravity.BOTTOM)
        // 设置点击外部区域是否可以取消
        dialog?.setCanceledOnTouchOutside(true)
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
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup happens in onCreateView, so this override only reports the view to tracking.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
