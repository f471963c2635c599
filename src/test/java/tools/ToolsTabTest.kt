package tools

import android.app.Application
import android.os.Looper
import android.view.View
import android.Manifest
import android.provider.MediaStore
import album.ui.data.binding.AlbumItemBindingBase
import com.elretra.album.ui.RCAlbumActivity
import com.elretra.album.MediaOptions
import com.elretra.album.MimeType
import com.elretra.cameratranslator.utils.FileUtils
import androidx.databinding.DataBindingUtil
import app.analytics.DeviceIdHelper
import app.prefs.AppSettings
import app.prefs.AppState
import app.main.core.data.prefs.AppPreferences
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ui.binding2.MenuItemLayoutBinding
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.activity.qrcode.CreateQRCodeFragment
import com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment
import com.elretra.frame.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** The home screen's Tools tab: the tool grid, and a tool tap opening its screen. */
@RunWith(RobolectricTestRunner::class)
class ToolsTabTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The common tools and the red packet's closing day are the process's settings: back to their defaults. */
    @After fun defaults() {
        AppSettings.commonDefaultMenu = true
        AppSettings.commonFunctions = ArrayList()
        AppState.setHongBaoTime(0L)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Home → 工具, as a user taps it; the tools page in its host. */
    private fun openTools(): HomeToolsFragment {
        StubServer.start()
        val home = Robolectric.buildActivity(CameraHomeNewActivity::class.java).setup().get()
        idle()
        while (shadowOf(app).nextStartedActivity != null) { /* the cashier shown to a user without VIP */ }
        idle()
        textViews(home.window.decorView).first { it.isShown && it.text.toString() == "工具" }.performClick()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("/app/tools", intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val host = Robolectric.buildActivity(InOutAnimationActivity::class.java, intent).setup().visible().get()
        idle()
        // The common tools come from the database; once they are in, the grid's rows no longer change under a scroll.
        common.idleUntil("the common tools load") { DeviceIdHelper.homeMenus.isNotEmpty() }
        return host.supportFragmentManager.findFragmentById(R.id.activity_container) as HomeToolsFragment
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts a list shows once laid out tall enough for all its rows. */
    private fun texts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 30000)
        return textViews(list).map { it.text.toString() }.filter { it.isNotEmpty() }
    }

    @Test
    fun toolsTabShowsTheToolGridAndItsGroupStrip() {
        val tools = openTools()
        val grid = texts(tools.binding.rvFun)
        assertTrue(grid.toString(), grid.containsAll(listOf("常用工具", "翻译工具", "拍照翻译", "生成二维码")))
        assertEquals(11, tools.binding.rvMenu.adapter!!.itemCount)
        // a picture-recognition tile's word stands under its picture (both were drawn at the tile's corner)
        val label = textViews(tools.binding.rvFun).first { it.text.toString() == "身份证" }
        assertTrue(label.top >= (label.parent as android.view.ViewGroup).getChildAt(0).bottom)
        // the group titles stand at the grid's edge: the spacing of tools not in the grid moved them in or past it
        for (title in listOf("常用工具", "翻译工具")) {
            var row: View = textViews(tools.binding.rvFun).first { it.text.toString() == title }
            while (row.parent !== tools.binding.rvFun) row = row.parent as View
            assertEquals(title, 0, tools.binding.rvFun.layoutManager!!.getLeftDecorationWidth(row))
        }
    }

    /** A tap on a group of the strip brings that group's title to the top of the grid (the tap only moved the highlight). */
    @Test
    fun aTapOnAStripGroupScrollsTheGridToIt() {
        val tools = openTools()
        common.idleUntil { tools.binding.rvMenu.findViewHolderForAdapterPosition(3) != null }
        tools.binding.rvMenu.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        common.idleUntil { tools.mContentLayoutManager.findFirstVisibleItemPosition() == tools.mMenuTitleVmList[3].headerCount }
        assertEquals(tools.mMenuTitleVmList[3].headerCount, tools.mContentLayoutManager.findFirstVisibleItemPosition())
    }

    @Test
    fun aToolTapOpensItsScreen() {
        val tools = openTools()
        val grid = tools.binding.rvFun
        texts(grid)
        val name = textViews(grid).first { it.text.toString() == "生成二维码" }
        var row: View = name
        while (row.parent !== grid) row = row.parent as View
        row.performClick()
        idle()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals("/app/createQRCode", intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val host = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.activity_container) is CreateQRCodeFragment)
    }

    @Test
    fun theManagerAddsAToolToTheCommonOnesAndSavesThem() {
        AppSettings.commonDefaultMenu = false
        AppSettings.commonFunctions = arrayListOf("拍照翻译")
        DeviceIdHelper.homeMenus.clear()
        val tools = openTools()
        repeat(300) { if (DeviceIdHelper.homeMenus.isEmpty()) { Thread.sleep(10); idle() } }
        assertEquals(listOf("拍照翻译"), DeviceIdHelper.homeMenus.map { app.getString(it.nameRes) })
        tools.binding.layoutTitle.tvRight.performClick()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("/app/TOOLS_MANAGER_FRAGMENT", intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val host = Robolectric.buildActivity(intent.component!!.className.let { Class.forName(it) as Class<android.app.Activity> }, intent).setup().visible().get()
        idle()
        val list = host.findViewById<RecyclerView>(com.elretra.cameratranslator.R.id.rv)
        // A finger on the tool's add icon (0×0 before) and on 保存, in the list as the window lays it out
        var row: View = textViews(list).first { it.text.toString() == "同声传译" }
        while (row.parent !== list) row = row.parent as View
        common.touch(DataBindingUtil.getBinding<MenuItemLayoutBinding>(row)!!.ivAdd)
        common.touch(host.findViewById(com.elretra.cameratranslator.R.id.tv_right))

        assertEquals(arrayListOf("拍照翻译", "同声传译"), AppSettings.commonFunctions)
        assertTrue(host.isFinishing)
    }

    /** The tools manager opened from the tools tab with 拍照翻译 and 同声传译 as the common tools, and 同声传译's tiles in it. */
    private fun openManagerWithTwoCommonTools(): Pair<android.app.Activity, () -> List<MenuItemLayoutBinding>> {
        AppSettings.commonDefaultMenu = false
        AppSettings.commonFunctions = arrayListOf("拍照翻译", "同声传译")
        DeviceIdHelper.homeMenus.clear()
        val tools = openTools()
        repeat(300) { if (DeviceIdHelper.homeMenus.isEmpty()) { Thread.sleep(10); idle() } }
        common.touch(tools.binding.layoutTitle.tvRight)
        val intent = shadowOf(app).nextStartedActivity
        val host = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().visible().get()
        idle()
        val list = host.findViewById<RecyclerView>(com.elretra.cameratranslator.R.id.rv)
        // the common grid's tile comes first
        return host to { textViews(list).filter { it.isShown && it.text.toString() == "同声传译" }.map { DataBindingUtil.findBinding<MenuItemLayoutBinding>(it)!! } }
    }

    /** A finger on a common tool's control takes it out of the common tools: its group shows its add mark again, 保存 keeps the others. */
    @Test
    fun theManagerRemovesACommonToolAndSavesTheOthers() {
        val (host, tiles) = openManagerWithTwoCommonTools()
        common.touch(tiles().first().ivAdd)
        idle()
        assertEquals(View.VISIBLE, tiles().single().ivAdd.visibility)
        common.touch(host.findViewById(com.elretra.cameratranslator.R.id.tv_right))
        assertEquals(arrayListOf("拍照翻译"), AppSettings.commonFunctions)
    }

    /** A common tool taken out and added back from its group stands in the common grid again (the add said 该功能已经添加过了). */
    @Test
    fun aRemovedToolAddedBackStandsInTheCommonGridAgain() {
        val (_, tiles) = openManagerWithTwoCommonTools()
        common.touch(tiles().first().ivAdd)
        idle()
        common.touch(tiles().single().ivAdd)
        idle()
        assertEquals(2, tiles().size)
        assertEquals(null, common.Toasts.latestText())
    }

    @Test
    fun aPictureToolPicksItsPictureInTheAlbum() {
        Robolectric.setupContentProvider(photo.AlbumLoadingTest.FakeMediaStore::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val tools = openTools()
        val grid = tools.binding.rvFun
        texts(grid)
        // The universal-recognition group's picture import (no type of its own: dispatched by its id)
        val group = tools.universalRecognitionVm
        val index = group.dataList.indexOfFirst { it.id == 2131296857 }
        grid.findViewHolderForAdapterPosition(group.headerCount + index)!!.itemView.performClick()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        val album = Robolectric.buildActivity(RCAlbumActivity::class.java, intent).setup().visible().get()
        val list = album.findViewById<RecyclerView>(com.elretra.cameratranslator.R.id.recyclerView)
        repeat(500) { if ((list.adapter?.itemCount ?: 0) < 5) { Thread.sleep(20); idle() } }
        assertEquals(5, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)
        DataBindingUtil.getBinding<AlbumItemBindingBase>(list.getChildAt(0))!!.itemRoot.performClick()
        val importButton = album.findViewById<android.widget.Button>(com.elretra.cameratranslator.R.id.btn_import)
        assertEquals("导入(1/30)", importButton.text.toString())
        importButton.performClick()
        repeat(500) { if (!album.isFinishing) { Thread.sleep(20); idle() } }
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(album).nextStartedActivity
        assertEquals("/app/cropOne", next.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(listOf("/dcim/e.jpg"), next.extras!!.get("paramOne"))
        assertTrue(album.isFinishing)
    }

    @Test
    fun tappingAThumbnailPreviewsThatPictureWhereCheckingSelectsIt() {
        Robolectric.setupContentProvider(photo.AlbumLoadingTest.FakeMediaStore::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val tools = openTools()
        val group = tools.universalRecognitionVm
        val index = group.dataList.indexOfFirst { it.id == 2131296857 }
        texts(tools.binding.rvFun)
        tools.binding.rvFun.findViewHolderForAdapterPosition(group.headerCount + index)!!.itemView.performClick()
        idle()
        val album = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val list = album.findViewById<RecyclerView>(com.elretra.cameratranslator.R.id.recyclerView)
        repeat(500) { if ((list.adapter?.itemCount ?: 0) < 5) { Thread.sleep(20); idle() } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)
        list.getChildAt(1).performClick()
        idle()
        val intent = shadowOf(album).nextStartedActivityForResult?.intent ?: shadowOf(app).nextStartedActivity
        val preview = Robolectric.buildActivity(RCAlbumActivity::class.java, intent).setup().visible().get()
        val pager = preview.findViewById<androidx.viewpager.widget.ViewPager>(com.elretra.cameratranslator.R.id.viewpager)
        val shown = (pager.adapter as app.album.preview.PhotoPagerAdapter).list[pager.currentItem]
        assertEquals(album.supportFragmentManager.fragments.filterIsInstance<com.elretra.album.ui.ImageListFragment>().first().mediaVm.dataList[1].path, shown.path)
        assertEquals("2/5", preview.findViewById<TextView>(com.elretra.cameratranslator.R.id.tv_title).text.toString())
        val select = preview.findViewById<TextView>(com.elretra.cameratranslator.R.id.btn_select)
        select.performClick()
        assertTrue(select.isSelected)
        assertEquals("导入(1/30)", preview.findViewById<android.widget.Button>(com.elretra.cameratranslator.R.id.btn_import).text.toString())
    }

    /** Each picture-format tool is named for the files its tap picks (PNG, JPEG, RAW), its libraries downloaded. */
    @Test
    fun thePictureFormatToolsAreNamedForTheFilesTheyPick() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        listOf("libMagickCore-7.so", "libheif.so", "libMagickWand-7.so").forEach { java.io.File(FileUtils.getLibSoPath(), it).createNewFile() }
        val grid = openTools().binding.rvFun
        for ((name, picked) in listOf("PNG转JPG" to MimeType.PNG, "JPG转PNG" to MimeType.JPEG, "RAW转JPG" to MimeType.DNG)) {
            texts(grid)
            var row: View = textViews(grid).first { it.text.toString() == name }
            while (row.parent !== grid) row = row.parent as View
            row.performClick()
            idle()
            val options = shadowOf(app).nextStartedActivity.getParcelableExtra<MediaOptions>("options")!!
            assertTrue(name, picked in options.includedMimeTypes)
        }
    }

    /** Each picture compression and size tool opens its own page, titled with the tool's word. */
    @Test
    fun eachPictureCompressionAndSizeToolOpensThePageItIsNamedFor() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        listOf("libMagickCore-7.so", "libheif.so", "libMagickWand-7.so").forEach { java.io.File(FileUtils.getLibSoPath(), it).createNewFile() }
        val grid = openTools().binding.rvFun
        val names = listOf("批量图片压缩", "图片压缩", "批量图片尺寸调整", "图片尺寸调整")
        val titles = names.map { name ->
            texts(grid)
            var row: View = textViews(grid).first { it.text.toString() == name }
            while (row.parent !== grid) row = row.parent as View
            row.performClick()
            idle()
            val album = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(app).nextStartedActivity).get()
            com.elretra.album.AlbumHelper.resultListener!!.invoke(album, arrayListOf("/dcim/e.jpg"))
            val page = shadowOf(app).nextStartedActivity.getParcelableExtra<com.elretra.cameratranslator.model.bean.ImageConvertTypeInfo>("paramOne")!!
            app.getString(page.titleRes)
        }
        assertEquals(names, titles)
    }

    @Test
    fun theRedPacketBarStaysClosedTheDayItWasClosed() {
        val first = openTools()
        assertEquals(View.VISIBLE, first.binding.llHongBao.visibility)
        first.binding.ivCancelHB.performClick()
        assertEquals(View.GONE, first.binding.llHongBao.visibility)

        assertEquals(View.GONE, openTools().binding.llHongBao.visibility)
    }

    /** A finger on the search bar opens the tool search (the bar was a 0×0 view). */
    @Test
    fun aTouchOnTheSearchBarOpensTheToolSearch() {
        val bar = openTools().binding.searchBar
        assertTrue("the bar says what it searches", textViews(bar).any { it.isShown && it.text.toString() == "搜索功能" })
        common.touch(bar)
        assertEquals("/app/SEARCH_FUNC", shadowOf(app).nextStartedActivity?.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** A finger on 管理 opens the tools manager (its text is emptied by the page: it was 0 wide under the back arrow). */
    @Test
    fun aTouchOnManageOpensTheToolsManager() {
        common.touch(openTools().binding.layoutTitle.tvRight)
        assertEquals("/app/TOOLS_MANAGER_FRAGMENT", shadowOf(app).nextStartedActivity?.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** A finger on the red packet opens the cashier, one on its close hides it (both were 0×0 beside the bar they belong to). */
    @Test
    fun aTouchOnTheRedPacketOpensTheCashierAndOneOnItsCloseHidesIt() {
        val tools = openTools()
        common.touch(tools.binding.lavHB)
        assertEquals("/app/vip", shadowOf(app).nextStartedActivity?.getStringExtra("KEY_FRAGMENT_NAME"))
        common.touch(tools.binding.ivCancelHB)
        assertEquals(View.GONE, tools.binding.llHongBao.visibility)
    }

    /** Outside cashier group C the page shows its animated banner instead (0×0 before); a finger on it opens the cashier. */
    @Test
    fun aTouchOnTheAnimatedBannerOpensTheCashier() {
        val tools = openTools()
        AppPreferences.cashierType = "A"
        LiveEventBus.get<Any>("KEY_USER_INFO_CHANGED").post(Unit)
        idle()
        assertEquals(View.VISIBLE, tools.binding.lavBanner.visibility)
        common.touch(tools.binding.lavBanner)
        assertEquals("/app/vip", shadowOf(app).nextStartedActivity?.getStringExtra("KEY_FRAGMENT_NAME"))
    }
}
