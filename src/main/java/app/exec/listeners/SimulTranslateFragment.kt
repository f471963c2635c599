/*
 * Runs a live speech-translation screen: the recognition component streams recognised and
 * translated text, the timer shows how long the session has run, and a record button pauses or
 * resumes listening. Finished sentences live in `items`, whose last element is always the sentence
 * still in progress, and `rebuildTexts` turns the finished ones into the two cached strings that
 * `updateTranslatedView` shows. A drag on the right third of the screen, or the split button,
 * animates the `splitDivider` weight between 0 (merged view) and 1 (split view). Recording files
 * are forwarded to `recordCallback` only while auto-save is on. `onFirstShow` must run before any
 * recording action, because it creates the components and the language view model that those
 * actions use.
 */
package app.exec.listeners

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import app.analytics.EventTracker
import app.translator.main.ui.dialog2.SettingContentSizeDialog
import app.translate.core.ui.common.dialog.ConfirmDialogFragment
import app.translate.core.ui.common.dialog.DialogParams
import app.translate.core.ui.tools.viewmodel.LanguagePairViewModel
import app.common.utils.ui.DimenUtils
import app.prefs.AppState
import app.text.concat.ColorUtils
import com.airbnb.lottie.LottieAnimationView
import com.hd.trans.framework.click.XClickUtil
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.network.component.HdTranslateComponent
import com.hd.trans.ui.base.TransInit
import com.hd.trans.ui.component.HdRecognitionComponent
import com.hd.trans.ui.component.RecordFileCallback
import com.hd.trans.utils.ToastUtils
import com.elretra.cameratranslator.ui.view.ImageTextView
import com.hudun.sensors.bean.HdClickType
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.tools.RecordFileCallbackImpl
import com.elretra.cameratranslator.ui.tools.activity.SimulHomeActivity2New

class SimulTranslateFragment : InterceptingFragment(),
    View.OnClickListener {

    /**
     * X of the last ACTION_DOWN. It is kept with `touchStartY` so that ACTION_UP can tell whether
     * the gesture began on the split icon.
     */
    var touchStartX = 0f
    /**
     * True when the divider is fully expanded into the split layout. The touch handler, the split
     * button and the mode switch all change it, and `updateTranslatedView` reads it to pick which
     * cached text to show.
     */
    @JvmField
    var isSplitMode = false
    /**
     * The last vertical offset applied during a drag. ACTION_MOVE skips events whose offset has
     * not changed.
     */
    var lastDeltaY = 0f
    /**
     * Set on ACTION_DOWN only when the touch starts in the right third of the screen. MOVE and UP
     * ignore the gesture otherwise.
     */
    var isSplitDragging = false
    /**
     * Divider weight at ACTION_DOWN. Each MOVE adds its offset to this value, not to the current
     * weight, so movements do not build up.
     */
    var startWeight = 0f
    var touchStartY = 0f
    /**
     * Starts true because `onFirstShow` starts recognition straight away. `chatRecord` flips it.
     */
    var isRecording = true
    /**
     * Counts tip runs while not recording. The tip shows only while the count is 1.
     */
    var tipCount = 0
    /**
     * Starts at 1 and goes up on each tip run while recording, so only the first such run (index
     * 2) shows a tip. Neither counter is reset in this class.
     */
    var tipIndex = 1

    lateinit var homeActivity: SimulHomeActivity2New
    /**
     * Screen width in pixels, cached from `DimenUtils`. The drag zone is computed from it.
     */
    var screenWidth = 0
    lateinit var clipboard: ClipboardManager
    lateinit var languageVm: LanguagePairViewModel
    lateinit var recordAnim: AnimationDrawable
    lateinit var handler: Handler
    lateinit var translatedText: TextView
    lateinit var sourceText: TextView
    var confirmDialog: ConfirmDialogFragment? = null
    var neverShowChecked = false
    lateinit var backButton: ImageView
    lateinit var copySourceBtn: ImageView
    lateinit var leftScroll: NestedScrollView
    lateinit var translatedScroll: NestedScrollView
    var toast: Toast? = null
    /**
     * Finished items as source line, translation line and a blank line. It is shown when split
     * mode is on.
     */
    var fullText = StringBuilder()
    /**
     * Finished items' source text only, each followed by a blank line. It is shown in merged mode.
     */
    var splitText = StringBuilder()
    lateinit var hintText: TextView
    lateinit var swapButton: ImageView
    var fontSizeDialog: SettingContentSizeDialog? = null
    lateinit var rotateLayout: RelativeLayout
    lateinit var expandIcon: ImageView
    var isRotated = false
    lateinit var rightPanelView: LinearLayout
    lateinit var copyTranslatedBtn: ImageView
    lateinit var modeSwitch: Switch
    lateinit var splitIcon: ImageView
    lateinit var recordButton: ImageView
    lateinit var recordIcon: ImageView
    lateinit var timer: Chronometer
    lateinit var saveButton: ImageView
    lateinit var autoSaveButton: ImageTextView
    lateinit var leftPanel: LinearLayout
    lateinit var dividerView: View
    lateinit var splitDivider: View
    lateinit var leftPanelFrame: LinearLayout
    lateinit var tipsText: TextView
    lateinit var counterText: TextView
    lateinit var saveSuccessText: TextView
    lateinit var hintOverlay: View
    lateinit var placeholderTop: View
    lateinit var placeholderBottom: View
    lateinit var placeholderAnim: LottieAnimationView
    lateinit var placeholderAnimBottom: LottieAnimationView
    lateinit var fontSizeButton: ImageView
    lateinit var titleText: TextView
    lateinit var languageLabel: TextView
    lateinit var targetLanguageLabel: TextView
    var hasTranslated = false
    /**
     * The sentence in progress. It is the same object as the last element of `items`, so changing
     * it changes what `updateTranslatedView` reads.
     */
    var currentItem: TranslateItem? = null
    /**
     * Holds finished items followed by one in-progress item. `onCreateView` seeds it with
     * `currentItem`, so it is never empty and `items.size - 1` is always a valid index.
     */
    var items: MutableList<TranslateItem> = mutableListOf()
    /**
     * Separate from `items`. It holds the texts attached to the next WAV save and is cleared after
     * each save.
     */
    var pendingItem: TranslateItem? = null
    var translateComponent: HdTranslateComponent? = null
    var timerReset = false
    var recognitionComponent: HdRecognitionComponent? = null
    /**
     * Set once when the page is in manual-save mode. Nothing shown here reads it back.
     */
    var firstRun = false
    /**
     * Set when a recording finished without auto-save. In auto-save mode it makes the back press
     * ask before leaving.
     */
    var hasUnsavedRecording = false
    @JvmField
    var isAutoSave = false
    var recordCallback: RecordFileCallbackImpl? = null

    // Shows the save tip a limited number of times per recording state
    val tipRunnable = object : Runnable {
        // With the counters above, the tip runs once for the first recording and once for the
        // first pause. For example, tipIndex goes 1→2 and shows a tip, then on the next recording
        // start goes 2→3, exceeds 2, hides the text and returns. The text depends on both
        // auto-save and recording state. The manual-save tip forces the text visible only the
        // first time it appears across app runs, using a persisted flag.
        override fun run() {
            if (isRecording) {
                tipIndex++
                if (tipIndex > 2) {
                    handler.removeCallbacks(hideSaveToastRunnable)
                    saveSuccessText.visibility = View.GONE
                    return
                }
            } else {
                tipCount++
                if (tipCount > 1) {
                    handler.removeCallbacks(hideSaveToastRunnable)
                    saveSuccessText.visibility = View.GONE
                    return
                }
            }
            var tipText: String
            if (isAutoSave) {
                tipText = if (isRecording) {
                    homeActivity.resources.getString(R.string.tip_listening_auto_save)
                } else {
                    homeActivity.resources.getString(R.string.emphasis_not_listening)
                }
            } else {
                tipText = if (isRecording) {
                    homeActivity.resources.getString(R.string.tip_listening_manual_save)
                } else {
                    homeActivity.resources.getString(R.string.emphasis_not_listening)
                }
                val isFirstSaveTip = AppState.isFirstManualSaveTip
                if (isFirstSaveTip) {
                    saveSuccessText.visibility = View.VISIBLE
                    AppState.isFirstManualSaveTip = false
                }
            }
            saveSuccessText.text = tipText
            // The save tip and the general tips share screen space, so the general tips are hidden
            // whenever a save tip is written.
            tipsText.visibility = View.GONE
            handler.removeCallbacks(hideSaveToastRunnable)
        }
    }
    val hideSaveToastRunnable: Runnable = Runnable {
        saveSuccessText.visibility = View.GONE
    }
    val showTipsRunnable: Runnable = Runnable {
        // The delayed tip only appears if the user is still recording or the left panel is still
        // showing. It also cancels a pending hide so that the two runnables cannot race.
        if (leftPanel.visibility == View.VISIBLE || isRecording) {
            handler.removeCallbacks(hideTipsRunnable)
            tipsText.visibility = View.VISIBLE
        }
    }
    val hideTipsRunnable: Runnable = Runnable {
        // Cancels a pending show first. Otherwise a show posted 5 s after start could bring the
        // tips back after a stop.
        handler.removeCallbacks(showTipsRunnable)
        tipsText.visibility = View.GONE
    }
    val appendRunnable: Runnable = Runnable {
        // Moves the in-progress sentence into history. It copies `currentItem`, inserts the copy
        // just before the last slot so the live item stays last, rebuilds the cached texts, then
        // blanks the live item for the next sentence.
        val currentTranslate = currentItem ?: return@Runnable
        val cloned: TranslateItem
        try {
            cloned = currentTranslate.copyItem()
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            return@Runnable
        }
        // Sentences whose source and translation are both empty are dropped, so pauses leave no
        // blank entries.
        if (cloned.sourceText.isNotEmpty() || cloned.translatedText.isNotEmpty()) {
            // For example, with `items` = [A, live], the copy lands at index 1, giving [A, copy,
            // live].
            items.add(items.size - 1, cloned)
            rebuildTexts(this)
            currentTranslate.sourceText = ""
            currentTranslate.translatedText = ""
        }
    }
    var expandRunnable = object : Runnable {
        // Raises the divider weight by 0.05 every 5 ms until it reaches 1. A full expansion from 0
        // takes about 20 steps, roughly 100 ms plus frame delays. The last step clamps to exactly
        // 1, because repeated float addition can overshoot slightly.
        override fun run() {
            val params = splitDivider.layoutParams as LinearLayout.LayoutParams
            val weight = params.weight
            if (weight < 1f) {
                params.weight = weight + 0.05f
                splitDivider.layoutParams = params
                handler.postDelayed(this, 5)
            } else {
                params.weight = 1f
                splitDivider.layoutParams = params
            }
            splitDivider.invalidate()
        }
    }
    var collapseRunnable = object : Runnable {
        // Mirror of `expandRunnable`. It lowers the weight by 0.05 per 5 ms and clamps it to 0
        // once it drops to or below 0. A weight above 1 jumps straight to 0.
        override fun run() {
            val params = splitDivider.layoutParams as LinearLayout.LayoutParams
            val weight = params.weight
            if (weight <= 1f && weight > 0f) {
                params.weight = weight - 0.05f
                splitDivider.layoutParams = params
                handler.postDelayed(this, 5)
            } else {
                params.weight = 0f
                splitDivider.layoutParams = params
            }
            splitDivider.invalidate()
        }
    }

    /**
     * One sentence pair. It is an inner class, so each item keeps a reference to the fragment. The
     * fields are immutable strings, so a shallow clone is enough to make a copy whose texts can be
     * reassigned separately.
     */
    inner class TranslateItem : Cloneable {
        var sourceText: String = ""
        var translatedText: String = ""

        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }

        /**
         * Typed shallow copy used by `appendRunnable`. It goes through `Object.clone`, which is
         * allowed here because the class implements `Cloneable`.
         */
        @Throws(CloneNotSupportedException::class)
        fun copyItem(): TranslateItem {
            return super.clone() as TranslateItem
        }
    }

    /**
     * Tests a point against the view's on-screen rectangle. Both edges are inclusive, so for a
     * view at x=100 with width 50, x=150 still counts as inside.
     */
    fun isInside(view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        return x in left..(left + view.width) && y in top..(top + view.height)
    }

    // Dragging on the right third of the screen resizes the split pane
    override fun interceptTouch(event: MotionEvent): Boolean {
        // Returns false on every path, so the event is never consumed. Child views, such as the
        // split button, still receive the same touch.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
                val params = splitDivider.layoutParams as LinearLayout.LayoutParams
                startWeight = params.weight
                // Integer arithmetic: for a 1080 px screen the zone starts after x=720.
                isSplitDragging = touchStartX > screenWidth * 2 / 3
            }

            MotionEvent.ACTION_UP -> {
                if (isSplitDragging) {
                    val endX = event.x
                    val endY = event.y
                    val dividerParams = splitDivider.layoutParams as LinearLayout.LayoutParams
                    val currentWeight = dividerParams.weight
                    // On release, the final weight snaps the layout open (above 0.5) or closed. A
                    // gesture that began on the split icon toggles the mode instead of following
                    // the weight.
                    if (currentWeight > 0.5f) {
                        if (!isSplitMode) {
                            handler.removeCallbacks(collapseRunnable)
                            handler.removeCallbacks(expandRunnable)
                            handler.post(expandRunnable)
                        }
                        isSplitMode = if (isInside(splitIcon, touchStartX.toInt(), touchStartY.toInt())) {
                            !isSplitMode
                        } else {
                            true
                        }
                    } else {
                        isSplitMode = if (isInside(splitIcon, touchStartX.toInt(), touchStartY.toInt())) {
                            !isSplitMode
                        } else {
                            false
                        }
                        if (!isSplitMode) {
                            handler.removeCallbacks(collapseRunnable)
                            handler.removeCallbacks(expandRunnable)
                            handler.post(collapseRunnable)
                        }
                    }
                    if (isSplitMode) {
                        splitIcon.setImageResource(R.mipmap.split_close_white)
                    } else {
                        splitIcon.setImageResource(R.mipmap.split_original_white)
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (isSplitDragging) {
                    val endX = event.x
                    val endY = event.y
                    if (lastDeltaY != touchStartY - endY) {
                        lastDeltaY = touchStartY - endY
                        val dividerParams = splitDivider.layoutParams as LinearLayout.LayoutParams
                        // Every 10 px of upward drag adds 0.01 weight, so 300 px up from a weight
                        // of 0.2 gives 0.5. A downward drag lowers it. The branches below clamp
                        // the result to 0..1.
                        dividerParams.weight = startWeight + (touchStartY - endY) / 10f * 0.01f
                        if (dividerParams.weight > 1f) {
                            dividerParams.weight = 1f
                            splitDivider.layoutParams = dividerParams
                        } else if (dividerParams.weight <= 1f && dividerParams.weight > 0f) {
                            splitDivider.layoutParams = dividerParams
                        } else {
                            dividerParams.weight = 0f
                            splitDivider.layoutParams = dividerParams
                        }
                        splitDivider.invalidate()
                    }
                }
            }
        }
        return false
    }

    fun showTipsDialog(): Boolean {
        // Nothing to confirm when the user opted out or no source text has been produced.
        // Returning false lets the back press go through.
        if (PreferenceMgr.getInstance().isNeverShowThisTips || TextUtils.isEmpty(sourceText.text.toString().trim())) {
            return false
        }
        // The dialog is built once and reused. The checkbox state passed in is the value of
        // `neverShowChecked` at the first call.
        if (confirmDialog == null) {
            val dialogParams = DialogParams()
            dialogParams.messageText = resources.getString(R.string.continue_text)
            dialogParams.checkBoxVisible = true
            dialogParams.checked = neverShowChecked
            dialogParams.checkedChangeListener = NeverShowCheckListener(this)
            dialogParams.confirmListener = TipsConfirmListener(this)
            dialogParams.cancelListener = NeverShowTipsListener(this)
            confirmDialog = ConfirmDialogFragment(dialogParams)
        }
        confirmDialog!!.show(requireActivity().supportFragmentManager, "SimulHomeActivity")
        return true
    }

    fun setSplitMode(split: Boolean) {
        // Merged mode shows the top hint overlay and split mode shows the bottom placeholder. Each
        // helper also checks recording state and empty text before showing anything.
        isSplitMode = split
        setHintVisible(!split)
        setPlaceholderVisible(split)
        if (split) {
            handler.removeCallbacks(collapseRunnable)
            handler.removeCallbacks(expandRunnable)
            handler.post(expandRunnable)
        } else {
            TransInit.getTrackerListener().view("同声传译合并显示")
            handler.removeCallbacks(collapseRunnable)
            handler.removeCallbacks(expandRunnable)
            handler.post(collapseRunnable)
        }
        // Refreshes the view from the cache that fits the new mode, with no pending translation.
        updateTranslatedView("")
        // Both scroll views get their runnables 200 ms later instead of at once.
        leftScroll.postDelayed(ScrollOnceRunnable(this), 200)
        translatedScroll.postDelayed(ScrollRunnable(this), 200)
    }

    /**
     * Builds the displayed text from the cache plus the live item. Merged mode: `splitText` + live
     * source + `currentTranslation`. Split mode: `fullText` + live source + `currentTranslation`,
     * a newline, then the live translation. If the result is only whitespace, the previous text is
     * left in place.
     */
    fun updateTranslatedView(currentTranslation: String) {
        val sb = StringBuilder()
        val currentItem = items[items.size - 1]
        if (!isSplitMode) {
            sb.append(splitText)
            sb.append(currentItem.sourceText)
            sb.append(currentTranslation)
        } else {
            sb.append(fullText)
            sb.append(currentItem.sourceText).append(currentTranslation).append("\n")
            sb.append(currentItem.translatedText)
        }
        sb.append("\n\n")
        val result = sb.toString()
        if (TextUtils.isEmpty(result.trim())) {
            return
        }
        translatedText.text = result
    }

    fun setGrayscale(gray: Boolean) {
        // A saturation of 0 makes the save button grey. Passing false removes the filter
        // altogether.
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(matrix)
        saveButton.colorFilter = if (gray) filter else null
    }

    fun stopAll() {
        // Both components are nullable until `onFirstShow`, so this is a no-op before then.
        recognitionComponent?.stopRecognition()
        translateComponent?.destroy()
    }

    fun setHintVisible(show: Boolean) {
        // The hint overlay appears only while recording and only while the translated view is
        // still blank.
        if (show && isRecording && TextUtils.isEmpty(translatedText.text.toString().trim())) {
            hintOverlay.visibility = View.VISIBLE
            placeholderAnim.playAnimation()
        } else {
            hintOverlay.visibility = View.GONE
            placeholderAnim.cancelAnimation()
        }
    }

    override fun onShowAgain() {
    }

    /**
     * An active recording is stopped first through the button's own click path, so the icon, timer
     * and animation states stay consistent. In auto-save mode the page closes directly unless an
     * unsaved recording exists. In manual mode the confirmation dialog decides. A false result
     * leaves the back press to the caller.
     */
    override fun interceptBackPress(): Boolean {
        if (isRecording) {
            recordButton.performClick()
        }
        if (isAutoSave) {
            if (hasUnsavedRecording) {
                return showTipsDialog()
            }
            stopAll()
            // Finishes the activity when it was opened with language extras. Otherwise only this
            // fragment is popped.
            if (homeActivity.hasLanguageExtras) {
                homeActivity.finish()
            } else {
                homeActivity.supportFragmentManager.popBackStack()
            }
            return true
        }
        return showTipsDialog()
    }

    fun setAutoSave(enabled: Boolean) {
        // Persists the choice, so `onCreateView` restores it next time through
        // `isAllowSaveChecked`.
        PreferenceMgr.getInstance().setAllowSaveChecked(enabled)
        saveButton.setImageResource(if (enabled) R.mipmap.save else R.mipmap.load_select)
        // No toast while recording, so the listening state is not interrupted by a message.
        if (!isRecording) {
            ToastUtils.showNormal(if (enabled) "已开启自动保存录音" else "已关闭自动保存录音")
        }
    }

    /**
     * Picks the record button drawable from the auto-save mode, then sets its level: `chatRecord`
     * uses 1 for recording and 2 for stopped. The drawable is set again so the level change is
     * applied to the view.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setSaveIcon(level: Int) {
        if (isAutoSave) {
            recordButton.setImageResource(R.drawable.record_start)
        } else {
            recordButton.setImageResource(R.drawable.anim_dynamic_icon)
        }
        val drawable = recordButton.drawable
        drawable.level = level
        recordButton.setImageDrawable(drawable)
    }

    /**
     * Tips appear 5 s after the start unless a stop cancels them first. The chronometer base is
     * reset to now, so each session counts from zero. Depends on `recognitionComponent` and
     * `languageVm`, which only `onFirstShow` sets.
     */
    fun startRecognition() {
        handler.postDelayed(showTipsRunnable, 5000)
        handler.post(tipRunnable)
        timerReset = false
        timer.base = SystemClock.elapsedRealtime()
        timer.start()
        recognitionComponent!!.voiceRecognition(languageVm.languageFrom.value, RecognitionListener(this))
    }

    fun setHint(talking: Boolean) {
        // Compares the source language's display name with one literal. A match gives English
        // hints. Any other language, including auto-detect, gives the other pair.
        if ("英语" == languageVm.languageFrom.value!!.name) {
            if (talking) {
                hintText.text = "Please start talking"
            } else {
                hintText.text = "Click the button at the bottom left to start talking"
            }
        } else {
            if (talking) {
                hintText.text = "请开始说话吧"
            } else {
                hintText.text = "点击左下方按键后开始说话"
            }
        }
    }

    override fun onClick(view: View) {
        // Rapid repeat taps on the same view are ignored.
        if (XClickUtil.isFastDoubleClick(view, XClickUtil.INTERVAL_MILLIS)) {
            return
        }
        when (view.id) {
            R.id.expand_button -> {
                // The three gated actions go through the activity's `checkLimit` with their own
                // codes, and report usage only when the activity counts uses.
                if (homeActivity.checkLimit(1036)) {
                    // Flips the panel and its icon upside down by rotating 180° on both axes. The
                    // second tap goes to 360°, which looks the same as 0°.
                    if (!isRotated) {
                        rotateLayout.rotationX = 180f
                        rotateLayout.rotationY = 180f
                        expandIcon.rotationX = 180f
                        expandIcon.rotationY = 180f
                    } else {
                        rotateLayout.rotationX = 360f
                        rotateLayout.rotationY = 360f
                        expandIcon.rotationX = 360f
                        expandIcon.rotationY = 360f
                    }
                    isRotated = !isRotated
                    if (homeActivity.isCountLimit) {
                        homeActivity.reportLimitUsage()
                    }
                }
            }

            R.id.copy_right_button -> {
                // This button copies `sourceText` and the left one copies `translatedText`. An
                // empty view copies nothing and shows no toast.
                if (homeActivity.checkLimit(1035) && !TextUtils.isEmpty(sourceText.text)) {
                    TransInit.getTrackerListener().click("同声传译", if (isSplitMode) "原文复制" else "合并复制")
                    val clipData = ClipData.newPlainText("Label", sourceText.text)
                    clipboard.setPrimaryClip(clipData)
                    Toast.makeText(homeActivity, "文字已复制", Toast.LENGTH_SHORT).show()
                    if (homeActivity.isCountLimit) {
                        homeActivity.reportLimitUsage()
                    }
                }
            }

            R.id.copy_left_button -> {
                if (homeActivity.checkLimit(1034) && !TextUtils.isEmpty(translatedText.text)) {
                    TransInit.getTrackerListener().click("同声传译", "翻译复制")
                    val clipData = ClipData.newPlainText("Label", translatedText.text)
                    clipboard.setPrimaryClip(clipData)
                    Toast.makeText(homeActivity, "文字已复制", Toast.LENGTH_SHORT).show()
                    if (homeActivity.isCountLimit) {
                        homeActivity.reportLimitUsage()
                    }
                }
            }

            R.id.record_button -> {
                chatRecord(view)
            }

            R.id.view_dictionary -> {
                homeActivity.showLanguageDialog(true)
            }

            R.id.view_web -> {
                homeActivity.showLanguageDialog(false)
            }

            R.id.swap_button -> {
                // Swapping is refused while the source is auto-detect, since that cannot become a
                // target.
                if ("自动检测" == languageVm.languageFrom.value!!.name) {
                    ToastUtils.showNormal(resources.getString(R.string.auto_language_cannot_switch))
                } else {
                    val width = leftPanelFrame.width
                    // Each panel slides by its own width plus the swap button's width, so they
                    // trade places over 600 ms. `fillAfter` keeps them there until the listener on
                    // the left animation performs the real swap.
                    val distance = (width + swapButton.width).toFloat()
                    val leftTranslate = TranslateAnimation(0f, distance, 0f, 0f)
                    leftTranslate.duration = 600
                    leftTranslate.fillAfter = true
                    leftPanelFrame.startAnimation(leftTranslate)
                    leftPanelFrame.bringToFront()
                    val rightTranslate = TranslateAnimation(
                        0f,
                        (-rightPanelView.width - swapButton.width).toFloat(), 0f, 0f
                    )
                    rightTranslate.duration = 600
                    rightTranslate.fillAfter = true
                    rightPanelView.startAnimation(rightTranslate)
                    rightPanelView.bringToFront()
                    leftTranslate.setAnimationListener(LanguageSwapAnimationListener(this))
                    rightTranslate.setAnimationListener(CancelOnEndListener())
                }
            }

            R.id.auto_save_button -> {
                // Alpha 1 is the stopped state set by `chatRecord`. At 0.5 (recording) the toggle
                // is refused.
                if (autoSaveButton.alpha == 1f) {
                    isAutoSave = !isAutoSave
                    autoSaveButton.isSelected = isAutoSave
                    setAutoSave(isAutoSave)
                    setSaveIcon(2)
                    ToastUtils.showNormal(if (isAutoSave) "已开启" else "已关闭")
                } else {
                    ToastUtils.showNormal("录音中，请结束后再试")
                }
            }

            R.id.split_button -> {
                // The icon is updated before `setSplitMode` flips the flag, so it shows the state
                // being entered.
                if (!isSplitMode) {
                    splitIcon.setImageResource(R.mipmap.split_close_white)
                } else {
                    splitIcon.setImageResource(R.mipmap.split_original_white)
                }
                setSplitMode(!isSplitMode)
                TransInit.getTrackerListener().click("同声传译", if (isSplitMode) "分栏显示" else "合并显示", "显示")
                TransInit.getTrackerListener().click("同声传译", "分合按钮")
            }

            R.id.save_button -> {
                // Same toggle as the auto-save button, but gated on `isRecording` directly. It
                // does not update `autoSaveButton.isSelected`.
                if (!isRecording) {
                    isAutoSave = !isAutoSave
                    setAutoSave(isAutoSave)
                    setSaveIcon(2)
                } else {
                    ToastUtils.showNormal("录音中，请结束后再试")
                }
            }

            R.id.font_size_button -> {
                // One dialog instance is reused. Its size callback is attached again after each
                // `show`.
                if (fontSizeDialog == null) {
                    fontSizeDialog = SettingContentSizeDialog()
                }
                fontSizeDialog?.show(childFragmentManager, "SettingContentSizeDialog")
                fontSizeDialog?.onSizeSelected = TextSizeConsumer(this)
                EventTracker.clickEvent(
                    "同声传译", "", "", "字号",
                    0, "", HdClickType.Button
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TransInit.getTrackerListener().view("同声传译翻译界面")
        homeActivity = activity as SimulHomeActivity2New
        // The screen width is cached globally the first time and reused by later instances.
        if (DimenUtils.screenWidth <= 0) {
            DimenUtils.screenWidth = homeActivity.resources.displayMetrics.widthPixels
        }
        screenWidth = DimenUtils.screenWidth
        val view = inflater.inflate(R.layout.fragment_simul_translate, container, false)
        // The handler is created on the thread running `onCreateView`, the UI thread, so every
        // runnable above touches views safely.
        handler = Handler()
        currentItem = TranslateItem()
        pendingItem = TranslateItem()
        items = ArrayList()
        // Seeds the invariant that `items` ends with `currentItem`.
        items.add(currentItem!!)

        backButton = view.findViewById(R.id.back_button)
        expandIcon = view.findViewById(R.id.expand_button)
        rotateLayout = view.findViewById(R.id.rotate_layout)
        leftPanel = view.findViewById(R.id.left_panel)
        hintText = view.findViewById(R.id.hint_text_top)
        timer = view.findViewById(R.id.record_timer)

        sourceText = view.findViewById(R.id.source_text)
        copySourceBtn = view.findViewById(R.id.copy_right_button)
        translatedText = view.findViewById(R.id.translated_text)
        copyTranslatedBtn = view.findViewById(R.id.copy_left_button)
        leftScroll = view.findViewById(R.id.source_scroll)

        translatedScroll = view.findViewById(R.id.translation_scroll)
        placeholderTop = view.findViewById(R.id.placeholder_top)
        hintOverlay = view.findViewById(R.id.hint_word)
        placeholderBottom = view.findViewById(R.id.placeholder_bottom)
        tipsText = view.findViewById(R.id.tips_text)

        modeSwitch = view.findViewById(R.id.mode_toggle)
        splitIcon = view.findViewById(R.id.split_button)
        saveButton = view.findViewById(R.id.save_button)

        placeholderAnim = view.findViewById(R.id.placeholder_anim_top)
        placeholderAnimBottom = view.findViewById(R.id.placeholder_anim_bottom)
        splitDivider = view.findViewById(R.id.split_handle)
        recordButton = view.findViewById(R.id.record_button)
        recordIcon = view.findViewById(R.id.record_icon)
        autoSaveButton = view.findViewById(R.id.auto_save_button)

        leftPanelFrame = view.findViewById(R.id.view_dictionary)
        rightPanelView = view.findViewById(R.id.view_web)
        swapButton = view.findViewById(R.id.swap_button)
        counterText = view.findViewById(R.id.record_counter)
        titleText = view.findViewById(R.id.home_page)
        languageLabel = view.findViewById(R.id.language_label)
        targetLanguageLabel = view.findViewById(R.id.target_language_label)
        saveSuccessText = view.findViewById(R.id.save_success_text)
        val saveTipText: TextView = view.findViewById(R.id.save_tip_text)
        dividerView = view.findViewById(R.id.divider)
        fontSizeButton = view.findViewById(R.id.font_size_button)

        // Restores the persisted auto-save choice before any icon is drawn, because `setAutoSave`
        // and `setSaveIcon` depend on it.
        isAutoSave = PreferenceMgr.getInstance().isAllowSaveChecked
        autoSaveButton.isSelected = isAutoSave
        setAutoSave(isAutoSave)
        // Assumes the icon's background is an `AnimationDrawable`. `chatRecord` later swaps it out
        // and puts it back.
        recordAnim = recordIcon.background as AnimationDrawable
        recordAnim.start()

        // The save tip is forced visible only on the first page open across app runs.
        val firstSaveTip = AppState.isFirstSaveTip
        if (firstSaveTip) {
            saveSuccessText.visibility = View.VISIBLE
            AppState.isFirstSaveTip = false
        }
        // Greyed because the page starts in recording state.
        setGrayscale(true)

        backButton.setOnClickListener(BackClickListener(this))
        modeSwitch.setOnCheckedChangeListener(SplitModeSwitchListener(this))

        expandIcon.setOnClickListener(this)
        copyTranslatedBtn.setOnClickListener(this)
        copySourceBtn.setOnClickListener(this)
        recordButton.setOnClickListener(this)
        leftPanelFrame.setOnClickListener(this)
        rightPanelView.setOnClickListener(this)
        swapButton.setOnClickListener(this)
        autoSaveButton.setOnClickListener(this)
        splitIcon.setOnClickListener(this)
        saveButton.setOnClickListener(this)
        fontSizeButton.setOnClickListener(this)

        // Resets the shared counter on each view creation.
        instanceCount = 0
        // Level 1 matches the recording state in which the page starts.
        setSaveIcon(1)
        if (!isAutoSave && !firstRun) {
            firstRun = true
        }

        ColorUtils.setColor("#C0C4CC", copySourceBtn)
        ColorUtils.setColor("#C0C4CC", copyTranslatedBtn)
        translatedText.addTextChangedListener(TrimmedInputWatcher(this))
        sourceText.addTextChangedListener(SendButtonWatcher(this))

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        toast?.cancel()
        stopAll()
        recognitionComponent?.let { lifecycle.removeObserver(it) }
        translateComponent?.let { lifecycle.removeObserver(it) }
        if (homeActivity.isTimingLimit) {
            homeActivity.saveRemainingTime()
            // The time used is charged here. Leaving drops the pending recognition whose completion
            // would cancel the countdown, so it ends with the page.
            homeActivity.countDownTimer?.cancel()
        }
        // The handler is only set in `onCreateView`, so it may be uninitialised if the view was
        // never created.
        if (::handler.isInitialized) {
            handler.post(hideTipsRunnable)
        }
        // Observers were added in `onFirstShow`. They are removed here along with the component
        // lifecycle observers.
        languageVm.languageFrom.removeObservers(this)
        languageVm.languageTo.removeObservers(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onFirstShow() {
        // Must be set before `startRecognition` below, which reads the source language.
        languageVm = homeActivity.translateViewModel
        if (recordCallback == null) {
            recordCallback = RecordFileCallbackImpl()
        }
        // Recording file events are handled here. Creation and raw bytes go to `recordCallback`
        // only when auto-saving.
        recognitionComponent = HdRecognitionComponent(false, object : RecordFileCallback {
            override fun createRecordFile(filePath: String) {
                if (isAutoSave) {
                    recordCallback!!.createRecordFile(filePath)
                }
            }

            override fun saveRecord(
                filePath: String,
                sourceCode: String,
                targetCode: String,
                sourceText: String,
                translatedText: String
            ) {
                if (isAutoSave) {
                }
            }

            override fun savePcmToWav(filePath: String) {
                if (isAutoSave) {
                    // Nothing is saved until a sentence with source text has been recognised into
                    // `pendingItem`.
                    if (pendingItem == null || TextUtils.isEmpty(pendingItem!!.sourceText)) return
                    handler.post(SaveSuccessToast.INSTANCE)
                    recordCallback!!.saveRecord(
                        filePath,
                        languageVm.languageFrom.value!!.translateCode,
                        languageVm.languageTo.value!!.translateCode,
                        pendingItem!!.sourceText,
                        pendingItem!!.translatedText
                    )
                    // Cleared after saving, so the next file does not reuse the same texts.
                    pendingItem!!.sourceText = ""
                    pendingItem!!.translatedText = ""
                } else {
                    // In manual mode, nothing is written, and the file is flagged as an unsaved
                    // recording.
                    hasUnsavedRecording = true
                }
            }

            override fun writeByteToFile(bytes: ByteArray) {
                if (isAutoSave) {
                    recordCallback!!.writeByteToFile(bytes)
                }
            }
        })

        // Registered so the components follow the fragment's lifecycle. `onDestroy` removes them
        // again.
        lifecycle.addObserver(recognitionComponent!!)
        translateComponent = HdTranslateComponent()
        lifecycle.addObserver(translateComponent!!)

        clipboard = homeActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Recognition starts as soon as the page is first shown, matching the initial `isRecording
        // = true`.
        startRecognition()

        languageVm.languageFrom.observe(this, LanguageLabelObserver(this))
        languageVm.languageTo.observe(this, TargetLanguageObserver(this))
    }

    fun setPlaceholderVisible(show: Boolean) {
        // Mirrors `setHintVisible` for split mode, checking the source view instead.
        if (show && isRecording && TextUtils.isEmpty(sourceText.text.toString().trim())) {
            placeholderBottom.visibility = View.VISIBLE
            placeholderAnimBottom.playAnimation()
        } else {
            placeholderBottom.visibility = View.GONE
            placeholderAnimBottom.cancelAnimation()
        }
    }

    private fun chatRecord(view: View) {
        TransInit.getTrackerListener().click("同声传译", if (isRecording) "暂停" else "录制", "录制")
        val drawable = recordButton.drawable
        // Stop branch: halts recognition, the timer and the animation, re-enables the language
        // panels and swap button, unlocks the auto-save toggle (alpha 1) and colours the save
        // button.
        if (isRecording) {
            if (!isAutoSave && !firstRun) {
                firstRun = true
            }
            isRecording = false
            setHint(false)
            drawable.level = 2
            recognitionComponent?.stopRecognition()
            timer.stop()
            recordAnim.stop()
            recordIcon.setBackgroundResource(R.drawable.icon_record)
            handler.post(hideTipsRunnable)
            leftPanelFrame.setEnabled(true)
            rightPanelView.setEnabled(true)
            swapButton.setEnabled(true)
            setHintVisible(false)
            setPlaceholderVisible(false)
            autoSaveButton.alpha = 1f
            setGrayscale(false)
        } else {
            // Start branch: the reverse. The panels are locked so the languages cannot change
            // mid-session, and the hint or placeholder follows the current split mode.
            isRecording = true
            setHint(true)
            drawable.level = 1
            startRecognition()
            recordIcon.background = recordAnim
            recordAnim.start()
            setHintVisible(!isSplitMode)
            setPlaceholderVisible(isSplitMode)
            autoSaveButton.alpha = 0.5f
            setGrayscale(true)
            leftPanelFrame.setEnabled(false)
            rightPanelView.setEnabled(false)
            swapButton.setEnabled(false)
        }
        // `startRecognition` already posted `tipRunnable`. Removing it before posting again keeps
        // a start to a single tip run, so the counters advance by one.
        handler.removeCallbacks(tipRunnable)
        handler.post(tipRunnable)
        recordButton.setImageDrawable(drawable)
    }

    companion object {
        @JvmField
        var instanceCount = 0

        // Rebuilds the texts of all finished items; the last item is still in progress
        @JvmStatic
        fun rebuildTexts(fragment: SimulTranslateFragment) {
            val source = StringBuilder()
            val translated = StringBuilder()
            // Only the finished items, all but the last, are included. With one item both caches
            // become empty. For example, [A/a, B/b, live] gives `fullText` = "A\na\n\nB\nb\n\n"
            // and `splitText` = "A\n\nB\n\n".
            if (fragment.items.size > 1) {
                var index = 0
                while (index < fragment.items.size - 1) {
                    val item = fragment.items[index]
                    translated.append(item.sourceText).append("\n\n")
                    source.append(item.sourceText).append("\n")
                    source.append(item.translatedText).append("\n\n")
                    index++
                }
            }
            // New builders replace the cached ones, so earlier references to the old caches are
            // not changed.
            fragment.fullText = source
            fragment.splitText = translated
        }
    }
}
