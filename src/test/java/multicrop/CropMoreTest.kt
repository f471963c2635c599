/*
 * Exercises the multi-page crop screen in Robolectric. cropMore writes blank JPEGs and routes them
 * through ExportImageForScanRoute or RouterUtils.openCropMore. It builds the started activity and
 * returns the CropMoreFragment once the shown page has its four corner points. Tests drive the
 * pager, the tool buttons, the delete dialog and 保存, and they read the activity-scoped
 * CropMoreViewModel and the saved record through the repository or the Room DAO. A stub server
 * started once for the class answers recognition. vip() decides whether saving recognises or goes
 * to the cashier, and two tests run the app from launch through a start.Launcher.
 */
package multicrop

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import app.prefs.AppState
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.ExportImageForScanRoute
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.CropMoreFragment
import com.elretra.cameratranslator.ui.fragment.CropMoreViewModel
import com.elretra.cameratranslator.ui.fragment.RCAddImageFragment
import com.elretra.cameratranslator.ui.fragment.RCCropImageInnerFragment
import com.elretra.cameratranslator.ui.fragment.btnBack
import com.elretra.cameratranslator.ui.fragment.btnCrop
import com.elretra.cameratranslator.ui.fragment.btnFilter
import com.elretra.cameratranslator.ui.fragment.btnRetake
import com.elretra.cameratranslator.ui.fragment.btnRotateLeft
import com.elretra.cameratranslator.ui.fragment.btnDelete
import com.elretra.cameratranslator.ui.fragment.btnRotateRight
import com.elretra.cameratranslator.ui.fragment.btnSave
import com.elretra.cameratranslator.ui.fragment.txtPageCropMore
import com.elretra.cameratranslator.ui.fragment.vpCropMore
import common.await
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Two or more pictures handed back by the album open the multi-page crop (/app/cropMore). */
@RunWith(RobolectricTestRunner::class)
class CropMoreTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Controller of the built crop activity, typed out Activity since its class comes from the
     * started intent; recreate uses it and tearDown destroys it.
     */
    private var host: org.robolectric.android.controller.ActivityController<out Activity>? = null

    companion object {
        /**
         * Runs once for the class: starts the stub server and waits through runBlocking for
         * AppUrl.init, so saves in every test reach the stub.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
            runBlocking { AppUrl.init(this) }
        }
    }

    @After
    fun tearDown() {
        host?.destroy()
        // Logging out undoes vip(), so tests that expect the cashier start with no user.
        UserSessionManager.logout()
    }

    /**
     * Saves a user with a token, a username and one RCVip whose auth_value is 4_102_444_800L;
     * tests that call it save through to recognition instead of the cashier.
     */
    private fun vip() = UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
        vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))

    /** The album's hand-back of [count] pictures of [size] pixels, then the screen it routes to. */
    private fun cropMore(count: Int = 2, size: Int = 400, type: RCOcrType? = null): CropMoreFragment {
        // Pictures are size by size*3/4 black JPEGs: the default 400 gives 400x300, landscape, and
        // the failure test's 24 gives 24x18.
        val pictures = (1..count).map { i ->
            File(app.cacheDir, "picked$i.jpg").also { ImageIO.write(BufferedImage(size, size * 3 / 4, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path
        }
        // An empty-route FatherActivity plays the album that hands the pictures back.
        val album = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).setup().get()
        shadowOf(app).clearNextStartedActivities()
        // One page reaches this screen from the OCR camera's batch mode, as its page helper routes it.
        // A tool's own tab (pictures to PDF...) routes any number of pages here the same way.
        if (count == 1 || type != null) RouterUtils.instance.openCropMore(album, ArrayList(pictures), type ?: RCOcrType.CameraWords, false)
        else ExportImageForScanRoute(album).invoke(album, ArrayList(pictures))
        // Whichever route ran, its start is read from the album first, then the application, and
        // it must name /app/cropMore.
        val next = shadowOf(album).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals("/app/cropMore", next.getStringExtra("KEY_FRAGMENT_NAME"))
        // The activity class comes from the intent's component, so the cast is unchecked; the
        // controller is kept in host.
        @Suppress("UNCHECKED_CAST")
        host = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
        val fragment = (host!!.get() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as CropMoreFragment
        // Returns only when the resumed inner page has its four corner points, which are filled in
        // asynchronously.
        await { shown(fragment)?.ocrResult?.points?.size == 4 }
        return fragment
    }

    /** Taps the delete question's confirm button (its binding sets its listeners on the next frame). */
    private fun confirm() {
        // The question is the latest dialog; the first child of its content view carries the
        // ClickableHeaderBinding whose subtitleText acts as the confirm.
        val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.ClickableHeaderBinding>(content)!!.subtitleText.performClick()
    }

    /** Taps 保存 and waits for the batch it starts to end. */
    private fun save(fragment: CropMoreFragment): CropMoreViewModel {
        fragment.mDataBinding.btnSave.performClick()
        // Returns the activity-scoped CropMoreViewModel, shared with the fragment, once its
        // loading value is false.
        val vm = androidx.lifecycle.ViewModelProvider(fragment.requireActivity())[CropMoreViewModel::class.java]
        await { vm.loading.value == false }
        return vm
    }

    /**
     * The page on show is the inner crop fragment that is resumed; the result is null while none
     * is.
     */
    private fun shown(fragment: CropMoreFragment) = fragment.childFragmentManager.fragments
        .filterIsInstance<RCCropImageInnerFragment>().firstOrNull { it.isResumed }

    /**
     * Idles the main looper, then returns the route of the next start from the activity or the
     * application, or null when nothing was started.
     */
    private fun nextRoute(fragment: CropMoreFragment): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        return next?.getStringExtra("KEY_FRAGMENT_NAME")
    }

    @Test
    fun pagesAreCroppedAndEachIsRecognisedThenTheResultOpens() {
        vip()
        val fragment = cropMore()
        assertEquals("1/2", fragment.mDataBinding.txtPageCropMore.text.toString())
        assertEquals(4, shown(fragment)!!.ocrResult.points.size)
        // Moving to page 2 waits for its inner page to be resumed with a picture before the
        // counter is read.
        fragment.mDataBinding.vpCropMore.currentItem = 1
        await { shown(fragment)?.index == 1 && shown(fragment)?.mDataBinding?.cropImage?.drawable != null }
        assertEquals("2/2", fragment.mDataBinding.txtPageCropMore.text.toString())
        val vm = save(fragment)
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val saved = runBlocking { graph.localRepository().getRecordById(vm.record.value!!.id) }
        assertEquals(2, saved.ocrResult.size)
        saved.ocrResult.forEach { page ->
            assertTrue(page.txtContentLine!!.startsWith("识别 "))
            assertTrue(File(page.cropFile).exists())
        }
        assertEquals("/app/ocrResult", nextRoute(fragment))
    }

    /** The recognition dialog's bar shows how far the batch is and ends full (loading audit: the written dialog's bar was a
     *  spinner, which takes no progress). */
    @Test
    fun theRecognitionDialogsBarEndsFull() {
        vip()
        val fragment = cropMore()
        save(fragment)
        // ocrProgressPop is the fragment's recognition dialog; after the batch its bar must be
        // determinate at progress 100.
        val bar = fragment.ocrProgressPop.mDataBinding.progressBar
        assertEquals(listOf<Any>(false, 100), listOf(bar.isIndeterminate, bar.progress))
    }

    /** The one-page guide keeps its own once-flag: the counting tab's first-use guide, gone through on an earlier visit, does not hide it. */
    @Test
    fun aOnePageCropShowsItsGuideAfterTheCountingGuide() {
        AppState.guideShown = false
        // With guideShown set to false, one page is expected to raise a guide popup whose
        // GuideBinding label holds the checked text.
        cropMore(1)
        shadowOf(Looper.getMainLooper()).idle()
        val guide = shadowOf(app).latestPopupWindow
        assertTrue(guide != null && guide.isShowing)
        assertEquals("左滑可添加新页面", androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.GuideBinding>(guide.contentView)!!.label.text.toString())
    }

    /** 文件扫描's one page swiped to its add page: a tap there opens the add-page camera (request 300), whose pictures join the crop as pages. */
    @Test
    fun theAddPageOpensTheCameraWhosePicturesJoinTheCrop() {
        // CameraScan with one page routes through openCropMore; the pager's item after the page is
        // the add page.
        val fragment = cropMore(1, type = RCOcrType.CameraScan)
        fragment.mDataBinding.vpCropMore.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // single fails unless exactly one AddScanImageFragment is resumed.
        val add = fragment.childFragmentManager.fragments.filterIsInstance<app.di.fragment.AddScanImageFragment>().single { it.isResumed }
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        common.touch(add.binding.rootLayout)
        // The camera is started for a result. Its route and request code 300 are checked, and then
        // a RESULT_OK with a one-path result list is fed back.
        val camera = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(listOf<Any?>("/app/AddImage", 300), listOf(camera.intent.getStringExtra("KEY_FRAGMENT_NAME"), camera.requestCode))
        val shot = File(app.cacheDir, "added.jpg").also { ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path
        shadowOf(fragment.requireActivity()).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(shot)))
        // The added picture becomes the second data item and keeps its path as originalFile.
        await { fragment.adapter.dataSize() == 2 }
        assertEquals(shot, fragment.adapter.dataList[1].originalFile)
    }

    /** From the start: a shot on the add page's camera comes back to the crop when the camera closes, and the crop gains the page. */
    @Test
    fun fromTheStartAShotOnTheAddPagesCameraJoinsTheCrop() {
        val launcher = start.Launcher()
        try {
            // With isAgreed false, the launched activity shows PrivacyPolicyFragment, and its
            // agree button is tapped to go on.
            AppState.isAgreed = false
            ((launcher.launch() as FragmentActivity).supportFragmentManager.findFragmentByTag("PrivacyPolicyFragment") as app.ui.dialog2.PrivacyPolicyFragment).dataBinding.agreeButton.performClick()
            (launcher.settleAfterConsent(java.time.Duration.ofSeconds(2)) as FragmentActivity).onBackPressedDispatcher.onBackPressed() // the cashier over the home
            val page = File(app.cacheDir, "page.jpg").also { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path
            // One page of 文件扫描 from the home, routed to the crop as the OCR camera's batch mode routes it.
            RouterUtils.instance.openCropMore(launcher.settle(java.time.Duration.ofSeconds(1)), arrayListOf(page), RCOcrType.CameraScan, false)
            // The launcher starts the crop, and the fragment is taken from its top activity.
            launcher.idle()
            val fragment = (launcher.top() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as CropMoreFragment
            await { shown(fragment)?.ocrResult?.points?.size == 4 }
            fragment.mDataBinding.vpCropMore.setCurrentItem(1, false)
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            common.touch(fragment.childFragmentManager.fragments.filterIsInstance<app.di.fragment.AddScanImageFragment>().single { it.isResumed }.binding.rootLayout)
            launcher.idle()
            // The add-page camera is the RCAddImageFragment on top; touching formLayout takes a
            // shot, and titleText must count it as 1.
            val camera = ((launcher.top() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as RCAddImageFragment).binding
            common.touch(camera.formLayout)
            await { camera.titleText.text.toString() == "1" }
            // closeButton ends the camera, and its picture must come back to make the crop two
            // pages.
            common.touch(camera.closeButton)
            launcher.idle()
            await { fragment.adapter.dataSize() == 2 }
        } finally {
            // Closes every activity the launcher started, even after a failed await.
            launcher.closeAll()
        }
    }

    @Test
    fun turningAPageTurnsOnlyThatPage() {
        // Rotating right sets the shown page's rotate to 90 while the second data item stays at 0.
        val fragment = cropMore()
        val first = shown(fragment)!!.ocrResult
        fragment.mDataBinding.btnRotateRight.performClick()
        await { first.rotate == 90 }
        assertEquals(90, first.rotate)
        assertEquals(0, fragment.adapter.dataList[1].rotate)
    }

    /** Pictures to PDF: the PDF holds the pages as the screen shows them (the first turned upright), not as picked. */
    @Test
    fun picturesToPdfKeepsThePagesAsTurned() {
        // PicToPDF: after the first page turns 90 degrees, the PDF's first page must be portrait
        // and the second, like its 400x300 picture, landscape.
        val fragment = cropMore(type = RCOcrType.PicToPDF)
        fragment.mDataBinding.btnRotateRight.performClick()
        await { shown(fragment)!!.ocrResult.rotate == 90 }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the click gate
        fragment.mDataBinding.btnSave.performClick()
        var next: Intent? = null
        // next keeps the first intent seen across polls; the record in its extras gives the PDF
        // path.
        await { next = next ?: shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity; next != null }
        val record = next!!.getParcelableExtra<com.elretra.cameratranslator.model.bean.RCOcrRecordBean>("record")!!
        // pdfbox loads the file, and each page reports whether its media box is taller than wide.
        val pages = org.apache.pdfbox.Loader.loadPDF(File(record.pdfConfig.pdfPath)).use { pdf -> pdf.pages.map { it.mediaBox.height > it.mediaBox.width } }
        assertEquals(listOf(true, false), pages)
    }

    /** A document scan of three pages is one record of three pages, each cut and turned (and filtered) as shown: the written save
     *  made a record of the first page and joined the others uncut, or, before the record's post arrived, made more records. */
    @Test
    fun aScanOfThreePagesIsOneRecordOfItsPagesAsShown() {
        // Three landscape pages, of which only the second is turned 90, so only its display image
        // should come out taller than wide.
        val fragment = cropMore(count = 3, type = RCOcrType.CameraScan)
        fragment.mDataBinding.vpCropMore.currentItem = 1
        await { shown(fragment)?.index == 1 && shown(fragment)?.ocrResult?.points?.size == 4 }
        fragment.mDataBinding.btnRotateRight.performClick()
        await { shown(fragment)!!.ocrResult.rotate == 90 }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the click gate
        val vm = save(fragment)
        // Opens the Room database directly to list CameraScan FILE records; single fails unless
        // exactly one exists.
        val dao = com.elretra.cameratranslator.model.local.AppDataBase.build(app).ocrRecordDao()
        val records = runBlocking { dao.queryByTypeAndRecord(RCOcrType.CameraScan, com.elretra.cameratranslator.model.bean.RCRecordType.FILE) }
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // The repository reloads that record with its pages, and each displayImage file is read to
        // compare height and width.
        val pages = runBlocking { graph.localRepository().getRecordById(records.single().id) }.ocrResult.map { page ->
            ImageIO.read(File(page.displayImage)).let { it.height > it.width }
        }
        assertEquals(listOf(false, true, false), pages)
    }

    @Test
    fun deletingPagesShrinksThePagerAndTheLastOneClosesTheScreen() {
        // Deleting the first of three leaves two with picked1.jpg gone and the counter at 1/2. Two
        // more deletes empty the list, which must finish the activity with RESULT_OK and an empty
        // checkList.
        val fragment = cropMore(3)
        fragment.mDataBinding.btnDelete.performClick()
        confirm()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fragment.adapter.dataList.size)
        assertEquals("1/2", fragment.mDataBinding.txtPageCropMore.text.toString())
        assertTrue(fragment.adapter.dataList.none { it.originalFile.endsWith("picked1.jpg") })
        repeat(2) {
            fragment.mDataBinding.btnDelete.performClick()
            confirm()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val activity = fragment.requireActivity()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(emptyList<String>(), shadowOf(activity).resultIntent.getStringArrayListExtra("checkList"))
    }

    @Test
    fun withoutVipOrFreeUsesSavingOpensTheCashier() {
        // Without vip() the user is logged out, so 保存 routes to /app/vip.
        val fragment = cropMore()
        shadowOf(app).clearNextStartedActivities()
        fragment.mDataBinding.btnSave.performClick()
        assertEquals("/app/vip", nextRoute(fragment))
    }

    @Test
    fun aFailedRecognitionSavesNothingAndStaysOnTheScreen() {
        vip()
        // With a VIP and 24x18 pictures, the save must end with no record, no route and the
        // activity still open.
        val fragment = cropMore(size = 24)
        shadowOf(app).clearNextStartedActivities()
        val vm = save(fragment)
        assertNull(vm.record.value)
        assertNull(nextRoute(fragment))
        assertTrue(!fragment.requireActivity().isFinishing)
    }

    /** A batch cancelled from its progress dialog after the first of three pages opens no result screen. */
    @Test
    fun aBatchCancelledMidwayOpensNoResult() {
        vip()
        val fragment = cropMore(count = 3)
        shadowOf(app).clearNextStartedActivities()
        val vm = androidx.lifecycle.ViewModelProvider(fragment.requireActivity())[CropMoreViewModel::class.java]
        // The observer taps the dialog's tvMessage as the cancel when the record changes while
        // batchJob is still active; the record then holds one page.
        vm.record.observe(fragment) { if (vm.batchJob?.isActive == true) fragment.ocrProgressPop.mDataBinding.tvMessage.performClick() }
        fragment.mDataBinding.btnSave.performClick()
        await { vm.batchJob?.isCompleted == true }
        assertEquals(1, vm.record.value!!.ocrResult.size)
        assertNull(nextRoute(fragment))
    }

    /** The crop page recreated under its batch's result (a turn of the phone before coming back) opens no second result. */
    @Test
    fun aCropPageRecreatedUnderItsResultOpensItNoMore() {
        vip()
        val fragment = cropMore()
        save(fragment)
        assertEquals("/app/ocrResult", nextRoute(fragment))
        // recreate rebuilds the activity and its fragment under the same controller, and the new
        // fragment must not route to the result again.
        host!!.recreate()
        assertNull(nextRoute((host!!.get() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as CropMoreFragment))
    }

    /** The bar's tools and the back arrow show a word or picture (blank boxes before); retake and add-page open cameras whose preview, shutter and album show. */
    @Test
    fun theToolsShowTheirWordsAndTheCamerasTheirShutterAndAlbum() {
        // Each tool must show a non-empty TextView child and the back arrow a drawable; then
        // retake and the add-page route each open an activity whose views must be laid out.
        val fragment = cropMore()
        val b = fragment.mDataBinding
        assertTrue(b.btnBack.drawable != null)
        val tools = listOf(b.btnCrop, b.btnDelete, b.btnFilter, b.btnRetake, b.btnRotateLeft, b.btnRotateRight)
        for (tool in tools) assertTrue((0 until tool.childCount).map { tool.getChildAt(it) }.any { it is android.widget.TextView && it.isShown && it.text.isNotEmpty() })
        common.assertLaidOut(b.btnBack, b.btnCrop, b.btnDelete, b.btnFilter, b.btnRetake)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // Clears starts, runs the opener, builds the started activity and returns its container
        // fragment's binding.
        fun camera(open: () -> Unit): androidx.databinding.ViewDataBinding {
            shadowOf(app).clearNextStartedActivities()
            open()
            val next = shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val page = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get() as FragmentActivity
            return (page.supportFragmentManager.findFragmentById(R.id.activity_container) as app.core.ui.base.BaseBindingFragment<*>).mDataBinding
        }
        val retake = camera { b.btnRetake.performClick() } as app.ui.binding2.ButtonBarBaseBinding
        common.assertLaidOut(retake.backButton, retake.button, retake.root.findViewById(R.id.fragment))
        // AddScanImageRoute is invoked directly on the crop activity, and the camera it opens must
        // lay out its form, submit button and scanner view.
        val add = camera { com.elretra.cameratranslator.router.AddScanImageRoute(fragment.requireActivity() as androidx.appcompat.app.AppCompatActivity).invoke() } as app.ui.binding2.ButtonFormBindingBase
        common.assertLaidOut(add.formLayout, add.submitButton, add.root.findViewById(R.id.auto_scanner_view_))
    }
}
