/*
 * Drives the OCR result screen's correction button under Robolectric and checks what it does to
 * the words page's text. `open` saves a VIP user or none, builds a record through `OcrRun`, routes
 * to the result screen, then waits until the words page has shown text before putting the test's
 * own text in its place. Each test clicks `tvCorrection` and runs the main looper until highlights
 * appear or the result counts as corrected. `tearDown` finishes the host activity and logs out, so
 * neither the screen nor the session reaches the next test.
 */
package checktext

import android.text.Spanned
import android.view.View
import app.prefs.UserSessionManager
import app.ui.span.HighlightSpan
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment
import com.elretra.cameratranslator.ui.fragment.tvCorrection
import common.idleUntil
import ocrres.OcrRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Error correction on the OCR result screen (/app/ocrResult): the text sent to the backend stand-in's quicktextrepair. */
@RunWith(RobolectricTestRunner::class)
class ErrorCorrectionTest {
    /**
     * Zeroes the app's static click gates before and after each test, so `performClick` is not
     * refused because of a tap left there at the same restarted `SystemClock` value.
     */
    @get:Rule val clickGates = common.ClickGateReset()
    /**
     * Set by `open` so that `tearDown` can finish its activity; it stays null in a test that never
     * opened the screen.
     */
    private var screen: OCRResultPreViewFragment? = null

    @After
    fun tearDown() {
        screen?.requireActivity()?.finish()
        UserSessionManager.logout()
    }

    private fun open(vip: Boolean, text: String): OCRResultPreViewFragment {
        if (vip) UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
            vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        val record = OcrRun.record(RCOcrType.CameraWords, "p1")
        val s = OcrRun.open<OCRResultPreViewFragment> { RouterUtils.openOcrResult(OcrRun.app, record) }
        screen = s
        // `await` runs due messages without moving the clock; the words page's field is only
        // overwritten once it holds recognised text, so correction reads the test's text.
        common.await("no words page") { s.currentWordsFragment?.binding?.txtResultItem?.text?.isNotEmpty() == true }
        s.currentWordsFragment!!.binding.txtResultItem.setText(text)
        return s
    }

    @Test
    fun faultsAreMarkedThenTheCorrectedTextReplacesThem() {
        // The text holds three doubled pieces (的的, ，，, the the), which gives the three highlights
        // counted below and the single copies kept in the expected result.
        val s = open(vip = true, text = "我的的书，，很好 the the end")
        assertEquals(View.VISIBLE, s.binding.tvCorrection.visibility)
        s.binding.tvCorrection.performClick()
        val field = s.currentWordsFragment!!.binding.txtResultItem
        // While correcting, the faults are highlighted in the text as it was.
        idleUntil("no faults marked") { (field.text as? Spanned)?.getSpans(0, field.text.length, HighlightSpan::class.java)?.isNotEmpty() == true }
        assertEquals(3, (field.text as Spanned).getSpans(0, field.text.length, HighlightSpan::class.java).size)
        // `isCorrected` is polled by moving the looper clock 10 ms a round; the highlights are
        // read first because the corrected text then replaces the field's content.
        idleUntil("not corrected") { s.getCurrentResult()!!.isCorrected() }
        assertEquals("我的书，很好 the end", field.text.toString())
        assertEquals("已纠错", s.binding.tvCorrection.text.toString())
    }

    @Test
    fun aTextWithoutFaultsIsKeptAsCorrected() {
        val s = open(vip = true, text = "没有错误的文字")
        s.binding.tvCorrection.performClick()
        // A text with nothing to repair still gets `correctedText` set, here equal to the input.
        idleUntil("not marked corrected") { s.getCurrentResult()!!.correctedText == "没有错误的文字" }
        assertEquals("没有错误的文字", s.currentWordsFragment!!.binding.txtResultItem.text.toString())
        assertEquals(5, s.correctionState)
    }

    @Test
    fun withoutVipTheCashierOpens() {
        val s = open(vip = false, text = "我的的书")
        // Moves the main looper's clock on one second so the screen's posted work runs before the
        // tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        s.binding.tvCorrection.performClick()
        // `nextStartedActivity` takes the recorded intent off the activity's queue; without VIP
        // the tap starts the `/app/vip` screen instead of correcting.
        assertEquals("/app/vip", shadowOf(s.requireActivity()).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))
        // `correctedText` stays empty, so no correction result reached the screen.
        assertEquals("", s.getCurrentResult()!!.correctedText)
    }
}
