/*
 * Exercises RecordViewModel, RCSearchViewModel and the two folder dialogs over a freshly built
 * Room database. open deletes any database file already on disk, builds AppDataBase and a
 * LocalRepositoryImpl on its DAOs, and resets the static RCRecordConstant.CURRENT_PARENT_ID before
 * the view model is made. scan inserts a one-page camera-scan record straight through the
 * repository at the top level. Tests then call view-model methods and await their callbacks or
 * LiveData, because the work completes off the test thread, and check the results either through
 * the view model or by querying the repository directly; close shuts the database after each test.
 */
package tools

import androidx.test.core.app.ApplicationProvider
import app.data.remote.LocalRepository
import app.di.data.local.impl.LocalFileSourceImpl
import app.prefs.LocalService
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCRecordConstant
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.model.local.AppDataBase
import com.elretra.cameratranslator.model.repository.impl.LocalRepositoryImpl
import androidx.appcompat.app.AppCompatActivity
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog
import com.elretra.cameratranslator.ui.dialog.RCCreateNewFolderDialog
import com.elretra.cameratranslator.ui.fragment.RCSearchViewModel
import common.await
import org.robolectric.Robolectric
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The record screens' folder operations, through their view model over the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class RecordViewModelTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private lateinit var db: AppDataBase
    private lateinit var repository: LocalRepository
    private lateinit var vm: RecordViewModel

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Deleting the file first keeps records from an earlier test's database out of this one.
        context.deleteDatabase(AppDataBase.DB_NAME)
        db = AppDataBase.build(context)
        // A LocalService whose every method throws UnsupportedOperationException naming that
        // method, so any path in these tests that calls into LocalService ends in that exception.
        val localService = Proxy.newProxyInstance(LocalService::class.java.classLoader, arrayOf(LocalService::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as LocalService
        repository = LocalRepositoryImpl(db.ocrRecordDao(), db.dataDao(), db.cacheDao(), db.specInfoDao(),
            db.ocrTableDao(), LocalFileSourceImpl(), localService)
        // A static shared with the app's code, so it is set for each test; the empty string
        // matches the parentId that scan gives its records.
        RCRecordConstant.CURRENT_PARENT_ID = ""
        vm = RecordViewModel(repository)
    }

    @After
    fun close() = db.close()

    /**
     * The page's file paths under /sdcard are never created; the record is returned so that tests
     * can use the id it has after the insert.
     */
    private fun scan(name: String): RCOcrRecordBean {
        val record = RCOcrRecordBean(recordName = name, ocrType = RCOcrType.CameraScan, parentId = "")
        val page = RCOcrResultBean(recordId = "", originalFile = "/sdcard/$name.jpg", cropFile = "/sdcard/$name.jpg")
        runBlocking { repository.insertOrUpdateRecord(record, true, false, page) }
        return record
    }

    @Test
    fun folderIsCreatedAndRecordsMovedIntoItKeepDistinctNames() {
        val first = scan("合同")
        var made: Boolean? = null
        // createFolder reports success through the callback and publishes the new folder on
        // pdfRecordResult, read just below.
        vm.createFolder("票据") { made = it }
        await { made != null }
        assertTrue(made!!)
        val folder = vm.pdfRecordResult.value!!
        assertEquals(RCRecordType.FOLDER, folder.recordType)

        var moved = false
        // The first record goes in under its own name; the second, also named 合同, is moved in
        // afterwards, and the folder then lists 合同 and 合同_1, so a clashing name is changed on the
        // move.
        vm.moveRecord(folder, listOf(first)) { moved = true }
        await { moved }
        val second = scan("合同")
        moved = false
        vm.moveRecord(folder, listOf(second)) { moved = true }
        await { moved }

        // queryRecord fills recordListSource with the given parent's records; back at the top
        // level only the folder remains, since both scans were moved into it.
        vm.queryRecord(folder.id)
        await { vm.recordListSource.value?.size == 2 }
        assertEquals(setOf("合同", "合同_1"), vm.recordListSource.value!!.map { it.recordName }.toSet())
        vm.queryRecord("")
        await { vm.recordListSource.value?.map { it.id } == listOf(folder.id) }
    }

    @Test
    fun copyKeepsTheOriginalAndCopiesItsPages() {
        val original = scan("发票")
        var folderMade = false
        vm.createFolder("财务") { folderMade = it }
        await { folderMade }
        val folder = vm.pdfRecordResult.value!!

        var copied = false
        vm.copyRecord(folder, listOf(original)) { copied = true }
        await { copied }

        // A direct repository query for the folder's contents, newest first by createTime.
        val inFolder = runBlocking { repository.queryRecord(null, folder.id, true, "createTime", "DESC") }
        assertEquals(1, inFolder.size)
        // A different id shows a new record was made, its single ocrResult shows the page came
        // along, and the last check shows the original is still stored.
        assertNotEquals(original.id, inFolder[0].id)
        assertEquals(1, inFolder[0].ocrResult.size)
        assertEquals(original.id, runBlocking { repository.getRecordById(original.id) }.id)
    }

    @Test
    fun renameToATakenNameIsRefusedAndDeleteRemovesTheFolder() {
        scan("笔记")
        val other = scan("日记")
        // The record is renamed in memory to a name another record already has, and rename reports
        // false.
        other.recordName = "笔记"
        var renamed: Boolean? = null
        vm.rename(other) { renamed = it }
        await { renamed != null }
        assertFalse(renamed!!)

        var made = false
        vm.createFolder("旧文件") { made = it }
        await { made }
        val folder = vm.pdfRecordResult.value!!
        var deleted = false
        vm.delete(folder) { deleted = true }
        await { deleted }
        vm.queryAllRecordSize(RCOcrType.CameraScan)
        await { vm.recordSizeLiveData.value != null }
        // After the refused rename and the folder's deletion, the count for camera scans is 2,
        // matching the two scans made above.
        assertEquals(2, vm.recordSizeLiveData.value)
        assertTrue(runBlocking { repository.queryRecord(null, "", false, "createTime", "DESC") }.none { it.id == folder.id })
    }

    @Test
    fun searchFindsRecordsByNameWithinTheFolderAndByType() {
        val search = RCSearchViewModel(repository)
        scan("租房合同")
        scan("水电发票")
        // Searches by name, with "" as the folder, which is also the parent of both scans.
        search.searchRecord("合同", "")
        await { search.records.value != null }
        assertEquals(listOf("租房合同"), search.records.value!!.map { it.recordName })

        val found = search.records.value
        search.searchRecord(RCOcrType.CameraScan)
        // The second search is recognised by a new list object, since the first result was already
        // non-null.
        await { search.records.value !== found }
        assertEquals(setOf("租房合同", "水电发票"), search.records.value!!.map { it.recordName }.toSet())
    }

    /** A scan whose first page picture was deleted: its PDF holds the page still on disk (the deleted one made a page too). */
    @Test
    fun thePdfOfAScanHoldsOnlyThePagesStillOnDisk() {
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir
        val pages = listOf("页1.jpg", "页2.jpg").map { name ->
            val file = java.io.File(dir, name)
            // Each page gets a real 40×60 JPEG on disk, because the PDF is built from these
            // picture files.
            file.outputStream().use { android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
            RCOcrResultBean(recordId = "", originalFile = file.path, cropFile = file.path)
        }
        val record = RCOcrRecordBean(recordName = "收据", ocrType = RCOcrType.CameraScan, parentId = "")
        runBlocking { repository.insertOrUpdateRecord(record, true, false, *pages.toTypedArray()) }
        // The first page's file is deleted after the record is stored, so the record still lists
        // two pages while only one file exists.
        java.io.File(pages[0].originalFile).delete()

        var pdf: String? = null
        vm.picToPDF(runBlocking { repository.getRecordById(record.id) }) { pdf = it }
        await { pdf != null }
        // PDFBox opens the file picToPDF reported and counts one page, that of the picture still
        // on disk.
        org.apache.pdfbox.Loader.loadPDF(java.io.File(pdf!!)).use { assertEquals(1, it.numberOfPages) }
    }

    @Test
    fun theNewFolderDialogCreatesTheNamedFolderAndClosesAndRefusesABlankName() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = RCCreateNewFolderDialog(activity, vm, emptyList())
        dialog.show()
        assertTrue(dialog.isShowing)

        // A name of spaces only counts as blank and leaves the action disabled; any real text
        // enables it.
        dialog.dataBinding.clearEditText.setText("   ")
        assertFalse(dialog.dataBinding.actionView.isEnabled)

        dialog.dataBinding.clearEditText.setText("报销单据")
        assertTrue(dialog.dataBinding.actionView.isEnabled)
        dialog.dataBinding.actionView.performClick()
        // The dialog closes itself once the folder is made, and the new folder then appears on
        // pdfRecordResult.
        await { !dialog.isShowing }
        val folder = vm.pdfRecordResult.value!!
        assertEquals("报销单据", folder.recordName)
        assertEquals(RCRecordType.FOLDER, folder.recordType)
    }

    @Test
    fun theRenameDialogSavesANewNameAndKeepsTheOldOneWhenTheNameIsTaken() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        scan("会议纪要")
        val record = scan("草稿")
        var closed = 0
        // closed counts the dialog's callback, which is expected to run only after a rename
        // succeeds.
        val dialog = RCUpdateNewFolderDialog(activity, record, vm) { closed++ }
        dialog.show()
        assertEquals("草稿", dialog.dataBinding.clearEditText.text.toString())

        dialog.dataBinding.clearEditText.setText("会议纪要")
        dialog.dataBinding.actionView.performClick()
        // The wait passes as long as the record's name reads 草稿, so the refused rename must leave
        // the name unchanged, and the dialog must stay open with the callback not run.
        await { record.recordName == "草稿" }
        assertTrue(dialog.isShowing)
        assertEquals("草稿", record.recordName)
        assertEquals(0, closed)

        dialog.dataBinding.clearEditText.setText("会议纪要二")
        dialog.dataBinding.actionView.performClick()
        // A free name succeeds: the callback runs once, the dialog closes, and the stored record
        // carries the new name.
        await { closed == 1 }
        assertFalse(dialog.isShowing)
        assertEquals("会议纪要二", runBlocking { repository.getRecordById(record.id) }.recordName)
    }
}
