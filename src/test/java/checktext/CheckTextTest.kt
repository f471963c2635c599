/*
 * The text-check screen is driven end to end, and each test waits on the main looper until the
 * first page's word boxes exist with words selected. One test opens it from the OCR result screen,
 * toggles the selection off and on, confirms, and checks both the stored record and the refreshed
 * result page. Another opens it directly, has the view model read the record again, and waits for
 * page 0 to become a new fragment. A last test lays three words on a bare BoxToChoseImageView and
 * checks how rows join.
 */
package checktext

import app.di.fragment.BoxToChoseFragment
import app.trans.ui.binding2.CameraImageBinding
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment
import com.elretra.cameratranslator.ui.fragment.RCCheckTextFragment
import com.elretra.cameratranslator.ui.fragment.boxView
import com.elretra.cameratranslator.ui.fragment.tvCancel
import com.elretra.cameratranslator.ui.fragment.tvCheck
import com.elretra.cameratranslator.ui.fragment.tvPageIndex
import ocrres.OcrRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The text check (/app/checkText) opened from the OCR result screen: words chosen on the picture become the page's text. */
@RunWith(RobolectricTestRunner::class)
class CheckTextTest {
    @get:Rule val clickGates = common.ClickGateReset()
    /**
     * Every screen opened here is kept so that tearDown can finish its activity.
     */
    private val screens = mutableListOf<androidx.fragment.app.Fragment>()

    @After
    fun tearDown() = screens.forEach { it.activity?.finish() }

    @Test
    fun theChosenWordsReplaceTheResultPagesText() {
        val record = OcrRun.record(RCOcrType.CameraWords, "p1")
        val result = OcrRun.open<OCRResultPreViewFragment> { RouterUtils.openOcrResult(OcrRun.app, record) }.also { screens += it }
        // The test waits until the result's words page shows text, then idles one second so the
        // check-text button is past its tap gate.
        common.await("no words page") { result.currentWordsFragment?.binding?.txtResultItem?.text?.isNotEmpty() == true }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val check = OcrRun.open<RCCheckTextFragment> { result.binding.ivCheckText.performClick() }.also { screens += it }
        // The page is re-read on each call, not captured once, because page 0's fragment can be
        // replaced while the test waits.
        val page = { (check.fragments[0] as BoxToChoseFragment).mDataBinding as CameraImageBinding }
        common.await("words not laid") {
            // The condition idles the main looper 50 ms on each check, so posted layout and
            // selection work keeps running while the test waits.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            check.fragments.firstOrNull()?.isAdded == true && page().boxView.hasAnySelected()
        }
        // "1/1" shows that the record's single page is the only one built.
        assertEquals("1/1", check.binding.tvPageIndex.text.toString())
        // Every word starts chosen: the toggle clears them, then chooses all again.
        check.binding.tvCancel.performClick()
        assertEquals(false, page().boxView.hasAnySelected())
        // The second toggle comes one second later, so the tap gate lets it through.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        check.binding.tvCancel.performClick()
        val chosen = page().boxView.getSelectContent()
        assertTrue(chosen.isNotEmpty())
        check.binding.tvCheck.performClick()
        common.await("check screen not left") { check.requireActivity().isFinishing }
        // The app's Hilt component gives the test the local repository, so it can read what
        // confirming stored in page 0's selectContent.
        val graph = (OcrRun.app as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di.AppComponent
        assertEquals(chosen, kotlinx.coroutines.runBlocking { graph.localRepository().getRecordById(record.id) }.ocrResult[0].selectContent)
        common.await("result page not refreshed") { result.currentWordsFragment!!.binding.txtResultItem.text.toString() == chosen }
    }

    /** The record read again (a second result while the screen stands): its new pages come in, and the toggle clears their words. */
    @Test
    fun theRecordReadAgainBringsPagesTheToggleActsOn() {
        val record = OcrRun.record(RCOcrType.CameraWords, "p1")
        val check = OcrRun.open<RCCheckTextFragment>(common.router.AppRouter.build("/app/checkText").withParcelable("paramOne", record)).also { screens += it }
        common.await("first pages not built") { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); check.pageCount == 1 }
        // The first fragment is kept so the test can tell when re-reading the record has put a new
        // instance in its place.
        val first = check.fragments[0]
        androidx.lifecycle.ViewModelProvider(check.requireActivity())[RCCheckTextFragment.CheckTextViewModel::class.java].getRecordById(record.id)
        val page = { (check.fragments[0] as BoxToChoseFragment).mDataBinding as CameraImageBinding }
        common.await("new page not added") {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // Identity (!==) is checked, not equality, because the new page must be a different
            // fragment object that is added and has words selected.
            check.fragments[0] !== first && check.fragments[0].isAdded && page().boxView.hasAnySelected()
        }
        check.binding.tvCancel.performClick()
        assertEquals(false, page().boxView.hasAnySelected())
    }

    /** Words chosen over two rows read as one line a row, "A B\nC" (the break fell after the new row's first word, "A B C\n"). */
    @Test
    fun wordsChosenOverTwoRowsReadAsOneLineARow() {
        val box = com.elretra.cameratranslator.ui.view.BoxToChoseImageView(OcrRun.app)
        val words = listOf("A" to 0, "B" to 0, "C" to 1).map { (w, row) -> com.elretra.cameratranslator.model.bean.RCWordsPosition(words = w, rowid = row) }
        box.setUp(com.elretra.cameratranslator.model.bean.RCOcrResultBean(ocrType = RCOcrType.CameraWords, recordId = "", wordsPosition = words))
        // A and B share row 0 and are joined by a space, and C on row 1 starts a new line, with no
        // break added after the last word.
        assertEquals("A B\nC", box.getSelectContent())
    }
}
