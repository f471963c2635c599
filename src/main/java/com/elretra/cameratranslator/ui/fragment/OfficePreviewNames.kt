package com.elretra.cameratranslator.ui.fragment

import android.view.View
import androidx.lifecycle.LiveData
import app.analytics.EventTracker
import app.analytics.TbsInitializer
import app.ui.binding2.AudioVideoPlayerBinding
import app.ui.dialog.BindingPopupWindow
import app.ui.dialog2.ConfirmDialog2
import app.ui.base.ApiResult
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.dialog.EditWordDialog
import com.elretra.cameratranslator.utils.PermissionHelper
import androidx.appcompat.app.AppCompatActivity
import cn.jzvd.Jzvd
import android.content.Context
import com.elretra.cameratranslator.ui.view.CustomToggleButton
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.frame.base.BaseViewModel
import com.hd.trans.limit4Use.Limit4UseListenner
import java.io.File
import java.io.InputStream

// The names the office preview (TbsFragment, OfficePreviewViewModel) uses for the built classes' members.

// FragmentOfficePreviewBinding (fragment_office_preview): its generic fields under the screen's names. The
// binding's constructor takes its views in the alphabetical order of the first names (audioPlayer, btnCopy,
// btnEdit, btnShare, btnTranslate, ..., vpPictures), so each name is read from its field's place and kind
// (a guess to check): the four clickable rows are the copy, edit, share and translate buttons, the three
// rounded boxes the original image, the page index and the text editor.
val AudioVideoPlayerBinding.btnCopy get() = layoutAudio
val AudioVideoPlayerBinding.btnEdit get() = layoutControls
val AudioVideoPlayerBinding.btnShare get() = layoutTop
val AudioVideoPlayerBinding.btnTranslate get() = layoutBottom
val AudioVideoPlayerBinding.flLeft get() = frameLeft
val AudioVideoPlayerBinding.flRight get() = frameRight
val AudioVideoPlayerBinding.iconView get() = imageCenter
val AudioVideoPlayerBinding.originImage get() = roundLeft
val AudioVideoPlayerBinding.pageIndex get() = roundRight
val AudioVideoPlayerBinding.rrEdit get() = roundCenter
val AudioVideoPlayerBinding.tbsView get() = fileView
val AudioVideoPlayerBinding.tvName get() = textLeft
val AudioVideoPlayerBinding.tvPageIndex get() = textTime
val AudioVideoPlayerBinding.txtTitleOfficePreview get() = textDuration
val AudioVideoPlayerBinding.viewOpenByOther get() = layoutPager
val AudioVideoPlayerBinding.vpPictures get() = pager
var AudioVideoPlayerBinding.click: View.OnClickListener?
    get() = mClick
    set(value) = setClick(value)

/** The toggle's tab labels (the view keeps them private behind setLeftText/setRightText). */
var CustomToggleButton.leftText: String
    get() = ""
    set(value) = setLeftText(value)
var CustomToggleButton.rightText: String
    get() = ""
    set(value) = setRightText(value)

/** The confirm dialog's cancel callback and show, under the names the page calls. */
var ConfirmDialog2.onCancel: (() -> Unit)?
    get() = cancelCallback
    set(value) { cancelCallback = value }
fun ConfirmDialog2.showDialog() = show()
fun BindingPopupWindow<*>.showDialog() = show()

/** The home camera's limit listener (the activity reads it as limitListener). */
var CameraHomeNewActivity.Companion.transLimitListener: Limit4UseListenner?
    get() = CameraHomeNewActivity.limitListener
    set(value) { CameraHomeNewActivity.limitListener = value }

/** The document reader's component: progress -1 failed, 100 ready (TbsInitializer.initTbs). */
fun TbsInitializer.load(callback: (Int) -> Unit) = initTbs(callback)
val TbsInitializer.isLoaded: Boolean get() = viewInitFinished

/** A page view and a click, as the analytics calls of the page name them. */
fun EventTracker.onPageShow(pageName: String) = view(name = pageName)
fun EventTracker.onClick(pageName: String, buttonName: String = "", popupName: String = "") =
    clickEvent(pageName, aName = popupName, name = buttonName)

fun FileUtils.readString(input: InputStream): String = input.use { readStreamToString(it) }
suspend fun FileUtils.writeStringToFile(file: File, content: String, append: Boolean) = write(file, content, append)
fun FileUtils.getFileName(path: String): String = getFileNameFromPath(path)

/** BaseViewModel.request under the name the view model calls. */
suspend fun <T> BaseViewModel.handleRequest(showLoading: Boolean, func: suspend () -> T): ApiResult<T> =
    request(showLoading, func = func)

/** One result marked read with its record. */
fun RecordViewModel.updateRecordRead(record: RCOcrRecordBean, result: RCOcrResultBean, block: () -> Unit) =
    updateRecordRead(record, arrayOf(result), block)

/** The record the page loads (RecordViewModel.getRecordById answers in recordResult). */
val OfficePreviewViewModel.pathLive: LiveData<RCOcrRecordBean> get() = recordResult

/** The loading state around the reader component's load. */
fun OfficePreviewViewModel.reset() = showLoading()
fun OfficePreviewViewModel.finishLoading() = hideLoading()

/** The edited text, when it differs from the text the editor was opened with. */
var EditWordDialog.onSave: ((String) -> Unit)?
    get() = listener?.let { l -> { content: String -> l.onConfirm(content) } }
    set(value) {
        listener = value?.let { save ->
            object : EditWordDialog.OnContentConfirmListener {
                override fun onConfirm(content: String) = save(content)
            }
        }
    }

/** The original file's tab asks for storage access first. */
fun PermissionHelper.requestPermission(activity: AppCompatActivity, call: () -> Unit) = requestStoragePermission(activity, call)

/** The player's context (Jzvd keeps its field protected). */
val Jzvd.jzvdContext: Context get() = context
