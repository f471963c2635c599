/*
 * Reacts to a correction response by counting suggested replacements and then running a timed
 * sequence of popups and text updates. Each item's debug list is round-tripped through Gson into a
 * sorted map, and every value that comes back as a list adds its size to the count. A nonzero
 * count drives a four-second sequence: loading on, state 4, highlighted spans, a correcting popup,
 * a scan animation, final spans, a corrected popup and state 5. After that, the joined item texts
 * become the corrected text. A zero count shows a no-correction popup and copies the real-time
 * text as corrected. All steps run in the fragment's lifecycle scope, so destroying that lifecycle
 * cancels any pending delay.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.lifecycleScope
import app.analytics.buildCorrectionSpans
import app.ui.binding2.CameraScanBinding
import app.ui.main.view.dialog2.CorrectedPopup
import app.ui.dialog2.CorrectionPopup
import app.ui.util.ViewUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elretra.cameratranslator.model.bean.RCCorrectionResponse
import com.elretra.cameratranslator.ui.dialog.CorrectingPop
import java.util.TreeMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OCRResultPreViewCorrectionHandler(
    private val fragment:com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment
): (RCCorrectionResponse) -> Unit  {
    override fun invoke(result: RCCorrectionResponse) {
        /**
         * 解析调试返回结果
         */
        fragment.lifecycleScope.launch {
            var needReplaceNum = 0

            /**
             * 获取有效果纠错条目数
             */
            try {
                // Items with a null debug list add nothing, and a parse failure leaves the count
                // at whatever was summed before it, because the catch only logs.
                result.getTextlist()?.forEach { textItem ->
                    textItem.getDebuglist()?.let {
                        val gson = Gson()
                        val jsonString = gson.toJson(it)
                        val type = object : TypeToken<TreeMap<String, Any?>>() {}.type

                        // Only map values that Gson yields as lists are counted; for example, two
                        // keys holding lists of 2 and 3 entries add 5.
                        val treeMap: TreeMap<String, Any?> = gson.fromJson(jsonString, type)

                        treeMap.forEach { entry ->
                            val value = entry.value
                            if (value is List<*>) {
                                needReplaceNum += value.size
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val showDialog = needReplaceNum != 0
            if (showDialog) {
                // Loading stays on until the end of this path; the zero-count path never sets it.
                fragment.viewModel.loadingLive.value = true

                // 更新纠错状态
                fragment.setErrorCorrectionState(4)

                // 替换文案
                fragment.currentWordsFragment?.let { wordsFragment ->
                    val bean = wordsFragment.ocrResultProvider?.getResultAt(wordsFragment.resultIndex)
                    // This first pass builds spans with false before the scan animation; the
                    // second pass after the animation uses true.
                    bean?.let {it1->
                        val sp = buildCorrectionSpans(it1.getRealTimeText(), result,wordsFragment.resources.getDimensionPixelSize(
                            com.elretra.cameratranslator.R.dimen.cb_line_height_08
                        ).toFloat(),false)

                        (wordsFragment.dataBinding as CameraScanBinding).txtResultItem.setText(sp)
                    }
                }

                //纠错提示弹框
                fragment.correctingPop = CorrectingPop(fragment.requireBetterActivity(),needReplaceNum )
                // The popup is stored on the fragment so the later dismiss can reach it.
                fragment.showPopupAnchored(fragment.correctingPop!!)


                // 动画提示 （弹窗消失 ）隐藏弹窗 开始播放动画
                delay(2000)
                // The correcting popup closes after two seconds, then the scan animation gets two
                // more seconds before the final spans are applied.
                fragment.correctingPop?.dismiss()

                //扫描动画
                fragment.currentWordsFragment?.startScanAnim()

                delay(2000)

                //纠错完成更新AI文案
                fragment.currentWordsFragment?.let { wordsFragment ->
                    val bean = wordsFragment.ocrResultProvider?.getResultAt(wordsFragment.resultIndex)
                    bean?.let {it1->
                        val sp = buildCorrectionSpans(it1.getRealTimeText(), result,wordsFragment.resources.getDimensionPixelSize(
                            com.elretra.cameratranslator.R.dimen.cb_line_height_08
                        ).toFloat(),true)
                        (wordsFragment.dataBinding as CameraScanBinding).txtResultItem.setText(sp)

                    }
                }
                //纠错完成
                fragment.pageHelper = CorrectedPopup(fragment.requireBetterActivity(),needReplaceNum )
                // This popup stays open through the next two-second delay and is dismissed only at
                // the very end, after the text is replaced.
                fragment.showPopupAnchored(fragment.pageHelper!!)

                // 更新纠错状态
                fragment.setErrorCorrectionState(5)
                delay(2000)

            } else {
                // With no replacements, the popup closes after two seconds and return@launch skips
                // hiding the animation, the text replacement and the loading reset.
                fragment.saveDialog = CorrectionPopup(fragment.requireBetterActivity())
                fragment.showPopupAnchored(fragment.saveDialog!!)
                fragment.setErrorCorrectionState(5)

                fragment.getCurrentResult()?.let { it.setCorrectedText(it.getRealTimeText()) }

                delay(2000)
                fragment.saveDialog?.dismiss()
                return@launch
            }
            fragment.currentWordsFragment?.let { wordsFragment ->
                val scanAnimation = (wordsFragment.dataBinding as CameraScanBinding).scanAnimation
                // The scan animation is hidden once both timed phases are over.
                ViewUtils.setVisible(scanAnimation, false)
            }
            fragment.currentWordsFragment?.let { wordsFragment ->
                val bean = wordsFragment.ocrResultProvider?.getResultAt(wordsFragment.resultIndex)
                bean?.let { it1->
                    val correctText = buildString {
                        result.getTextlist()?.forEach { item->
                            append(item.getItemtext())
                        }
                    }
                    // The corrected text joins every item's text with no separator, so items "ab"
                    // and "c" give "abc"; writing it as plain text drops the earlier highlights.
                    bean.setCorrectedText(correctText)
                    (wordsFragment.dataBinding as CameraScanBinding).txtResultItem.setText(
                        buildString {
                            result.getTextlist()?.forEach { item->
                                append(item.getItemtext())
                            }
                        })
                }
            }
            fragment.pageHelper?.dismiss()
            // Clears the loading flag set at the start of the nonzero path.
            fragment.viewModel.loadingLive.value = false
        }
    }
}
