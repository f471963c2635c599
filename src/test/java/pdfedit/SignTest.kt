package pdf

import common.idleUntil
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.camera.translator.ui.fragment.FileGroupFragment
import app.di.AppComponent
import app.prefs.UserSessionManager
import app.ui.binding2.IconItemBindingBase
import app.ui.binding2.RecyclerPageBinding
import app.ui.binding2.SetSignBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCSign
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.RCSetSignFragment
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** The sign tool: a PDF picked for signing opens its pages with the saved signs; a placed sign is kept on its page. */
@RunWith(RobolectricTestRunner::class)
class SignTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<FatherActivity>>()
    private val repository get() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).localRepository()

    @After fun closeScreens() { hosts.forEach { Screens.stopAnimations(it.get().window.decorView); it.pause().stop().destroy() }; UserSessionManager.logout() }

    private fun host(intent: android.content.Intent) =
        Robolectric.buildActivity(FatherActivity::class.java, intent).also { hosts += it }.setup().get()

    private fun tap(view: android.view.View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); view.performClick() }

    /** A saved sign (a drawn picture), and the sign screen opened for a 2-page PDF from the tools' file screen. */
    private fun signScreen(vip: Boolean): Pair<FatherActivity, SetSignBinding> {
        val sign = File(app.filesDir, "sign.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        runBlocking { repository.saveSign(RCSign(path = sign.absolutePath, width = 60, height = 30)) }
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        PdfPickTest.FakeMediaStore.path = PdfFiles.make(dir, "two.pdf", 2)
        Robolectric.setupContentProvider(PdfPickTest.FakeMediaStore::class.java, "media")
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))

        ARouter.getInstance().build("/app/scanFile").withSerializable("paramTwo", RCOcrType.PdfSign).navigation(app)
        val scan = host(shadowOf(app).nextStartedActivity).supportFragmentManager.findFragmentById(R.id.activity_container)!!
        var list: RecyclerView? = null
        idleUntil {
            list = scan.childFragmentManager.fragments.filterIsInstance<FileGroupFragment>()
                .map { (it.binding as RecyclerPageBinding).recyclerView }.firstOrNull { it.childCount > 0 }
            list != null
        }
        tap(list!!.getChildAt(0))
        var intent: android.content.Intent? = null
        idleUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        assertEquals("/app/setSign", intent!!.getStringExtra("KEY_FRAGMENT_NAME"))
        if (!vip) UserSessionManager.saveUser(RCUser(usertoken = "t"))
        val activity = host(intent!!)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as RCSetSignFragment
        val binding = screen.binding as SetSignBinding
        idleUntil { binding.recyclerViewTop.childCount > 0 && binding.recyclerViewBottom.childCount > 0 }
        return activity to binding
    }

    /** Each page of the picked PDF shows its picture (an empty box stood there). */
    @Test
    fun eachPageShowsItsPicture() {
        val image = DataBindingUtil.getBinding<app.ui.binding2.SignBinding>(signScreen(vip = true).second.recyclerViewTop.getChildAt(0))!!.icon
        idleUntil("the page shows no picture") { image.drawable != null }
        assertEquals(792f / 612, image.drawable.intrinsicHeight.toFloat() / image.drawable.intrinsicWidth, 0.02f)   // the Letter page's own
    }

    @Test
    fun aPickedSignIsPlacedOnThePageItCoversAndSaved() {
        val (activity, binding) = signScreen(vip = true)
        tap(binding.recyclerViewBottom.getChildAt(0))      // the saved sign floats over the pages
        assertEquals(android.view.View.VISIBLE, binding.signView.visibility)
        common.touch(binding.imageTopLeft)                 // save, by a finger on it
        var next: android.content.Intent? = null
        idleUntil { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals("/app/pdfImagePreView", next!!.getStringExtra("KEY_FRAGMENT_NAME"))
        assertTrue(activity.isFinishing)
        val recordId = (activity.supportFragmentManager.findFragmentById(R.id.activity_container) as RCSetSignFragment)
            .requireArguments().getParcelable<com.elretra.cameratranslator.model.bean.RCOcrRecordBean>("record")!!.id
        val signs = runBlocking { repository.getOcrResults(recordId) }.flatMap { it.signs }
        assertEquals(1, signs.size)
        assertTrue(signs[0].path.endsWith("sign.png"))
    }

    /**
     * After 保存 the page preview makes the record's PDF again from its pages, which carry the sign (`LocalPicToPDF` draws them); it stayed the untouched copy.
     * The preview shows the page signed (it showed the untouched picture).
     */
    @Test
    fun theSavedSignGoesIntoTheRecordsPdfAndItsPreview() {
        val (activity, binding) = signScreen(vip = true)
        tap(binding.recyclerViewBottom.getChildAt(0))
        common.touch(binding.imageTopLeft)
        var next: android.content.Intent? = null
        idleUntil { next = shadowOf(app).nextStartedActivity; next != null }
        val record = (activity.supportFragmentManager.findFragmentById(R.id.activity_container) as RCSetSignFragment)
            .requireArguments().getParcelable<com.elretra.cameratranslator.model.bean.RCOcrRecordBean>("record")!!
        val preview = host(next!!).supportFragmentManager.findFragmentById(R.id.activity_container) as com.elretra.cameratranslator.ui.fragment.RCPdfImagePreViewFragment
        var saved = record
        idleUntil("the PDF was not made again") { saved = runBlocking { repository.getRecordById(record.id) }; saved.pdfConfig.pdfPath != record.pdfConfig.pdfPath }
        org.apache.pdfbox.Loader.loadPDF(File(saved.pdfConfig.pdfPath)).use { assertEquals(2, it.numberOfPages) }
        assertEquals(1, saved.ocrResult.sumOf { it.signs.size })
        val page = { ((preview.mDataBinding.pageList.getChildAt(0) as android.widget.ImageView).drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap }
        idleUntil("the page shows no sign") { page()?.let { org.robolectric.shadows.ShadowBitmap.visualize(it).contains("sign.png") } == true }
    }

    @Test
    fun anUnpaidUserIsSentToTheCashierAndNothingIsSaved() {
        val (activity, binding) = signScreen(vip = false)
        tap(binding.recyclerViewBottom.getChildAt(0))
        tap(binding.imageTopLeft)
        val next = shadowOf(app).nextStartedActivity
        assertTrue(next.toString(), next.getStringExtra("KEY_FRAGMENT_NAME") == "/app/vip" || next.component!!.className.contains("Cashier", true))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as RCSetSignFragment
        val recordId = screen.requireArguments().getParcelable<com.elretra.cameratranslator.model.bean.RCOcrRecordBean>("record")!!.id
        assertEquals(0, runBlocking { repository.getOcrResults(recordId) }.sumOf { it.signs.size })
    }

    /** A saved sign deleted on the sign screen is deleted from the saved signs too (it came back at the next load). */
    @Test
    fun aDeletedSignIsGoneFromTheSavedSigns() {
        val signs = signScreen(vip = true).second.recyclerViewBottom
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shown = signs.adapter!!.itemCount
        signs.getChildAt(0).performLongClick()                       // delete mode
        shadowOf(Looper.getMainLooper()).idle()
        tap(DataBindingUtil.getBinding<IconItemBindingBase>(signs.getChildAt(0))!!.badgeImage)   // the sign's delete
        idleUntil { runBlocking { repository.getSigns() }.isEmpty() }
        assertEquals(shown - 1, signs.adapter!!.itemCount)
        assertEquals(emptyList<RCSign>(), runBlocking { repository.getSigns() })
    }

    /** A deleted saved sign leaves the row of saved signs at once (its picture stayed in the row). */
    @Test
    fun aDeletedSignLeavesTheRowOfSigns() {
        val signs = signScreen(vip = true).second.recyclerViewBottom
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        signs.getChildAt(0).performLongClick()
        tap(DataBindingUtil.getBinding<IconItemBindingBase>(signs.getChildAt(0))!!.badgeImage)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, signs.childCount)
    }

    /** The floating sign measures in the page's pixels: lifted again it keeps its size and place (it grew at each lift) and is saved for the page's width. */
    @Test
    fun aPlacedSignLiftedForEditingKeepsItsSizeAndPlace() {
        val (_, binding) = signScreen(vip = true)
        tap(binding.recyclerViewBottom.getChildAt(0))      // the saved sign floats over the pages
        tap(binding.recyclerViewTop.getChildAt(0))         // dropped on the first page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val onPage = DataBindingUtil.getBinding<app.ui.binding2.SignBinding>(binding.recyclerViewTop.getChildAt(0))!!.topSignView
        val placed = onPage.getSignBean()!!.floatArray!!
        val (bottom, top) = onPage.getMaxAndMinY()!!
        val x = placed[2] + 5; val y = (bottom + top) / 2; val t = android.os.SystemClock.uptimeMillis()
        onPage.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))   // a finger on
        onPage.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0)) // the sign lifts it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(android.view.View.VISIBLE, binding.signView.visibility)
        org.junit.Assert.assertArrayEquals(placed, binding.signView.getSignBean()!!.floatArray!!, 0.01f)
        assertEquals(onPage.width.toFloat(), binding.signView.getSignBean()!!.pageWidth)   // the width the PDF scales it by
    }

    /** A placed sign given to its view before the first layout is scaled from its page's width to the view's once laid out (it kept the page's pixels). */
    @Test
    fun aSignSetBeforeLayoutIsScaledToTheViewsWidth() {
        val view = com.elretra.cameratranslator.ui.view.sign.SignView(app)
        view.setData(com.elretra.cameratranslator.model.bean.RCSignBean("1", "none.png", 60, 30, floatArrayOf(1f, 0f, 100f, 0f, 1f, 40f, 0f, 0f, 1f), pageWidth = 400f))
        view.layout(0, 0, 200, 300)                        // half the page's width
        org.junit.Assert.assertArrayEquals(floatArrayOf(.5f, 0f, 50f, 0f, .5f, 20f, 0f, 0f, 1f), view.getSignBean()!!.floatArray!!, 0.01f)
    }
}
