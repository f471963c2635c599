package records

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.ui.binding2.ClickableHeaderBinding
import app.ui.binding2.RecordLayoutBinding
import app.ui.binding2.CardItemBinding
import app.ui.binding2.BaseFrameTextBinding
import app.ui.main.binding.ClearEditBaseBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.RCCopyAndMoveRecordFragment
import com.elretra.cameratranslator.ui.fragment.RCManagerRecordFragment
import com.elretra.cameratranslator.ui.fragment.RCSearchFragment
import com.elretra.cameratranslator.ui.dialog.FileSortDialog
import app.prefs.AppSettings
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.ui.fragment.RCFolderFragment
import com.elretra.cameratranslator.ui.fragment.home.HomeRecordFragment
import com.elretra.cameratranslator.ui.fragment.home.RecordFileFragment
import common.idleUntil
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The home screen's Records tab and the record list's own menu, over the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class RecordsScreenTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()
    private val repository = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).localRepository()

    /** The chosen sort is kept in the process's settings: back to the default for later tests. */
    @After fun defaultSort() { AppSettings.sortIndex = 0; UserSessionManager.logout() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun tap(view: View) {
        idle()
        view.performClick()
        idle()
    }

    private fun save(name: String, parentId: String = ""): RCOcrRecordBean {
        val record = RCOcrRecordBean(recordName = name, ocrType = RCOcrType.CameraScan, parentId = parentId)
        val page = RCOcrResultBean(recordId = "", originalFile = "/sdcard/$name.jpg", cropFile = "/sdcard/$name.jpg")
        runBlocking { repository.insertOrUpdateRecord(record, true, false, page) }
        return record
    }

    /** Taps 记录 on the home screen and returns the history page of the Records screen it opens. */
    private fun openRecords(): RecordFileFragment {
        val home = Robolectric.buildActivity(CameraHomeNewActivity::class.java).setup().get()
        idle()
        while (shadowOf(app).nextStartedActivity != null) { /* the cashier shown to a user without VIP */ }
        tap(home.mDataBinding.imageTextView4)
        val history = (routed("/app/record") as HomeRecordFragment).childFragmentManager.fragments.filterIsInstance<RecordFileFragment>().single()
        // the page queries again 200 ms after it resumes: let that land before tapping its rows
        repeat(50) { idle(); Thread.sleep(10) }
        return history
    }

    /** The last host activity [routed] built. */
    private lateinit var hostController: org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity>

    /** Builds the host activity the last route asked for and returns its fragment. */
    private fun routed(path: String): androidx.fragment.app.Fragment {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(path, intent.getStringExtra("KEY_FRAGMENT_NAME"))
        @Suppress("UNCHECKED_CAST")
        hostController = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<androidx.appcompat.app.AppCompatActivity>, intent).setup()
        val host = hostController.get()
        idle()
        return host.supportFragmentManager.findFragmentById(com.elretra.frame.R.id.activity_container)!!
    }

    /** Lays [list] out on a 1080x1920 screen, so its rows stand as children. */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun rows(list: RecyclerView): List<CardItemBinding> {
        layOut(list)
        return (0 until list.childCount).map { DataBindingUtil.getBinding<CardItemBinding>(list.getChildAt(it))!! }
    }

    private inline fun <reified T : ViewDataBinding> latestDialog(): T =
        DataBindingUtil.getBinding<T>((ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!

    @Test
    fun homeRecordsTabShowsSavedRecords() {
        save("合同")
        save("发票")
        val history = openRecords()
        idleUntil("timed out") { rows(history.mDataBinding.recyclerView).size == 2 }
        assertEquals(setOf("合同", "发票"), rows(history.mDataBinding.recyclerView).map { it.tvName.text.toString() }.toSet())
    }

    @Test
    fun recordIsDeletedThroughItsMenu() {
        save("旧文档")
        val history = openRecords()
        idleUntil("timed out") { rows(history.mDataBinding.recyclerView).size == 1 }
        tap(rows(history.mDataBinding.recyclerView)[0].btnMenu)
        tap(latestDialog<RecordLayoutBinding>().deleteView)
        tap(latestDialog<ClickableHeaderBinding>().subtitleText)
        idleUntil("timed out") { runBlocking { repository.queryRecord(null, "", false, "createTime", "DESC") }.isEmpty() }
        assertEquals(0, rows(history.mDataBinding.recyclerView).size)
    }

    @Test
    fun folderOpensOnItsFiles() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val folder = RCOcrRecordBean(recordName = "票据", recordType = RCRecordType.FOLDER, parentId = "")
        runBlocking { repository.updateRecord(folder) }
        save("车票", parentId = folder.id)
        val history = openRecords()
        idleUntil("timed out") { rows(history.mDataBinding.recyclerView).size == 1 }
        tap(history.mDataBinding.recyclerView.getChildAt(0))
        val page = routed("/app/idPage") as RCFolderFragment
        idleUntil("timed out") { rows(page.mDataBinding.recyclerView).size == 1 }
        assertEquals("车票", rows(page.mDataBinding.recyclerView)[0].tvName.text.toString())
        assertEquals("我的文件/票据", page.mDataBinding.tvName.text.toString())
    }

    @Test
    fun manageSelectsAllFilesButNoFolderAndDeletesThem() {
        val folder = RCOcrRecordBean(recordName = "票据", recordType = RCRecordType.FOLDER, parentId = "")
        runBlocking { repository.updateRecord(folder) }
        save("合同")
        save("发票")
        val history = openRecords()
        idleUntil("timed out") { rows(history.mDataBinding.recyclerView).size == 3 }
        tap(history.mDataBinding.btnMultiSelect)
        val manage = routed("/app/ManagerRecord") as RCManagerRecordFragment
        tap(manage.mDataBinding.btnSelectAll)
        assertEquals(app.getString(R.string.select_office, "2"), manage.mDataBinding.tvTitle.text.toString())
        tap(manage.mDataBinding.btnDelete)
        tap(latestDialog<ClickableHeaderBinding>().subtitleText)
        idleUntil("timed out") { runBlocking { repository.queryRecord(null, "", false, "createTime", "DESC") }.map { it.recordName } == listOf("票据") }
    }

    /** A folder 票据 in 记录 with its menu's rename picked: the folder, the records page and the rename popup. */
    private fun renameFolderFromItsMenu(): Triple<RCOcrRecordBean, RecordFileFragment, android.widget.PopupWindow> {
        val folder = RCOcrRecordBean(recordName = "票据", recordType = RCRecordType.FOLDER, parentId = "")
        runBlocking { repository.updateRecord(folder) }
        val history = openRecords()
        idleUntil("timed out") { rows(history.mDataBinding.recyclerView).size == 1 }
        tap(rows(history.mDataBinding.recyclerView)[0].btnMenu)
        tap(latestDialog<BaseFrameTextBinding>().renameView)
        return Triple(folder, history, shadowOf(app).latestPopupWindow)
    }

    @Test
    fun folderIsRenamedThroughItsMenu() {
        val (folder, history, popup) = renameFolderFromItsMenu()
        val rename = DataBindingUtil.getBinding<ClearEditBaseBinding>(popup.contentView)!!
        rename.clearEditText.setText("发票")
        tap(rename.actionView)
        idleUntil("timed out") { rows(history.mDataBinding.recyclerView).firstOrNull()?.tvName?.text.toString() == "发票" }
        assertEquals("发票", runBlocking { repository.getRecordById(folder.id) }.recordName)
    }

    @Test
    fun aNewFolderLeftUnnamedBesideA新建文件夹IsNumbered() {
        runBlocking { repository.updateRecord(RCOcrRecordBean(recordName = "新建文件夹", recordType = RCRecordType.FOLDER, parentId = "")) }
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val history = openRecords()
        idleUntil("timed out") { rows(history.mDataBinding.recyclerView).size == 1 }
        tap(history.mDataBinding.btnNewFolder)
        val popup = shadowOf(app).latestPopupWindow
        tap(DataBindingUtil.getBinding<ClearEditBaseBinding>(popup.contentView)!!.actionView)
        idleUntil("timed out") { !popup.isShowing }
        assertEquals(setOf("新建文件夹", "新建文件夹1"), runBlocking { repository.queryRecord(null, "", false, "createTime", "DESC") }.map { it.recordName }.toSet())
    }

    @Test
    fun theRenameDialogsCancelClosesItAndKeepsTheName() {
        val (folder, _, popup) = renameFolderFromItsMenu()
        val rename = DataBindingUtil.getBinding<ClearEditBaseBinding>(popup.contentView)!!
        assertEquals("取消", rename.hintView.text.toString())
        tap(rename.hintView)
        assertFalse(popup.isShowing)
        assertEquals("票据", runBlocking { repository.getRecordById(folder.id) }.recordName)
    }

    @Test
    fun recordIsMovedIntoAFolderThroughItsMenu() {
        val folder = RCOcrRecordBean(recordName = "票据", recordType = RCRecordType.FOLDER, parentId = "")
        runBlocking { repository.updateRecord(folder) }
        val ticket = save("车票")
        val history = openRecords()
        idleUntil("timed out") { rows(history.mDataBinding.recyclerView).size == 2 }
        tap(rows(history.mDataBinding.recyclerView).single { it.tvName.text.toString() == "车票" }.btnMenu)
        tap(latestDialog<RecordLayoutBinding>().moveView)
        val move = routed("/app/copyAndMove") as RCCopyAndMoveRecordFragment
        idleUntil("timed out") { rows(move.mDataBinding.recyclerView).size == 2 }
        val list = move.mDataBinding.recyclerView
        tap(list.getChildAt(rows(list).indexOfFirst { it.tvName.text.toString() == "票据" }))
        assertEquals("票据", move.mDataBinding.tvTitle.text.toString())
        tap(move.mDataBinding.btnOk)
        idleUntil("timed out") { runBlocking { repository.getRecordById(ticket.id) }.parentId == folder.id }
    }

    /** Move's OK is off in the folder the record is already in (before, a tap there renamed it 车票_1). */
    @Test
    fun moveIsRefusedIntoTheFolderTheRecordIsIn() {
        val ticket = save("车票")
        tap(row(openRecords().mDataBinding.recyclerView, 1).btnMenu)
        tap(latestDialog<RecordLayoutBinding>().moveView)
        val move = routed("/app/copyAndMove") as RCCopyAndMoveRecordFragment
        common.touch(move.mDataBinding.btnOk)
        idle()
        assertFalse(move.mDataBinding.btnOk.isEnabled)
        assertEquals("车票", runBlocking { repository.getRecordById(ticket.id) }.recordName)
    }

    @Test
    fun searchFromTheRecordsPageFindsARecordByName() {
        save("合同")
        save("发票")
        val records = openRecords().parentFragment as HomeRecordFragment
        common.assertLaidOut(records.mDataBinding.tvSearch, records.mDataBinding.tvTitle2) // the search bar's word and the favourites tab's name were 0 wide
        tap(records.mDataBinding.llSearch)
        val search = routed("/app/SearchRecord") as RCSearchFragment
        search.mDataBinding.etSearch.setText("合同")
        idleUntil("timed out") { rows(search.mDataBinding.recyclerView).map { it.tvName.text.toString() } == listOf("合同") }
        // Leaving the search drops the typed key, not the signed-in user's token.
        UserSessionManager.saveUser(RCUser(usertoken = "t"))
        tap(search.mDataBinding.ivBack)
        assertTrue(UserSessionManager.user.isLogin())
        assertEquals("", UserSessionManager.searchKey)
    }

    /** Opening the search puts the cursor in its field with the keyboard up (a phone ignores the keyboard for a field without focus). */
    @Test
    fun theSearchOpensWithItsFieldFocusedAndTheKeyboardUp() {
        tap((openRecords().parentFragment as HomeRecordFragment).mDataBinding.llSearch)
        val field = (routed("/app/SearchRecord") as RCSearchFragment).mDataBinding.etSearch
        val keyboard = shadowOf(app.getSystemService(android.view.inputmethod.InputMethodManager::class.java))
        assertTrue(field.isFocused && keyboard.isSoftInputVisible)
    }

    /** Enter in the search's one-line field keeps the found record (it went in as a newline: nothing was found). */
    @Test
    fun enterInTheSearchKeepsTheFoundRecord() {
        save("合同")
        tap((openRecords().parentFragment as HomeRecordFragment).mDataBinding.llSearch)
        val search = routed("/app/SearchRecord") as RCSearchFragment
        val field = search.mDataBinding.etSearch
        field.setText("合同")
        field.requestFocus()
        field.setSelection(field.length())
        common.pressEnter(field)
        idleUntil("timed out") { rows(search.mDataBinding.recyclerView).map { it.tvName.text.toString() } == listOf("合同") }
    }

    @Test
    fun sortChosenInTheDialogOrdersTheListAndIsKept() {
        save("b")
        save("a")
        save("c")
        val history = openRecords()
        idleUntil("timed out") { rows(history.mDataBinding.recyclerView).size == 3 }
        tap(history.mDataBinding.btnSort)
        val sort = history.childFragmentManager.findFragmentByTag("show_sort") as FileSortDialog
        val options = sort.mDataBinding.rvSort
        layOut(options)
        tap(options.getChildAt(4)) // 文档名字（从A到Z）
        idleUntil("timed out") { rows(history.mDataBinding.recyclerView).map { it.tvName.text.toString() } == listOf("a", "b", "c") }
        assertEquals(4, AppSettings.sortIndex)
    }

    /** The sort dialog showing when the records screen is made again (a rotation): it closes and the screen stands (it had no no-argument constructor, so the rebuild threw). */
    @Test
    fun theSortDialogShowingAtARecreateCloses() {
        tap(openRecords().mDataBinding.btnSort)
        hostController.recreate()
        idle()
        val page = hostController.get().supportFragmentManager.findFragmentById(com.elretra.frame.R.id.activity_container) as HomeRecordFragment
        assertEquals(null, page.childFragmentManager.fragments.filterIsInstance<RecordFileFragment>().single().childFragmentManager.findFragmentByTag("show_sort"))
    }

    /** The sort dialog's picked option shows its mark apart from the others (the mark had no art: nothing showed the pick). */
    @Test
    fun theSortDialogShowsThePickedOption() {
        val history = openRecords()
        tap(history.mDataBinding.btnSort)
        val options = (history.childFragmentManager.findFragmentByTag("show_sort") as FileSortDialog).mDataBinding.rvSort
        layOut(options)
        tap(options.getChildAt(4))
        options.requestLayout()
        layOut(options)
        val mark = { i: Int -> DataBindingUtil.getBinding<app.ui.binding2.ImageTextBindingBase2>(options.findViewHolderForAdapterPosition(i)!!.itemView)!!.ivCheck }
        assertTrue(mark(4).isSelected && !mark(0).isSelected)
        assertNotEquals(common.look(mark(0).background?.current), common.look(mark(4).background?.current))
        assertTrue(mark(0).left >= (mark(0).parent as ViewGroup).getChildAt(0).right) // the mark lay under its word at the left edge
    }

    @Test
    fun textRecordIsSharedAsATextFileThroughItsMenu() {
        common.FileProviderRoots.forget()
        val record = RCOcrRecordBean(recordName = "笔记", ocrType = RCOcrType.CameraWords, parentId = "")
        val page = RCOcrResultBean(recordId = "", originalFile = "/sdcard/n.jpg", cropFile = "/sdcard/n.jpg", txtContentSmart = "你好")
        runBlocking { repository.insertOrUpdateRecord(record, true, false, page) }
        val history = openRecords()
        idleUntil("timed out") { rows(history.mDataBinding.recyclerView).size == 1 }
        tap(rows(history.mDataBinding.recyclerView)[0].btnMenu)
        tap(latestDialog<RecordLayoutBinding>().shareView)
        var opened: android.content.Intent? = null
        idleUntil("timed out") { opened = opened ?: shadowOf(app).nextStartedActivity; opened != null }
        assertEquals(android.content.Intent.ACTION_VIEW, opened!!.action)
        val shared = app.filesDir.walk().single { it.name == "笔记.txt" }
        assertEquals("你好", shared.readText())
    }

    /** A finger on the favourites tab turns the pager to that page (the tabs and the pager were 0×0 views). */
    @Test
    fun aTouchOnTheFavouritesTabTurnsToIt() {
        val page = openRecords().parentFragment as HomeRecordFragment
        common.touch(page.mDataBinding.llRightRecord)
        assertEquals(1, page.mDataBinding.recordPager.currentItem)
    }

    /** The row bound to [index] once the list has laid it out in its window. */
    private fun row(list: RecyclerView, count: Int, index: Int = 0): CardItemBinding {
        common.idleUntil { list.childCount == count }
        return DataBindingUtil.getBinding(list.getChildAt(index))!!
    }

    /** A finger on a row's menu icon opens that record's menu (the icon was 0×0, so the touch opened the record). */
    @Test
    fun aTouchOnARowsMenuOpensItsMenu() {
        save("合同")
        common.touch(row(openRecords().mDataBinding.recyclerView, 1).btnMenu)
        assertEquals("合同", latestDialog<RecordLayoutBinding>().tvName.text.toString())
    }

    /** The history page's sort button takes a finger (it and the type, multi-select and new-folder buttons were 0×0). */
    @Test
    fun aTouchOnTheHistorySortButtonOpensTheSortDialog() {
        val history = openRecords()
        common.touch(history.mDataBinding.btnSort)
        assertTrue(history.childFragmentManager.findFragmentByTag("show_sort") is FileSortDialog)
    }

    /** The type filter opens as a popup whose close mark and type list are laid out (both were 0×0). */
    @Test
    fun aTouchOnTheTypeFilterShowsItsCloseAndList() {
        common.touch(openRecords().mDataBinding.btnOcrType)
        val pop = DataBindingUtil.getBinding<app.ui.binding2.ListBindingBase>(shadowOf(app).latestPopupWindow.contentView)!!
        common.assertLaidOut(pop.closeView, pop.tagRecyclerView)
    }

    /** Records of two types fill the type strip (全部, then each type held); picking one lists only its records. */
    @Test
    fun pickingAHeldTypeOnTheStripListsOnlyItsRecords() {
        save("扫描")
        val note = RCOcrRecordBean(recordName = "笔记", ocrType = RCOcrType.CameraWords, parentId = "")
        runBlocking { repository.insertOrUpdateRecord(note, true, false, RCOcrResultBean(recordId = "", originalFile = "/sdcard/n.jpg", cropFile = "/sdcard/n.jpg")) }
        val history = openRecords()
        val strip = history.mDataBinding.tagRecyclerView
        idleUntil("no type strip") { strip.childCount == 3 }
        val chips = (0 until 3).map { DataBindingUtil.getBinding<app.ui.binding2.OcrTypeBinding>(strip.getChildAt(it))!!.textView }
        assertEquals(listOf("全部", "拍图识字", "文件扫描"), chips.map { it.text.toString() })
        common.touch(chips[1])
        idleUntil("timed out") { rows(history.mDataBinding.recyclerView).map { it.tvName.text.toString() } == listOf("笔记") }
    }

    /** A saved ID card's folder is its own row, 证件 with its count (a card with no name and no picture before). */
    @Test
    fun theIdFolderIsARowOfItsNameAndCount() {
        val card = RCOcrRecordBean(recordName = "身份证", ocrType = RCOcrType.PapersIdForeground)
        runBlocking { repository.insertOrUpdateRecord(card, true, false, RCOcrResultBean(recordId = "", originalFile = "/sdcard/id.jpg", cropFile = "/sdcard/id.jpg")) }
        val list = openRecords().mDataBinding.recyclerView
        common.idleUntil { list.childCount == 1 }
        assertEquals("证件(1)", DataBindingUtil.getBinding<app.ui.binding2.LabelBinding>(list.getChildAt(0))!!.labelText.text.toString())
    }

    /** The red packet's close hides the packet (close and animation were 0×0 beside the group the close hides). */
    @Test
    fun aTouchOnTheRedPacketsCloseHidesIt() {
        val page = openRecords().parentFragment as HomeRecordFragment
        common.touch(page.mDataBinding.ivHongBaoClose)
        assertTrue(!page.mDataBinding.lavHongBao.isShown)
    }

    /** On the favourites page the back arrow (0×0 before) takes a finger and leaves the records screen. */
    @Test
    fun aTouchOnTheFavouritesBackArrowLeaves() {
        val page = openRecords().parentFragment as HomeRecordFragment
        common.touch(page.mDataBinding.llRightRecord)
        common.touch(page.mDataBinding.ivLeftBack)
        assertTrue(page.requireActivity().isFinishing)
    }

    /** On the manage page a finger selects a row and reaches delete (the rows lay below the window, the bar was 0×0). */
    @Test
    fun aTouchOnAManagedRowAndOnDeleteAsksToDeleteIt() {
        save("合同")
        val history = openRecords()
        common.idleUntil { history.mDataBinding.recyclerView.childCount == 1 }
        tap(history.mDataBinding.btnMultiSelect)
        val manage = routed("/app/ManagerRecord") as RCManagerRecordFragment
        common.touch(row(manage.mDataBinding.recyclerView, 1).root)
        common.touch(manage.mDataBinding.btnDelete)
        assertEquals(app.getString(R.string.select_office, "1"), manage.mDataBinding.tvTitle.text.toString())
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    /** Copy/move's cancel shows a word and takes a finger (an empty 0-wide text before). */
    @Test
    fun aTouchOnCopyAndMovesCancelClosesIt() {
        save("车票")
        val history = openRecords()
        tap(row(history.mDataBinding.recyclerView, 1).btnMenu)
        tap(latestDialog<RecordLayoutBinding>().copyView)
        val copy = routed("/app/copyAndMove") as RCCopyAndMoveRecordFragment
        common.touch(copy.mDataBinding.btnClose)
        assertTrue(copy.requireActivity().isFinishing)
    }

    /** The folder page's search bar takes a finger (an empty 0-wide text before). */
    @Test
    fun aTouchOnTheFolderPagesSearchBarOpensTheSearch() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        runBlocking { repository.updateRecord(RCOcrRecordBean(recordName = "票据", recordType = RCRecordType.FOLDER, parentId = "")) }
        tap(row(openRecords().mDataBinding.recyclerView, 1).root)
        val page = routed("/app/idPage") as RCFolderFragment
        common.touch(page.mDataBinding.btnSearch)
        assertEquals("/app/SearchRecord", shadowOf(app).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** After a category is chosen in the search, its clear icon takes a finger and brings the text field back (0×0 before). */
    @Test
    fun aTouchOnTheSearchCategoryClearBringsBackTheField() {
        save("合同")
        val records = openRecords().parentFragment as HomeRecordFragment
        tap(records.mDataBinding.llSearch)
        val search = routed("/app/SearchRecord") as RCSearchFragment
        val labels = search.mDataBinding.rvLabel
        common.idleUntil { labels.childCount > 0 }
        common.touch(labels.getChildAt(0))
        assertTrue(search.mDataBinding.tvLabel.isShown)
        common.touch(search.mDataBinding.searchClear)
        assertTrue(search.mDataBinding.etSearch.isShown && !search.mDataBinding.tvLabel.isShown)
    }
}
