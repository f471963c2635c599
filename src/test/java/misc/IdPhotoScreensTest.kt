package misc

import android.content.Intent
import app.hilt.fragment.v2.IdPhotoSpecSetFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.activity.FatherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import app.di.AppComponent
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.SpecInfo
import com.elretra.cameratranslator.ui.fragment.identification.MakeIdPhotoFragment
import com.elretra.cameratranslator.ui.fragment.identification.SpecInfoFragment
import android.view.View
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import server.StubServer
import java.io.File

/** The ID-photo screens: a spec's page (/app/specInfo), the custom size (/app/setIdPhotoSpec), the photo made to a spec (/app/makeIdPhoto). */
@RunWith(RobolectricTestRunner::class)
class IdPhotoScreensTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()

    @Test
    fun tooSmallIsRefusedAndPixelsAreKeptWithTheirMillimetres() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/app/setIdPhotoSpec").navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as IdPhotoSpecSetFragment
        val b = screen.binding
        b.etW.setText("300")
        b.etH.setText("500")
        b.btnConfirm.performClick()
        assertEquals("宽度不能小于400px", common.Toasts.latestText())

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        b.etW.setText("413")
        b.etH.setText("590")
        b.btnConfirm.performClick()
        val spec = screen.idPhotoConfig.specInfo!!
        assertEquals(listOf(413, 590, 35, 50, 300), listOf(spec.width, spec.height, spec.width_mm, spec.height_mm, spec.dpi))
    }

    /** Millimetres at a DPI other than 300 give the pixels of that DPI (they had 300's). */
    @Test
    fun millimetresAreTurnedIntoPixelsAtTheChosenDpi() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/app/setIdPhotoSpec").navigation(app)
        val activity = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as IdPhotoSpecSetFragment
        val b = screen.binding
        common.touch(androidx.databinding.DataBindingUtil.findBinding<app.ui.ui.binding2.TextBaseBinding>(b.tabs.getChildAt(0))!!.btnRight)
        b.etDpi.setText("600")
        b.etW.setText("35")
        b.etH.setText("45")
        b.btnConfirm.performClick()
        val spec = screen.idPhotoConfig.specInfo!!
        assertEquals(listOf(826, 1062, 35, 45, 600), listOf(spec.width, spec.height, spec.width_mm, spec.height_mm, spec.dpi))
    }

    /** On the custom size, fingers reach the width and height fields (stacked at one corner) and the mm tab (under the px tab). */
    @Test
    fun touchesOnTheSizeFieldsAndTheMmTabReachThem() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/app/setIdPhotoSpec").navigation(app)
        val activity = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val b = (activity.supportFragmentManager.findFragmentById(R.id.activity_container) as IdPhotoSpecSetFragment).binding
        common.touch(b.etW)
        assertTrue(b.etW.isFocused)
        common.touch(b.etH)
        assertTrue(b.etH.isFocused)
        common.touch(androidx.databinding.DataBindingUtil.findBinding<app.ui.ui.binding2.TextBaseBinding>(b.tabs.getChildAt(0))!!.btnRight)
        assertEquals(com.elretra.cameratranslator.ui.view.CustomToggleButton.Tab.RIGHT, b.tabs.currentTab)
    }

    /** Opens the maker on a photo, with a spec of the given background colours. */
    private fun openMaker(colors: List<String>): org.robolectric.android.controller.ActivityController<FatherActivity> {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        val app = RuntimeEnvironment.getApplication()
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        graph.idPhotoConfig().specInfo = SpecInfo(4, 2, "二寸", 300, 413, 579, 35, 49, colors = colors)
        val photo = File(app.cacheDir, "face.jpg").apply {
            outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        ARouter.getInstance().build("/app/makeIdPhoto").withString("paramOne", photo.path).navigation(app)
        return Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** The photo is cut out to the spec on each background colour; the chosen colour goes on to the preview. */
    @Test
    fun photoIsMadeOnTheChosenColourAndPreviewed() {
        val activity = openMaker(listOf("white", "blue", "red")).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as MakeIdPhotoFragment
        val vm = androidx.lifecycle.ViewModelProvider(activity)[MakeIdPhotoFragment.MakeIdPhotoViewModel::class.java]
        repeat(300) {
            if (vm.colorMap.value == null || screen.binding.rvColor.childCount < 3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
        assertEquals("像素尺寸 413×579px", screen.binding.tvPxSize.text.toString())
        screen.binding.rvColor.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        screen.binding.btnConfirm.performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals("/app/idPhotoPreview", preview.getStringExtra("KEY_FRAGMENT_NAME"))
        val made = preview.getStringExtra("paramOne")!!
        assertEquals(vm.colorMap.value!!["blue"], made)
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(made, it) }
        assertEquals(413 to 579, size.outWidth to size.outHeight)
    }

    /** The making tip showing when the maker is made again (a rotation): the rebuilt one closes and the screen stands (it had no no-argument constructor, so the rebuild threw). */
    @Test
    fun theMakingTipShowingAtARecreateCloses() {
        val controller = openMaker(listOf("white"))
        val vm = androidx.lifecycle.ViewModelProvider(controller.get())[MakeIdPhotoFragment.MakeIdPhotoViewModel::class.java]
        common.idleUntil("no photo made") { vm.colorMap.value != null }
        (controller.get().supportFragmentManager.findFragmentById(R.id.activity_container) as MakeIdPhotoFragment).showProgress2()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("TipDialogFragment") != null)

        controller.recreate()
        // The maker made again makes the photo again under a tip of its own, which closes when it is done.
        common.idleUntil("a tip stays") { controller.get().supportFragmentManager.findFragmentByTag("TipDialogFragment") == null }
    }

    /** A spec's page, opened from the spec list, shows its sizes and its colours; going on keeps the spec for the maker. */
    @Test
    fun specPageShowsTheSpecAndKeepsItForTheMaker() {
        val app = RuntimeEnvironment.getApplication()
        val spec = SpecInfo(4, 2, "二寸照", 300, 413, 579, 35, 49, colors = listOf("white", "blue"))
        ARouter.getInstance().build("/app/specInfo").withParcelable("paramOne", spec).navigation(app)
        val activity = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as SpecInfoFragment
        val b = screen.binding
        assertEquals(listOf("二寸照", "35×49mm", "413×579px"), listOf(b.tvSpec, b.tvPrintSize, b.tvPxSize).map { it.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(b.bgWhite, b.bgBlue, b.bgRed).map { it.visibility })
        b.confirmButton.performClick()
        assertEquals("二寸照", screen.idPhotoConfig.specInfo!!.name)
    }

    /** Each ID-photo screen shows what it binds inside the window: a spec's page (its texts, swatches and 确定), the custom size (its heading, fields with their clear marks, 确定), the search's rows, the maker's colours and 确定, the preview's 保存 and home. */
    @Test
    fun idPhotoScreensShowWhatTheyBind() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        val app = RuntimeEnvironment.getApplication()
        val spec = SpecInfo(4, 2, "二寸照", 300, 413, 579, 35, 49, colors = listOf("white", "blue"))
        fun <F> open(route: String, extra: (com.alibaba.android.arouter.facade.Postcard) -> Unit): F {
            ARouter.getInstance().build(route).also(extra).navigation(app)
            val activity = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            @Suppress("UNCHECKED_CAST") return activity.supportFragmentManager.findFragmentById(R.id.activity_container) as F
        }
        val info = open<SpecInfoFragment>("/app/specInfo") { it.withParcelable("paramOne", spec) }.binding
        common.assertLaidOut(info.titleBar.backButton, info.titleBar.titleText, info.tvSpec, info.tvPrintSize, info.tvPxSize, info.bgWhite, info.bgBlue, info.confirmButton)
        val custom = open<IdPhotoSpecSetFragment>("/app/setIdPhotoSpec") {}.binding
        common.assertLaidOut(custom.tvTitle, custom.tvHint, custom.etW, custom.ivWDelete, custom.etH, custom.ivHDelete, custom.etDpi, custom.ivDpiDelete, custom.btnConfirm)

        val specs = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding2.TabLayoutBinding>(open<androidx.fragment.app.Fragment>("/app/idPhotoSpecs") {}.requireView().findViewById(R.id.tab_layout))!!
        common.idleUntil("no spec tabs") { specs.tabLayout!!.tabCount == 4 }
        common.assertLaidOut(specs.toolbar!!.backButton, specs.toolbar!!.titleText, specs.backButton!!, specs.tabLayout!!, specs.viewPager!!)
        val search = open<androidx.fragment.app.Fragment>("/app/searchSpec") {}.requireView()
        search.findViewById<android.widget.EditText>(R.id.search_input_2).setText("寸")
        val rows = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_3)
        common.idleUntil("no spec found") { rows.childCount >= 2 }
        val first = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding2.SpecItemBinding>(rows.getChildAt(0))!!
        common.assertLaidOut(first.nameText, first.valueText, first.unitText, first.extraText)
        assertTrue(first.valueText.top >= first.nameText.bottom && first.extraText.top >= first.unitText.bottom)

        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        graph.idPhotoConfig().specInfo = spec
        val photo = File(app.cacheDir, "face.jpg").apply {
            outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val makerScreen = open<MakeIdPhotoFragment>("/app/makeIdPhoto") { it.withString("paramOne", photo.path) }
        val maker = makerScreen.binding
        common.idleUntil("no colours") { maker.rvColor.childCount == 2 }
        // the photo is made on another thread: wait for it, or its result lands in the next test's looper
        common.idleUntil("no photo made") { androidx.lifecycle.ViewModelProvider(makerScreen.requireActivity())[MakeIdPhotoFragment.MakeIdPhotoViewModel::class.java].colorMap.value != null }
        common.assertLaidOut(maker.rvColor.getChildAt(0), maker.rvColor.getChildAt(1), maker.btnConfirm)
        val preview = open<com.elretra.cameratranslator.ui.fragment.identification.IdPhotoPreviewFragment>("/app/idPhotoPreview") { it.withString("paramOne", photo.path) }.binding
        common.idleUntil("no print sheet") { preview.imageBack.visibility == View.VISIBLE }
        common.assertLaidOut(preview.titleBar.titleText, preview.titleText, preview.imageLeft, preview.imageRight, preview.imageBack)
    }
}
