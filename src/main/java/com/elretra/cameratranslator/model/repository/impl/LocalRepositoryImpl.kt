/*
 * Implements LocalRepository by combining the record, result, spec-info and sign DAOs with
 * LocalService, which does the image, OCR and document-building work. Records (RCOcrRecordBean)
 * own result rows (RCOcrResultBean) through each result's recordId, and nest in folders through
 * parentId. All ID-page records share one IDFOLDER parent, which is created the first time one is
 * needed. Every write path here refreshes updateTime and firstLetter before it calls
 * ocrRecordDao.insert. saveRecord migrates the legacy collection and crop tables by feeding
 * converted rows back through updateRecord and insertOrUpdateRecord. Only some methods switch to
 * Dispatchers.IO; the others run on the caller's context.
 */
package com.elretra.cameratranslator.model.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.text.TextUtils
import android.util.Base64
import app.service.error.ContextProvider
import app.prefs.CacheDao
import app.prefs.DataDao
import app.prefs.SpecInfoDao
import app.prefs.LocalService
import app.di.data.local.LocalFileSource
import app.prefs.OcrRecordDao
import app.prefs.OcrTableDao
import app.data.remote.LocalRepository
import app.db.BookmarksDbHelper
import app.db.CropItem
import app.db.decodeField
import app.db.toRecordBean
import com.google.gson.Gson
import com.elretra.cameratranslator.db.RCFileItem
import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.cameratranslator.model.bean.RCFileType
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCRecordConstant
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.model.bean.RCShareBean
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.model.bean.RCSign
import com.elretra.cameratranslator.model.bean.SpecInfo
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URLConnection

/**
 * The DAOs and services are injected, and the class keeps no other state. Each method reads or
 * writes straight through them, so nothing is cached between calls.
 */
class LocalRepositoryImpl(
    private var ocrRecordDao: OcrRecordDao,
    private var ocrResultDao: DataDao,
    private var scanFileDao: CacheDao,

    private var specInfoDao: SpecInfoDao,
    private var signDao: OcrTableDao,

    private val localScanFileService: LocalFileSource,
    private val localService: LocalService
) : LocalRepository {

    /**
     * Loads one record on the IO dispatcher and attaches its results. When listIds is non-empty,
     * the results come from those ids alone, and both isLite and the record id are ignored for
     * that lookup.
     */
    suspend override fun getRecordById(
        id: String,
        isLite: Boolean,
        listIds: List<String>
    ): RCOcrRecordBean = withContext(Dispatchers.IO) {
        val rcOcrRecordBean = ocrRecordDao.findByKey(id)
        val data = if (listIds.isEmpty()) {
            // With no explicit ids, isLite chooses between the DAO's two per-record result
            // queries.
            if (isLite) ocrResultDao.queryByRecordId(id)
            else ocrResultDao.getByRecordId(id)
        } else {
            ocrResultDao.getByIds(listIds)
        }

        // The fetched bean is changed in place, so the DAO's object is the one returned.
        rcOcrRecordBean.ocrResult = data
        return@withContext rcOcrRecordBean
    }

    /**
     * Counts FILE records. Either a null ocrType or OCR_ALL counts across every OCR type; any
     * other type narrows the count to that type. Both paths pass the same false flag.
     */
    suspend override fun countRecords(ocrType: RCOcrType): Int {
        val count = if (ocrType == null || ocrType == RCOcrType.OCR_ALL) {
            ocrRecordDao.countByRecordType(
                RCRecordType.FILE,
                false
            )
        } else {
            ocrRecordDao.countByTypes(
                RCRecordType.FILE,
                ocrType,
                false
            )
        }
        return count
    }

    /** The OCR types of the FILE records counted above, each once. */
    suspend override fun queryOcrTypes(): List<RCOcrType> = ocrRecordDao.queryOcrTypes(RCRecordType.FILE, false)

    /**
     * When recordType is given, the sort arguments are ignored. Otherwise the type/name pair picks
     * one DAO query.
     */
    suspend override fun queryRecord(recordType: RCRecordType?, args: String, isFilterImg: Boolean, type: String, name: String): List<RCOcrRecordBean> {
        val data:List<RCOcrRecordBean> =  if (recordType != null) {
            ocrRecordDao.queryByRecordType(recordType, args)
        } else {
            // Only the five listed pairs have their own query. Any other pair, including
            // createTime with DESC or an unknown type, falls back to queryByPath.
            when {
                type == "createTime" && name == "ASC" ->
                    ocrRecordDao.queryByFile(args)
                type == "updateTime" && name == "DESC" ->
                    ocrRecordDao.queryByKeyword(args)
                type == "updateTime" && name == "ASC" ->
                    ocrRecordDao.queryByTag(args)
                type == "firstLetter" && name == "DESC" ->
                    ocrRecordDao.queryByText(args)
                type == "firstLetter" && name == "ASC" ->
                    ocrRecordDao.queryByName(args)
                else -> {
                    ocrRecordDao.queryByPath(args)
                }
            }
        }

        // After the query, each bean is enriched in place. FILE records get their result rows only
        // when isFilterImg is true. FOLDER and IDFOLDER records get childSize from countByPath
        // using their own id. Other types are left as they are.
        data.forEach {
            when (it.recordType) {
                RCRecordType.FILE -> {
                    if (isFilterImg) {
                        it.ocrResult = ocrResultDao.getByRecordId(it.id)
                    }
                }

                RCRecordType.FOLDER, RCRecordType.IDFOLDER -> {
                    it.childSize = ocrRecordDao.countByPath(it.id)
                }

                else -> {}
            }
        }
        return data
    }

    /**
     * Saves a record together with its results. When isAddNew is true and there are no results,
     * the record goes to replaceAll and nothing else runs: no ID-folder parent, no timestamp and
     * no firstLetter.
     */
    suspend override fun insertOrUpdateRecord(ocrRecord: RCOcrRecordBean, isAddNew: Boolean, isFilterImg: Boolean, vararg ocrResults: RCOcrResultBean) {
        if (isAddNew) {
            if (ocrResults.isEmpty()) {
                ocrRecordDao.replaceAll(ocrRecord)
                return
            }
        }

        // childrenRecord is the same object as ocrRecord, so every change below is seen by the
        // caller.
        val childrenRecord = ocrRecord
        // ID-page records are filed under the first IDFOLDER record that exists. If there is none,
        // one is inserted first so that its id can be used as parentId.
        if (ocrRecord.isIdPageType) {
            val parents = ocrRecordDao.queryRecordsByType(RCRecordType.IDFOLDER)
            val parent = if (parents.isNullOrEmpty()) {
                RCOcrRecordBean(
                    recordType = RCRecordType.IDFOLDER,
                    createTime = System.currentTimeMillis()
                ).also {
                    val firstSpell = ContextProvider.getFirstSpell(it.recordName)
                    it.firstLetter = firstSpell
                    ocrRecordDao.insert(it)
                }
            } else {
                parents[0]
            }

            childrenRecord.parentId = parent.id
        }

        var items = ocrResults
        // Results are only processed when at least one is passed.
        if (!items.isNullOrEmpty()) {
            // With isFilterImg, childSize becomes the number of results passed in this call, not a
            // stored total. The cover is taken from the first result's displayImage.
            if (isFilterImg) {
                childrenRecord.childSize = items.size
                val diskImagePath = items[0].displayImage
                val myFile = File(diskImagePath)
                // The MIME type is guessed from the file name's extension alone. For example,
                // "p1.jpg" gives image/jpeg and becomes the cover, while a name with no known
                // extension gives null and the cover stays unchanged.
                val mimeType = URLConnection.getFileNameMap().getContentTypeFor(myFile.name)
                // An unknown type (a merge result has no original file) is no image.
                if (mimeType?.startsWith("image") == true) {
                    childrenRecord.cover = diskImagePath
                }
            }
            // sortIndex is set to the position in the vararg only when isFilterImg is true. Every
            // result is tied to this record's id either way.
            items.forEachIndexed { index, bean ->
                if (isFilterImg) {
                    bean.sortIndex = index
                }
                bean.recordId = childrenRecord.id
            }
            // Results are inserted before the record itself is.
            ocrResultDao.insert(*items)
            childrenRecord.ocrResult = items.asList()
        }
        childrenRecord.updateTime = System.currentTimeMillis()
        val firstSpell = ContextProvider.getFirstSpell(childrenRecord.recordName)
        childrenRecord.firstLetter = firstSpell
        ocrRecordDao.insert(childrenRecord)
    }

    /**
     * A blank searchKey returns an empty list without touching the DAO. A blank parentId searches
     * FILE records through queryByPathAndType. Otherwise the search is limited to that parent
     * through queryNameAndType.
     */
    suspend override fun searchRecord(searchKey: String, parentId: String): List<RCOcrRecordBean> {
        if (TextUtils.isEmpty(searchKey)) {
            return arrayListOf()
        }
        val rcOcrRecordBeans = withContext(Dispatchers.IO) {
            val data = if (TextUtils.isEmpty(parentId)) {
                ocrRecordDao.queryByPathAndType(
                    searchKey,
                    RCRecordType.FILE,
                    false
                )
            } else {
                ocrRecordDao.queryByNameAndType(
                    searchKey,
                    parentId,
                    RCRecordType.FILE,
                    false
                )
            }
            return@withContext data.toMutableList()
        }
        return rcOcrRecordBeans
    }

    /**
     * Returns an empty list for a null type. Otherwise it returns the records of that OCR type,
     * using the same false flag as the counting queries.
     */
    suspend override fun searchRecord(ocrType: RCOcrType): List<RCOcrRecordBean> {
        if (ocrType == null) {
            return arrayListOf()
        }
        return withContext(Dispatchers.IO) {
            val ocrRecordBeans = ocrRecordDao.queryByType(ocrType, false)
            ocrRecordBeans.toMutableList()
        }
    }

    /**
     * Saves changes to an existing record after a name-uniqueness check. It throws before anything
     * is written or renamed when the name is already taken.
     */
    suspend override fun updateRecord(ocrRecord: RCOcrRecordBean, isPdfReName: Boolean): RCOcrRecordBean {
        val childrenRecord = ocrRecord
        // Same find-or-create step for the IDFOLDER parent as in insertOrUpdateRecord.
        if (ocrRecord.isIdPageType) {
            val parents = ocrRecordDao.queryRecordsByType(RCRecordType.IDFOLDER)
            val parent = if (parents.isNullOrEmpty()) {
                RCOcrRecordBean(
                    recordType = RCRecordType.IDFOLDER,
                    createTime = System.currentTimeMillis()
                ).also {
                    val firstSpell = ContextProvider.getFirstSpell(it.recordName)
                    it.firstLetter = firstSpell
                    ocrRecordDao.insert(it)
                }
            } else {
                parents[0]
            }
            childrenRecord.parentId = parent.id
        }
        // ID-page records are checked against names inside their IDFOLDER. All other records are
        // checked against RCRecordConstant.CURRENT_PARENT_ID, not their own parentId.
        val parentId = if (childrenRecord.isIdPageType)
            childrenRecord.parentId else
            RCRecordConstant.CURRENT_PARENT_ID
        val pageInSameFolder = ocrRecordDao.queryNames(
            childrenRecord.recordName,
            childrenRecord.id,
            parentId,
        )

        // Any match other than this record's own id counts as a clash. FILE records throw
        // OcrException(20005) and every other type throws 20006.
        if (pageInSameFolder.isNotEmpty()) {
            val throwMsgCode = if (childrenRecord.recordType == RCRecordType.FILE) {
                20005
            } else {
                20006
            }
            throw OcrException(throwMsgCode)
        }

        // The PDF file is renamed to the new record name plus ".pdf". If FileUtils.renameFile
        // returns an empty path, the old pdfPath is kept.
        if (isPdfReName) {
            val pdfFile = childrenRecord.pdfConfig.pdfPath
            val newFileName = childrenRecord.recordName + ".pdf"
            val newPdfFile = FileUtils.renameFile(pdfFile, newFileName)
            if (!TextUtils.isEmpty(newPdfFile)) {
                childrenRecord.pdfConfig.pdfPath = newPdfFile
            }
        }

        childrenRecord.updateTime = System.currentTimeMillis()
        val firstSpell = ContextProvider.getFirstSpell(childrenRecord.recordName)
        childrenRecord.firstLetter = firstSpell
        ocrRecordDao.insert(childrenRecord)
        return childrenRecord
    }

    /**
     * Passes every given record to ocrRecordDao.replaceAll. Then, for each non-FILE record, it
     * also passes the records that queryByPath returns for that record's id. Those children's own
     * children are not looked up here.
     */
    suspend override fun deleteRecord(vararg recodrd: RCOcrRecordBean) {
        ocrRecordDao.replaceAll(*recodrd)
        for (record in recodrd) {
            if (record.recordType != RCRecordType.FILE) {
                val deleteItems = ocrRecordDao.queryByPath(record.id)
                ocrRecordDao.replaceAll(*deleteItems.toTypedArray())
            }
        }
    }

    /**
     * Forwards value directly to ocrRecordDao.deleteAll.
     */
    suspend override fun setAllRecordsFlag(value: Boolean) {
        ocrRecordDao.deleteAll(value)
    }

    /**
     * Builds a new FILE record from image paths. images must not be empty, because the first path
     * becomes the cover. childSize is images.size.
     */
    suspend override fun createRecord(images: ArrayList<String>, ocrType: RCOcrType): RCOcrRecordBean {
        // The record name comes from LocalHelper.dateFormatTime applied to the OCR type's des.
        val recordName = LocalHelper.dateFormatTime(ocrType.des)
        val recordBean = RCOcrRecordBean(
            recordName = recordName,
            ocrType = ocrType,
            cover = images[0],
            childSize = images.size,
            createTime = System.currentTimeMillis()
        )
        val firstSpell = ContextProvider.getFirstSpell(recordBean.recordName)
        recordBean.firstLetter = firstSpell
        ocrRecordDao.insert(recordBean)
        // Image2Excel results are typed XLS, Image2Word results DOC, and every other OCR type TXT.
        val fileType = when (ocrType) {
            RCOcrType.Image2Excel -> RCFileType.XLS
            RCOcrType.Image2Word -> RCFileType.DOC
            else -> RCFileType.TXT
        }
        val dataBeans = mutableListOf<RCOcrResultBean>()
        // The record is inserted before its results. Each result is then inserted one at a time,
        // with both originalFile and cropFile set to the source image path.
        for (image in images) {
            val ocrResultBean = RCOcrResultBean(
                ocrType = ocrType,
                fileType = fileType,
                recordId = recordBean.id,
                originalFile = image,
                cropFile = image
            )
            ocrResultDao.insert(ocrResultBean)
            dataBeans.add(ocrResultBean)
        }
        recordBean.ocrResult = dataBeans
        return recordBean
    }

    suspend override fun saveOcrResults(vararg ocrResult: RCOcrResultBean) {
        ocrResultDao.insert(*ocrResult)
    }

    suspend override fun getOcrResults(recordId: String): MutableList<RCOcrResultBean> {
        val ocrResult = ocrResultDao.getByRecordId(recordId)
        return ocrResult.toMutableList()
    }

    suspend override fun saveOcrResultList(data: List<RCOcrResultBean>) {
        ocrResultDao.insert(*data.toTypedArray())
    }


    /**
     * Fails with OcrException(20011) when LocalService returns no pair. A null second element
     * becomes an empty string, so callers always get two non-null strings.
     */
    suspend override fun processOcrImage(imgPath: String, ocrResult: RCOcrResultBean, filterMaster: ModelManager.ModelBean): Pair<String, String> {
        return localService.buildOcrPair(imgPath, ocrResult, filterMaster)
            ?.let { Pair(it.first, it.second ?: "") } ?: throw OcrException(20011)
    }

    suspend override fun deleteOcrResults(vararg ocrRecordItem: RCOcrResultBean) {
        ocrResultDao.delete(*ocrRecordItem)
    }

    suspend override fun getSigns(): MutableList<RCSign> {
        // A null from the DAO becomes a new empty list, so callers can add to the result without a
        // null check.
        return signDao.getAllSigns() ?: mutableListOf()
    }

    suspend override fun saveSign(rcSign: RCSign) {
        signDao.insertSign(rcSign)
    }

    suspend override fun deleteSign(rcSign: RCSign) {
        signDao.deleteSign(rcSign)
    }

    suspend override fun buildSpecParams(specStr: String, specInfo: SpecInfo): LinkedHashMap<String, String> {
        // A null map from LocalService becomes an empty LinkedHashMap.
        return localService.buildSpecParams(specStr, specInfo) ?: LinkedHashMap()
    }

    suspend override fun getAllSpecInfos(): List<SpecInfo> {
        return specInfoDao.getAll()
    }


    override suspend fun saveSpecInfos(vararg specInfo: SpecInfo) {
        specInfoDao.insertAll(*specInfo)
    }

    override suspend fun getSpecInfos(key: String): List<SpecInfo> {
        return specInfoDao.findByName(key)
    }

    /**
     * Runs the image pipeline on the IO dispatcher: load from originalFile, apply the filter,
     * rotate, compute crop points, crop, then write the crop to a file.
     */
    suspend override fun saveImage(resultBean: RCOcrResultBean, isCreateRecord: Boolean): RCOcrRecordBean {
        val recordbean = withContext(Dispatchers.IO) {

            val path = resultBean.originalFile
            val rcBitmap = BitmapUtils.getBitmapFromPath(path)

            val filter = resultBean.filter
            val filterBitmap = BitmapUtils.filterBitmap(filter, rcBitmap)

            val bitmap = BitmapUtils.rotateBitmap(
                filterBitmap,
                resultBean.rotate
            )

            // isCropAll and the stored points decide the crop quadrilateral. Cropping runs on the
            // already-rotated bitmap, so the points must be in rotated coordinates.
            val pointF = BitmapUtils.getCropPoints(
                bitmap,
                resultBean.isCropAll,
                resultBean.points
            )
            val cropRectBitmap = BitmapUtils.cropBitmap(bitmap, pointF)
            val compressFile = localService.saveBitmapToFile(cropRectBitmap)
            // 保存裁剪后的地址，作为展示图片
            val compressPath = compressFile.absolutePath
            resultBean.cropFile = compressPath
            var record: RCOcrRecordBean? = null
            // When isCreateRecord is true, a one-result record is built with the cropped file as
            // its cover. Its id is copied into the result so that the result row links to it.
            if (isCreateRecord) {
                val recordName = LocalHelper.dateFormatTime(resultBean.ocrType.des)
                record = RCOcrRecordBean(recordName = recordName,
                    ocrType = resultBean.ocrType,
                    langtype = resultBean.langType,
                    cover = compressPath,
                    childSize = 1
                )
                resultBean.recordId = record.id
            }
            // The new record is inserted before the result, and the result is also added to the
            // record's in-memory list.
            record?.let { createdRecord ->
                createdRecord.updateTime = System.currentTimeMillis()
                val firstSpell = ContextProvider.getFirstSpell(createdRecord.recordName)
                createdRecord.firstLetter = firstSpell
                ocrRecordDao.insert(createdRecord)
                createdRecord.addOcrResultBean(resultBean)
            }

            // The result row is saved in both cases. Without isCreateRecord it keeps whatever
            // recordId it already had.
            ocrResultDao.insert(resultBean)
            // Returns the created record. Otherwise it returns a freshly constructed
            // RCOcrRecordBean that was never inserted, so callers must not treat that one as
            // stored.
            record?:RCOcrRecordBean()
        }
        return recordbean
    }


    /**
     * Moves every row of the legacy "collection" and "crop" tables into OCR records. All rows are
     * read and converted in memory first, then the converted records are saved, then both tables
     * are emptied.
     */
    override suspend fun saveRecord() {

        withContext(Dispatchers.IO) {
            // All reads, the record_real_name write-back and the final deletes go through this
            // writable handle, except the write-back, which opens its own.
            val db = BookmarksDbHelper.newInstance(ContextProvider.getContext()).writableDatabase;
            val sql = "SELECT * FROM collection"
            val cursor = db.rawQuery(sql, null);


            val ids = ArrayList<RCFileItem>()

            val gson = Gson()
            try {
            // The try/finally closes the cursor even if reading a column throws. Text columns that
            // are null read as empty strings.
            while (cursor.moveToNext()) {

                // recordname  recordExpression  isNew txtPath  xlsPath pdfPath ocrType
                // fileName time id isUpload fileTag  filePath   parentId
                //依次遍历
                val recordName = cursor
                    .getString(cursor.getColumnIndex("record_name")) ?: ""
                val recordRealName = cursor
                    .getString(cursor.getColumnIndex("record_real_name")) ?: ""
                val recordExpression = cursor
                    .getString(cursor.getColumnIndex("expressions")) ?: ""
                val isNew = cursor
                    .getString(cursor.getColumnIndex("is_new")) ?: ""

                val txtPath = cursor
                    .getString(cursor.getColumnIndex("txt_path")) ?: ""

                val xlsPath = cursor
                    .getString(cursor.getColumnIndex("xls_path")) ?: ""
                val pdfPath = cursor
                    .getString(cursor.getColumnIndex("PDF_path")) ?: ""

                val ocrType = cursor
                    .getString(cursor.getColumnIndex("ocr_type")) ?: ""
                val fileName = cursor
                    .getString(cursor.getColumnIndex("read_name")) ?: ""

                val filePath = cursor
                    .getString(cursor.getColumnIndex("file_path")) ?: ""
                val time = cursor.getLong(cursor.getColumnIndex("read_time"))
                val size = cursor.getLong(cursor.getColumnIndex("read_size"))
                val id = cursor.getInt(cursor.getColumnIndex("id"))

                val isUpload = cursor
                    .getString(cursor.getColumnIndex("is_upload")) ?: ""

                val fileTag = cursor
                    .getString(cursor.getColumnIndex("file_tag")) ?: ""

                val parentId = cursor
                    .getString(cursor.getColumnIndex("parent_id")) ?: ""

                val recordTxtPath = cursor
                    .getString(cursor.getColumnIndex("record_txt")) ?: ""

                val item = RCFileItem()

                // record_name is stored Base64-encoded and is decoded unconditionally when
                // non-empty.
                if (!TextUtils.isEmpty(recordName)) {
                    item.recordname =String( Base64.decode(recordName.toByteArray(), Base64.DEFAULT))
                } else {
                    item.recordname = ""
                }

                // When record_real_name is empty, the decoded record_name is used. It is also
                // written back to the matching collection row by file_path, if both values are
                // non-empty.
                if (TextUtils.isEmpty(recordRealName)) {
                    if (!TextUtils.isEmpty(recordName)) {
                        val realName = String( Base64.decode(recordName.toByteArray(), Base64.DEFAULT))
                        val db = BookmarksDbHelper.newInstance(ContextProvider.getContext()).writableDatabase;
                        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(realName)) {
                            db.execSQL(
                                "UPDATE collection SET record_real_name = ? WHERE file_path = ?",
                                arrayOf<Any>(realName, filePath)
                            )
                        }
                        item.recordRealname = realName
                    } else {
                        item.recordRealname = ""
                    }
                } else {
                    item.recordRealname = recordRealName
                }

                item.recordExpression = decodeField(recordExpression)

                item.isNew = decodeField(isNew)

                item.txtPath = decodeField(txtPath)

                item.xlsPath = decodeField(xlsPath)

                item.pdfPath = decodeField(pdfPath)

                item.ocrType = decodeField(ocrType)

                // read_name may or may not be Base64-encoded. The raw value is kept when decoding
                // throws or decodes to an empty string.
                try {
                    val readNameStr = String(Base64.decode(fileName.toByteArray(), Base64.DEFAULT))
                    item.fileName =
                        if (TextUtils.isEmpty(readNameStr)) fileName else readNameStr
                } catch (e: Exception) {
                    item.fileName = fileName
                }

                item.time = time
                item.size = size
                item.id = id

                item.isUpload = decodeField(isUpload)

                item.fileTag = decodeField(fileTag)

                item.filePath = filePath

                item.parentId = parentId

                item.recordTxtPath = decodeField(recordTxtPath)
                gson.toJson(item)
                ids.add(item)
            }
            } finally {
                cursor.close()
            }
            val sql1 = "SELECT * FROM crop"
            val cursor1 = db.rawQuery(sql1, null)
            val tempItems = ArrayList<CropItem>()
            try {
            // Crop rows are read into memory so that toRecordBean can attach them to their
            // records. The four corner columns are decoded, but the results are not stored on
            // cropItem.
            while (cursor1.moveToNext()) {

                val name = cursor1
                    .getString(cursor1.getColumnIndex("crop_name"))
                val initPath = cursor1
                    .getString(cursor1.getColumnIndex("init_path"))
                val alterPath = cursor1
                    .getString(cursor1.getColumnIndex("alter_path"))
                val leftTopPoint = cursor1
                    .getString(cursor1.getColumnIndex("left_toppoint"))
                val leftBottomPoint = cursor1
                    .getString(cursor1.getColumnIndex("left_bottompoint"))
                val rightTopPoint = cursor1
                    .getString(cursor1.getColumnIndex("right_toppoint"))
                val rightBottomPoint = cursor1
                    .getString(cursor1.getColumnIndex("right_bottompoint"))
                cursor1.getLong(cursor1.getColumnIndex("read_time"))

                val id1 = cursor1.getInt(cursor1.getColumnIndex("id"))
                val fatherId = cursor1.getInt(cursor1.getColumnIndex("father_id"))
                val cropItem  =  CropItem()

                cropItem.name = decodeField(name)

                cropItem.initPath = decodeField(initPath)

                cropItem.alterPath = decodeField(alterPath)

                decodeField(leftTopPoint)

                decodeField(leftBottomPoint)

                decodeField(rightTopPoint)

                decodeField(rightBottomPoint)

                cropItem.id = id1

                cropItem.fatherId = fatherId
                tempItems.add(cropItem)

            }

            } finally {
                cursor1.close()
            }


            // Rows whose ocr_type decodes to "DB_FOLDER" become FOLDER records named after their
            // real name and keep the legacy read_time as updateTime.
            val parentIds = ArrayList<RCFileItem>()
            for (id2 in ids) {
                if (id2.ocrType == "DB_FOLDER") {
                    parentIds.add(id2)
                }
            }
            val bookList = ArrayList<RCOcrRecordBean>()

            for (id3 in parentIds) {
                val record = RCOcrRecordBean(
                    recordName = id3.recordRealname,
                    recordType = RCRecordType.FOLDER,
                    updateTime = id3.time
                );


                bookList.add( record)
                val itemsbyparentId = ArrayList<RCFileItem>()
                // Children are matched by comparing their parent_id text to the folder's legacy
                // integer id. Each child gets the new folder record's id as its parentId. The
                // folder is added to bookList before its children.
                for (id4 in ids) {
                    if (id4.parentId == id3.id.toString()) {
                        itemsbyparentId.add(id4)
                    }
                }
                for (id5 in itemsbyparentId) {
                    val bean = toRecordBean(id5, tempItems)
                    bean.parentId = record.id
                    bookList.add(bean)
                }
            }
            // Non-folder rows count as top level when parent_id is the text "null", empty or "-1".
            // A non-folder row whose parent_id names no DB_FOLDER row lands in neither list and is
            // not imported.
            val bookIds = ArrayList<RCFileItem>()
            for (id in ids) {
                if (id.ocrType!="DB_FOLDER") {
                    if (id.parentId == "null" || TextUtils.isEmpty(id.parentId) || id.parentId == "-1") {
                        bookIds.add(id)
                    }
                }
            }

            for (item in bookIds) {
                bookList.add(toRecordBean(item, tempItems))
            }
            // Every row is already converted into bookList, so from here on bookList holds all the
            // data still to import.
            //导入到笔记本
            for (book in bookList) {
                // Folders go through updateRecord, so a name clash throws OcrException. That
                // exception leaves withContext before the DELETE statements run, and both legacy
                // tables keep their rows.
                if (book.recordType == RCRecordType.FOLDER) {
                    updateRecord(book)
                    continue
                }
                val items = ArrayList(book.ocrResult)
                val itemsremove = ArrayList<RCOcrResultBean>()
                // A result without an originalFile falls back to its cropFile. Results still empty
                // after that are dropped, and a book left with no results is not saved.
                for (b in items) {
                    if (TextUtils.isEmpty(b.originalFile)) {
                        b.originalFile = b.cropFile
                    }
                    if (TextUtils.isEmpty(b.originalFile)) {
                        itemsremove.add(b)
                    }
                }
                for (r in itemsremove) {
                    items.remove(r)
                }
                book.ocrResult = items
                if (book.ocrResult.isNotEmpty()) {
                    // isAddNew is true, but the result list here is never empty, so the early
                    // replaceAll return is skipped. With isFilterImg true, results get sortIndex
                    // and the cover is refreshed from the first one.
                    insertOrUpdateRecord(book, true, true, *book.ocrResult.toTypedArray())
                }
            }
            // Both legacy tables are emptied only after every book has been saved without an
            // exception.
            db.execSQL("DELETE FROM collection")
            db.execSQL("DELETE FROM crop")


        }

    }

    /**
     * Chooses the writer by ext. ".pdf" and ".doc" are built by LocalService on the IO dispatcher.
     * Any other ext, including an unknown one, writes the text to a ".txt" path. That last branch
     * runs on the caller's context.
     */
    suspend override fun createShareFile(fileName: String, fileType: RCShareType, text: String, ext: String): RCShareBean {
        return when (ext) {
            ".pdf" -> {
                val newPdfName = FileUtils.createShareFilePath(ext, fileName)
                val path = withContext(Dispatchers.IO) {
                    localService.textToPDF(text, newPdfName)
                }
                RCShareBean(fileType, path)
            }

            ".doc" -> {
                val newWorldName = FileUtils.createShareFilePath(ext, fileName)
                val path = withContext(Dispatchers.IO) {
                    localService.textToWord(text, newWorldName)
                }
                RCShareBean(fileType, path)
            }


            else -> {
                val newTxtName = FileUtils.createShareFilePath(".txt", fileName)
                val newTxtFile = File(newTxtName)
                FileUtils.write(newTxtFile, text, false)
                RCShareBean(fileType, newTxtName)
            }
        }
    }

    /**
     * Stacks the record's result images vertically into one bitmap and returns the string from
     * FileUtils.compressBitmap. ocrResult must hold at least one result, because the first decoded
     * bitmap is the starting canvas.
     */
    suspend override fun puzzlePic(bean: RCOcrRecordBean, newPicSavePath: String): String {
        return withContext(Dispatchers.IO) {
            val bitmaps = ArrayList<Bitmap>()
            bean.ocrResult.forEachIndexed { _, resultBean ->
                var pic: Bitmap
                // Each image is decoded from cropFile, or from originalFile when cropFile is
                // empty.
                if (TextUtils.isEmpty(resultBean.cropFile)) {
                    pic = BitmapFactory.decodeFile(resultBean.originalFile)
                    bitmaps.add(pic)
                } else {
                    pic = BitmapFactory.decodeFile(resultBean.cropFile)
                    bitmaps.add(pic)
                }
            }
            var bitmap = bitmaps[0]
            for (i in 1 until bitmaps.size) {
                val bitmapTemp = bitmaps[i]
                // The stack keeps the first image's width. A narrower or wider image is scaled to
                // that width with its aspect ratio kept, so heights add up. For example, with a
                // stack 1000 wide and 500 high and a 500×400 image, height = 400×1000/500 = 800.
                // The new canvas is 1000×1300, and both scaleX and scaleY are 2.0. Integer
                // division truncates the scaled height.
                if (bitmapTemp.width != bitmap.width) {
                    // 计算第二张bitmap等比例缩放的宽度和高度
                    // 假设：以第一张bitmap的宽度为基准，缩放第二张bitmap的大小
                    val width = bitmap.width
                    val height =
                        bitmaps[i].height * width / bitmapTemp.width
                    // 创建空bitmap对象
                    val tempBitmap = Bitmap.createBitmap(
                        width,
                        height + bitmap.height,
                        Bitmap.Config.ARGB_8888
                    )
                    // 创建画布
                    val canvas = Canvas(tempBitmap)
                    // 缩放第二张bitmap
                    val scaleX = width.toFloat() / bitmapTemp.width
                    val scaleY = height.toFloat() / bitmapTemp.height
                    val matrix = Matrix()
                    matrix.postScale(scaleX, scaleY)
                    val bitmap2Scaled = Bitmap.createBitmap(
                        bitmapTemp,
                        0,
                        0,
                        bitmapTemp.width,
                        bitmapTemp.height,
                        matrix,
                        true
                    )
                    // The stack so far is drawn at the top, and the scaled image is drawn starting
                    // at the old stack height.
                    canvas.drawBitmap(bitmap, 0f, 0f, null)
                    // 第二张图片本应紧跟在第一个图的下方
                    canvas.drawBitmap(bitmap2Scaled, 0f, bitmap.height.toFloat(), null)
                    bitmap = tempBitmap
                } else {
                    // 创建空bitmap对象
                    val temporary = Bitmap.createBitmap(
                        bitmap.width,
                        bitmap.height + bitmapTemp.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(temporary)
                    // 第一张图片为背景图片
                    canvas.drawBitmap(bitmap, 0f, 0f, null)
                    // 第二张图片本应紧跟在第一个图的下方
                    canvas.drawBitmap(bitmapTemp, 0f, bitmap.height.toFloat(), null)
                    bitmap = temporary
                }
                // Each input bitmap after the first is recycled once it has been drawn onto the
                // new canvas.
                bitmaps[i].recycle()
            }
            // The !! makes a null return from compressBitmap fail with NullPointerException
            // instead of returning a null path.
            FileUtils.compressBitmap(bitmap)!!
        }
    }

    /**
     * Same type/name dispatch as queryRecord, but limited to FILE records of one OCR type. Every
     * unmatched pair falls back to queryRecent. No results or child counts are attached.
     */
    override suspend fun queryRecordByCorType(ocrType: RCOcrType, type: String, name: String): List<RCOcrRecordBean> {
        var rcOcrRecordBeans: List<RCOcrRecordBean> = ArrayList()
        when {
            type == "createTime" && name == "ASC" ->
                rcOcrRecordBeans = ocrRecordDao.queryByTypeAndRecord(
                    ocrType,
                    RCRecordType.FILE
                )
            type == "updateTime" && name == "DESC" ->
                rcOcrRecordBeans = ocrRecordDao.queryLatest(
                    ocrType,
                    RCRecordType.FILE
                )
            type == "updateTime" && name == "ASC" ->
                rcOcrRecordBeans = ocrRecordDao.queryByTypes(
                    ocrType,
                    RCRecordType.FILE
                )
            type == "firstLetter" && name == "DESC" ->
                rcOcrRecordBeans = ocrRecordDao.loadByTypes(
                    ocrType,
                    RCRecordType.FILE
                )
            type == "firstLetter" && name == "ASC" ->
                rcOcrRecordBeans = ocrRecordDao.findByTypes(
                    ocrType,
                    RCRecordType.FILE
                )
            else -> {
                rcOcrRecordBeans =
                    ocrRecordDao.queryRecent(ocrType, RCRecordType.FILE)
            }
        }
        return rcOcrRecordBeans
    }
}
