/*
 * Checks LocalRepositoryImpl against a Room database that is deleted and rebuilt for each test.
 * The tests cover saving, finding, moving into a folder, searching, renaming and deleting a
 * record, and refusing a duplicate name in one folder. They also cover migrating a hand-built
 * version 1 schema, moving rows out of an old bookmarks.db, saving bitmaps, and exporting text as
 * a Word file. open builds the database, wires the repository to its DAOs with real file and
 * service implementations, and sets the current parent id back to the root.
 */
package data

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.data.remote.LocalRepository
import app.di.data.local.impl.LocalFileSourceImpl
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCRecordConstant
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.AppDataBase
import com.elretra.cameratranslator.model.local.impl.LocalServiceImpl
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.model.repository.impl.LocalRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipFile

/** Records kept by LocalRepository in the app's Room database (Robolectric's SQLite). */
@RunWith(RobolectricTestRunner::class)
class LocalRepositoryTest {
    private lateinit var db: AppDataBase
    private lateinit var repository: LocalRepository

    @Before
    fun openEmpty() {
        // Deleting the database by name before building it means no test sees rows left from an
        // earlier run.
        ApplicationProvider.getApplicationContext<android.content.Context>().deleteDatabase(AppDataBase.DB_NAME)
        open()
    }

    private fun open() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        db = AppDataBase.build(context)
        repository = LocalRepositoryImpl(db.ocrRecordDao(), db.dataDao(), db.cacheDao(), db.specInfoDao(),
            db.ocrTableDao(), LocalFileSourceImpl(), LocalServiceImpl())
        // CURRENT_PARENT_ID is a static that outlives each test, so it is set back to the root id
        // whenever the database is opened.
        RCRecordConstant.CURRENT_PARENT_ID = ""
    }

    @After
    fun close() = db.close()

    @Test
    fun recordIsSavedFoundRenamedMovedAndDeleted() = runBlocking {
        val record = RCOcrRecordBean(recordName = "合同扫描", ocrType = RCOcrType.CameraScan, parentId = "")
        val page = RCOcrResultBean(recordId = "", originalFile = "/sdcard/a.jpg", cropFile = "/sdcard/a.jpg")
        // Saves the record together with its single page; the page starts with no record id and is
        // expected to end up holding the record's id.
        repository.insertOrUpdateRecord(record, true, false, page)

        val found = repository.getRecordById(record.id)
        assertEquals("合同扫描", found.recordName)
        // firstLetter is filled from recordName on save, as this assertion shows for this name.
        assertEquals("htsm", found.firstLetter)
        assertEquals(listOf(page.id), found.ocrResult.map { it.id })
        assertEquals(record.id, found.ocrResult[0].recordId)

        val folder = RCOcrRecordBean(recordName = "票据", recordType = RCRecordType.FOLDER, parentId = "")
        // updateRecord on a folder that was never saved inserts it at the root, where the root
        // query below finds it.
        repository.updateRecord(folder)
        found.parentId = folder.id
        repository.updateRecord(found)

        // Inside the folder the query returns the moved record with its page. At the root only the
        // folder remains, and its childSize counts that one record.
        val inFolder = repository.queryRecord(null, folder.id, true, "createTime", "DESC")
        assertEquals(listOf(record.id), inFolder.map { it.id })
        assertEquals(1, inFolder[0].ocrResult.size)
        val root = repository.queryRecord(null, "", false, "updateTime", "DESC")
        assertEquals(listOf(folder.id), root.map { it.id })
        assertEquals(1, root[0].childSize)

        assertEquals(listOf(record.id), repository.searchRecord("合同", folder.id).map { it.id })
        // A search from the root id also finds the record that now sits in the folder, so a root
        // search reaches into folders.
        assertEquals(listOf(record.id), repository.searchRecord("扫描", "").map { it.id })
        assertTrue(repository.searchRecord("发票", "").isEmpty())

        found.recordName = "租房合同"
        repository.updateRecord(found)
        assertEquals("租房合同", repository.getRecordById(record.id).recordName)
        // After the rename, search matches the new name.
        assertEquals(listOf(record.id), repository.searchRecord("租房", folder.id).map { it.id })

        // Deleting the folder also removes the record inside it, since both queries below come
        // back empty.
        repository.deleteRecord(folder)
        assertTrue(repository.queryRecord(null, "", false, "updateTime", "DESC").isEmpty())
        assertTrue(repository.queryRecord(null, folder.id, false, "createTime", "DESC").isEmpty())
    }

    @Test
    fun aSecondRecordOfTheSameNameInTheFolderIsRefused() = runBlocking {
        // Both records sit at the root with the same name, so the second updateRecord must throw
        // OcrException with code 20005.
        repository.updateRecord(RCOcrRecordBean(recordName = "笔记", parentId = ""))
        try {
            repository.updateRecord(RCOcrRecordBean(recordName = "笔记", parentId = ""))
            fail("duplicate name accepted")
        } catch (e: OcrException) {
            assertEquals(20005, e.errorCode)
        }
    }

    @Test
    fun aVersion1DatabaseKeepsItsRowsWhenMigrated() = runBlocking {
        // The Room database is closed and deleted so a raw SQLite file holding the version 1
        // tables can take its place.
        db.close()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        context.deleteDatabase(AppDataBase.DB_NAME)
        val file = context.getDatabasePath(AppDataBase.DB_NAME).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `t_ocr_table` (`recordName` TEXT NOT NULL, `ocrType` INTEGER NOT NULL, `langtype` TEXT NOT NULL, `cloudState` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `recordType` INTEGER NOT NULL, `uid` TEXT, `createTime` INTEGER NOT NULL, `cover` TEXT, `isRead` INTEGER NOT NULL, `multigraph` INTEGER NOT NULL, `id` TEXT NOT NULL, `childSize` INTEGER NOT NULL, `pdfConfig` TEXT NOT NULL, `a4Image` TEXT NOT NULL, `isMarked` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE INDEX `index_t_ocr_table_recordName` ON `t_ocr_table` (`recordName`)")
            v1.execSQL("CREATE TABLE `t_ocr_result` (`ocrType` INTEGER NOT NULL, `langType` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `recordId` TEXT NOT NULL, `txtContentLine` TEXT, `txtContentSmart` TEXT, `taskTag` TEXT, `downloadUrl` TEXT, `downloadFile` TEXT, `isLine` INTEGER NOT NULL, `originalFile` TEXT NOT NULL, `cropFile` TEXT NOT NULL, `points` TEXT NOT NULL, `tranLangType` TEXT NOT NULL, `translateLangType` TEXT NOT NULL, `translateContent` TEXT NOT NULL, `rotate` INTEGER NOT NULL, `isCropAll` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `waterWords` TEXT NOT NULL, `wordsPosition` TEXT NOT NULL, `selectContent` TEXT NOT NULL, `isHandWrite` INTEGER NOT NULL, `isVerticalWords` INTEGER NOT NULL, `imageSize` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `id` TEXT NOT NULL, `mask` TEXT, `signs` TEXT NOT NULL, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE INDEX `index_t_ocr_result_txtContentSmart` ON `t_ocr_result` (`txtContentSmart`)")
            v1.execSQL("CREATE INDEX `index_t_ocr_result_recordId` ON `t_ocr_result` (`recordId`)")
            // Inserts one record, old-1, with ocrType 4, and one page, page-1, that belongs to it;
            // after migration ocrType 4 must read as CameraScan.
            v1.execSQL("INSERT INTO t_ocr_table VALUES ('旧记录', 4, 'CHN_ENG', 0, '', 0, NULL, 1000, NULL, 0, 0, 'old-1', 1, '{}', '{}', 0)")
            v1.execSQL("INSERT INTO t_ocr_result VALUES (4, 'CHN_ENG', 0, 'old-1', 'text', NULL, NULL, NULL, NULL, 0, '/o.jpg', '/c.jpg', '[]', 'zh', 'en', '', 0, 1, 1, '', '[]', '', 0, 0, '{}', 0, 'page-1', NULL, '[]')")
            // The user version is set to 1, so Room runs its migrations from version 1 when open
            // rebuilds the database.
            v1.version = 1
        }

        open()
        val old = repository.getRecordById("old-1")
        assertEquals("旧记录", old.recordName)
        assertEquals(RCOcrType.CameraScan, old.ocrType)
        // The version 1 table has no isInTranslation column, so the migrated row must read it as
        // false.
        assertEquals(false, old.isInTranslation)
        assertEquals(listOf("page-1"), old.ocrResult.map { it.id })
        assertEquals("/c.jpg", old.ocrResult[0].cropFile)
    }

    /** An install whose bookmarks.db is at version 8 upgrades it and moves its rows to records (file_path was never added). */
    @Test
    fun aVersion8BookmarksDatabaseIsUpgradedAndMoved() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Clears the helper's static INSTANCE so a helper left from an earlier test is not reused
        // for the new file.
        app.db.BookmarksDbHelper.INSTANCE = null
        context.deleteDatabase("bookmarks.db")
        val file = context.getDatabasePath("bookmarks.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v8 ->
            v8.execSQL("CREATE TABLE collection (id INTEGER PRIMARY KEY AUTOINCREMENT, record_name TEXT, record_real_name TEXT, expressions TEXT, is_new TEXT, read_name TEXT, txt_path TEXT, xls_path TEXT, PDF_path TEXT, ocr_type TEXT, read_time INTEGER, read_size INTEGER, is_upload TEXT, file_tag TEXT, lang_type TEXT, typography TEXT)")
            v8.execSQL("CREATE TABLE crop (id INTEGER PRIMARY KEY AUTOINCREMENT, crop_name TEXT, father_name TEXT, init_path TEXT, alter_path TEXT, read_me TEXT, left_toppoint TEXT, right_toppoint TEXT, left_bottompoint TEXT, right_bottompoint TEXT, read_time INTEGER, father_id INTEGER, read_size INTEGER, expressions TEXT)")
            v8.execSQL("INSERT INTO collection (record_real_name, read_time) VALUES ('旧笔记', 1000)")
            // The file is at version 8 with one collection row; saveRecord is expected to upgrade
            // it and empty collection, which the count of 0 checks.
            v8.version = 8
        }

        repository.saveRecord()
        app.db.BookmarksDbHelper.newInstance(context).readableDatabase.rawQuery("SELECT COUNT(*) FROM collection", null).use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
        // INSTANCE is cleared again so the helper opened for the check does not stay behind for
        // later tests.
        app.db.BookmarksDbHelper.INSTANCE = null
    }

    /** A saved picture is written and handed over (recycled) whatever the square flag says (the flag stood as the recycle switch). */
    @Test
    fun aSavedPictureIsRecycledWhateverItsSquareFlag() = runBlocking {
        // Each 40×30 bitmap is saved once with the square flag false and once with it true. Each
        // pair records whether the returned file exists and whether the bitmap was recycled.
        val saved = listOf(false, true).map { square ->
            val bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
            LocalServiceImpl().saveBitmap(bitmap, "", square).isFile to bitmap.isRecycled
        }
        assertEquals(listOf(true to true, true to true), saved)
    }

    @Test
    fun recognisedTextIsSharedAsAWordDocument() = runBlocking {
        // The text holds a line break and an ampersand. The .doc share is read as a zip, and its
        // word/document.xml must contain the first line and the ampersand escaped as &amp;.
        val share = repository.createShareFile("笔记", RCShareType.SYSTEM, "第一行\nA & B", ".doc")
        val xml = ZipFile(File(share.path)).use { zip ->
            zip.getInputStream(zip.getEntry("word/document.xml")).readBytes().toString(Charsets.UTF_8)
        }
        assertTrue(xml.contains("第一行") && xml.contains("A &amp; B"))
    }
}
