/*
 * Shows a saved OCR record, reached through the ARouter path "/app/officePreview". Document-type
 * results open in a TbsReaderView, audio and video transcripts go into an editable text field, and
 * a toggle can switch to the original images, audio or video. readArguments stores the record, and
 * initView sets up the toggle and calls viewModel.loadData. Three LiveData observers then replace
 * `record` and rebuild the buttons, the originals and the preview. Rename and edit also write to
 * the shared `record`. The Jzvd player is paused and resumed in onPause and onResume, and a
 * keyboard layout listener is attached in initView and removed in onDestroy.
 */
package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.elretra.album.utils.media.JZMediaIjk
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.dialog.EditWordDialog
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.ui.view.CustomToggleButton
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.PermissionHelper
import com.elretra.cameratranslator.utils.QuickToast
import com.tencent.smtt.sdk.TbsReaderView
import app.ui.adapter.FragmentListPagerAdapter2 as BaseAdapter2
import app.service.error.ContextProvider as AppUtils
import app.ui.dialog2.ConfirmDialog2 as ConfirmDialog
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog as RenameDialog
import app.di.fragment.KeyboardCloseSaveListener
import app.di.fragment.OcrResultPageFragment as PageFragment
import app.core.common.di.fragment.TbsFragmentBase as TbsHiltBase
import app.ui.binding2.FragmentOfficePreviewBinding as OfficePreviewBinding
import app.analytics.EventTracker
import app.analytics.TbsInitializer as TbsLoader
import app.widget.view.common.ktx.base.ext.isVisible
import app.widget.view.common.ktx.base.ext.setOnPageChangeListener
import app.widget.view.common.ktx.base.ext.setVisible
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/officePreview")
class TbsFragment : TbsHiltBase<ViewDataBinding>() {

    companion object {
        /**
         * Pages are counted from zero, so the first label shows defaultIndex + 1, which is 1.
         */
        const val defaultIndex = 0
    }

    var flag = false
    /** Set while the keyboard is up; KeyboardCloseSaveListener saves the edited text once it hides. */
    var ready = false
    /**
     * Shared state that readArguments, the observers and the rename callback overwrite. initView,
     * the translate button and loadTbsAndPreViewFile use `!!` on it, so a missing "paramOne"
     * argument throws there.
     */
    var record: RCOcrRecordBean? = null

    @Inject
    lateinit var toast: QuickToast
    /**
     * Scoped to the host activity, so this fragment and anything else in that activity share one
     * OfficePreviewViewModel.
     */
    val viewModel by activityViewModels<OfficePreviewViewModel>()
    /**
     * Holds the string that getTextFromFile passes back, which is the same text put into editText.
     */
    var filePath: String = ""
    private val previewVM by lazy { PreviewViewModel() }
    /**
     * Built lazily so the exact instance added in initView is the one onDestroy removes, since the
     * observer removes listeners by identity.
     */
    private val globalLayoutListener by lazy { KeyboardCloseSaveListener(this) }

    /**
     * Casts on every access, so it is only usable once the base class has set mDataBinding.
     */
    private val binding: OfficePreviewBinding
        get() = mDataBinding as OfficePreviewBinding

    override fun readArguments(args: Bundle) {
        record = args.getParcelable("paramOne")
        args.getBoolean("paramTwo")
    }

    override fun initView(dataBinding: ViewDataBinding) {
        dataBinding as OfficePreviewBinding
        // Throws if readArguments found no record, because the page name is built from its
        // ocrType.
        EventTracker.onPageShow(pageName = getString(R.string.office_preview_page, record!!.ocrType.des))
        dataBinding.click = this
        observeViewModel(viewModel)
        // This observer and the pathLive one do the same work. The record must be replaced first,
        // because updateButtons, loadOrigin and loadTbsAndPreViewFile all read the `record` field.
        observeLiveData(viewModel.recordLive) {
            record = it
            updateButtons(dataBinding)
            loadOrigin()
            loadTbsAndPreViewFile()
        }
        observeLiveData(viewModel.pathLive) {
            record = it
            updateButtons(dataBinding)
            loadOrigin()
            loadTbsAndPreViewFile()
        }
        // Receives a new download path for the first result and saves it through updateResult. The
        // result has no record to attach to when `record` or its first result is null, so the
        // observer returns. Otherwise it goes back to the left tab, clears the reader view, and
        // reopens the file if TBS is already loaded or shows the file icon if not.
        observeLiveData(viewModel.resultPath) {
            val result = record?.firstResult ?: return@observeLiveData
            result.downloadFile = it
            viewModel.updateResult(result, null)
            if (record != null) {
                binding.toggleButton.switchTab(CustomToggleButton.Tab.LEFT)
                binding.tbsView.tbsReset()
                if (TbsLoader.isLoaded) {
                    openTbsReader()
                } else {
                    showFileIcon()
                }
            }
        }
        with(binding) {
            // Switching to the right tab runs only from PermissionHelper's callback, so nothing
            // switches unless that callback fires.
            toggleButton.handlerClickRight = { action ->
                PermissionHelper.requestPermission(mActivity, { action() })
            }
        }
        record?.let {
            dataBinding.txtTitleOfficePreview.text = it.recordName

            val ordinal = it.ocrType.ordinal
            /**
             * Only ordinals 0, 1, 36 and 37 get a toggle. Ordinal 0 falls through to the else
             * branch and gets the excel and origin-image labels.
             */
            if (ordinal != 0 && ordinal != 1 && ordinal != 36 && ordinal != 37) {
                binding.toggleButton.setVisible(false)
            } else {
                binding.toggleButton.setVisible(true)
                when (it.ocrType.ordinal) {
                    1 -> {
                        binding.toggleButton.setVisible(true)
                        binding.toggleButton.leftText = getString(R.string.file)
                        binding.toggleButton.rightText = getString(R.string.origin_image)
                        binding.originImage.setVisible(true)
                        binding.pageIndex.setVisible(true)
                    }

                    36 -> {
                        binding.toggleButton.leftText = getString(R.string.words)
                        binding.toggleButton.rightText = getString(R.string.origin_audio)
                        binding.audioPlayer.setVisible(true)
                    }

                    37 -> {
                        binding.toggleButton.leftText = getString(R.string.words)
                        binding.toggleButton.rightText = getString(R.string.origin_video)
                        binding.videoPlayer.setVisible(true)
                    }

                    else -> {
                        binding.toggleButton.leftText = getString(R.string.excel)
                        binding.toggleButton.rightText = getString(R.string.origin_image)
                        binding.originImage.setVisible(true)
                        binding.pageIndex.setVisible(true)
                    }
                }

                // Each tab change shows exactly one of flLeft and flRight. For example, selecting
                // RIGHT makes isLeft false, which hides flLeft and shows flRight.
                binding.toggleButton.tabChange = { tab ->
                    val isLeft = tab == CustomToggleButton.Tab.LEFT
                    binding.flLeft.setVisible(isLeft)
                    binding.flRight.setVisible(!isLeft)
                    if (isLeft) {
                        // Stop playback when switching back to the text tab
                        if (binding.audioPlayer.isPlaying) binding.audioPlayer.startButton.performClick()
                        // Pressing the start button of a playing player toggles it to paused, so
                        // playback stops without releasing the player.
                        if (binding.videoPlayer.isPlaying) binding.videoPlayer.startButton.performClick()
                    }
                    if (it.ocrType == RCOcrType.VideoVoice2Text
                        || it.ocrType == RCOcrType.ImportAudio2Text
                    ) {
                        binding.btnCopy.setVisible(isLeft)
                        binding.btnTranslate.setVisible(isLeft)
                    }
                    if (it.ocrType == RCOcrType.Image2Word) {
                        // Uses the same rule as updateButtons, plus the tab condition: the edit
                        // button shows on the left tab only when either text field of the first
                        // result is non-empty.
                        binding.btnEdit.setVisible(
                            isLeft && (!TextUtils.isEmpty(record?.firstResult?.txtContentLine)
                                    || !TextUtils.isEmpty(record?.firstResult?.txtContentSmart))
                        )
                    }
                }
            }

            /**
             * Loading runs only when a record was read, so the observers above fire only once the
             * view model posts data.
             */
            viewModel.loadData(it)
            lifecycleScope.launch {
                // The listener is attached after a 100 ms delay. Because the job runs in
                // lifecycleScope, it is cancelled if the fragment is destroyed before the delay
                // ends.
                delay(100)
                mActivity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            }
        }
    }

    /**
     * Does nothing when there is no record or no first result. Translate and copy share one
     * condition: they appear only for ImportAudio2Text and VideoVoice2Text.
     */
    fun updateButtons(b: OfficePreviewBinding) {
        val r = record ?: return
        val result = r.firstResult ?: return
        b.btnEdit.setVisible(
            result.ocrType == RCOcrType.Image2Word
                    && (!TextUtils.isEmpty(result.txtContentLine) || !TextUtils.isEmpty(result.txtContentSmart))
        )
        b.btnTranslate.setVisible(
            result.ocrType == RCOcrType.ImportAudio2Text || result.ocrType == RCOcrType.VideoVoice2Text
        )
        b.btnCopy.setVisible(
            result.ocrType == RCOcrType.ImportAudio2Text || result.ocrType == RCOcrType.VideoVoice2Text
        )
    }

    override fun onDestroy() {
        // Removes the same lazily created listener from the activity's decor view, so that window
        // stops calling into this fragment once it is gone.
        mActivity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Acts on the static current player, which may belong to this fragment's audio or video
        // view.
        Jzvd.CURRENT_JZVD?.let {
            val state = it.state
            // Release finished, idle or failed players; otherwise pause and remember the state
            if (state != 7 && state != 0 && state != 8) {
                // State 1 is made current again and kept at 1, and onResume answers state 1 with
                // startVideo.
                if (state == 1) {
                    Jzvd.setCurrentJzvd(it)
                    Jzvd.CURRENT_JZVD.state = 1
                } else {
                    // The state before pausing is saved in the static ON_PLAY_PAUSE_TMP_STATE, and
                    // onResume reads it to decide whether to resume.
                    Jzvd.ON_PLAY_PAUSE_TMP_STATE = state
                    it.onStatePause()
                    Jzvd.CURRENT_JZVD.mediaInterface.pause()
                }
            } else {
                Jzvd.releaseAllVideos()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Jzvd.CURRENT_JZVD?.let {
            val state = it.state
            // For state 6, a saved state that is also 6 keeps the player paused, and any other
            // saved state resumes playback. For example, a saved 5 leads to onStatePlaying and
            // start. The saved state is then reset to 0 so it applies only once.
            if (state == 6) {
                if (Jzvd.ON_PLAY_PAUSE_TMP_STATE == 6) {
                    it.onStatePause()
                    Jzvd.CURRENT_JZVD.mediaInterface.pause()
                } else {
                    it.onStatePlaying()
                    Jzvd.CURRENT_JZVD.mediaInterface.start()
                }
                Jzvd.ON_PLAY_PAUSE_TMP_STATE = 0
            } else if (state == 1) {
                it.startVideo()
            }
            // When the player's screen is 1, the window gets FLAG_FULLSCREEN again if a tool bar
            // exists, and the system UI is hidden again.
            if (Jzvd.CURRENT_JZVD.screen == 1) {
                val context = Jzvd.CURRENT_JZVD.jzvdContext
                if (Jzvd.TOOL_BAR_EXIST) {
                    JZUtils.getWindow(context).setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                }
                JZUtils.hideSystemUI(Jzvd.CURRENT_JZVD.jzvdContext)
            }
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // Copies the transcript text from editText as plain text. An empty field does nothing
            // and shows no toast.
            com.hd.trans.R.id.btn_copy -> {
                val t = binding.editText
                val text = t.text.toString()
                if (!TextUtils.isEmpty(text)) {
                    val clipboard = AppUtils.appContext
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("simple text", text)
                    clipboard.setPrimaryClip(clipData)
                    AppUtils.showToast(AppUtils.appContext.getString(R.string.copy_success))
                }
            }

            R.id.btn_edit -> edit()

            com.hd.trans.R.id.btn_share -> {
                val r = record
                if (r != null) {
                    // The original is shared only while the toggle is visible and on the right
                    // tab. Ordinal 1 goes through viewModel.shareOriginFile, and every other
                    // ordinal shares firstResult.originalFile directly. In all other cases the
                    // result is shared through viewModel.shareFile.
                    if (binding.toggleButton.isVisible() && binding.toggleButton.currentTab == CustomToggleButton.Tab.RIGHT) {
                        //分享原始文件
                        if (r.ocrType.ordinal != 1) {
                            r.firstResult?.let { AppUtils.shareFile(mActivity, it.originalFile) }
                        } else {
                            viewModel.shareOriginFile(r) {
                                EventTracker.onClick(
                                    "\u56fe\u7247\u8f6cWord\u7ed3\u679c\u9875",
                                    buttonName = "\u5206\u4eab"
                                )
                                AppUtils.shareFile(mActivity, it)
                            }
                        }
                    } else {
                        //分享结果
                        viewModel.shareFile(r) {
                            EventTracker.onClick(
                                "\u56fe\u7247\u8f6cWord\u7ed3\u679c\u9875",
                                buttonName = "\u5206\u4eab"
                            )
                            AppUtils.shareFile(mActivity, it)
                        }
                    }
                }
            }

            R.id.btn_translate -> {
                val activity = mActivity
                // Throws if no record is loaded.
                val bean1 = record!!
                // Opens the translation page with the current record under "paramOne", an empty
                // idList and both flags set explicitly.
                ARouter.getInstance().build("/app/translationResult")
                    .withParcelable("paramOne", bean1)
                    .withBoolean("fromOcrResult", true)
                    .withBoolean("fromMainProcess", false)
                    .withStringArrayList("idList", ArrayList())
                    .navigation(activity)
            }

            R.id.icon_back -> {
                // When Jzvd.backPress() reports that it handled the press, the activity stays
                // open.
                if (Jzvd.backPress()) return
                mActivity.finish()
            }

            R.id.icon_edit, R.id.txt_title_office_preview -> {
                // Opens the rename dialog on the current record, and its callback applies the new
                // name through showEditedResult.
                record?.let { option ->
                    RenameDialog(mActivity, option, viewModel) {
                        showEditedResult(option)
                    }.showDialog()
                }
            }

            2131297209 -> {
                val activity = mActivity
                // The listener is stored in CameraHomeNewActivity's static field before that
                // activity is started.
                CameraHomeNewActivity.transLimitListener = TranslateLimitListener.create()
                activity.startActivity(Intent(activity, CameraHomeNewActivity::class.java), null)
                activity.overridePendingTransition(2130771980, 2130771984)
            }

            R.id.tv_open_by_other -> {
                val activity: Activity = mActivity
                val bean1 = record
                if (bean1 != null) {
                    try {
                        // Nothing happens when there is no first result or no download path. Any
                        // exception thrown while opening the file becomes a failure toast.
                        bean1.firstResult?.let { it.downloadFile?.let { path -> FileUtils.openFile(activity, File(path)) } }
                    } catch (e: Exception) {
                        AppUtils.showToast(activity.getString(R.string.open_file_failed))
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Always returns true, because the press is either used by the player or ends with the
     * activity finishing.
     */
    override fun onBackPressed(): Boolean {
        if (Jzvd.backPress()) {
            return true
        }
        mActivity.finish()
        return true
    }

    private fun loadOrigin() {
        val r = record ?: return
        val b = binding
        when (r.ocrType.ordinal) {
            0, 1 -> {
                // One PageFragment is made for each ocrResult entry, and each gets its entry under
                // "paramOne". With three entries the label starts at 1 of 3, and moving to page
                // index 1 gives 2 of 3.
                val fragments = ArrayList<Fragment>()
                record?.ocrResult?.forEach {
                    val f = PageFragment()
                    val bundle = bundleOf()
                    bundle.putParcelable("paramOne", it)
                    f.arguments = bundle
                    fragments.add(f)
                }
                // A new adapter is built on every call, and it uses childFragmentManager so the
                // pages are tied to this fragment.
                b.vpPictures.adapter = BaseAdapter2(childFragmentManager, fragments)
                b.vpPictures.setOnPageChangeListener {
                    b.tvPageIndex.text = getString(R.string.page_index, it + 1, fragments.size)
                }
                b.tvPageIndex.text = getString(R.string.page_index, defaultIndex + 1, fragments.size)
            }

            36, 37 -> {
                val result = record!!.firstResult
                // The player is set up only when there is a non-empty original file. Its saved
                // progress is cleared first, so playback starts from the beginning.
                if (result != null && result.originalFile.isNotEmpty()) {
                    JZUtils.clearSavedProgress(mActivity, result.originalFile)
                    if (record!!.ocrType == RCOcrType.ImportAudio2Text) {
                        b.audioPlayer.setUp(result.originalFile, "", 0, JZMediaIjk::class.java)
                    } else {
                        // The video poster is loaded by Glide from the video file itself and
                        // centre-cropped into the player's poster view.
                        Glide.with(b.videoPlayer.posterImageView)
                            .load(result.originalFile)
                            .centerCrop()
                            .into(b.videoPlayer.posterImageView)
                        b.videoPlayer.setUp(result.originalFile, "", 0, JZMediaIjk::class.java)
                    }
                }
            }
        }
    }

    /**
     * The fallback used when the reader cannot show the file: it hides tbsView and shows the "open
     * by other app" panel with the record name.
     */
    private fun showFileIcon() {
        val r = record ?: return
        binding.viewOpenByOther.setVisible(true)
        binding.tbsView.setVisible(false)
        binding.tvName.text = record?.recordName
        // The icon is chosen by ordinal: 0 and 14 give excel, 12 gives ppt, 24 gives txt, 26 to 28
        // give pdf, and every other ordinal gives word.
        val id = when (r.ocrType.ordinal) {
            0, 14 -> R.mipmap.icon_file_excel
            12 -> R.mipmap.icon_file_ppt
            24 -> R.mipmap.icon_file_txt
            26, 27, 28 -> R.mipmap.icon_file_pdf
            else -> R.mipmap.icon_file_word
        }
        binding.iconView.setImageResource(id)
    }

    private fun loadTbsAndPreViewFile() {
        // This local copy of the field throws if no record is set.
        val record = record!!
        if (record.ocrType == RCOcrType.ImportAudio2Text
            || record.ocrType == RCOcrType.VideoVoice2Text
        ) {
            binding.tbsView.setVisible(false)
            binding.rrEdit.setVisible(true)
            // Both the first result and its download path are dereferenced with `!!`, so a
            // transcript record with either missing throws here.
            viewModel.getTextFromFile(record.firstResult!!.downloadFile!!) {
                filePath = it
                binding.editText.setText(it)
            }
        } else {
            binding.tbsView.setVisible(true)
            binding.rrEdit.setVisible(false)
            // The view model is reset before loading. finishLoading runs on both -1 and 100, and
            // other progress values are ignored.
            viewModel.reset()
            // Progress of the reader component: -1 means it failed to load, 100 means it is ready
            TbsLoader.load { progress ->
                if (progress == -1) {
                    toast.showMessage("\u7ec4\u4ef6\u52a0\u8f7d\u5931\u8d25")
                    showFileIcon()
                    viewModel.finishLoading()
                } else if (progress == 100) {
                    viewModel.finishLoading()
                    openTbsReader()
                }
            }
            updateButtons(binding)
        }
    }

    /**
     * A record without a download path shows a toast and goes back. A path whose file does not
     * exist returns silently and leaves tbsView empty.
     */
    private fun openTbsReader() {
        val r = record ?: return
        val downloadFile = r.firstResult?.downloadFile
        if (downloadFile == null) {
            toast.showResId(R.string.file_not_exist)
            mActivity.onBackPressed()
            return
        }
        val file = File(downloadFile).takeIf { it.exists() } ?: return
        with(binding.tbsView) {
            if (TextUtils.isEmpty(file.toString())) return@with
            try {
                // A single-level temp folder is made under external storage if missing, and the
                // same path is passed to the reader as "tempPath".
                val tbsReaderTemp = Environment.getExternalStorageDirectory().toString() + "/TbsReaderTemp"
                val bsReaderTemp = File(tbsReaderTemp)
                if (!bsReaderTemp.exists()) {
                    bsReaderTemp.mkdir()
                }
                val localBundle = Bundle()
                localBundle.putString("filePath", file.toString())
                localBundle.putString(
                    "tempPath",
                    Environment.getExternalStorageDirectory().toString() + "/" + "TbsReaderTemp"
                )
                // The old reader is cleared before a new TbsReaderView is added at full size. This
                // keeps the container from holding two readers.
                this.tbsReset()
                readerView = TbsReaderView(context, this)
                this@with.addView(
                    readerView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                )
                // The extension picks the reader format, so "/docs/report.docx" gives "docx". If
                // preOpen returns false, or any step throws, the file icon is shown instead.
                val bool: Boolean = readerView!!.preOpen(parseFormat(file.toString()), false)
                if (bool) {
                    readerView!!.openFile(localBundle)
                } else {
                    showFileIcon()
                }
            } catch (localException: Exception) {
                localException.printStackTrace()
                showFileIcon()
            }
        }
    }

    // File extension without the dot, or "" when there is none
    private fun parseFormat(fileName: String): String {
        // Takes the text after the last dot, so "a.b.pdf" gives "pdf" and "notes" gives "".
        if (TextUtils.isEmpty(fileName)) return ""
        val index = fileName.lastIndexOf('.')
        return if (index > -1) fileName.substring(index + 1) else ""
    }

    private fun edit() {
        // Captures the first result when the button is pressed. The confirm dialog then opens the
        // editor for that same object, and cancelling only logs the click and dismisses.
        val result = record?.firstResult ?: return
        EventTracker.onClick("\u56fe\u7247\u8f6cWord\u7ed3\u679c\u9875", buttonName = "\u7f16\u8f91")
        val dialog = ConfirmDialog(mActivity, R.string.edit_word_tip, R.string.go_on, R.string.think_again)
        dialog.onCancel = {
            EventTracker.onClick(
                "\u56fe\u7247\u8f6cWord\u7ed3\u679c\u9875",
                buttonName = "\u518d\u60f3\u60f3",
                popupName = "\u7f16\u8f91\u63d0\u793a\u5f39\u7a97"
            )
            dialog.dismissDialog()
        }
        dialog.onConfirm = { showEditWord(result) }
        dialog.showDialog()
    }

    private fun showEditWord(it: RCOcrResultBean) {
        // The smart text is preferred over the line text. The editor opens only when one of them
        // and the download path are both non-null.
        val content = it.txtContentSmart ?: it.txtContentLine
        if (content != null && it.downloadFile != null) {
            EventTracker.onClick(
                "\u56fe\u7247\u8f6cWord\u7ed3\u679c\u9875",
                buttonName = "\u7ee7\u7eed",
                popupName = "\u7f16\u8f91\u63d0\u793a\u5f39\u7a97"
            )
            val dialog = EditWordDialog()
            dialog.arguments = bundleOf("content" to content)
            // Saves only when the text actually changed. The edit is always stored in
            // txtContentSmart, even when the editor started from the line text.
            dialog.onSave = { editedContent: String ->
                if (editedContent != content) {
                    it.txtContentSmart = editedContent
                    viewModel.updateResult(it, null)
                }
            }
            dialog.show(childFragmentManager, "edit_word")
        }
    }

    private fun showEditedResult(bean1: RCOcrRecordBean) {
        binding.txtTitleOfficePreview.text = bean1.recordName
        binding.tvName.text = bean1.recordName
        // Throws on an empty ocrResult. The new name keeps the extension from the last dot in the
        // path, e.g. "/sdcard/scan.pdf" renamed to "Notes" becomes "Notes.pdf"; a path with no
        // dot, or an empty one, gets ".temp".
        val file = bean1.ocrResult[0].downloadFile ?: ""
        bean1.ocrResult[0].downloadFile = FileUtils.renameFile(
            file, bean1.recordName + if (TextUtils.isEmpty(file) || file.contains(".").not()) ".temp" else
                file.substring(file.lastIndexOf("."))
        )
        // The update time and first letter are recomputed from the new name before the record
        // replaces the field.
        bean1.updateTime = System.currentTimeMillis()
        bean1.firstLetter = AppUtils.getFirstSpell(bean1.recordName)
        record = bean1
        // Saves the renamed record with its first result. The lambda returns the renamed download
        // path stored just above.
        viewModel.updateRecordReadBean(record!!, bean1.ocrResult[0]) {
            record!!.ocrResult[0].downloadFile
        }
    }

    /**
     * Supplies the layout whose binding is cast to OfficePreviewBinding throughout this class.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_office_preview
    }
}
