/*
 * Runs a one-page NumberOcr batch with OcrRun.record and opens the number result route, passing
 * the saved record as "paramOne". It checks the numbered line, the title taken from the record
 * name, and the copied clipboard text. It then taps save and expects the next started activity to
 * carry the /app/vip route.
 */
package ocrres

import android.content.ClipboardManager
import android.content.Context
import app.core.base.databinding.FragmentNumberOcrBinding
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.fragment.NumberOcrFragment
import common.router.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Number recognition's result screen (/app/OCR_NUMBER_RESULT): the numbered lines, copied on a tap. */
@RunWith(RobolectricTestRunner::class)
class NumberOcrTest {
    @get:Rule val clickGates = common.ClickGateReset()

    @Test
    fun theServersTextShowsNumberedAndCopyPutsItOnTheClipboard() {
        val record = OcrRun.record(RCOcrType.NumberOcr, "digits")
        // The page's text as the stub server recognized it; the assertions below are built from
        // this value rather than from a fixed string.
        val text = record.firstResult!!.getTextContent()
        val screen = OcrRun.open<NumberOcrFragment>(AppRouter.build("/app/OCR_NUMBER_RESULT").withParcelable("paramOne", record))
        val binding = screen.binding as FragmentNumberOcrBinding
        common.await("no text shown") { binding.tvResult.text.isNotEmpty() }
        // One page gives one line: the prefix 1、, that page's text and a newline.
        assertEquals("1、$text\n", binding.tvResult.text.toString())
        assertEquals(record.recordName, binding.txtTitleOfficePreview.text.toString())
        binding.btnCopy.performClick()
        val clipboard = OcrRun.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("1、$text\n", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Saving the picture is for VIP users: an unpaid one is sent to the cashier.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        binding.btnSave.performClick()
        val next = org.robolectric.Shadows.shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals("/app/vip", next.getStringExtra("KEY_FRAGMENT_NAME"))
    }
}
