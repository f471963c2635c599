package com.elretra.cameratranslator.ui.fragment.scancount

import android.view.View
import app.frame.ktx.core.base.common.view.singleClick
import com.elretra.cameratranslator.imagecount.ModelManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.ui.binding2.CardPageBinding
import app.ui.dialog2.TitleSubtitleDialogFragment
import app.util.CommonUtils
import com.elretra.frame.base.BaseViewModel
import com.elretra.frame.base.BetterBaseFragment
import com.elretra.frame.base.ToastType

/**
 * The names the counting mask (ImageCountMaskFragment) gives the views of `fragment_image_count_mask`
 * (FragmentImageCountMaskBinding over CardPageBinding; read from the compiler's alphabetical order of its slots:
 * btnStart, ivDelete, ivExam, ..., layoutFirst, the menu container, rrExam) and the helpers it calls by other names.
 */
val CardPageBinding.btnStart get() = titleText
val CardPageBinding.ivDelete get() = backImage
val CardPageBinding.ivExam get() = closeImage
val CardPageBinding.layoutFirst get() = rootLayout
val CardPageBinding.rrExam get() = cardView

fun View.setClickListener(block: () -> Unit) = singleClick(block)

/** A model's name and its large thumbnail under the names the mask reads: the thumbnail's CDN address (the
 *  `thumbBigUrl` field holds only its path on the CDN), empty when the model has none. */
val ModelManager.ModelBean.name: String get() = modelName
val ModelManager.ModelBean.thumbBig: String get() = if (thumbBigUrl.isNullOrEmpty()) "" else getThumbBigUrl()

fun <T> BetterBaseFragment.observeData(data: LiveData<T>, call: (T) -> Unit) = observeLiveData(data, call)

/** The loading dialog shown over [activity] / closed. */
fun TitleSubtitleDialogFragment.showProgress2(activity: FragmentActivity) = show(activity.supportFragmentManager, null)
// A show still waiting in the main queue (the model manager's start and end messages can both be queued first) is
// closed too: its fragment manager is set at show().
@Suppress("DEPRECATION")
fun TitleSubtitleDialogFragment.dismissProgress2() { if (fragmentManager != null) dismissAllowingStateLoss() }

object MD5Utils {
    fun Md5(text: String?) = CommonUtils.md5(text)
}

/** The view model's guarded request, under the name the mask's view model calls. */
suspend fun <T> BaseViewModel.safeRequest(loading: Boolean, toastType: ToastType, block: suspend () -> T) =
    requestNoCheck(loading, toastType, block)
