/*
 * Shows a centred dialog for renaming a file. Its text field is prefilled with the current name
 * and it has cancel, confirm and clear buttons. onCreateView binds the layout, attaches the lazily
 * built RenameTextWatcher, sets the initial text and puts the cursor at its end, and posts
 * RenameFocusRunnable 300 ms later. Each button gets a listener class built with this dialog.
 * renameCallback takes a String and is never invoked in this class; the owner sets it. onStart
 * sizes and centres the window and turns off dismissal on outside taps.
 */
package com.hd.trans.framework.dialog

import app.dialog.listener.RenameDialogCancelListener
import app.dialog.listener.RenameDialogClearListener
import app.dialog.listener.RenameDialogConfirmListener
import app.dialog.listener.RenameFocusRunnable
import app.dialog.listener.RenameTextWatcher

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.hd.trans.R
import com.hd.trans.databinding.DialogRenameBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RenameDialog (private val initialFileName: String?) : DialogFragment() {
    lateinit var mDataBinding: DialogRenameBinding
    var renameCallback: ((String) -> Unit)? = null
    /**
     * Created on first use in onCreateView; the same watcher instance is then reused each time the
     * view is built.
     */
    val textWatcher by lazy { RenameTextWatcher(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogStyle) // 设置样式
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rename, container, false)
        mDataBinding = DialogRenameBinding.bind(view)
        // The watcher is attached before setText, so it also sees the initial file name being
        // filled in.
        mDataBinding.editText.addTextChangedListener(textWatcher)

        // Skipped when initialFileName is null, which leaves the field empty. Otherwise
        // setSelection(length) puts the cursor after the last character, e.g. at index 10 for a
        // 10-character name.
        initialFileName?.let {
            mDataBinding.editText.setText(it) // 设置初始显示的文件名
            // 获取 EditText 控件
            val editText = mDataBinding.editText
            // 设置光标位置在最后
            editText.setSelection(it.length);
        }

        // 延迟弹出键盘并获取焦点
        mDataBinding.editText.postDelayed(RenameFocusRunnable(mDataBinding), 300) // 延迟弹框展示时间后弹出键盘


        // 拿到 Dialog对象
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With the transparent window background and STYLE_NO_TITLE from onCreate, only the layout
        // itself is drawn, with no title bar.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // 添加取消按钮的点击事件
        mDataBinding.cancelButton.setOnClickListener(RenameDialogCancelListener(this))

        // 添加确认按钮的点击事件
        mDataBinding.confirmButton.setOnClickListener(RenameDialogConfirmListener(this))

        // 添加清空按钮的点击事件
        mDataBinding.clearButton.setOnClickListener(RenameDialogClearListener(this))


        return view
    }

    override fun onStart() {
        // Runs after super.onStart, while the dialog is being shown: the window is full width with
        // wrapped height, centred, and a tap outside does not dismiss it.
        super.onStart()
        // 设置弹框的宽度和高度
        dialog?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置弹框的位置
        dialog?.window!!.setGravity(Gravity.CENTER)
        // 设置点击外部区域是否可以取消
        dialog?.setCanceledOnTouchOutside(false)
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
        // Setup is all done in onCreateView, so this override only reports the view to tracking.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
