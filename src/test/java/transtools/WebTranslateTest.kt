/*
 * Drives the web-page translation tool the way a user reaches it: the home screen, its 工具 tab,
 * then the tool's row in the grid, ending on WebHomeNewActivity. The page comes from StubServer on
 * this machine, and the test waits on the view model's translateState before reading the shown
 * result and the record DataBaseMgr stored. The @Before step must run first, since it starts the
 * server, sets up the module's context, toasts and database, and saves the English to French pair
 * the screen shows.
 */
package transtools

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity
import com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.ui.tools.activity.WebHomeNewActivity
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.base.TransInit
import common.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.nio.charset.StandardCharsets
import java.time.Duration

/** Home → 工具 → 网页翻译: a page served on this machine fetched, its text translated and recorded. */
@RunWith(RobolectricTestRunner::class)
class WebTranslateTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()

    /** What the start's SDK set-up does for the translation module, with a pair of languages saved. */
    @Before fun module() {
        StubServer.start()
        TransInit.setTransApplicationContext(app)
        com.hd.trans.utils.ToastUtils.init(app)
        DataBaseMgr.init(app)
        // Two languages; the saved pair below picks them by their names 英语 and 法语, which the
        // screen must show unchanged.
        DataBaseMgr.getInstance().addLanguages(listOf(
            HuDunLanguage(1L, "英语", "en", "en-GB", "EN", "Y", "", "", 1),
            HuDunLanguage(2L, "法语", "fr", "fr-FR", "FR", "F", "", "", 1)))
        PreferenceMgr.getInstance().translatePreference.saveTansFromLanguage("英语")
        PreferenceMgr.getInstance().translatePreference.saveTansToLanguage("法语")
    }

    /**
     * The listener is a static field, so it is cleared to keep one test's value from reaching the
     * next.
     */
    @After fun noListener() { WebHomeNewActivity.limitListener = null }

    /**
     * Runs main-looper tasks due within the next second, including delayed posts; each UI step is
     * followed by this so its posted work is done before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Collects every TextView under a view, depth first in child order, so a label can be found by
     * its text.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Home → 工具 → the named tool, as a user taps them; the screen the tool starts. */
    private fun openTool(name: String): WebHomeNewActivity {
        val home = Robolectric.buildActivity(CameraHomeNewActivity::class.java).setup().get()
        idle()
        // Each nextStartedActivity call removes one queued start, so this empties the queue and
        // the later reads see only the starts made by the taps below.
        while (shadowOf(app).nextStartedActivity != null) { /* the cashier shown to a user without VIP */ }
        // first picks the first shown TextView reading 工具 and throws if there is none.
        textViews(home.window.decorView).first { it.isShown && it.text.toString() == "工具" }.performClick()
        idle()
        val host = Robolectric.buildActivity(InOutAnimationActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        idle()
        val grid: RecyclerView = (host.supportFragmentManager.findFragmentById(com.elretra.frame.R.id.activity_container) as HomeToolsFragment).binding.rvFun
        // A RecyclerView only creates rows for the area it is laid out in; 30000 pixels tall makes
        // room for every row, so the named one exists to be found.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 30000)
        var row: View = textViews(grid).first { it.text.toString() == name }
        // The label sits inside the row; climbing until the parent is the grid reaches the row
        // view itself, which is what gets clicked.
        while (row.parent !== grid) row = row.parent as View
        row.performClick()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(WebHomeNewActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun aServedPageIsFetchedTranslatedAndRecorded() {
        StubServer.route("/pages/news.html") {
            StubServer.Response.bytes("text/html; charset=utf-8", ("<html><head><style>p { color: red }</style><script>var hidden = 1;</script></head>" +
                "<body><h1>Good news</h1><p>The bridge opens today</p></body></html>").toByteArray(StandardCharsets.UTF_8))
        }
        val web = openTool("网页翻译")
        assertSame(TranslateLimitListener.create(), WebHomeNewActivity.limitListener)
        assertEquals("英语", web.fromLangView.text.toString())
        assertEquals("法语", web.fileLangView.text.toString())

        // Joins the stub's base address with the path routed above.
        web.urlInput.setText(StubServer.baseUrl() + "pages/news.html")
        web.firstButton.performClick()
        // Blocks until translateState is 2, the state the result assertions rely on; the other
        // test expects 0 after a failure.
        await { web.viewModel.translateState.value == 2 }

        val shown = web.resultText.text.toString()
        // The [fr] prefix ties the text to the saved target language, and both the heading and the
        // paragraph must appear in it.
        assertTrue(shown, shown.startsWith("[fr] ") && shown.contains("Good news") && shown.contains("The bridge opens today"))
        // Text inside the style and script elements must be left out of what is shown.
        assertFalse(shown, shown.contains("hidden") || shown.contains("color"))
        assertEquals(View.VISIBLE, web.resultLayout.visibility)
        assertEquals("已翻译", web.actionButton.text.toString())
        // single() fails on zero or several records, so exactly one translation was saved, and its
        // stored translation must equal the shown text.
        val record = DataBaseMgr.getInstance().getAllRecords(false, false).single()
        assertEquals(shown, record.contentTranslate)
        assertTrue(record.contentOrig.contains("Good news"))
    }

    /** An address that is not http(s), and a page that can't be reached: a toast, back to ready, nothing recorded. */
    @Test
    fun aWrongAddressOrAMissingPageTellsTheUser() {
        val web = openTool("网页翻译")
        // An ftp address is refused with a toast and translateState stays at 0.
        web.urlInput.setText("ftp://example")
        web.firstButton.performClick()
        await { common.Toasts.latestText() == "请输入正确的网址" }
        assertEquals(0, web.viewModel.translateState.value)

        // This address is well formed, so the failure comes from the fetch: a toast, state 0, the
        // button enabled again and no record written.
        web.urlInput.setText("http://127.0.0.1:1/pages/news.html")   // nothing listens there
        web.firstButton.performClick()
        await { common.Toasts.latestText() == "查找网址内容为空" }
        assertEquals(0, web.viewModel.translateState.value)
        assertTrue(web.firstButton.isEnabled)
        assertTrue(DataBaseMgr.getInstance().getAllRecords(false, false).isEmpty())
    }
}
