package ocrres

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.di.AppComponent
import app.ocr.viewmodel.OcrViewModel
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment
import com.elretra.cameratranslator.ui.fragment.RCOcrWordsFragment
import com.elretra.cameratranslator.ui.view.CustomToggleButton
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.model.bean.RCCorrectionResponse
import org.junit.Assert.assertTrue
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The OCR result screen (/app/ocrResult) after an OCR run: each page's text, copy, the tabs, and an edit kept on leaving. */
@RunWith(RobolectricTestRunner::class)
class OcrResultTest {
    @get:Rule val clickGates = common.ClickGateReset()

    private fun screen(): Pair<OCRResultPreViewFragment, List<String>> {
        val record = OcrRun.record(RCOcrType.CameraWords, "p1", "page2")
        val texts = record.ocrResult.map { it.getTextContent() }
        val screen = OcrRun.open<OCRResultPreViewFragment> { RouterUtils.openOcrResult(OcrRun.app, record) }
        common.await("no words page") { screen.currentWordsFragment?.binding?.txtResultItem?.text?.isNotEmpty() == true }
        return screen to texts
    }

    @Test
    fun eachPageShowsTheServersTextAndCopyTakesThemAll() {
        val (screen, texts) = screen()
        assertEquals(2, texts.size)
        assertEquals(texts[0], screen.currentWordsFragment!!.binding.txtResultItem.text.toString())
        screen.binding.vpWords.currentItem = 1
        ShadowLooper.idleMainLooper()
        assertEquals(texts[1], (screen.wordsFragments[1] as RCOcrWordsFragment).binding.txtResultItem.text.toString())
        assertEquals(1, screen.currentIndex)
        screen.binding.llCopy.performClick()
        val clipboard = OcrRun.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(texts.joinToString(""), clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The original tab shows the pictures instead of the text.
        screen.binding.toggleButton.tabChange!!(CustomToggleButton.Tab.RIGHT)
        assertEquals(View.GONE, screen.binding.resultView.visibility)
        assertEquals(View.VISIBLE, screen.binding.originView.visibility)
    }

    @Test
    fun withoutEditsBackLeavesAtOnceAndACorrectedPageIsNotSentForCorrection() {
        val (screen, _) = screen()
        val page = screen.getCurrentResult()!!
        page.correctedText = page.tempText
        var answer: RCCorrectionResponse? = null
        screen.viewModel.correction.observeForever { answer = it }
        screen.viewModel.errorCorrection(page)
        assertTrue(answer!!.textlist!!.isEmpty())
        screen.binding.ivBack.performClick()
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertTrue(screen.requireActivity().isFinishing)
    }

    @Test
    fun anEditedPageIsSavedWhenLeavingIsConfirmed() {
        val (screen, _) = screen()
        screen.currentWordsFragment!!.binding.txtResultItem.setText("改过的文字")
        screen.binding.ivBack.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        // The dialog's binding sets its listeners on the next frame.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.ClickableHeaderBinding>(content)!!.subtitleText.performClick()
        common.await("not saved") { screen.requireActivity().isFinishing }
        val graph = (OcrRun.app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val saved = runBlocking { graph.localRepository().getRecordById(screen.ocrRecord.id) }
        assertEquals("改过的文字", saved.ocrResult[0].getTextContent())
    }

    /** A scan's third page opened alone (as the scan's 识别 and page preview open it), edited and saved, leaves the scan its three pages in order (it counted one, the third first). */
    @Test
    fun aPageOpenedAloneIsSavedWithoutRenumberingItsScan() {
        val record = OcrRun.record(RCOcrType.CameraScan, "a1", "bb2", "ccc3")
        val screen = OcrRun.open<OCRResultPreViewFragment> { RouterUtils.openOcrResult(OcrRun.app, record, resultIds = arrayListOf(record.ocrResult[2].id)) }
        common.await("no words page") { screen.currentWordsFragment?.binding?.txtResultItem?.text?.isNotEmpty() == true }
        screen.currentWordsFragment!!.binding.txtResultItem.setText("改过的文字")
        screen.binding.ivBack.performClick()
        val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.ClickableHeaderBinding>(content)!!.subtitleText.performClick()
        common.await("not saved") { screen.requireActivity().isFinishing }
        val graph = (OcrRun.app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val saved = runBlocking { graph.localRepository().getRecordById(record.id, true) }
        assertEquals(3, saved.childSize)
        assertEquals(record.ocrResult.map { it.id }, saved.ocrResult.map { it.id })
        assertEquals("改过的文字", saved.ocrResult[2].getTextContent())
    }

    /** A number result, opened as the number tab's crop opens it, left unedited leaves at once (its numbering counted as an edit to save). */
    @Test
    fun anUneditedNumberResultLeavesWithoutAsking() {
        val record = OcrRun.record(RCOcrType.NumberOcr, "digits")
        val screen = OcrRun.open<OCRResultPreViewFragment> { RouterUtils.openRecord(OcrRun.app, record) }
        common.await("no numbered text") { screen.currentWordsFragment?.binding?.txtResultItem?.text?.startsWith("1：") == true }
        screen.binding.ivBack.performClick()
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertTrue(screen.requireActivity().isFinishing)
    }

    /** Back and the text check show apart (both were the same grey square); fingers on copy and on the original tab reach them (six job-less views covered the screen; the tabs were 0 wide). */
    @Test
    fun aTouchReachesCopyAndTheOriginalTab() {
        val (screen, texts) = screen()
        common.assertLaidOut(screen.binding.ivBack, screen.binding.ivCheckText)
        org.junit.Assert.assertNotEquals(common.look(screen.binding.ivBack), common.look(screen.binding.ivCheckText))
        common.touch(screen.binding.llCopy)
        val clipboard = OcrRun.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(texts.joinToString(""), clipboard.primaryClip!!.getItemAt(0).text.toString())
        val tabs = androidx.databinding.DataBindingUtil.getBinding<app.ui.ui.binding2.TextBaseBinding>(screen.binding.toggleButton.getChildAt(0))!!
        common.touch(tabs.btnRight)
        assertEquals(View.VISIBLE, screen.binding.originView.visibility)
    }

    /** A swipe to the second picture on the original tab brings the result tab back on that page's text (the words stayed on the first). */
    @Test
    fun aSwipeOnTheOriginalPicturesTurnsTheResultsAlong() {
        val (screen, texts) = screen()
        val tabs = androidx.databinding.DataBindingUtil.getBinding<app.ui.ui.binding2.TextBaseBinding>(screen.binding.toggleButton.getChildAt(0))!!
        tabs.btnRight.performClick()
        screen.binding.vpPictures.currentItem = 1
        ShadowLooper.idleMainLooper()
        tabs.btnLeft.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, screen.binding.vpWords.currentItem)
        assertEquals(texts[1], screen.getCurrentResult()!!.getTextContent())
    }

    /** A batch OCR of no pages answers with its message (it failed on the first page it took for the event). */
    @Test
    fun anEmptyBatchAnswersWithAMessage() {
        val graph = (OcrRun.app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val vm = OcrViewModel(graph.localRepository(), graph.ocrRepository())
        OcrViewModel.batchOcr(vm, emptyList())
        ShadowLooper.idleMainLooper()
        assertEquals("image is empty", vm.messageLive.value)
    }

    /** A batch whose picture is too small to read answers with a message (the failure was dropped and the batch ended as if done). */
    @Test
    fun aPageThatFailsAnswersWithAMessage() {
        val graph = (OcrRun.app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val vm = OcrViewModel(graph.localRepository(), graph.ocrRepository())
        val tiny = java.io.File(OcrRun.app.cacheDir, "tiny.jpg")
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(20, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", tiny)
        OcrViewModel.batchOcr(vm, listOf(com.elretra.cameratranslator.model.bean.RCOcrResultBean(ocrType = RCOcrType.CameraWords, recordId = "", originalFile = tiny.path)))
        common.await("the batch did not end") { vm.loading.value == false }
        ShadowLooper.idleMainLooper()
        assertTrue(!vm.messageLive.value.isNullOrEmpty())
    }
}
