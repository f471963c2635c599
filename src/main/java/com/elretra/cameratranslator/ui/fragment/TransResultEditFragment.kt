/*
 * Lets the user edit either the translation or the recognized text of one OCR record's first
 * result, then save it. readArguments must run before onBindingCreated, since binding reads
 * recordBean and translateMode. The text first loaded into the editor is kept in originalContent,
 * and both the save and the exit paths compare the editor against it. Saving writes the edit into
 * the record, hands it to the activity-scoped TransResultViewModel, and only in its callback posts
 * an edit event, shows a centered toast and finishes the activity. Exiting with changed text opens
 * a confirmation dialog instead of closing.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.core.ui.base.BaseBindingFragment
import app.analytics.Analytics
import app.ui.main.binding2.EditNoteBinding
import app.service.error.ContextProvider
import app.di.fragment.KeyboardHeightListener
import app.camera.translator.ui.fragment.TouchYListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.dialog.CommonTitleTipDialog

@Route(path = "/app/cameraTransResultEdit")
class TransResultEditFragment : BaseBindingFragment<EditNoteBinding>() {

    /**
     * Scoped to the hosting activity rather than to this fragment.
     */
    private val viewModel: TransResultViewModel by activityViewModels()

    /**
     * Built on the first exit with changed text. The left button ("退出") finishes the activity, and
     * the right button ("取消") does nothing, so the user stays in the editor.
     */
    private val mTipsDialog by lazy {
        val leftClick = { requireBetterActivity().finish() }
        val rightClick = {}
        CommonTitleTipDialog(
            requireBetterActivity(), "",
            "当前编辑内容尚未保存，\n是否确认退出？",
            "退出", "取消"
        ).apply {
            this.rightCallback = rightClick
            this.leftCallback = leftClick
        }
    }

    /**
     * Set from "paramOne" in readArguments, where the !! throws if that argument is missing.
     */
    private lateinit var recordBean: RCOcrRecordBean

    /**
     * Starts as true, but readArguments sets it to false when "paramTwo" is absent. True edits
     * translateContent, and false edits the text content.
     */
    private var translateMode = true

    var fontSize: Float = 0f

    private var originalContent: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_trans_result_edit
    }

    override fun readArguments(args: Bundle) {
        recordBean = args.getParcelable("paramOne")!!
        translateMode = args.getBoolean(
            "paramTwo",
            false
        )
    }

    override fun onBindingCreated(dataBinding: EditNoteBinding) {
        dataBinding.setClick(this)

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the editor and divider stay
        // on screen.
        requireBetterActivity()
            .window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Each apply block runs only in its chosen branch, so one analytics event is tracked per
        // bind, and the title string itself is returned unchanged.
        dataBinding.textFirst.text = if (translateMode) "编辑译文".apply {
            Analytics.trackEvent("拍照翻译译文编辑")
        } else "编辑原文".apply {
            Analytics.trackEvent("拍照翻译原文编辑")
        }
        // This is null when the record has no first result.
        originalContent = if (translateMode) recordBean.firstResult?.translateContent else recordBean.firstResult?.getTextContent()
        dataBinding.editText.setText(originalContent)
        dataBinding.editText.setOnTouchListener(TouchYListener(this))

        dataBinding.viewDivider.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardHeightListener(
                dataBinding,
                this
            )
        )
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.imageView -> {
                isFullScreen()
            }
            mDataBinding.textSecond -> {
                // With unchanged text, the fragment hides the keyboard and closes without saving
                // or posting any event.
                if (mDataBinding.editText.text.toString() == originalContent) {
                    ContextProvider.hideKeyboard(mDataBinding.editText)
                    requireBetterActivity().finish()
                    return
                }
                // The record is changed in place before saving, so the saved record carries the
                // new text.
                if (translateMode) {
                    recordBean.firstResult?.translateContent =
                        mDataBinding.editText.text.toString()
                } else {
                    recordBean.firstResult?.setTextContent(
                        mDataBinding.editText.text.toString())
                }
                // The !! throws if firstResult is null. The activity closes only from inside this
                // callback, after the save has called back.
                viewModel.saveRecord(recordBean, mutableListOf(recordBean.firstResult!!)) {
                    LiveEventBus.get("KEY_EDIT_RESULT", RCEvent.EditResult::class.java)
                        .post(RCEvent.EditResult(!translateMode))//触发刷新动作
                    // 自定义样式的居中提示
                    val activity = requireBetterActivity()
                    val layout = LayoutInflater.from(activity).inflate(R.layout.view_toast, null) as LinearLayout
                    val toast = Toast.makeText(activity, "已保存", Toast.LENGTH_SHORT)
                    toast.view = layout
                    layout.setBackgroundResource(R.drawable.shape_toast_bg)
                    // The layout's first child must be a TextView, or this cast throws.
                    val textView = layout.getChildAt(0) as TextView
                    textView.textSize = 16f
                    textView.setTextColor(activity.resources.getColor(R.color.white, null))
                    textView.text = "已保存"
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    requireBetterActivity().finish()
                }
            }
        }
    }

    override fun getStatusBarColor(): Int = getResColor(R.color.transparent)

    override fun shouldShowStatusBar(): Boolean = false

    /**
     * This is reached from the image view's tap. It returns true in both branches.
     */
    override fun isFullScreen(): Boolean {
        ContextProvider.hideKeyboard(mDataBinding.editText)
        if (mDataBinding.editText.text.toString() == originalContent) {
            requireBetterActivity().finish()
        } else {
            mTipsDialog.show()
        }
        return true
    }

    companion object {
        private const val INITIAL_STATE = 0
    }

}
