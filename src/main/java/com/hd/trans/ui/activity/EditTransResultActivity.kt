/*
 * A full-screen editor for one side of a photo-translation result, either the original text or the
 * translation as chosen by the isTransPart extra. open starts it with a record creation time.
 * initData reads the extras, inflates the layout, wires clicks and the keyboard listener, and
 * passes createTime to PictureTransModel. Back and save both compare the edited text with
 * originalText: back asks for confirmation through a dialog when they differ, and save returns the
 * new text and the isTransPart flag through setResult. The nested KeyboardLayoutListener resizes a
 * spacer under the editor to the keyboard height and scrolls so the last touched point stays
 * visible.
 */
package com.hd.trans.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.translate.listener.OperateRecordObserver
import com.hd.trans.R
import app.core.main.ui.click.Callback
import app.core.main.ui.click.ClickAction
import app.ui.main.databinding.EditTransBinding as ActivityEditTransResultBinding
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.framework.click.XClickUtil
import com.elretra.cameratranslator.ui.dialog.TipsNormalDlg
import com.hd.trans.limit4Use.Limit4UseListenner
import com.hd.trans.ui.base.BaseActivity
import com.hd.trans.ui.base.TransInit
import com.hd.trans.ui.bean.PictureTransModel

class EditTransResultActivity : BaseActivity(), View.OnClickListener {
    /** 文本记录创建时间 */
    var createTime = -1L

    /**
     * Assigned in initData; every later method reads views through it, so none may run before
     * that.
     */
    lateinit var dataBinding: ActivityEditTransResultBinding

    /**是否是翻译部分的内容 ，非翻译部分是原文*/
    var isTransPart = false

    // 初始化原文
    var originalText: String = ""

    /** 数据库的翻译数据*/
    var translateRecord: FileTranslateRecord? = null

    lateinit var dataModel: PictureTransModel


    /** 离开编辑列表弹窗*/
    private val exitDialog by lazy {
        // Built lazily on the first back press that finds changes, when resources are available;
        // it cannot be cancelled by back or outside touch, so the user must pick a button.
        val message = resources.getString(R.string.tips_title)
        val btnSelected = resources.getString(R.string.exit_edit)
        val btnCancel = resources.getString(R.string.cancel)
        val data = TipsNormalDlg.TipsDlgData(TipsNormalDlg.TipsDlgData.Builder().apply {
            this.title = message
            this.confirmText = btnSelected
            this.cancelText = btnCancel
            this.canceledOnTouchOutside = false
        }).also { it.cancelable = false }
        TipsNormalDlg().apply {
            val args = Bundle()
            args.putParcelable("arg_tips_data", data)
            arguments = args
            // Confirming finishes without calling setResult, so the edits are dropped.
            clickAction = ClickAction {
                finish()
            }
            // Only the positive button leaves the screen. The negative button just dismisses the
            // dialog.
            callback = Callback { }
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Falls back to -1 when the extra is absent.
        createTime = intent.getLongExtra("createTime", -1L)
        //是否是编辑译文
        isTransPart = intent.getBooleanExtra("isTransPart", false)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_trans_result_new)
        dataModel = ViewModelProvider(this).get(PictureTransModel::class.java)

        //埋点
        TransInit.trackerListener.view(StringBuilder("拍照翻译")
                .append(if (isTransPart) "译文编辑" else "原文编辑").toString())

        // Must follow the setContentView call above, because bindViews reads dataBinding.
        bindViews()
        dataModel.operateRecord.observe(this, OperateRecordObserver(this))
        //--查数据库
        dataModel.getFileTranslateRecordByTime(createTime)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_trans_result_new
    }

    /**记录触摸点的Y坐标*/
    var touchRawY = 0f

    override fun onBackPressed() {
        if (hasUnsavedChanges()) {
            exitDialog.show(supportFragmentManager, "EditTransResultActivity")
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        // A second tap within XClickUtil.INTERVAL_MILLIS of the previous one is ignored.
        if (XClickUtil.isFastDoubleClick(v, XClickUtil.INTERVAL_MILLIS)) {
            return
        }
        // The back button goes through onBackPressed so it gets the same unsaved-change check as
        // the system back key.
        if (v == dataBinding.btnBack) {
            onBackPressed()
        }else if (v == dataBinding.btnSave) {
            // With no changes, finish runs without setResult, so the caller sees the default
            // RESULT_CANCELED.
            if (hasUnsavedChanges()) {
                val result = dataBinding.etContent.text.toString()
                val intent = Intent()
                intent.putExtra("edit_content_result", result)
                intent.putExtra("edit_content_type", isTransPart)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
    }

    /**
     * 绑定视图
     * */
    @SuppressLint("ClickableViewAccessibility")
    fun bindViews() {
        // 绑定点击事件
        dataBinding.setClick(this)

        //设置当键盘弹出时自动调整大小，以便为文本输入框腾出空间
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        dataBinding.middleView.setText(getString(if (isTransPart) R.string.modify_approved else R.string.modify_original))

        // Returning false leaves normal EditText touch handling intact; only the finger-lift rawY
        // is kept for KeyboardLayoutListener.
        dataBinding.etContent.setOnTouchListener { _, event ->
            val x = event.x
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    touchRawY = event.rawY
                }
            }
            false
        }

        // Global layout listeners fire on every layout pass of the window, which is how keyboard
        // open and close are detected.
        dataBinding.spaceDownEdit.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(dataBinding, this)
        )
    }
    /**
     * An empty field counts as unchanged: clearing all text and pressing save returns no result.
     */
    fun hasUnsavedChanges(): Boolean {
        val newText = dataBinding.etContent.text.toString()
        // 内容非空且与原文不同时认为有修改
        return !TextUtils.isEmpty(newText) && newText != originalText
    }

    /**
     * 监听键盘弹退处理
     * */
    class KeyboardLayoutListener(
        private val binding: ActivityEditTransResultBinding,
        private val activity: EditTransResultActivity
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Remembers the last seen height so each keyboard state is handled only once.
         */
        private var lastKeyboardHeight = 0
        /**
         * Scroll position taken when the keyboard opened, restored when it closes.
         */
        private var savedScrollY = 0

        override fun onGlobalLayout() {
            val rect = Rect()
            val window = activity.window
            val decorView = window.decorView
            decorView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = decorView.rootView.height
            // Keyboard height is the root height minus the bottom of the visible frame, e.g. 2400
            // - 1500 = 900 px.
            val keyboardHeight = screenHeight - rect.bottom

            // Resizing the spacer below triggers another layout pass; an unchanged height returns
            // here instead of handling the same state again.
            if (lastKeyboardHeight == keyboardHeight) {
                return
            }
            lastKeyboardHeight = keyboardHeight

            val layoutParams = binding.spaceDownEdit.layoutParams
            // Any height under 200 px is taken as the keyboard being hidden.
            if (keyboardHeight < 200) {
                // 隐藏键盘
                layoutParams.height = activity.resources.getDimensionPixelOffset(R.dimen.dp_0dp)
                binding.spaceDownEdit.layoutParams = layoutParams
                binding.spaceDownEdit.invalidate()

                // Delayed 100 ms so the spacer shrink is laid out before the saved scroll position
                // is restored.
                binding.nestedScrollView.postDelayed({
                    binding.nestedScrollView.scrollTo(0, savedScrollY)
                }, 100)
            } else {
                // 打开键盘
                layoutParams.height = keyboardHeight
                // Saved before the spacer grows, so it holds the position from before the keyboard
                // appeared.
                savedScrollY = binding.nestedScrollView.scrollY
                binding.spaceDownEdit.layoutParams = layoutParams
                binding.spaceDownEdit.invalidate()

                binding.nestedScrollView.postDelayed({
                    // If the distance from the touch point to the screen bottom is less than the
                    // keyboard height, the touch is under the keyboard. With root 2400, touchRawY
                    // 2000, keyboard 900 and rect.bottom 1500: 400 < 900, so it scrolls by 2000 -
                    // 1500 + 30 = 530 px, leaving the point 30 px above the keyboard.
                    val mLDividerMarginBottom = decorView.rootView.height - activity.touchRawY
                    if (mLDividerMarginBottom < keyboardHeight) {
                        binding.nestedScrollView.scrollBy(
                            0, (activity.touchRawY - rect.bottom + 30).toInt()
                        )
                    }
                }, 100)
            }
        }
    }

    companion object {
        @JvmStatic
        var limitListener: Limit4UseListenner? = null

        @JvmStatic
        fun open(context: Activity, createTime: Long, isTransPart: Boolean, requestCode: Int) {
            // The caller receives the edit in onActivityResult under requestCode, with the extras
            // edit_content_result and edit_content_type.
            val intent = Intent(context, EditTransResultActivity::class.java)
            intent.putExtra("createTime", createTime)
            intent.putExtra("isTransPart", isTransPart)
            context.startActivityForResult(intent, requestCode)
        }
    }
}

// The back and save buttons of activity_edit_trans_result_new.
private val ActivityEditTransResultBinding.btnBack get() = backButton
/**
 * Let onClick compare against backButton and confirmButton under the names btnBack and btnSave.
 */
private val ActivityEditTransResultBinding.btnSave get() = confirmButton
