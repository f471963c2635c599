package audit_album

import album.ui.data.binding.ImageButtonBinding
import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.album.preview.ImagePreviewFragment
import com.elretra.album.MediaOptions
import com.elretra.album.MimeType
import com.elretra.album.ui.RCAlbumActivity
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.ui.fragment.ImageConvertFragment
import common.router.AppRouter
import ocrres.OcrRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The album picker as the image conversion's add slot opens it, and its preview's picked strip. */
@RunWith(RobolectricTestRunner::class)
class AuditAlbumTest {
    @get:Rule val clickGates = common.ClickGateReset()

    /** The album's hooks are the process's: the listener and the list the preview paged through. */
    private val hosts = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After fun albumHooks() {
        hosts.forEach { it.destroy() }
        com.elretra.album.AlbumHelper.resultListener = null
        com.elretra.album.AlbumHelper.mediaList = null
    }

    private fun picture(name: String) = File(OcrRun.app.cacheDir, name).also { f ->
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(20, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), f.extension.replace("jpg", "jpeg"), f)
    }.path

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)
    }

    /** `/app/imageConvert` of [type] with [paths]; a tap on its add slot: the album's intent. */
    private fun albumFromAddSlot(type: Int, paths: List<String>): Intent {
        shadowOf(OcrRun.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = OcrRun.open<ImageConvertFragment>(AppRouter.build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(type))
            .withStringArrayList("paramTwo", ArrayList(paths)))
        common.await("pictures not listed") { screen.imageVm.items.size == paths.size }
        val list = (screen.binding as app.ui.binding2.FragmentImageConvertBinding).recyclerView
        list.scrollToPosition(paths.size)
        layOut(list)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the tap gate
        list.findViewHolderForAdapterPosition(paths.size)!!.itemView.performClick() // the add slot
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(OcrRun.app).nextStartedActivity
        assertEquals(RCAlbumActivity::class.java.name, intent.component!!.className)
        assertEquals(paths, intent.getStringArrayListExtra("checkList"))
        return intent
    }

    @Test
    fun theAddSlotOffersThePicturesOfTheScreensConversion() {
        // Type 6 makes JPEGs of PNGs, type 7 PNGs of JPEGs (as the tools and the result page pick them).
        val toJpg = albumFromAddSlot(6, listOf(picture("a.png"))).getParcelableExtra<MediaOptions>("options")!!
        assertEquals(listOf(MimeType.PNG), toJpg.includedMimeTypes)
        val toPng = albumFromAddSlot(7, listOf(picture("b.jpg"))).getParcelableExtra<MediaOptions>("options")!!
        assertEquals(listOf(MimeType.JPEG), toPng.includedMimeTypes)
    }

    /** The album as the add slot opens it with [paths] picked, and the preview a tap on its first thumbnail opens. */
    private fun previewWithPicked(paths: List<String>): RCAlbumActivity {
        Robolectric.setupContentProvider(photo.AlbumLoadingTest.FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val album = Robolectric.buildActivity(RCAlbumActivity::class.java, albumFromAddSlot(6, paths)).also { hosts.add(it) }.setup().visible().get()
        val grid = album.findViewById<RecyclerView>(R.id.recyclerView)
        common.await("album not loaded") { (grid.adapter?.itemCount ?: 0) == 5 }
        layOut(grid)
        grid.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(album).nextStartedActivityForResult?.intent ?: shadowOf(OcrRun.app).nextStartedActivity
        return Robolectric.buildActivity(RCAlbumActivity::class.java, next).also { hosts.add(it) }.setup().visible().get()
    }

    @Test
    fun removingAPicturePickedBeforeTakesThatOneOutOfThePreviewStrip() {
        val paths = listOf(picture("c1.png"), picture("c2.png"), picture("c3.png"))
        val preview = previewWithPicked(paths) // with the three picked before
        val strip = preview.findViewById<RecyclerView>(R.id.recyclerView)
        layOut(strip)
        DataBindingUtil.getBinding<ImageButtonBinding>(strip.getChildAt(1))!!.button.performClick()
        val picked = (preview.currentFragment as ImagePreviewFragment).checkViewModel.selectedItems.map { it.path }
        assertEquals(listOf(paths[0], paths[2]), picked)
    }

    /** A pick in the preview past the end of the picked strip scrolls the strip to it (it stayed at the start, the pick unseen). */
    @Test
    fun aPickPastTheStripsEndScrollsTheStripToIt() {
        val preview = previewWithPicked((1..6).map { picture("s$it.png") })
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        preview.findViewById<View>(R.id.btn_select).performClick() // the seventh pick
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        val strip = preview.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(6, (strip.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findLastCompletelyVisibleItemPosition())
    }

    @Test
    fun aFingerRightOfAFoldersNameInTheFolderListOpensThatFolder() {
        Robolectric.setupContentProvider(photo.AlbumLoadingTest.FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val album = Robolectric.buildActivity(RCAlbumActivity::class.java, albumFromAddSlot(6, listOf(picture("f.png")))).also { hosts.add(it) }.setup().visible().get()
        val grid = album.findViewById<RecyclerView>(R.id.recyclerView)
        common.await("album not loaded") { (grid.adapter?.itemCount ?: 0) == 5 }
        common.touch(album.findViewById(R.id.ll_show_pop))
        val folders = shadowOf(OcrRun.app).latestPopupWindow.contentView as RecyclerView
        val camera = folders.getChildAt(1) // after the all-pictures row
        val at = IntArray(2).also { camera.getLocationInWindow(it) }
        val x = folders.width * 0.9f
        val y = at[1] + camera.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        camera.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        camera.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
        assertEquals("Camera", album.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
    }

    /** A thumbnail's check mark shows picked or not, and the two apart (it had no art: nothing showed where to tap until a pick). */
    @Test
    fun aThumbnailsCheckMarkShowsPickedAndNotPicked() {
        Robolectric.setupContentProvider(photo.AlbumLoadingTest.FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val album = Robolectric.buildActivity(RCAlbumActivity::class.java, albumFromAddSlot(6, listOf(picture("d1.png")))).also { hosts.add(it) }.setup().visible().get()
        val grid = album.findViewById<RecyclerView>(R.id.recyclerView)
        common.await("album not loaded") { (grid.adapter?.itemCount ?: 0) > 1 }
        layOut(grid)
        val mark = grid.getChildAt(1).findViewById<View>(R.id.tv_check)
        val before = common.fill(mark.background)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the tap gate
        grid.getChildAt(1).findViewById<View>(R.id.btn_check).performClick()
        ShadowLooper.idleMainLooper()
        val after = common.fill(grid.getChildAt(1).findViewById<View>(R.id.tv_check).background)
        assertTrue(android.graphics.Color.alpha(before) > 0 && android.graphics.Color.alpha(after) > 0)
        assertNotEquals(before, after)
    }

    /** The album title's back button and folder arrow show on the title bar (both were the thumbnails' light grey placeholder). */
    @Test
    fun theTitlesBackAndArrowShow() {
        Robolectric.setupContentProvider(photo.AlbumLoadingTest.FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val album = Robolectric.buildActivity(RCAlbumActivity::class.java, albumFromAddSlot(6, listOf(picture("e1.png")))).also { hosts.add(it) }.setup().visible().get()
        for (id in listOf(R.id.btn_back, R.id.iv_arrow)) {
            val icon = album.findViewById<android.widget.ImageView>(id)
            assertTrue(common.readsOn(common.fill(icon.drawable), icon))
        }
    }
}
