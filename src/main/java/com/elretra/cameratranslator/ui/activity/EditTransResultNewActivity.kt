/*
 * Lets the user edit a text and hands the edited text back to the caller as an activity result,
 * tagged with isTransPart. onCreate reads createTime and isTransPart from the intent, binds the
 * layout and asks PictureTransModel for the record, whose operateRecord updates go to
 * FileTranslateRecordObserver. Undo and redo move currentStep through steps, and updateStepButtons
 * refreshes their icons after each move. The back key and the back button both go through
 * onBackPressed, which shows a confirmation dialog while hasUnsavedChanges is true.
 */
package com.elretra.cameratranslator.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.media.album.DialogFinishListener
import app.media.album.EditResultTouchListener
import app.media.album.KeyboardHeightListener
import app.media.album.NoOpCallback
import app.media.album.FileTranslateRecordObserver
import app.ui.main.databinding.EditTransBinding
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.framework.click.XClickUtil
import com.hd.trans.ui.bean.PictureTransModel
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.dialog.TipsNormalDlg
import com.elretra.frame.base.BaseActivity
import app.common.utils.ui.DimenUtils

class EditTransResultNewActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: EditTransBinding
    /**
     * Chooses the title string in onCreate and is returned as edit_content_type with the edited
     * text.
     */
    var isTransPart: Boolean = false
    var fileTranslateRecord: FileTranslateRecord? = null
    lateinit var pictureTransModel: PictureTransModel
    /**
     * Stays -1 when the intent has no createTime extra, and that -1 is still passed to
     * getFileTranslateRecordByTime.
     */
    var createTime: Long = -1
    /**
     * Baseline for hasUnsavedChanges; edited text equal to it counts as unchanged.
     */
    var originalText: String = ""
    var fontSize: Float = 0f
    // Edit history for undo/redo; currentStep is the index of the text shown
    var currentStep = -1
    var steps = mutableListOf<String>()
    var pendingText: String = ""
    var extraText: String = ""
    /**
     * Built on first use, so the dialog exists only once back is pressed with unsaved changes;
     * canceledOnTouchOutside false means a tap outside does not dismiss it.
     */
    val tipsDialog: TipsNormalDlg by lazy {
        val style = TipsNormalDlg.TipsDlgData(TipsNormalDlg.TipsDlgData.Builder().apply {
            title = resources.getString(R.string.tips_title)
            cancelText = resources.getString(R.string.exit_edit)
            confirmText = resources.getString(R.string.cancel)
            canceledOnTouchOutside = false
        })
        TipsNormalDlg.newInstance(style).run {
            clickAction = NoOpCallback
            callback = DialogFinishListener(this@EditTransResultNewActivity)
            this
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DimenUtils.setStatusBar(this)
        DimenUtils.setStatusBarDark(this, true)
        setContentView(R.layout.activity_edit_trans_result_new)
        createTime = intent.getLongExtra("createTime", -1)
        isTransPart = intent.getBooleanExtra("isTransPart", false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_trans_result_new)
        pictureTransModel = ViewModelProvider(this).get(PictureTransModel::class.java)
        binding.click = this
        // Resizing the window when the keyboard opens changes the layout, and the global layout
        // listener added below on spaceDownEdit runs on each layout pass.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val middleView = binding.middleView

        val titleString = if (isTransPart) {
            getString(R.string.modify_approved)
        } else {
            getString(R.string.modify_original)
        }
        middleView.text = titleString
        binding.etContent.setOnTouchListener(EditResultTouchListener(this))
        binding.spaceDownEdit.viewTreeObserver.addOnGlobalLayoutListener(KeyboardHeightListener(binding, this));
        // The observer is registered before the lookup is requested, so a result delivered through
        // operateRecord has a listener waiting for it.
        pictureTransModel.operateRecord.observe(this, FileTranslateRecordObserver(this))
        pictureTransModel.getFileTranslateRecordByTime((createTime))
    }
    /**
     * Undo gets the ic_undo_b icon when there is no earlier step (currentStep at most 0), and redo
     * gets ic_redo_b when currentStep is the last index; with 3 steps and currentStep 2, undo
     * shows ic_undo and redo shows ic_redo_b.
     */
    fun updateStepButtons() {
        println("updateSteps 003 currentStep :${currentStep} : ${steps.size}")
        val prevButtonState = if (currentStep <= 0) R.mipmap.ic_undo_b else R.mipmap.ic_undo
        val nextButtonState = if (steps.size <= currentStep + 1) R.mipmap.ic_redo_b else R.mipmap.ic_redo
        binding.prevButton.setImageResource(prevButtonState)
        binding.nextButton.setImageResource(nextButtonState)
    }
    /**
     * Empty text never counts as a change, so with originalText "abc" and an empty field this
     * returns false, back exits without the dialog and confirm returns no text.
     */
    fun hasUnsavedChanges(): Boolean {
        val editText = binding.etContent
        val currentText = editText.text.toString()
        return !TextUtils.isEmpty(currentText) && currentText != originalText
    }
    override fun onBackPressed() {
        if (hasUnsavedChanges()) {
            tipsDialog.show(supportFragmentManager, "EditTransResultActivity")
        } else {
            super.onBackPressed()
        }
    }
    override fun onClick(v: View) {
        // Returns early when XClickUtil.isFastDoubleClick reports true for this view, so a
        // repeated tap within the interval does nothing.
        if (XClickUtil.isFastDoubleClick(v, XClickUtil.INTERVAL_MILLIS)) return
        when(v){
            binding.backButton ->{
                onBackPressed()
            }
            binding.confirmButton ->{
                // Without a change no result is set, so the caller receives the default
                // RESULT_CANCELED with no extras.
                if (hasUnsavedChanges()) {
                    val editText = binding.etContent
                    val editedText = editText.text.toString()
                    val resultIntent = Intent()
                    resultIntent.putExtra("edit_content_result", editedText)
                    resultIntent.putExtra("edit_content_type", isTransPart)
                    setResult(RESULT_OK, resultIntent)
                }
                finish()
            }
            binding.prevButton ->{
                println("updateSteps 003 currentStep ----:${currentStep}")
                // The guard keeps the index at 0 or above; from currentStep 1 it moves to 0 and
                // shows steps[0].
                if (currentStep > 0) {
                    currentStep--
                    println("updateSteps 003 currentStep :${currentStep}")
                    println("updateSteps 003 steps[currentStep] ："+steps[currentStep])
                    binding.etContent.setText(steps[currentStep])
                    updateStepButtons()
                }
            }
            binding.nextButton->{
                println("updateSteps 004 currentStep ----:${currentStep}")
                // The guard keeps the index inside the list; with 3 steps and currentStep 1 it
                // moves to 2 and shows steps[2].
                if (steps.size-1 > currentStep) {
                    currentStep++
                    println("updateSteps 004 currentStep :${currentStep}")
                    println("updateSteps 004 steps[currentStep] ："+steps[currentStep])
                    binding.etContent.setText(steps[currentStep])
                    updateStepButtons()
                }
            }
        }
    }
}
