/*
 * Drives the PDF conversion tools end to end in Robolectric and checks the decryption result page
 * they lead to. decryptionPage starts a tool through RouterUtils, hosts each activity the app
 * starts in turn, waits for the tool's record and for the result page's click listener, then taps
 * through to the decryption page. Every hosted activity is kept in hosts and torn down after the
 * test, and shared FileProvider roots are forgotten before each test. The tests read the page's
 * binding and view model to check titles, page images, what decrypt opens next, that reopening
 * stores no second set of pages, and that the back arrow closes the page.
 */
package decrypt

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding
import app.ui.binding2.DetailListBinding
import app.ui.binding2.WebPageBinding
import app.ui.binding2.FragmentNewTransformResultBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.Pdf2HtmlPreviewFragment
import com.elretra.cameratranslator.ui.fragment.Pdf2ImagePreviewFragment
import com.elretra.cameratranslator.ui.fragment.PdfTransformResultDecryptionViewModel
import com.elretra.cameratranslator.ui.fragment.QuickTransformResultDecryptionFragment
import com.elretra.cameratranslator.ui.fragment.QuickTransformResultFragment
import com.elretra.cameratranslator.ui.fragment.tvDecryption
import com.elretra.cameratranslator.ui.fragment.ivType
import com.elretra.cameratranslator.ui.fragment.tvDone
import com.elretra.cameratranslator.ui.fragment.tvName
import com.elretra.cameratranslator.ui.fragment.tvOpenOther
import com.elretra.cameratranslator.ui.fragment.tvTitle
import com.elretra.cameratranslator.ui.tools.service.QuickTransformBackgroundThread
import common.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pdf.PdfFiles
import java.time.Duration

/** The decryption result page (`/app/quickTransformResultDecryption`), reached as the program reaches it. */
@RunWith(RobolectricTestRunner::class)
class DecryptionResultTest {
    @get:Rule val clickGates = common.ClickGateReset()
    /**
     * Read through a getter, so each use gets the application Robolectric set up for the current
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<FatherActivity>>()

    /**
     * Walks each host through pause, stop and destroy in that order, as the lifecycle requires.
     */
    @After fun closeScreens() = hosts.forEach { it.pause().stop().destroy() }

    /**
     * Runs before each test so roots registered by an earlier test do not carry over into this
     * one.
     */
    @Before fun forgetSharedFolders() =
        common.FileProviderRoots.forget()

    /**
     * The controller is registered before setup, so a host whose setup throws is still torn down.
     */
    private fun host(intent: Intent) = Robolectric.buildActivity(FatherActivity::class.java, intent).also { hosts += it }.setup().get()
    /**
     * The cast throws if the container holds a different fragment, which fails the test at the
     * lookup.
     */
    private inline fun <reified F : Fragment> FatherActivity.screen() = supportFragmentManager.findFragmentById(R.id.activity_container) as F

    /** A conversion's result page, opened after the tool ran on [path]; its "result page" opens the decryption page. */
    private fun decryptionPage(type: RCOcrType, path: String, password: String = ""): FatherActivity {
        // Each nextStartedActivity call below pops one intent, so the three lookups must follow
        // the order in which the app starts the tool, the result page and the decryption page.
        RouterUtils.openQuickTransform(app, type, path, password)
        val tool = host(shadowOf(app).nextStartedActivity)
        val toolVm = ViewModelProvider(tool)[QuickTransformBackgroundThread.QuickTransformViewModel::class.java]
        // Waits for the tool's record before taking the next started intent, which is the result
        // page.
        idleUntil { toolVm.recordLiveData.value != null }
        val result = host(shadowOf(app).nextStartedActivity).screen<QuickTransformResultFragment>().binding as FragmentNewTransformResultBinding
        // Waits until the result-page link has a listener, since a click before then would start
        // nothing.
        idleUntil { result.tvResultPage.hasOnClickListeners() }
        result.tvResultPage.performClick()
        return host(shadowOf(app).nextStartedActivity)
    }

    /** Unlock a protected PDF with the tool; its result page opens the decryption page, which lists the PDF's pages; "decrypt" ends on "open other". */
    @Test
    fun anUnlockedPdfOpensItsDecryptionPage() {
        // A two-page PDF locked with "secret", handed to the tool with the same password.
        val activity = decryptionPage(RCOcrType.PdfDecryption, PdfFiles.make(app.cacheDir, "locked.pdf", 2, "secret"), "secret")
        val page = activity.screen<QuickTransformResultDecryptionFragment>().binding as FragmentPdfTransformResultDecryptionBinding
        val vm = ViewModelProvider(activity)[PdfTransformResultDecryptionViewModel::class.java]
        // The page's pages: the unlocked PDF drawn page by page into the record's results.
        idleUntil { (vm.recordResult.value?.ocrResult?.size ?: 0) > 2 }
        val record = vm.recordResult.value!!
        // The title and the file name both show the record name; pairing them gives one comparison
        // that puts both values in a failure message.
        assertEquals(record.recordName to record.recordName, page.tvTitle.text.toString() to page.tvName.text.toString())
        // Exactly two of the record's results are images, one per page of the two-page PDF; the
        // wait above needed more than two entries in all.
        assertEquals(2, record.ocrResult.count { it.displayImage.endsWith(".jpg") || it.displayImage.endsWith(".png") })

        page.tvDecryption.performClick()
        // Three seconds of main-looper time let the decryption finish and the page update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("解密完成", page.tvDone.text.toString())
        // After decrypting, the open-other button replaces the decrypt button.
        assertEquals(View.VISIBLE to View.GONE, page.tvOpenOther.visibility to page.tvDecryption.visibility)
        // Each of these views must have been given a size and position by layout.
        common.assertLaidOut(page.leftIcon, page.tvTitle, page.rightIcon, page.ivType, page.tvName, page.tvDone, page.tvOpenOther)
    }

    /** The page opened again on the same record (as from 记录) draws its pages no second time: the record keeps one set. */
    @Test
    fun reopeningThePageKeepsOneSetOfPages() {
        val first = decryptionPage(RCOcrType.PdfDecryption, PdfFiles.make(app.cacheDir, "locked.pdf", 2, "secret"), "secret")
        val vm = ViewModelProvider(first)[PdfTransformResultDecryptionViewModel::class.java]
        // Waits for the first page to hold its drawn pages and stop loading, so its results are
        // stored before the page is opened again.
        idleUntil { (vm.recordResult.value?.ocrResult?.size ?: 0) > 2 && vm.loadingStateLive.value != true }
        // A second host started with the first one's intent opens the same record.
        val again = host(first.intent)
        val vm2 = ViewModelProvider(again)[PdfTransformResultDecryptionViewModel::class.java]
        idleUntil { vm2.recordResult.value != null && vm2.loadingStateLive.value != true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The repository is reached through the Hilt application component, since the test class
        // itself is not injected.
        val graph = (app as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.di.AppComponent
        val saved = kotlinx.coroutines.runBlocking { graph.localRepository().getRecordById(vm.recordResult.value!!.id) }
        // Three stored results after two openings of the same record: the second opening added no
        // further set of page images.
        assertEquals(3, saved.ocrResult.size)
    }

    /** A PDF-to-image result is no document: "decrypt" goes on to the image preview, which shows the pages, and the page closes. */
    @Test
    fun aPdfToImageResultGoesOnToTheImagePreview() {
        // A three-page PDF with no password, through the PDF-to-image tool.
        val activity = decryptionPage(RCOcrType.Pdf2Image, PdfFiles.make(app.cacheDir, "three.pdf", 3))
        val page = activity.screen<QuickTransformResultDecryptionFragment>().binding as FragmentPdfTransformResultDecryptionBinding
        idleUntil { page.tvName.text.isNotEmpty() }
        page.tvDecryption.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(app).nextStartedActivity
        // Decrypt starts the image preview route and finishes the decryption page's activity.
        assertEquals("/app/pdf2ImagePreview", next.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(true, activity.isFinishing)

        val previewPage = host(next)
        val preview = previewPage.screen<Pdf2ImagePreviewFragment>().binding as DetailListBinding
        // One list item per page of the three-page PDF.
        idleUntil { preview.recyclerView.adapter?.itemCount == 3 }
        // The preview's emptyText view shows the same file name as the decryption page.
        assertEquals(page.tvName.text.toString(), preview.emptyText.text.toString())
        common.touch(preview.iconLeft)
        // Touching the preview's left icon finishes its activity.
        assertEquals(true, previewPage.isFinishing)
    }

    /** A PDF-to-HTML result (converted on the backend) goes on to the HTML preview, which loads the page it unpacked. */
    @Test
    fun aPdfToHtmlResultGoesOnToTheHtmlPreview() {
        // This conversion goes through the backend, so the stub server must be running and AppUrl
        // initialised before the tool starts.
        server.StubServer.start()
        kotlinx.coroutines.runBlocking { com.elretra.cameratranslator.di.AppUrl.init(this) }
        val activity = decryptionPage(RCOcrType.Pdf2Html, PdfFiles.make(app.cacheDir, "web.pdf", 1))
        val page = activity.screen<QuickTransformResultDecryptionFragment>().binding as FragmentPdfTransformResultDecryptionBinding
        idleUntil { page.tvName.text.isNotEmpty() }
        page.tvDecryption.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(app).nextStartedActivity
        assertEquals("/app/pdf2HtmlPreview", next.getStringExtra("KEY_FRAGMENT_NAME"))

        val preview = host(next).screen<Pdf2HtmlPreviewFragment>().binding as WebPageBinding
        // lastLoadedUrl stays null until the WebView is given a URL.
        idleUntil { shadowOf(preview.webView).lastLoadedUrl != null }
        // The preview loads the unpacked index.html, and its title view repeats the file name.
        assertEquals(true, shadowOf(preview.webView).lastLoadedUrl.endsWith("/index.html"))
        assertEquals(page.tvName.text.toString(), preview.titleView.text.toString())
    }

    /** A PDF-to-Word result (converted on the backend) shows its .docx on the page; a Word file has no pages to draw, so no failure is told. */
    @Test
    fun aPdfToWordResultShowsItsDocumentWithoutAFailure() {
        server.StubServer.start()
        kotlinx.coroutines.runBlocking { com.elretra.cameratranslator.di.AppUrl.init(this) }
        val activity = decryptionPage(RCOcrType.Pdf2Word, PdfFiles.make(app.cacheDir, "letter.pdf", 1))
        val page = activity.screen<QuickTransformResultDecryptionFragment>().binding as FragmentPdfTransformResultDecryptionBinding
        val vm = ViewModelProvider(activity)[PdfTransformResultDecryptionViewModel::class.java]
        // Waits for the name and for loading to end, then lets two more seconds pass so a late
        // message would already have been posted.
        idleUntil { page.tvName.text.isNotEmpty() && vm.loadingStateLive.value != true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The first result's download file is the converted .docx.
        assertEquals(true, vm.recordResult.value!!.firstResult!!.downloadFile!!.endsWith(".docx"))
        // messageLive is still null: nothing was reported to the page.
        assertEquals(null, vm.messageLive.value)
    }

    /** The page's back arrow has a size at the top left: a finger on it closes the page. */
    @Test
    fun aTouchOnTheBackArrowClosesThePage() {
        val activity = decryptionPage(RCOcrType.Pdf2Image, PdfFiles.make(app.cacheDir, "two.pdf", 2))
        val page = activity.screen<QuickTransformResultDecryptionFragment>().binding as FragmentPdfTransformResultDecryptionBinding
        val vm = ViewModelProvider(activity)[PdfTransformResultDecryptionViewModel::class.java]
        idleUntil { page.tvName.text.isNotEmpty() && vm.loadingStateLive.value != true }   // closing is refused while the pages are drawn
        common.touch(page.leftIcon)
        // The touch on the left icon finishes the host activity.
        assertEquals(true, activity.isFinishing)
    }
}
