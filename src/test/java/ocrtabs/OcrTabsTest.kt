package ocrtabs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.os.Parcel
import app.di.fragment.MenuAdapter
import app.di.fragment.ivSelect
import app.di.fragment.MenuListFragment
import app.prefs.AppSettings
import app.prefs.AppState
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.ImageCountConfig
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.TwoInchSpecInfo
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.identification.SpecInfoFragment
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.fragment.MainFunctionFragment
import com.elretra.cameratranslator.ui.fragment.PageHelper
import com.elretra.cameratranslator.ui.fragment.btnCamera
import com.elretra.cameratranslator.ui.fragment.btnAlbum
import com.elretra.cameratranslator.ui.fragment.btnStart as btnStartCard
import com.elretra.cameratranslator.ui.fragment.identification.IdPhotoMaskFragment
import com.elretra.cameratranslator.ui.fragment.identification.ivMask
import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountMaskFragment
import com.elretra.cameratranslator.ui.fragment.scancount.btnStart
import com.elretra.cameratranslator.ui.fragment.scancount.ivDelete
import com.elretra.cameratranslator.ui.fragment.scancount.ivExam
import com.elretra.cameratranslator.ui.fragment.scancount.rrExam
import com.elretra.cameratranslator.ui.fragment.scancount.layoutFirst
import common.ClickGateReset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer
import java.time.Duration

/** The OCR camera's ID-photo and counting tabs, opened through RouterUtils as the tools open them. */
@RunWith(RobolectricTestRunner::class)
class OcrTabsTest {
    @get:Rule val clicks = ClickGateReset()
    private val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var host: ActivityController<out Activity>? = null

    private val guide = AppState.guideShown

    @After fun close() {
        host?.pause()?.stop()?.destroy()
        AppState.guideShown = guide
        // The model manager is a process-wide singleton: a later test must not reach this screen's mask.
        com.elretra.cameratranslator.imagecount.ModelManager.INSTANCE.setOnModeManageListener(null)
        com.elretra.cameratranslator.imagecount.ModelManager.INSTANCE.modelList.clear()
        ImageCountConfig.modelBean = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun tap(view: View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); view.performClick() }

    @Suppress("UNCHECKED_CAST")
    private fun openCamera(type: RCOcrType): MainFunctionFragment {
        AppSettings.isFirstRun = false
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        RouterUtils.startOcr(home, type)
        val intent = shadowOf(home).nextStartedActivity
        host = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        idle()
        return (host!!.get() as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as MainFunctionFragment
    }

    /** Waits (the camera stand-in and the model CDN work on their own threads) for the next screen. */
    private fun nextScreen(from: Activity): Intent? {
        repeat(100) {
            idle()
            shadowOf(from).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /** The menu strip of a mask, laid out so its rows exist. */
    private fun menuRows(mask: androidx.fragment.app.Fragment): RecyclerView {
        val menu = mask.childFragmentManager.fragments.single() as MenuListFragment
        val rows = menu.requireView().findViewById<RecyclerView>(R.id.recycler_view_3)
        rows.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 4000, 200)
        return rows
    }

    /** Row [i] of the strip, scrolled into view (a row is as wide as the strip). */
    private fun row(rows: RecyclerView, i: Int): View {
        rows.scrollToPosition(i)
        rows.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 4000, 200)
        return rows.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** ID photo: the mask with its nine sizes lies over the camera, and a shot goes on to making the photo. */
    @Test
    fun idPhotoTabShowsSizesAndAShotMakesThePhoto() {
        val screen = openCamera(RCOcrType.IdPhotoOneInch)
        assertTrue(screen.pageHelper is PageHelper.IDPhoto)
        val mask = screen.childFragmentManager.fragments.filterIsInstance<IdPhotoMaskFragment>().single()
        assertEquals(9, menuRows(mask).adapter!!.itemCount)
        assertEquals(View.VISIBLE, mask.mDataBinding.ivMask.visibility)
        tap(screen.mDataBinding.btnCamera)
        val next = nextScreen(screen.requireActivity())!!
        assertEquals("/app/makeIdPhoto", next.getStringExtra("KEY_FRAGMENT_NAME"))
        assertTrue(java.io.File(next.getStringExtra("paramOne")!!).length() > 0)
    }

    /** The sizes strip: a size is kept for the photo, a spec group opens the spec list at its tab. */
    @Test
    fun idPhotoSizesSetTheSpecOrOpenTheSpecList() {
        val screen = openCamera(RCOcrType.IdPhotoOneInch)
        val mask = screen.childFragmentManager.fragments.filterIsInstance<IdPhotoMaskFragment>().single()
        val rows = menuRows(mask)
        tap(row(rows, 1)) // 两寸
        assertEquals(TwoInchSpecInfo, mask.idPhotoConfig.specInfo)
        tap(row(rows, 5)) // 护照
        val next = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals("/app/idPhotoSpecs", next.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(1, next.getIntExtra("paramOne", -1))
    }

    /** The tools' 二寸照 page hands its size over in a Parcel (a copy, on a phone): kept, the strip shows 二寸照 picked. */
    @Test
    fun aSizeKeptOnItsPageIsPickedInTheStrip() {
        AppSettings.isFirstRun = false
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        RouterUtils.toFunction(home, UIDataProvider.getIdentificationPhotoTools().first { it.id == 2131296885 }, "工具页", "证件照")
        val sent = shadowOf(home).nextStartedActivity
        val parcel = Parcel.obtain().apply { writeBundle(sent.extras); setDataPosition(0) }
        val page = Robolectric.buildActivity(FatherActivity::class.java, Intent(sent).replaceExtras(parcel.readBundle(javaClass.classLoader))).setup().get()
        (page.supportFragmentManager.findFragmentById(R.id.activity_container) as SpecInfoFragment).binding.confirmButton.performClick()
        val intent = shadowOf(page).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        host = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        idle()
        val screen = (host!!.get() as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as MainFunctionFragment
        val rows = menuRows(screen.childFragmentManager.fragments.filterIsInstance<IdPhotoMaskFragment>().single())
        assertEquals(listOf(false, true), (0..1).map { row(rows, it); (rows.findViewHolderForAdapterPosition(it) as MenuAdapter.MenuViewHolder).binding.ivSelect.isSelected })
    }

    /** Counting: after the guide, the mask fetches the model for the chosen count from the CDN; a shot then goes to the crop. */
    @Test
    fun countingTabLoadsItsModelAndAShotGoesToTheCrop() {
        val (screen, mask) = openCounting(guideShown = true)
        assertTrue(screen.pageHelper is PageHelper.OcrImageCounter)
        assertEquals(10, menuRows(mask).adapter!!.itemCount)
        assertEquals(View.VISIBLE, mask.mDataBinding.layoutFirst.visibility)
        tap(mask.mDataBinding.btnStart)
        waitForModel(mask)
        assertEquals("钢管", ImageCountConfig.modelBean!!.modelName)
        tap(screen.mDataBinding.btnCamera)
        val next = nextScreen(screen.requireActivity())!!
        assertEquals("/app/cropOne", next.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(RCOcrType.SteelTubeCount, next.getSerializableExtra("paramTwo"))
    }

    /** Counting: the model list's loading closes though the list came before the main thread ran its start (loading audit:
     *  the written close skipped a dialog whose show was still queued, so it stayed over the camera). */
    @Test
    fun theModelListsLoadingClosesWhenTheListComesAtOnce() {
        val (screen, mask) = openCounting(guideShown = true)
        tap(mask.mDataBinding.btnStart)
        // The list is fetched on the manager's thread while the main thread is still busy; both messages wait in its queue.
        Thread.sleep(1500)
        waitForModel(mask)
        idle()
        assertEquals(listOf<androidx.fragment.app.Fragment>(), screen.requireActivity().supportFragmentManager.fragments
            .filterIsInstance<app.ui.dialog2.TitleSubtitleDialogFragment>())
    }

    /** Counting: the model's example picture shows in its card, and the card's close takes the picture away with it. */
    @Test
    fun closingTheExampleCardHidesItsPicture() {
        val (_, mask) = openCounting(guideShown = false)
        waitForModel(mask)
        idle()
        assertTrue(mask.mDataBinding.rrExam.isShown && mask.mDataBinding.ivExam.isShown)
        tap(mask.mDataBinding.ivDelete)
        assertFalse(mask.mDataBinding.ivExam.isShown)
    }

    /** Counting: a tap on the example picture crops that picture, fetched from the CDN (server-failure audit: the mask took
     *  the thumbnail's path on the CDN for its address, so the picture never came). */
    @Test
    fun aTapOnTheExamplePictureCropsIt() {
        val (screen, mask) = openCounting(guideShown = false)
        waitForModel(mask)
        tap(mask.mDataBinding.ivExam)
        val next = nextScreen(screen.requireActivity())!!
        assertEquals("/app/cropOne", next.getStringExtra("KEY_FRAGMENT_NAME"))
        assertTrue(next.getBooleanExtra("isExam", false))
    }

    /** A finger on the example card's close hides it for the day (the close was 0×0, shown without its card). */
    @Test
    fun aTouchOnTheExampleCardsCloseHidesItForTheDay() {
        var hiddenAt by com.elretra.cameratranslator.utils.Preference(app.util.CommonUtils.md5("钢管"), 0L)
        hiddenAt = 0L
        val (_, mask) = openCounting(guideShown = false)
        waitForModel(mask)
        idle()
        val before = System.currentTimeMillis()
        common.touch(mask.mDataBinding.ivDelete)
        assertTrue(hiddenAt >= before)
    }

    /** The camera on the steel-tube count, with the stand-in serving its model and the guide shown or not. */
    private fun openCounting(guideShown: Boolean): Pair<MainFunctionFragment, ImageCountMaskFragment> {
        StubServer.start()
        // The home screen sets where models are kept.
        com.elretra.cameratranslator.imagecount.ModelManager.INSTANCE.initialize(home.filesDir.path)
        AppState.guideShown = guideShown
        val screen = openCamera(RCOcrType.SteelTubeCount)
        return screen to screen.childFragmentManager.fragments.filterIsInstance<ImageCountMaskFragment>().single()
    }

    /** Waits for the model, then for the example picture its card loads from the CDN (so no load ends in a later test). */
    private fun waitForModel(mask: ImageCountMaskFragment) = common.await {
        ImageCountConfig.modelBean?.hasUpdate() == false &&
            run { idle(); !(mask.mDataBinding.rrExam.visibility == View.VISIBLE && mask.mDataBinding.ivExam.drawable == null) }
    }

    /** A picture picked in the album from the ID-photo, ID-card and counting tabs goes on as a shot does (it was dropped). */
    @Test
    fun aPicturePickedInTheAlbumGoesOnAsAShotDoes() {
        val idPhoto = openCamera(RCOcrType.IdPhotoOneInch)
        val made = pickInAlbum(idPhoto, picture("face"))
        assertEquals("/app/makeIdPhoto", made.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(picture("face"), made.getStringExtra("paramOne"))
        host!!.pause().stop().destroy()

        val card = openCamera(RCOcrType.PapersIdForeground)
        tap(card.mDataBinding.btnStartCard)
        val sides = pickInAlbum(card, picture("front"), picture("back"))
        assertEquals("/app/cropMore", sides.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(listOf(picture("front"), picture("back")), sides.getStringArrayListExtra("paramOne"))
        host!!.pause().stop().destroy()

        val (counting, mask) = openCounting(guideShown = true)
        tap(mask.mDataBinding.btnStart)
        waitForModel(mask)
        val crop = pickInAlbum(counting, picture("tubes"))
        assertEquals("/app/cropOne", crop.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(listOf(picture("tubes")), crop.getStringArrayListExtra("paramOne"))
    }

    private fun picture(name: String) = java.io.File(home.cacheDir, "$name.jpg").also {
        if (!it.exists()) javax.imageio.ImageIO.write(java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.path

    /** The album button, then the album's pick of [paths] as its import hands them back: the screen that opens next. */
    private fun pickInAlbum(screen: MainFunctionFragment, vararg paths: String): Intent {
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(screen.mDataBinding.btnAlbum)
        idle()
        val albumIntent = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals(com.elretra.album.ui.RCAlbumActivity::class.java.name, albumIntent.component!!.className)
        val album = Robolectric.buildActivity(com.elretra.album.ui.RCAlbumActivity::class.java, albumIntent).setup().get()
        com.elretra.album.AlbumHelper.resultListener!!.invoke(album, arrayListOf(*paths))
        return nextScreen(album)!!
    }
}
